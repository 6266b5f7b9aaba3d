/*
 * Concrete binding for a layout with a ScrollView root, one text view and one button. It maps the
 * two IDs to array indices, collects the views in one pass, and tags the root with this binding.
 * With no variables, a binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

import com.google.android.material.button.MaterialButton;

public class TextButtonBindingImpl extends TextButtonBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.button, 2);
    }
    private final ScrollView mRoot;
    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public TextButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 3 slots: the root at index 0, text at index 1 and button at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button comes first among the superclass parameters, so index 2 is passed before
        // index 1.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (TextView) bindings[1]
            );
        this.mRoot = (ScrollView) bindings[0];
        // Clears the inflation tag before setRootTag stores this binding on the root.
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
            // A nonzero value marks the binding pending, and requestRebind schedules the pass that
            // clears it.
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
        return false;
    }
}
