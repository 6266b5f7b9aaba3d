/*
 * Holds typed references to the views of a layout with two groups of chip, image and list views, a
 * title, and two nested bindings. It also holds the BackgroundReadingViewModel set on it. The
 * constructor stores each argument in the matching public final field. A concrete subclass
 * supplies the views and must implement setViewModel, while getViewModel only reads the protected
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.modules.BackgroundReadingViewModel;

import com.google.android.material.chip.Chip;

public abstract class ChipListBinding extends ViewDataBinding {
    @NonNull
    public final Heading1Binding headingInclude;

    @NonNull
    public final Chip chipFirst;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ListView listFirst;

    @NonNull
    public final LinearLayout linearLayoutFirst;

    @NonNull
    public final RelativeLayout relativeLayoutFirst;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final SingleTextBinding contentInclude;

    @NonNull
    public final LinearLayout linearLayoutSecond;

    @NonNull
    public final Chip chipSecond;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ListView listSecond;

    @NonNull
    public final LinearLayout linearLayoutThird;

    @NonNull
    public final RelativeLayout relativeLayoutSecond;

    @NonNull
    public final TextView textViewSecond;

    /**
     * Stays null until a subclass assigns it, so getViewModel can return null, as its annotation
     * allows.
     */
    protected BackgroundReadingViewModel viewModel;

    protected ChipListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Heading1Binding headingInclude, Chip chipFirst, ImageView imageFirst, ListView listFirst,
        LinearLayout linearLayoutFirst, RelativeLayout relativeLayoutFirst, TextView titleTv,
        SingleTextBinding contentInclude, LinearLayout linearLayoutSecond, Chip chipSecond,
        ImageView imageSecond, ListView listSecond, LinearLayout linearLayoutThird,
        RelativeLayout relativeLayoutSecond, TextView textViewSecond) {
        // _localFieldCount is passed on to ViewDataBinding, which sizes its listener slots from
        // it. The assignments below copy each argument into its field unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.headingInclude = headingInclude;
        this.chipFirst = chipFirst;
        this.imageFirst = imageFirst;
        this.listFirst = listFirst;
        this.linearLayoutFirst = linearLayoutFirst;
        this.relativeLayoutFirst = relativeLayoutFirst;
        this.titleTv = titleTv;
        this.contentInclude = contentInclude;
        this.linearLayoutSecond = linearLayoutSecond;
        this.chipSecond = chipSecond;
        this.imageSecond = imageSecond;
        this.listSecond = listSecond;
        this.linearLayoutThird = linearLayoutThird;
        this.relativeLayoutSecond = relativeLayoutSecond;
        this.textViewSecond = textViewSecond;
    }

    /**
     * Implemented by the concrete binding; this class only declares how a new view model is
     * supplied.
     */
    public abstract void setViewModel(@Nullable BackgroundReadingViewModel viewModel);

    @Nullable
    public BackgroundReadingViewModel getViewModel() {
        return viewModel;
    }
}
