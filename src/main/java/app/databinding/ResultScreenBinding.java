/*
 * Concrete binding for the result screen layout: it extends ResultCardBinding and uses the same
 * 27-entry ID-to-slot table as ResultBinding, so both feed the parent the same view types in the
 * same order. Views are resolved once by mapBindings into 28 slots and cast into the parent's
 * fields, and the root in slot 0 is kept privately. The dirty-flag cycle has no variables:
 * invalidateAll sets bit 0x1 and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports it, all under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

public class ResultScreenBinding extends ResultCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main_rl, 1);
        sViewsWithIds.put(R.id.imageView4, 2);
        sViewsWithIds.put(R.id.powered_by_ll, 3);
        sViewsWithIds.put(R.id.reg_01_tv, 4);
        sViewsWithIds.put(R.id.reg_1_tv, 5);
        sViewsWithIds.put(R.id.login_logo_iv, 6);
        sViewsWithIds.put(R.id.result_title_tv, 7);
        sViewsWithIds.put(R.id.score_main_ll, 8);
        sViewsWithIds.put(R.id.bloc_1_heading_01, 9);
        sViewsWithIds.put(R.id.bloc_1_heading_02, 10);
        sViewsWithIds.put(R.id.bloc_1_heading_03, 11);
        sViewsWithIds.put(R.id.imageView5, 12);
        sViewsWithIds.put(R.id.bloc_2_heading_01, 13);
        sViewsWithIds.put(R.id.bloc_2_heading_02_01, 14);
        sViewsWithIds.put(R.id.bloc_2_heading_02_02, 15);
        sViewsWithIds.put(R.id.bloc_2_heading_03_01, 16);
        sViewsWithIds.put(R.id.bloc_2_heading_03_02, 17);
        sViewsWithIds.put(R.id.score_ll, 18);
        sViewsWithIds.put(R.id.bloc_2_heading_04_01, 19);
        sViewsWithIds.put(R.id.bloc_2_heading_04_02, 20);
        sViewsWithIds.put(R.id.check_iv, 21);
        sViewsWithIds.put(R.id.bottom_ll, 22);
        sViewsWithIds.put(R.id.share_success_ll, 23);
        sViewsWithIds.put(R.id.review_tv, 24);
        sViewsWithIds.put(R.id.bottom_bt, 25);
        sViewsWithIds.put(R.id.server_progress_pb, 26);
        sViewsWithIds.put(R.id.try_again_tv, 27);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public ResultScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, R.id.try_again_tv sits in slot 27, which is the last argument handed to the
        // parent constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ResultScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means the base tracks no observable fields, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.ProgressBar) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            );
        // The root RelativeLayout in slot 0 is the only resolved view not handed to the parent.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once the view has been resolved.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root so it can be retrieved from the view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and requests a rebind, so the first
        // executeBindings run clears the pending state.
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
            // There is nothing to bind, so only the dirty word is reset to 0.
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero word counts as pending, including the all-ones start value.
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
        // Every variable ID is rejected; false signals that nothing was set.
        return false;
    }
}
