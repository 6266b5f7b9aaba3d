/*
 * Maps the dialog's view tree into a four-slot array, keeps the title, the button and the rec_spec
 * include as fields, and registers the include as a child binding. Its fields and its dirty
 * tracking live together in this one class. A field-0 change in the include sets flag 0x1.
 * invalidateAll sets 0x2 and also invalidates the include. executeBindings clears the flags and
 * runs the include, with nothing of its own to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import at.velvetix.emurmurprimer.paid.R;

/**
 * Binding of dialog_wrong: a title, the dismiss button and the included rec_spec details. It
 * mirrors dialog_correct.
 */
public class DialogWrongBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root (slot 0) includes rec_spec into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"rec_spec"},
                new int[]{1},
                new int[]{R.layout.rec_spec});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dw_heading_1_tv, 2);
        sViewsWithIds.put(R.id.dw_heading_7_tv, 3);
    }

    public final TextView titleText;
    /**
     * Typed as MaterialButton, so the view with id dw_heading_7_tv must be one, or the
     * constructor's cast fails.
     */
    public final MaterialButton buttonText;
    public final RecSpecBinding recSpec;

    private final LinearLayout rootLayout;
    /**
     * -1L has every bit set, so the binding reads as pending until the constructor's invalidateAll
     * replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogWrongBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogWrongBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the recSpec include, observed as field 0.
        super(bindingComponent, root, 1);
        this.titleText = (TextView) bindings[2];
        this.buttonText = (MaterialButton) bindings[3];
        this.recSpec = (RecSpecBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Must come after recSpec is assigned. Registering it makes the include's changes arrive
        // in onFieldChange as local field 0.
        setContainedBinding(recSpec);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        recSpec.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked under the lock first. If they are clear, the include's pending
        // state decides the result.
        return recSpec.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Both ids are tested together. Only local field 0 with field id 0 sets 0x1, so flags of
        // 0x2 become 0x3; every other pair returns false.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before executeBindingsOn, so a change reported while the include
            // runs sets a fresh flag instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(recSpec);
    }
}
