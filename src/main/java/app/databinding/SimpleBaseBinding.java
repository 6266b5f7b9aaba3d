package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings that expose no named views; it only forwards its arguments to ViewDataBinding.
 */
public abstract class SimpleBaseBinding extends ViewDataBinding {

    protected SimpleBaseBinding(Object dataBindingComponent, View root, int localFieldCount) {
        super(dataBindingComponent, root, localFieldCount);
    }

}
