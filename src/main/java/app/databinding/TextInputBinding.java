/*
 * Holds a text input layout, its edit text and a title view, with the edit text reachable under
 * two names.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText inputEditText;
    public final TextInputEditText qItemTextTiet;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView titleTv;

    protected TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText inputEditText, TextInputLayout inputLayout, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEditText = this.qItemTextTiet = inputEditText;
        this.inputLayout = inputLayout;
        this.titleTv = titleTv;
    }
}
