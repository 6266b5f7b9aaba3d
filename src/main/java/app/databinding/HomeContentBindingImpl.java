/*
 * Concrete binding for the home content layout that collects its views in one pass and hands them
 * to the superclass. The static table gives each view ID an index into the array that mapBindings
 * fills. The private constructor then casts each index to its widget type, in superclass parameter
 * order. The layout declares no variables or observable fields, so a binding pass only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class HomeContentBindingImpl extends HomeContentBinding {
    /**
     * No included layouts are registered with the library. The header view is therefore found by
     * its ID like any other view and wrapped by hand in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its index in the bindings array. Index 0 is left free for the root
     * view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.headings_ll, 1);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.progress_pb, 2);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.error_ll, 3);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.connection_error_tv, 4);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.retry_tv, 5);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.home_main_ll, 6);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.background_ll, 7);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.item_1_sub_3_tv, 8);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.item_1_sub_1_tv, 9);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.item_1_sub_2_tv, 10);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.home_modules_ll, 11);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.item_2_sub_3_tv, 12);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.home_modules_head_tv, 13);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.home_modules_text_tv, 14);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.certificate_ll, 15);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.certificate_modules_ll, 16);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.certificate_head_tv, 17);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.certificate_subhead_tv, 18);
        sViewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.certificate_modules_text_tv, 19);
    }
    private final LinearLayout mboundView0;
    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public HomeContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array length 20 covers the root at index 0 plus the 19 mapped IDs. An ID absent from
        // the inflated tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private HomeContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the table order. For example, index
        // 15, certificate_ll, is cast to MaterialCardView and passed as cardView. The header at
        // index 1 is wrapped only when found; otherwise includedModules is null.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (TextView) bindings[17]
            , (MaterialCardView) bindings[15]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (bindings[1] != null) ? HeadingPoweredBinding.bind((View) bindings[1]) : null
            , (LinearLayout) bindings[6]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (ProgressBar) bindings[2]
            , (Button) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag the library put on the root during inflation. Only then does
        // setRootTag store this binding on the root, so it can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so executing only clears the pending flag.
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
            // Any nonzero value counts as pending. requestRebind then schedules the pass that ends
            // in executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false because no observed field exists whose change could require a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False tells the caller the variable was not accepted, since the layout declares none.
        return false;
    }
}
