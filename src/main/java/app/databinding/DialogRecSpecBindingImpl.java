/*
 * Turns the rec-spec dialog's view tree into a five-slot array, passes slots 1 to 4 up to
 * DialogRecSpecBinding and keeps slot 0 as the root. After construction the included rec_spec
 * binding is a child, so its field-0 changes set flag 0x1 through onFieldChange. Every full
 * invalidate, pending check and rebind pass is forwarded to it. The layout binds no variables, so
 * a rebind only resets the flags and runs the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

public class DialogRecSpecBindingImpl extends DialogRecSpecBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 5 slots: root in 0, the rec_spec include in 1, and three id'd views in 2 to 4.
        // setIncludes(0, ...) says the include sits directly in the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"rec_spec"}, new int[]{1}, new int[]{R.layout.rec_spec});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_top_ll, 2);
        sViewsWithIds.put(R.id.drs_heading_1_tv, 3);
        sViewsWithIds.put(R.id.drs_heading_5_tv, 4);
    }
    private final LinearLayout rootLayout;

    public DialogRecSpecBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the superclass constructor, so the public constructor
        // computes the array and delegates.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogRecSpecBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed field is the included rec_spec binding, handled as field id 0 below.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (app.databinding.RecSpecBinding) bindings[1]
            );
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers recSpec as a child binding so its changes reach onFieldChange as field 0.
        setContainedBinding(recSpec);
        setRootTag(root);
        // Leaves mDirtyFlags at 2 and the include invalidated, so the first scheduled pass binds
        // both.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the include also counts, even when this binding's own flags are
        // clear.
        if (recSpec.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only flag 1. Flag 0 is kept for changes reported by the include.
            mDirtyFlags = 2L;
        }
        // Invalidates the include too, so a full refresh reaches its views.
        recSpec.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
        // Local id 0 is the only one registered, through setContainedBinding in the constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeRecSpec((app.databinding.RecSpecBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeRecSpec(app.databinding.RecSpecBinding recSpec, int fieldId) {
        // Only id 0 marks flag 0 and returns true. Any other id reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                    // OR rather than assignment keeps a pending full invalidate: 2 becomes 3, and
                    // a second report leaves it at 3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the include is executed in the same pass as this binding.
        ViewDataBinding.executeBindingsOn(this.recSpec);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recSpec
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false, and nothing is stored.
        return false;
    }
}
