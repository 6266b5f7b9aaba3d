/*
 * Concrete binding for the shop plans layout that locates every listed view in a single pass and
 * passes them to the superclass. The static table gives each view ID an index into the array that
 * mapBindings fills. The private constructor casts each index to its widget type in parameter
 * order, wraps the header, and tags the root. No variables or observable fields exist, so a
 * binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ShopPlansBindingImpl extends ShopPlansBinding {
    /**
     * No included layouts are registered, so the header is found by ID like any other view and
     * wrapped by hand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices start at 1 because index 0 holds the root LinearLayout.
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.headings_ll, 1);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.shop_plans01, 2);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.text1_tv, 3);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.text2_tv, 4);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.text3_tv, 5);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.premium_plans_ll, 6);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.imageView3, 7);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.standard_plans_ll, 8);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.bottom_ll, 9);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.constraintLayoutC1, 10);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.plans_1, 11);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.arrow_0, 12);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.arrow_1, 13);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.constraintLayoutC2, 14);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.plans_2, 15);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.plans_3, 16);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.arrow_02, 17);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.arrow_12, 18);
    }
    private final LinearLayout mboundView0;
    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public ShopPlansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 19 slots: the root plus 18 mapped IDs. Any ID missing from the inflated
        // tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ShopPlansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are taken in superclass order. For example, index 12, arrow_0, becomes
        // arrowButton0, and index 17, arrow_02, becomes arrowButton02. The header at index 1 is
        // wrapped only when present.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[12]
            , (ImageButton) bindings[17]
            , (ImageButton) bindings[13]
            , (ImageButton) bindings[18]
            , (LinearLayout) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[14]
            , (bindings[1] != null) ? HeadingPoweredAltBinding.bind((View) bindings[1]) : null
            , (ImageView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The inflation tag is cleared first so that setRootTag can store this binding on the
        // root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so executing just marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value means pending, so hasPendingBindings stays true until the
            // scheduled pass runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observed fields exist, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
