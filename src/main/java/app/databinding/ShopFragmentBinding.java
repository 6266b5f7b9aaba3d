/*
 * Declares typed handles for the shop fragment layout on the data binding base class: three
 * constraint sections, an optional nested heading binding and nine text views. A subclass supplies
 * the resolved views through the protected constructor. The inflate overloads inflate
 * R.layout.fragment_shop through ViewDataBinding and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

public abstract class ShopFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout shopTopLayout;
    @NonNull
    public final ConstraintLayout shopMiddleLayout;
    @NonNull
    public final ConstraintLayout shopBottomLayout;
    /**
     * Unlike the other fields this one is marked nullable, so callers must check it before use.
     */
    @Nullable
    public final HeadingPoweredBinding shopSection;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final TextView seventhText;
    @NonNull
    public final TextView eighthText;
    @NonNull
    public final TextView ninthText;

    /**
     * Each argument is stored as given; localFieldCount goes to the base class as the number of
     * observable fields it tracks.
     */
    protected ShopFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout shopTopLayout
        , ConstraintLayout shopMiddleLayout
        , ConstraintLayout shopBottomLayout
        , HeadingPoweredBinding shopSection
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText
        , TextView fifthText
        , TextView sixthText
        , TextView seventhText
        , TextView eighthText
        , TextView ninthText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.shopTopLayout = shopTopLayout;
        this.shopMiddleLayout = shopMiddleLayout;
        this.shopBottomLayout = shopBottomLayout;
        this.shopSection = shopSection;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
    }

    @NonNull
    public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component, which may be null, and defers to the
        // overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; the returned binding still
        // wraps the inflated layout's own root.
        return (ShopFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop, root, attachToRoot, bindingComponent);
    }
}
