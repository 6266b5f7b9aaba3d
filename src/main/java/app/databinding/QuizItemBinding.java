/*
 * Holds the check box and text view of a quiz item layout, copied from the constructor arguments
 * into public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class QuizItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox selectCheckBox;

    @NonNull
    public final TextView itemTextView;

    protected QuizItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox selectCheckBox, TextView itemTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectCheckBox = selectCheckBox;
        this.itemTextView = itemTextView;
    }
}
