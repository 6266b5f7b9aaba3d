/*
 * Declares typed handles for the module list item layout on top of the data binding base class,
 * plus two inflate entry points. A concrete subclass passes each resolved view to the protected
 * constructor, which only stores them. The short inflate overload supplies the library's default
 * binding component and defers to the longer one, which has ViewDataBinding inflate
 * R.layout.item_module_list and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Abstract: it holds only view fields and declares no variables or binding logic; a subclass fills
 * the fields and implements the refresh cycle.
 */
public abstract class ItemModuleListBinding extends ViewDataBinding {
    @NonNull
    public final TextView ceText;
    @NonNull
    public final ImageView greenCircle;
    @NonNull
    public final ImageView redCircle;
    @NonNull
    public final ImageView yellowCircle;
    @NonNull
    public final ImageView greyCircle;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final RelativeLayout progressLayout;
    @NonNull
    public final LinearLayout moduleNumberLayout;
    @NonNull
    public final TextView subtextView;
    @NonNull
    public final LinearLayout percentageLayout;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final RelativeLayout testProgressLayout;
    @NonNull
    public final TextView percentageText;
    @NonNull
    public final TextView text01View;
    @NonNull
    public final TextView text03View;

    /**
     * localFieldCount goes straight to the base class as the number of observable fields it
     * tracks; views are stored in the order given, so callers must match this parameter order
     * exactly.
     */
    protected ItemModuleListBinding(Object bindingComponent, View root, int localFieldCount
        , TextView ceText
        , ImageView greenCircle
        , ImageView redCircle
        , ImageView yellowCircle
        , ImageView greyCircle
        , LinearLayout rootLayout
        , ImageView checkIcon
        , CircularProgressIndicator progressIndicator
        , RelativeLayout progressLayout
        , LinearLayout moduleNumberLayout
        , TextView subtextView
        , LinearLayout percentageLayout
        , TextView progressText
        , RelativeLayout testProgressLayout
        , TextView percentageText
        , TextView text01View
        , TextView text03View
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ceText = ceText;
        this.greenCircle = greenCircle;
        this.redCircle = redCircle;
        this.yellowCircle = yellowCircle;
        this.greyCircle = greyCircle;
        this.rootLayout = rootLayout;
        this.checkIcon = checkIcon;
        this.progressIndicator = progressIndicator;
        this.progressLayout = progressLayout;
        this.moduleNumberLayout = moduleNumberLayout;
        this.subtextView = subtextView;
        this.percentageLayout = percentageLayout;
        this.progressText = progressText;
        this.testProgressLayout = testProgressLayout;
        this.percentageText = percentageText;
        this.text01View = text01View;
        this.text03View = text03View;
    }

    @NonNull
    public static ItemModuleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() returns the app-wide component, which may be null,
        // so this is the usual call to use.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemModuleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot is forwarded unchanged, so with true the inflated item is added to root; a
        // result of another binding type would make the cast throw ClassCastException.
        return (ItemModuleListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_module_list, root, attachToRoot, bindingComponent);
    }
}
