/*
 * Concrete binding for the onboarding slides screen, made of a frame root that holds a relative
 * layout, a view pager, a button row and five bullet text views. The constructor maps ten slots,
 * wraps the headings view in a HeadingPoweredBinding, passes everything to the base class and
 * requests a first rebind. There are no variables or observed fields, so the binding pass only
 * resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import at.velvetix.emurmurprimer.paid.R;

public class OnboardingSlidesBindingImpl extends OnboardingSlidesBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mRootFrame;
    private final RelativeLayout mRelativeLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the frame root and slot 1 the relative layout; the ids fill slots 2 to 9, with
        // bullet1 to bullet5 in slots 5 to 9.
        sViewsWithIds.put(R.id.headings_ll, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.buttons_LL, 4);
        sViewsWithIds.put(R.id.bullet1, 5);
        sViewsWithIds.put(R.id.bullet2, 6);
        sViewsWithIds.put(R.id.bullet3, 7);
        sViewsWithIds.put(R.id.bullet4, 8);
        sViewsWithIds.put(R.id.bullet5, 9);
    }

    public OnboardingSlidesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Argument order for the base: bullets from slots 5 to 9, the button row from 4, the headings
     * binding built from slot 2, then the pager from 3, with no observed local fields.
     */
    private OnboardingSlidesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // the headings view is optional and only bound when present in the layout
        super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (LinearLayout) bindings[4], bindings[2] != null ? HeadingPoweredBinding.bind((View) bindings[2]) : null, (ViewPager2) bindings[3]);
        this.mDirtyFlags = -1;
        this.mRootFrame = (FrameLayout) bindings[0];
        // The root and the relative layout both have their mapping tags cleared, and are kept only
        // in private fields here.
        this.mRootFrame.setTag(null);
        this.mRelativeLayout = (RelativeLayout) bindings[1];
        this.mRelativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since this layout declares none.
        return false;
    }
}
