/*
 * Maps the layout's root and its text1_tv view into a two-slot array. It hands the text view to
 * LayoutMyceTextBinding as titleText and keeps the root as a LinearLayout. The binding observes
 * nothing and stores no variables, so invalidateAll only sets one dirty bit and asks for a rebind,
 * and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

/**
 * Binds a layout holding a single id'd text view, with no variables or expressions.
 */
public class LayoutMyceTextBindingImpl extends LayoutMyceTextBinding {

    /**
     * null tells mapBindings that there are no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so the only id'd view takes slot 1.
        sViewsWithIds.put(R.id.text1_tv, 1);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public LayoutMyceTextBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the root slot plus text1_tv.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutMyceTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0. Slot 1, text1_tv, becomes titleText, so that view must be a
        // TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root tag is cleared after mapping, then setRootTag ties this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
        // There are no observed fields, so nothing here requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 0 is the only bit in use, and any non-zero value reads as pending.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id returns false, and nothing is stored.
        return false;
    }
}
