/*
 * Base binding for fragment_shop_disclaimer. It exposes a bottom row, a check box, two buttons, a
 * container layout and a nested FiveTextBinding for an included layout, and its static factories
 * inflate that layout with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

import com.google.android.material.button.MaterialButton;

public abstract class ShopDisclaimerBinding extends ViewDataBinding {
    public final LinearLayout bottomLayout;
    public final CheckBox checkBox;
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;
    /**
     * Nested binding for the included layout; the subclass observes it as its only local field.
     */
    public final FiveTextBinding headingBinding;
    public final RelativeLayout shopPlansLayout;

    /**
     * Stores the arguments in the order received; the subclass decides which mapped view fills
     * each one.
     */
    protected ShopDisclaimerBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout bottomLayout, CheckBox checkBox, MaterialButton positiveButton, MaterialButton negativeButton, FiveTextBinding headingBinding, RelativeLayout shopPlansLayout) {
        super(bindingComponent, root, localFieldCount);
        this.bottomLayout = bottomLayout;
        this.checkBox = checkBox;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.headingBinding = headingBinding;
        this.shopPlansLayout = shopPlansLayout;
    }

    public static ShopDisclaimerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopDisclaimerBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // ViewDataBinding.inflateInternal inflates the layout and looks up its binding class; the
        // cast throws ClassCastException if that layout is mapped to a different class.
        return (ShopDisclaimerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop_disclaimer, root, attachToRoot, component);
    }
}
