/*
 * Binds a slide layout with a ConstraintLayout root, finds five child views by id and passes them
 * to SlideBinding. It declares no variables and observes nothing, so a rebind only clears
 * mDirtyFlags. The constructor ends in invalidateAll, which marks one rebind as pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import at.velvetix.emurmurprimer.paid.R;

import com.google.android.material.button.MaterialButton;

public class GoShopBindingImpl extends SlideBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot that mapBindings fills with that view. Slot 0 is kept for the
        // root, so the six slots requested at construction cover the root plus these five ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout10, 1);
        sViewsWithIds.put(R.id.header_title, 2);
        sViewsWithIds.put(R.id.image_header, 3);
        sViewsWithIds.put(R.id.heading, 4);
        sViewsWithIds.put(R.id.go_shop_cl, 5);
    }
    private final ConstraintLayout mboundView0;

    public GoShopBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GoShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go up in the order 5, 2, 4, 3, 1, cast to the superclass parameter types. A view
        // of another type throws ClassCastException, and a slot whose id is absent from the layout
        // arrives as null.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[5]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit used; executeBindings resets it to 0, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
