package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds three text views that a subclass resolves. localFieldCount is the observed field count passed to
 * ViewDataBinding.
 */
public abstract class ThreeTextBinding extends ViewDataBinding {

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  protected ThreeTextBinding(Object bindingComponent, View view, int localFieldCount, TextView textOne, TextView textTwo, TextView textThree) {
    super(bindingComponent, view, localFieldCount);
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }
}
