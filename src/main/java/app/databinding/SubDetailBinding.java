/*
 * Abstract data-binding base holding two text views and a heading include binding, each stored
 * once by the constructor; the local field count is passed up unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SubDetailBinding extends ViewDataBinding {
    public final TextView titleText;
    public final Heading1Binding headingInclude;
    public final TextView subDetailText;
    protected SubDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , Heading1Binding headingInclude
        , TextView subDetailText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headingInclude = headingInclude;
        this.subDetailText = subDetailText;
    }
}
