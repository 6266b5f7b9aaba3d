/*
 * Binds an account screen layout: a static table maps 24 view ids to slots 1 to 24 of the array
 * that ViewDataBinding.mapBindings fills, with slot 0 holding the root. The private constructor
 * casts those slots into the LoginBinding constructor. The layout has no variables or expressions,
 * so the flag methods only track whether a rebind is pending: invalidateAll sets a flag and
 * requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

public class AccountBindingImpl extends LoginBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Keys are view ids and values are slots in the bindings array; for example R.id.login_tv
     * lands in slot 5 and reaches the superclass as a TextView.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.headings_ll, 1);
        viewsWithIds.put(R.id.linearLayout2, 2);
        viewsWithIds.put(R.id.login_progress, 3);
        viewsWithIds.put(R.id.new_login_form_rl, 4);
        viewsWithIds.put(R.id.login_tv, 5);
        viewsWithIds.put(R.id.login_help_email_iv, 6);
        viewsWithIds.put(R.id.Need_an_account_tv, 7);
        viewsWithIds.put(R.id.logged_form_cl, 8);
        viewsWithIds.put(R.id.logged_1_ll, 9);
        viewsWithIds.put(R.id.license_title_tv, 10);
        viewsWithIds.put(R.id.img_badge, 11);
        viewsWithIds.put(R.id.license_type_tv, 12);
        viewsWithIds.put(R.id.license_details_tv, 13);
        viewsWithIds.put(R.id.logged_as_tv, 14);
        viewsWithIds.put(R.id.logged_in_email_tv, 15);
        viewsWithIds.put(R.id.email_initial, 16);
        viewsWithIds.put(R.id.bottom_cl, 17);
        viewsWithIds.put(R.id.linearLayout8, 18);
        viewsWithIds.put(R.id.textView4, 19);
        viewsWithIds.put(R.id.play_sound_tv, 20);
        viewsWithIds.put(R.id.play_sound_sc, 21);
        viewsWithIds.put(R.id.reset_password_tv, 22);
        viewsWithIds.put(R.id.delete_account_tv, 23);
        viewsWithIds.put(R.id.Log_out_tv, 24);
    }

    public AccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 25 covers slots 0 to 24, with slot 0 holding the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includes, viewsWithIds));
    }
    private AccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the first view
        // passed is slot 24. Slot 1 is wrapped by HeadingPoweredBinding.bind when present and
        // passed as null otherwise. Every other slot is only cast, so a view of another type
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (android.widget.TextView) bindings[16]
            , bindings[1] != null ? HeadingPoweredBinding.bind((View) bindings[1]) : null
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (android.widget.TextView) bindings[19]
            );
        // The root's binding tag is cleared before setRootTag stores this binding on the root, and
        // invalidateAll then schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The local field count is 0, so no observable fields are registered and no change is ever
        // accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /**
     * Field initializers run before the constructor body, so this all-ones start value is
     * overwritten by invalidateAll, leaving 0x1.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }
}
