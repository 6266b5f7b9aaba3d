/*
 * Binds the layout-large variant of tool_bar. mapBindings fills a seven-slot array from the id
 * table, the private constructor casts the slots into the order ToolBarBinding expects, and the
 * binding is then stored on the root. There are no variables or observed fields, so the dirty flag
 * only tracks whether a rebind is pending: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

public class ToolBarBindingLargeImpl extends ToolBarBinding {

    /**
     * This variant includes no other layouts.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Slot 0 is not listed because it holds the root Toolbar. Slots 1 to 6 come from the ids
     * below.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The other methods read and write it under this binding's lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_back_iv, 1);
        sViewsWithIds.put(R.id.eMurmurPrimer_logo_iv, 2);
        sViewsWithIds.put(R.id.eMurmurPrimer_logo_no_clickable_iv, 3);
        sViewsWithIds.put(R.id.reg_01_tv, 4);
        sViewsWithIds.put(R.id.reg_1_tv, 5);
        sViewsWithIds.put(R.id.login_logo_iv, 6);
    }

    public ToolBarBindingLargeImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count of 7 is one above the highest slot, 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ToolBarBindingLargeImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The Toolbar in slot 0 is handed to the superclass, so its tag is cleared through the
        // inherited toolbar field.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[6], (TextView) bindings[4], (TextView) bindings[5], (Toolbar) bindings[0], (ImageView) bindings[1]);
        // All bits are set until invalidateAll below lowers the flag to 1.
        this.mDirtyFlags = -1;
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit value 1 is used, and only executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flag makes hasPendingBindings return false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }
}
