/*
 * Concrete binding for the shop disclaimer layout, which includes heading_3 as a nested
 * FiveTextBinding. The static tables place that include and five views with ids in a seven-slot
 * array, which the constructor hands to the base class. mDirtyFlags uses bit 1 for a change
 * reported by the heading and bit 2 for full invalidation. Both the pending check and the binding
 * pass also reach into the heading binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

import com.google.android.material.button.MaterialButton;

public class ShopDisclaimerBindingImpl extends ShopDisclaimerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mRootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root in slot 0 contains the heading_3 include, which is bound into slot 1 from
        // R.layout.heading_3.
        sIncludes.setIncludes(0, new String[]{"heading_3"}, new int[]{1}, new int[]{R.layout.heading_3});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shop_plans01, 2);
        sViewsWithIds.put(R.id.bottom_ll, 3);
        sViewsWithIds.put(R.id.checkBox, 4);
        sViewsWithIds.put(R.id.confin_dis_cl, 5);
        sViewsWithIds.put(R.id.confin_cl, 6);
    }

    public ShopDisclaimerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ShopDisclaimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the heading, is observed; confin_cl in slot 6 becomes positiveButton
        // and confin_dis_cl in slot 5 becomes negativeButton.
        super(bindingComponent, root, 1, (LinearLayout) bindings[3], (CheckBox) bindings[4], (MaterialButton) bindings[6], (MaterialButton) bindings[5], (FiveTextBinding) bindings[1], (RelativeLayout) bindings[2]);
        this.mDirtyFlags = -1;
        // Links the heading to this binding as a child before invalidateAll touches it.
        setContainedBinding(headingBinding);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks full invalidation, distinct from bit 1, which onChangeHeading3Binding
            // sets.
            this.mDirtyFlags = 2;
        }
        // The heading is invalidated too, so the next pass refreshes the included layout.
        headingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The heading is queried only after this binding's own flag reads zero.
        if (this.headingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the heading binding, the only field this class observes; other
                // ids return false.
                return onChangeHeading3Binding((FiveTextBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeading3Binding(FiveTextBinding headingBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 of the heading sets bit 1 and returns true, which requests a rebind;
            // other ids change nothing.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The heading's bindings run after this binding has cleared its own flags.
        ViewDataBinding.executeBindingsOn(this.headingBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
