/*
 * Holds the views that a concrete subclass finds in the layout, so callers can use this type
 * without knowing how they were looked up. The subclass owns the view mapping, the include
 * registration and the dirty tracking.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract data binding for a dialog with two headings, an action button and an included recSpec
 * binding. All fields are set once in the constructor.
 */
public abstract class DialogCorrectBinding extends ViewDataBinding {
    public final TextView heading1Text;
    public final TextView heading2Text;
    public final MaterialButton actionButton;

    public final LinearLayout topLayout;

    /**
     * recSpec comes from an included layout, and the subclass registers it as a contained binding.
     */
    public final RecSpecBinding recSpec;

    /**
     * The views arrive already looked up and cast. localFieldCount is handed to ViewDataBinding
     * unchanged and sets how many observed fields the subclass may register.
     */
    protected DialogCorrectBinding(Object component, View view, int localFieldCount,
                            TextView heading1Text,
                            TextView heading2Text,
                            MaterialButton actionButton,
                            LinearLayout topLayout,
                            RecSpecBinding recSpec) {
        super(component, view, localFieldCount);
        this.heading1Text = heading1Text;
        this.heading2Text = heading2Text;
        this.actionButton = actionButton;
        this.topLayout = topLayout;
        this.recSpec = recSpec;
    }
}
