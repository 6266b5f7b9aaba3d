/*
 * Binds the layout-xlarge variant of tool_bar, with the same slots and dirty-flag handling as the
 * layout-large binding. The public constructor maps the view tree into seven slots. The private
 * constructor casts them into ToolBarBinding's fields, clears the Toolbar's tag, stores this
 * binding on the root and schedules a rebind. With no variables or observed fields, a rebind only
 * resets the flag.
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

public class ToolBarBindingXlargeImpl extends ToolBarBinding {

    /**
     * Null, because this variant includes no other layouts.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * The same ids sit in the same slots as in ToolBarBindingLargeImpl. Slot 0 is not listed
     * because it holds the root Toolbar.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * A nonzero value means a rebind is pending. It is only changed under this binding's lock
     * after construction.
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

    public ToolBarBindingXlargeImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots, one above the highest slot, 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ToolBarBindingXlargeImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is the third ImageView argument, and slots 4 and 5 are the two TextViews. This
        // order has to match the ToolBarBinding constructor.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[6], (TextView) bindings[4], (TextView) bindings[5], (Toolbar) bindings[0], (ImageView) bindings[1]);
        // Starts with all bits set; invalidateAll below lowers it to 1.
        this.mDirtyFlags = -1;
        // The Toolbar in slot 0 is the root, so this clears the root tag that mapBindings read.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit value 1 is used; hasPendingBindings stays true until executeBindings clears
            // it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Marking the rebind as done is its only work.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist, so every call returns false.
        return false;
    }
}
