/*
 * Binds a RelativeLayout-rooted terms screen and passes the views to TermsWebBinding: an included
 * heading_1 layout in slot 1 and five views found by id in slots 2 to 6. The include is local
 * field 0, and its field-0 changes set bit 0x1. executeBindings clears the flags and then runs the
 * include's bindings, and hasPendingBindings also reports the include's pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import at.velvetix.emurmurprimer.paid.R;

public class TermsWebBindingImpl extends TermsWebBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root, the include and five views mapped by id. The entry for root index
        // 0 inflates its include named heading_1 from R.layout.heading_1 into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0,
                new String[] {"heading_1"},
                new int[] {1},
                new int[] {R.layout.heading_1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.terms_web_pb, 2);
        sViewsWithIds.put(R.id.main_wv, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.decline_tv, 5);
        sViewsWithIds.put(R.id.accept_tv, 6);
    }
    private final RelativeLayout mboundView0;

    public TermsWebBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TermsWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow TermsWebBinding's parameter order. The two text fields come from slots
        // 6 and 5, then the include, layout, web view and progress bar come from slots 1, 4, 3 and
        // 2.
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (Heading1Binding) bindings[1]
            , (LinearLayout) bindings[4]
            , (WebView) bindings[3]
            , (ProgressBar) bindings[2]
            );
        // Registers this binding as the include's container before invalidateAll; invalidateAll
        // also requires headingInclude to be non-null.
        this.setContainedBinding(headingInclude);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeading((Heading1Binding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Example: invalidateAll leaves the flags at 0x2, and an include change ORs in 0x1 to give
        // 0x3. The clear above resets them to 0 before the include is rebound here.
        ViewDataBinding.executeBindingsOn(headingInclude);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 0x2 is the whole-binding bit, separate from the include's 0x1. The include's invalidateAll() is called
     * too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        headingInclude.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
