/*
 * Binds a RelativeLayout-rooted detail layout with an included heading_1 layout and two further
 * views. The include is local field 0, and its changes set bit 0x1 through onChangeHeading.
 * executeBindings forwards to the include, and hasPendingBindings checks it as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import at.velvetix.emurmurprimer.paid.R;

public class SubDetailBindingImpl extends SubDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for all four slots. The entry for root index 0 says that its include named
        // heading_1 is inflated from R.layout.heading_1, with its binding placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0,
                new String[] {"heading_1"},
                new int[] {1},
                new int[] {R.layout.heading_1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sub_det_text_tv, 2);
        sViewsWithIds.put(R.id.btn_procced, 3);
    }
    private final RelativeLayout mboundView0;

    public SubDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SubDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the heading include, with local id 0. headingInclude must be non-null,
        // because invalidateAll below calls it.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (Heading1Binding) bindings[1]
            , (TextView) bindings[2]
            );
        // Makes this binding the include's container, so rebind requests from the include go
        // through this binding.
        this.setContainedBinding(headingInclude);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    private boolean onChangeHeading(Heading1Binding headingInclude, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true to ask for a rebind; any other field id
        // changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeading((Heading1Binding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's own pending bindings after this binding's flags are cleared. For
        // example, after invalidateAll the flags are 0x2; an include change then ORs in 0x1 to
        // give 0x3, and the clear above resets that to 0.
        ViewDataBinding.executeBindingsOn(headingInclude);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 0x2 marks the whole binding, apart from the include's 0x1. The include's invalidateAll() is called as
     * well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        headingInclude.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
