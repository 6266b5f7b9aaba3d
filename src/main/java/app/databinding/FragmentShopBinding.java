/*
 * Maps the shop layout into fourteen slots with no includes. It passes the three section layouts,
 * the heading and nine text views up to ShopFragmentBinding. The headings_ll slot is wrapped with
 * HeadingPoweredBinding.bind only when that view exists; otherwise null is passed. Nothing is
 * observed and no variable is accepted, so the dirty flag only records that a rebind was
 * requested, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import at.velvetix.emurmurprimer.paid.R;

/**
 * Binding of fragment_shop: the standard, premium and CE sections with three texts each, under the
 * optional powered heading.
 */
public class FragmentShopBinding extends ShopFragmentBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the ids take slots 1 to 13, which gives the 14 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.headings_ll, 1);
        sViewsWithIds.put(R.id.shop_top_cl, 2);
        sViewsWithIds.put(R.id.shop_middle_cl, 3);
        sViewsWithIds.put(R.id.shop_bottom_cl, 4);
        sViewsWithIds.put(R.id.text1_tv, 5);
        sViewsWithIds.put(R.id.text2_tv, 6);
        sViewsWithIds.put(R.id.text3_tv, 7);
        sViewsWithIds.put(R.id.text4_tv, 8);
        sViewsWithIds.put(R.id.text5_tv, 9);
        sViewsWithIds.put(R.id.text6_tv, 10);
        sViewsWithIds.put(R.id.text7_tv, 11);
        sViewsWithIds.put(R.id.text8_tv, 12);
        sViewsWithIds.put(R.id.text9_tv, 13);
    }

    /**
     * All bits stay set until the constructor's invalidateAll sets the value to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentShopBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragmentShopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0, which is why onFieldChange always returns false. Arguments
        // follow ShopFragmentBinding's parameter order, not slot order: slots 2 to 4 come first,
        // then the heading from slot 1, then slots 5 to 13.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , bindings[1] != null ? HeadingPoweredBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            );
        ((View) bindings[0]).setTag(null);
        // Runs after the marker tag on the root has been cleared, and ties this binding to root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and any non-zero value makes hasPendingBindings true.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so a pass sets nothing on the views and only resets the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
