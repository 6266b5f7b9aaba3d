/*
 * Declares the fields shared by the sub-detail bindings: two text views, plus the bindings of two
 * included layouts, which are bindings rather than views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts with a title, a subtitle and two included bindings. localFieldCount is the number
 * of observed local fields, passed on to ViewDataBinding.
 */
public abstract class ActivitySubDetBinding extends ViewDataBinding {

  public final TextView titleText;

  /**
   * A nested binding for heading_1; its own views are reached through it.
   */
  public final Heading1Binding headingBinding;

  public final TextView subtitleText;

  /**
   * A nested binding for tool_bar, reached the same way.
   */
  public final ToolBarBinding toolBarBinding;

  protected ActivitySubDetBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, Heading1Binding headingBinding, TextView subtitleText,
      ToolBarBinding toolBarBinding) {
    super(bindingComponent, view, localFieldCount);
    this.titleText = titleText;
    this.headingBinding = headingBinding;
    this.subtitleText = subtitleText;
    this.toolBarBinding = toolBarBinding;
  }
}
