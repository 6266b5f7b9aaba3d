/*
 * Concrete binding for the slide layout; it has no variables and no observed fields, so its
 * binding pass only clears a dirty flag. The constructor maps the layout's views into a five-slot
 * array, with slot 0 as the root LinearLayout and slots 1 to 4 as the views with ids header_title,
 * image_header, heading and button. It hands those views to the base class, then marks itself
 * dirty and requests a rebind. invalidateAll, hasPendingBindings and executeBindings read and
 * write mDirtyFlags only while holding the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

import com.google.android.material.button.MaterialButton;

public class CeSlideBindingImpl extends CeSlideBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mRootLayout;
    /**
     * A nonzero value means a rebind is pending; invalidateAll sets it to 1 and executeBindings
     * sets it back to 0.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_title, 1);
        sViewsWithIds.put(R.id.image_header, 2);
        sViewsWithIds.put(R.id.heading, 3);
        sViewsWithIds.put(R.id.button, 4);
    }

    public CeSlideBindingImpl(DataBindingComponent bindingComponent, View root) {
        // sIncludes is null because this layout includes no other layouts, so only sViewsWithIds
        // guides mapBindings in filling the 5 slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CeSlideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the table above: button (slot 4) becomes actionButton, header_title (1)
        // becomes headingLayout, heading (3) becomes titleView and image_header (2) becomes
        // headerImage, with zero observed local fields.
        super(bindingComponent, root, 0, (MaterialButton) bindings[4], (LinearLayout) bindings[1], (TextView) bindings[3], (ImageView) bindings[2]);
        this.mDirtyFlags = -1;
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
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
        return false;
    }
}
