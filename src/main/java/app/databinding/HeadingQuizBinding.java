/*
 * Exposes a two-heading layout under two sets of field names. Its static bind methods look up the
 * binding for an existing view of the heading_quiz layout.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

public abstract class HeadingQuizBinding extends ViewDataBinding {
    @NonNull
    public final TextView headingOneTv;

    @NonNull
    public final TextView headingTwoTv;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Second names for the heading views: titleText is the same TextView as headingOneTv, and
     * headingText is the same as headingTwoTv.
     */
    public final TextView titleText, headingText;

    protected HeadingQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView headingOneTv, TextView headingTwoTv, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headingOneTv = this.titleText = headingOneTv;
        this.headingTwoTv = this.headingText = headingTwoTv;
        this.rootLayout = rootLayout;
    }

    public static HeadingQuizBinding bind(@NonNull View view) {
        // Supplies the default component from DataBindingUtil to the two-argument form, which
        // casts the binding it finds.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeadingQuizBinding bind(@NonNull View view, @Nullable Object component) {
        return (HeadingQuizBinding)ViewDataBinding.bind(component, view, R.layout.heading_quiz);
    }
}
