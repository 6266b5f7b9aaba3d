/*
 * Concrete binding for the module list item: it resolves the item's views once in the constructor
 * and then runs a data binding refresh cycle that has no variables to apply. mapBindings walks
 * root into a 17-slot array, placing each view with an ID from sViewsWithIds in its slot and the
 * root in slot 0. The private constructor casts the slots into the parent's fields. invalidateAll,
 * hasPendingBindings and executeBindings share the mDirtyFlags word under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

public class ItemModuleListBindingImpl extends ItemModuleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view IDs, values are slot numbers 1 to 16; slot 0 is left for the root, which is
     * why mapBindings is asked for 17 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.modulenumber_ll, 1);
        sViewsWithIds.put(R.id.text_01_tv, 2);
        sViewsWithIds.put(R.id.text_03_tv, 3);
        sViewsWithIds.put(R.id.subtext_01_tv, 4);
        sViewsWithIds.put(R.id.ce_text_tv, 5);
        sViewsWithIds.put(R.id.list_iten_progress_rl, 6);
        sViewsWithIds.put(R.id.list_iten_progress_cp, 7);
        sViewsWithIds.put(R.id.test_progress_rl, 8);
        sViewsWithIds.put(R.id.circle_colored_green_iv, 9);
        sViewsWithIds.put(R.id.circle_colored_red_iv, 10);
        sViewsWithIds.put(R.id.circle_colored_yellow_iv, 11);
        sViewsWithIds.put(R.id.circle_grey_iv, 12);
        sViewsWithIds.put(R.id.test_percentage_ll, 13);
        sViewsWithIds.put(R.id.test_progress_tv, 14);
        sViewsWithIds.put(R.id.test_percentage_tv, 15);
        sViewsWithIds.put(R.id.list_iten_progress_check_iv, 16);
    }

    public ItemModuleListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: the view with R.id.ce_text_tv lands in bindings[5], which the private
        // constructor passes on as ceText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemModuleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields are tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on the root layout view now that it has been resolved into a field.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can find it again from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no variables, so the only work is clearing the flags: the 0x1 left by
            // invalidateAll becomes 0.
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ID is accepted; false tells the caller the variable was not set.
        return false;
    }
}
