/*
 * Binds a slide layout that has nothing to bind. It maps only the root, clears the root's marker
 * tag and ties the root to this binding. invalidateAll sets the single dirty bit and
 * executeBindings clears it, with no views updated in between.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layot_ce_slide_2, a slide with no bound views beyond its root.
 */
public class LayotCeSlide2Binding extends ViewDataBinding {

    private long mDirtyFlags = -1L;

    public LayotCeSlide2Binding(DataBindingComponent bindingComponent, View root) {
        // super can run first because no mapped view is passed to it. The one-slot mapBindings
        // result is used only to clear the root's tag.
        super(bindingComponent, root, 0);
        ((View) mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit in use. Any non-zero value makes hasPendingBindings true until
            // executeBindings resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
