/*
 * Builds the terms binding from a seven-slot array. Slot 0 is the root RelativeLayout, which
 * contains an included heading_1 layout whose binding lands in slot 1. The id map places the other
 * five views in slots 2 to 6. The heading binding is registered as a child and receives forwarded
 * invalidation, pending checks and executeBindings calls. A change it reports on field 0 sets a
 * dirty bit here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

public class TermsBindingImpl extends TermsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 means the include sits directly inside the root view, and its binding fills slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"heading_1"}
            , new int[] {1}
            , new int[] {R.layout.heading_1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.terms_web_pb, 2);
        sViewsWithIds.put(R.id.main_wv, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.decline_tv, 5);
        sViewsWithIds.put(R.id.accept_tv, 6);
    }
    /**
     * Bit 0x2 marks a full invalidation and bit 0x1 a change from headingInclude. Starting with
     * all bits set keeps the binding pending until its first execution.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public TermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observed slot for headingInclude. Following the
        // id map, accept comes from slot 6 and decline from slot 5.
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (Heading1Binding) bindings[1]
            , (LinearLayout) bindings[4]
            , (WebView) bindings[3]
            , (ProgressBar) bindings[2]
            );
        // Makes this binding the container of headingInclude, so rebinds the child requests are
        // routed through here.
        setContainedBinding(this.headingInclude);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        headingInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the heading binding counts as pending here, even when this binding's own
        // flags are 0.
        if (headingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeadingChanged((Heading1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onHeadingChanged(Heading1Binding Heading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headingInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
