/*
 * Gives typed access to the price texts and buy buttons of the CE plans layout. inflate goes
 * through DataBindingUtil. The public constructor maps the root and six id'd views into seven
 * slots and stores each view in its field. There are no variables and no observed fields, so the
 * dirty flag only tracks whether a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import at.velvetix.emurmurprimer.paid.R;

/**
 * Binding of fragment_shop_ce_plans: a price text and a buy button for each of the three CE plans.
 */
public class FragmentShopCePlansBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Entries alternate text then button for each plan, in slots 1 to 6 after the root in slot
        // 0. The constructor reads the same indices, so changing one side means changing the
        // other.
        sViewsWithIds.put(R.id.fundamentals_tv, 1);
        sViewsWithIds.put(R.id.fundamentals_bt, 2);
        sViewsWithIds.put(R.id.intermediate_tv, 3);
        sViewsWithIds.put(R.id.intermediate_bt, 4);
        sViewsWithIds.put(R.id.advanced_tv, 5);
        sViewsWithIds.put(R.id.advanced_bt, 6);
    }

    public final TextView fundamentalsText;
    public final MaterialButton fundamentalsButton;
    public final TextView intermediateText;
    public final MaterialButton intermediateButton;
    public final TextView advancedText;
    public final MaterialButton advancedButton;

    /**
     * Starts with all bits set. invalidateAll at the end of construction sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentShopCePlansBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentShopCePlansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no child binding or observable is registered, so onFieldChange never
        // has anything to handle.
        super(bindingComponent, root, 0);
        this.fundamentalsText = (TextView) bindings[1];
        this.fundamentalsButton = (MaterialButton) bindings[2];
        this.intermediateText = (TextView) bindings[3];
        this.intermediateButton = (MaterialButton) bindings[4];
        this.advancedText = (TextView) bindings[5];
        this.advancedButton = (MaterialButton) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentShopCePlansBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through unchanged. The result comes from the generic
        // DataBindingUtil.inflate, so this layout must produce this class, or the return throws
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_shop_ce_plans, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit marks a pending rebind. requestRebind then schedules executeBindings,
            // which clears it.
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
        // No variable id is accepted; the call always returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
