/*
 * Concrete heading_1 binding. mapBindings fills a four-slot array, with the root at slot 0 and the
 * three ids from viewsWithIds at slots 1 to 3, and the private constructor passes those slots to
 * Heading1Binding. No variables exist, so the flag methods only mark and clear a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

public class Heading1BindingImpl extends Heading1Binding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.blank_1_tv, 1);
        viewsWithIds.put(R.id.blank_2_tv, 2);
        viewsWithIds.put(R.id.heading_1_tv, 3);
    }

    public Heading1BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private Heading1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (heading_1_tv) becomes headingOneText and, through the superclass, its four
        // aliases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. requestRebind later runs executeBindings, which resets
                // the flags to 0, so hasPendingBindings is true only in between.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /**
     * Field initializers run before the constructor body, so this value is replaced when the
     * constructor calls invalidateAll.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
