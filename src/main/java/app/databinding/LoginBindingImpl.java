/*
 * Binds the login layout. mapBindings fills 25 slots from the id table below, with slot 0 as the
 * root. The constructor casts the slots for LoginBinding and wraps slot 1 with
 * HeadingPoweredBinding.bind. No variables are declared and no field is observed, so rebinding
 * only clears mDirtyFlags. The header binding is never registered as a contained binding, so
 * executeBindings and hasPendingBindings ignore it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public class LoginBindingImpl extends LoginBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. The ids run from
        // slot 1 to slot 24, and the root, which is not in the table, takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.headings_ll, 1);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.linearLayout2, 2);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.login_progress, 3);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.new_login_form_rl, 4);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.login_tv, 5);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.login_help_email_iv, 6);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.Need_an_account_tv, 7);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.logged_form_cl, 8);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.logged_1_ll, 9);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.license_title_tv, 10);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.img_badge, 11);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.license_type_tv, 12);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.license_details_tv, 13);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.logged_as_tv, 14);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.logged_in_email_tv, 15);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.email_initial, 16);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.bottom_cl, 17);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.linearLayout8, 18);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.textView4, 19);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.play_sound_tv, 20);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.play_sound_sc, 21);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.reset_password_tv, 22);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.delete_account_tv, 23);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.Log_out_tv, 24);
    }

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 25 slots are slot 0 for the root plus one per id in the table; a table id absent
        // from the inflated layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow LoginBinding's parameter order, not slot order: logoutButton takes slot
        // 24, and rootLayout takes slot 0, the root. Same-typed views can be swapped here
        // without any cast failing. headerInclude is bound from slot 1 only when that view exists,
        // and is null otherwise. Local field count 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[24]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[17]
            , (MaterialButton) bindings[23]
            , (TextView) bindings[16]
            , bindings[1] != null ? HeadingPoweredBinding.bind((View) bindings[1]) : null
            , (ImageView) bindings[11]
            , (MaterialButton) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[15]
            , (ImageView) bindings[6]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (SwitchCompat) bindings[21]
            , (MaterialButton) bindings[20]
            , (LinearLayout) bindings[0]
            , (MaterialButton) bindings[22]
            , (TextView) bindings[19]
            );
        // rootLayout is the root view, so this clears the root's tag.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, where the library can find it from the view
        // afterwards.
        this.setRootTag(root);
        // Marks the binding dirty with 0x1 and requests a rebind. This overwrites the all-ones
        // initial flag value, which is set after super returns and before this constructor body
        // runs.
        this.invalidateAll();
    }
    /**
     * No local field ids are handled: every call falls through and returns false, so no field
     * change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Apart from the field's initializer, only invalidateAll sets mDirtyFlags nonzero, so this
        // is true only between invalidateAll and the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * This layout has no variable ids, so any id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
