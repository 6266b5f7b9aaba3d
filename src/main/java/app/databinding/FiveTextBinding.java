/*
 * Stores five text views and exposes each under one or more extra public names, so the alias
 * fields are only other references to the same five objects.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds five text views that subclasses resolve from their mapped slots. localFieldCount is the number of
 * observed local fields handed to ViewDataBinding.
 */
public abstract class FiveTextBinding extends ViewDataBinding {

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  public final TextView labelText;

  public final TextView footerText;

  /**
   * These nine fields are aliases: the constructor sets each one to one of the five views above,
   * never to a separate view.
   */
  public final TextView headingLeftButton, headingRightButton, heading1Text, headingText, heading2Text, actionLayout,
      heading3Text, contentLayout, textThree;

  protected FiveTextBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, TextView subtitleText, TextView valueText, TextView labelText,
      TextView footerText) {
    super(bindingComponent, view, localFieldCount);
    this.titleText = this.headingLeftButton = titleText;
    this.subtitleText = this.headingRightButton = subtitleText;
    this.valueText = this.heading1Text = this.headingText = valueText;
    this.labelText = this.heading2Text = this.actionLayout = labelText;
    // Example: footerText, heading3Text, contentLayout and textThree all end up pointing at the
    // same footerText argument.
    this.footerText = this.heading3Text = this.contentLayout = this.textThree = footerText;
  }
}
