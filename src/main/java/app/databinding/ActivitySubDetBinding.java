package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts with a title, a subtitle and two included bindings. i is the number of observed
 * local fields, passed on to ViewDataBinding.
 */
public abstract class ActivitySubDetBinding extends ViewDataBinding {

  public final TextView titleText;

  public final Heading1Binding toolBar;

  public final TextView subtitleText;

  public final ToolBarBinding heading;

  protected ActivitySubDetBinding(Object o, View view, int i, TextView titleText, Heading1Binding toolBar, TextView subtitleText,
      ToolBarBinding heading) {
    super(o, view, i);
    this.titleText = titleText;
    this.toolBar = toolBar;
    this.subtitleText = subtitleText;
    this.heading = heading;
  }
}
