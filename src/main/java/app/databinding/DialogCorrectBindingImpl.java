/*
 * Maps the dialog's view tree into a six-slot array and fills the DialogCorrectBinding fields from
 * it. Slot 0 is the root LinearLayout, slot 1 the included rec_spec binding, and slots 2 to 5 the
 * id'd views. The include is then made a child binding, so its notifications reach onFieldChange
 * and set bits in mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings each pass
 * their work on to it as well. With nothing of its own to bind, a rebind only clears the flags and
 * runs the include.
 */
package app.databinding;

import android.view.View;

import at.velvetix.emurmurprimer.paid.R;

public class DialogCorrectBindingImpl extends DialogCorrectBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Uses 6 slots to match mapBindings. Root slot 0 includes rec_spec into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"rec_spec"},
                new int[]{1},
                new int[]{R.layout.rec_spec});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 (dc_heading_7_tv) is cast to MaterialButton for actionButton, so that view must
        // be a MaterialButton.
        sViewsWithIds.put(R.id.dialog_top_ll, 2);
        sViewsWithIds.put(R.id.dc_heading_1_tv, 3);
        sViewsWithIds.put(R.id.dc_heading_2_tv, 4);
        sViewsWithIds.put(R.id.dc_heading_7_tv, 5);
    }

    // views
    private final android.widget.LinearLayout rootLayout;

    /**
     * mapBindings has to produce the array before the superclass constructor runs, so this
     * constructor computes it and delegates to the private one.
     */
    public DialogCorrectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogCorrectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the recSpec include, observed as field 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (app.databinding.RecSpecBinding) bindings[1]
        );
        // The root must be a LinearLayout for this cast to succeed. Its layout marker tag, already
        // read by mapBindings, is then cleared.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registered after the super call, which has already assigned recSpec. Its changes now
        // arrive as local field 0.
        setContainedBinding(recSpec);
        setRootTag(root);
        // Construction ends with everything marked dirty, so the first scheduled pass covers both
        // this binding and the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate flag. The include is invalidated separately so that it
            // rebinds too.
            mDirtyFlags = 0x2L;
        }
        recSpec.invalidateAll();
        // Asks ViewDataBinding to schedule executeBindings. Until that pass runs, the flags set
        // above keep hasPendingBindings true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here as well.
        if (recSpec.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only local field 0, the recSpec include, is handled, through onChangeRecSpec. Any other
        // id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeRecSpec((app.databinding.RecSpecBinding) variable, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets flag 0x1. Other ids are ignored and return false.
     */
    private boolean onChangeRecSpec(app.databinding.RecSpecBinding RecSpec, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // OR rather than assignment, so a pending full invalidate survives: 0x2
                    // becomes 0x3.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared without being read, and every pass rebinds the include.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn makes the include run its own pending bindings now, inside this pass.
        executeBindingsOn(recSpec);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recSpec
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted. Callers always get false, and nothing is stored.
        return false;
    }
}
