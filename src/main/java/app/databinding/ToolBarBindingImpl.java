/*
 * Adds no state; the slot mapping and dirty-flag handling all run through ToolBarBindingLargeImpl.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the default tool_bar layout. It holds the same views in the same slots as the
 * layout-large variant, so it reuses that binding.
 */
public class ToolBarBindingImpl extends ToolBarBindingLargeImpl {

    public ToolBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
