/*
 * Maps the purchase-detail layout into seventeen slots and forwards them to PurchaseDetailBinding
 * in that class's parameter order, passing the heading_3 include as a FiveTextBinding. The
 * constructor then registers the inherited includedDetails binding as a child, clears the root's
 * marker tag and invalidates everything. From then on a field-0 change in the include sets bit
 * 0x1, and a full invalidate sets 0x2 and reaches the include. Each rebind pass clears the flags
 * and runs the include, with no expressions of its own to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the purchase-detail layout. The root is slot 0, the heading_3 include is slot 1, and
 * fifteen views found by ID fill slots 2 to 16.
 */
public class PurchaseDetailBindingImpl extends PurchaseDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 17 to match the slot count passed to A below. The include is registered under the
        // root, slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(
            0,
                new String[] {"heading_3"},
                new int[] {1},
                new int[] {at.velvetix.emurmurprimer.paid.R.layout.heading_3});
        // Each ID maps to a fixed slot in the bindings array. Moving a slot here means changing
        // the matching index in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.shop_plans01, 2);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.title_tv, 3);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.ce_sub_title_tv, 4);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.length_tv, 5);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.length_sub_tv, 6);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.content_tv, 7);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.content_sub_tv, 8);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.price_tv, 9);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.price_sub_tv, 10);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.type_tv, 11);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.type_sub_tv, 12);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.bottom_ll, 13);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.confin_cl, 14);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.arrow_02, 15);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.arrow_2, 16);
    }
    /**
     * Shares its name with the constructor parameter. Inside the constructor, plain root means the
     * View parameter and this.root means this field.
     */
    private final LinearLayout root;

    public PurchaseDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The mapBindings array must exist before the superclass constructor runs, so this
        // constructor computes it and delegates.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PurchaseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Each cast
        // must match the view's type in the layout, or construction throws ClassCastException. The
        // 1 is the local field count, covering the include.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[15]
            , (ImageButton) bindings[16]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (FiveTextBinding) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            );
        // Registers includedDetails so its notifications arrive in onFieldChange as local field 0,
        // the single field counted in the super call.
        this.setContainedBinding(includedDetails);
        // Slot 0 is the root, which must be a LinearLayout for this cast to succeed.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // This is the constructor's View parameter, not the LinearLayout field of the same name.
        this.setRootTag(root);
        this.invalidateAll();
    }
    /**
     * Only field id 0 of the include sets bit 0x1. Any other id is reported as not handled.
     */
    private boolean onChangeHeading(FiveTextBinding includedDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // OR rather than assignment keeps a pending full invalidate: 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0 is the heading include. Any other local id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast expects field 0 to be the FiveTextBinding registered in the
                // constructor.
                return onChangeHeading((FiveTextBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Flags are cleared under the lock before the include is handed to o.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedDetails);
    }
    /**
     * True if this binding's flags or the include report pending work. The include is asked
     * outside this binding's lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 marks the whole binding and is kept apart from the include's bit 0x1. The include's
     * invalidateAll() is called as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        includedDetails.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted; every id returns false and nothing is stored.
        return false;
    }
}
