/*
 * Finds the rec_spec views in an inflated root and hands them to RecSpecBinding. mapBindings walks
 * the view tree once and puts each view whose id is in sViewsWithIds into its slot of a 16-element
 * array, with the root in slot 0. The private constructor then casts the slots in order. There are
 * no variables or observed fields, so the dirty flag only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

/**
 * Binding of the rec_spec layout. It has no variables: the dialogs fill the views themselves.
 */
public class RecSpecBindingImpl extends RecSpecBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root LinearLayout is slot 0, the views below take slots 1 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rec_spec_murmur_ll, 1);
        sViewsWithIds.put(R.id.rec_spec_other_ll, 2);
        sViewsWithIds.put(R.id.rec_spec_age_tv, 3);
        sViewsWithIds.put(R.id.rec_spec_heart_rate_tv, 4);
        sViewsWithIds.put(R.id.rec_spec_location_tv, 5);
        sViewsWithIds.put(R.id.rec_spec_type_tv, 6);
        sViewsWithIds.put(R.id.rec_spec_pathology_tv, 7);
        sViewsWithIds.put(R.id.rec_spec_grading_tv, 8);
        sViewsWithIds.put(R.id.rec_spec_comment_tv, 9);
        sViewsWithIds.put(R.id.rec_spec_breathing_tv, 10);
        sViewsWithIds.put(R.id.rec_spec_other_age_tv, 11);
        sViewsWithIds.put(R.id.rec_spec_weight_tv, 12);
        sViewsWithIds.put(R.id.rec_spec_info_tv, 13);
        sViewsWithIds.put(R.id.rec_spec_other_pathology_tv, 14);
        sViewsWithIds.put(R.id.rec_spec_other_comment_tv, 15);
    }

    /**
     * Starts at -1 (all bits set), and invalidateAll in the constructor brings it to 1. It reads 0
     * only after executeBindings has run.
     */
    private long mDirtyFlags = -1L;

    public RecSpecBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the array size: slot 0 for the root plus the 15 mapped ids. A smaller count would
        // leave no room for slot 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private RecSpecBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            );
        // Clears the tag that mapBindings read from the root. setRootTag then stores this binding
        // on the root so it can be found again from the view.
        this.recSpecLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which here only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected and the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (localFieldCount is 0), so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
