package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import at.velvetix.emurmurprimer.paid.R;

/**
 * Binds the sub-detail layout. The RelativeLayout root is slot 0, the heading_1 include is slot 1,
 * and two views found by ID are slots 2 and 3.
 */
public class SubDetailBindingImpl extends SubDetailBinding  {

    private static final ViewDataBinding.i_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.i_2(4);
        sIncludes.a(
            0,
                new String[] {"heading_1"},
                new int[] {1},
                new int[] {R.layout.heading_1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.sub_det_text_tv, 2);
        sViewsWithIds.put(R.ViewIds.btn_procced, 3);
    }
    private final RelativeLayout mboundView0;

    public SubDetailBindingImpl(e_2 bindingComponent, View root) {
        this(bindingComponent, root, A(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SubDetailBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        // Following SubDetailBinding's parameter order, slot 3 (btn_procced) becomes titleText and
        // slot 2 (sub_det_text_tv) becomes subDetailText. Local field count 1 covers the include.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (Heading1Binding) bindings[1]
            , (TextView) bindings[2]
            );
        this.G(headingInclude);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.I(root);
        this.x();
    }
    /**
     * Field id 0 of the include sets bit 0x1. Other ids return false.
     */
    private boolean onChangeHeading(Heading1Binding headingInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean B(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeading((Heading1Binding) object, fieldId);
        }
        return false;
    }

    /**
     * Flags are cleared under the lock before the include is passed to o.
     */
    @Override
    protected void m() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.o(headingInclude);
    }
    @Override
    public boolean v() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headingInclude.v()) {
            return true;
        }
        return false;
    }

    /**
     * 0x2 marks the whole binding, apart from the include's 0x1. The include's x() is called as
     * well.
     */
    @Override
    public void x() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        headingInclude.x();
        F();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
