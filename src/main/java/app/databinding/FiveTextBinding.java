package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds five text views that subclasses resolve from their mapped slots. i is the number of
 * observed local fields handed to ViewDataBinding.
 */
public abstract class FiveTextBinding extends ViewDataBinding {

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  public final TextView labelText;

  public final TextView footerText;

  protected FiveTextBinding(Object o, View view, int i, TextView titleText, TextView subtitleText, TextView valueText, TextView labelText,
      TextView footerText) {
    super(o, view, i);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.footerText = footerText;
  }
}
