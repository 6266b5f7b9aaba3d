/*
 * Exposes the title view of a one-text layout. A subclass looks the view up and passes it in,
 * along with the local field count that ViewDataBinding keeps.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding with one title TextView, set once in the constructor.
 */
public abstract class LayoutMyceTextBinding extends ViewDataBinding {
    public final TextView titleText;

    protected LayoutMyceTextBinding(Object bindingComponent, View view, int localFieldCount,
                             TextView titleText
    ) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
    }
}
