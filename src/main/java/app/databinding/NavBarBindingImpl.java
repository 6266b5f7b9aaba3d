/*
 * Concrete binding for the navigation bar layout. The constructor finds the nav view through a
 * single ID mapping, keeps the RelativeLayout root, and tags that root with this binding. With no
 * variables, a binding pass only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class NavBarBindingImpl extends NavBarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.nav_view, 1);
    }
    private final RelativeLayout mRoot;
    // nonzero while bindings are pending
    private long mDirtyFlags = -1L;

    public NavBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has length 2: the root at index 0 and nav_view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NavBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BottomNavigationView) bindings[1]
            );
        this.mRoot = (RelativeLayout) bindings[0];
        // Clears the library's inflation tag before setRootTag stores this binding on the root.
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
            // Set to 1 so that hasPendingBindings reports true until the scheduled executeBindings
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
        // No variables exist, so every variable ID is rejected.
        return false;
    }
}
