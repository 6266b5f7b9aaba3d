/*
 * Concrete TextInputBinding for a layout holding a label, an input layout and its edit text, with
 * no bound variables. The constructor maps four view slots, passes three to the superclass and
 * keeps the root itself, then schedules one rebind that only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import at.velvetix.emurmurprimer.paid.R;

public class QItemTextBindingImpl extends TextInputBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root and these IDs take slots 1 to 3; the constructor passes them to the
        // superclass in the order 3, 2, 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.q_item_text_tv, 1);
        sViewsWithIds.put(R.id.q_item_text_til, 2);
        sViewsWithIds.put(R.id.q_item_text_tiet, 3);
    }

    // views
    private final android.widget.LinearLayout rootLayout;

    public QItemTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 sizes the bindings array for the root plus three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private QItemTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // The root LinearLayout is held here rather than in the superclass; its tag is cleared
        // before setRootTag links the root to this binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the single flag makes hasPendingBindings true until the next
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // With no observable fields, a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }
}
