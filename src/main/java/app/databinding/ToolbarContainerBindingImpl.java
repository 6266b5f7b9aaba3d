/*
 * Binds a container whose LinearLayout root holds an included tool_bar layout. mapBindings fills
 * two slots, the root and the ToolBarBinding. The include is registered as local field 0 and as a
 * contained binding, so invalidation, pending checks and execution are forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

public class ToolbarContainerBindingImpl extends ToolbarContainerBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0, new String[]{"tool_bar"}, new int[]{1}, new int[]{R.layout.tool_bar});
        // No view ids are mapped, so slot 1 is filled only through the include entry.
        viewsWithIds = null;
    }

    public ToolbarContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private ToolbarContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (app.databinding.ToolBarBinding) bindings[1]
            );
        // The root's tag is cleared first, then the include becomes contained, and then setRootTag
        // stores this binding on the root before the first invalidation.
        this.layout.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation, and 0x1 is reserved for a change in the toolbar
                // include.
                dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((app.databinding.ToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(app.databinding.ToolBarBinding ToolbarBinding, int fieldId) {
        // Field id 0 signals that the whole toolbar binding changed. Other ids are not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // This runs after the flags are cleared, so the toolbar's views update in the same pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
