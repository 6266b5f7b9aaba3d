/*
 * Declares the public view fields of the rec-spec dialog binding and keeps the references that the
 * subclass passes to its constructor. It does no mapping and no rebinding;
 * DialogRecSpecBindingImpl does both.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base for a dialog layout with three id'd views and the included rec_spec layout.
 */
public abstract class DialogRecSpecBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout dialogTopLayout;
    @NonNull
    public final TextView drsHeading1Text;
    @NonNull
    public final MaterialButton drsHeading5Button;
    /**
     * Declared nullable here, so code holding the base type should not assume the include exists.
     */
    @Nullable
    public final RecSpecBinding recSpec;

    protected DialogRecSpecBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout dialogTopLayout
        , TextView drsHeading1Text
        , MaterialButton drsHeading5Button
        , RecSpecBinding recSpec
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dialogTopLayout = dialogTopLayout;
        this.drsHeading1Text = drsHeading1Text;
        this.drsHeading5Button = drsHeading5Button;
        this.recSpec = recSpec;
    }
}
