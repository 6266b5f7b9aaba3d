/*
 * Concrete binding for the spectrum layout. It maps seven view IDs to array indices, collects the
 * views in one pass, and hands them to the superclass in its parameter order. The RelativeLayout
 * root has its tag cleared and is then tagged with this binding. With no variables, a binding pass
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.velvetix.emurmurprimer.paid.R;

public class SpectrumBindingImpl extends SpectrumBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sound_rv, 1);
        sViewsWithIds.put(R.id.axe_iv, 2);
        sViewsWithIds.put(R.id.spec_top_layer_ll, 3);
        sViewsWithIds.put(R.id.textView8, 4);
        sViewsWithIds.put(R.id.textView3, 5);
        sViewsWithIds.put(R.id.top_freq_tv, 6);
        sViewsWithIds.put(R.id.signal_top_layer_ll, 7);
    }
    private final RelativeLayout mRoot;
    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public SpectrumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 8 slots: the root at index 0 plus the seven mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SpectrumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not the table order. Index 2, axe_iv, goes first,
        // and index 7, signal_top_layer_ll, goes second.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[1]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        this.mRoot = (RelativeLayout) bindings[0];
        // Clears the library's inflation tag before this binding is stored on the root.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            // Any nonzero value keeps hasPendingBindings true until the scheduled pass clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every one is rejected.
        return false;
    }
}
