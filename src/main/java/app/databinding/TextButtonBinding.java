/*
 * Holds the button and the text view of a text-and-button layout. Subclasses pass both views,
 * together with their observable-field count, to the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TextButtonBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final TextView text;

  protected TextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.text = text;
  }
}
