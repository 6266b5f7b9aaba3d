/*
 * Concrete binding for the certificate form, which includes the tool_bar and heading_1 layouts as
 * child bindings and passes its lifecycle owner on to them. The static tables tell mapBindings
 * where each include and each view with an id goes in a 13-slot array, and the constructor
 * registers both children as contained. mDirtyFlags uses bit 1 for a heading change, bit 2 for a
 * tool bar change and bit 4 for full invalidation; executeBindings clears all of them and then
 * runs the children. A binding is reported pending while this binding or either child has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import at.velvetix.emurmurprimer.paid.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CertificateFormBindingImpl extends CertificateFormBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mRootLayout;
    private final ConstraintLayout mConstraintRoot;
    private long mDirtyFlags;

    static {
        // Slot 0, the root LinearLayout, contains the tool_bar include, which is bound into slot
        // 2; slot 1, the ConstraintLayout, contains heading_1, which is bound into slot 3.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"tool_bar"}, new int[]{2}, new int[]{R.layout.tool_bar});
        sIncludes.setIncludes(1, new String[]{"heading_1"}, new int[]{3}, new int[]{R.layout.heading_1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_progress, 4);
        sViewsWithIds.put(R.id.certificate_form_cl, 5);
        sViewsWithIds.put(R.id.email_address_tv, 6);
        sViewsWithIds.put(R.id.user_email_address_tv, 7);
        sViewsWithIds.put(R.id.name_textInputLayout, 8);
        sViewsWithIds.put(R.id.name_et, 9);
        sViewsWithIds.put(R.id.institution_textInputLayout, 10);
        sViewsWithIds.put(R.id.institution_et, 11);
        sViewsWithIds.put(R.id.generate_certificate_tv, 12);
    }

    public CertificateFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CertificateFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed, the heading as id 0 and the tool bar as id 1, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2, (LinearLayout) bindings[5], (TextView) bindings[6], (MaterialButton) bindings[12], (Heading1Binding) bindings[3], (TextInputEditText) bindings[11], (TextInputLayout) bindings[10], (ProgressBar) bindings[4], (TextInputEditText) bindings[9], (TextInputLayout) bindings[8], (ToolBarBinding) bindings[2], (TextView) bindings[7]);
        this.mDirtyFlags = -1;
        // Links the child to this binding as its container before invalidateAll reaches it, so
        // rebinds the child requests go through this binding.
        setContainedBinding(this.headingBinding);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mConstraintRoot = (ConstraintLayout) bindings[1];
        this.mConstraintRoot.setTag(null);
        setContainedBinding(this.toolBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-invalidation bit, separate from bits 1 and 2 set by
            // onChangeHeadingBinding and onChangeToolBarBinding.
            this.mDirtyFlags = 4;
        }
        // The children are invalidated as well, so the next pass refreshes both included layouts.
        this.toolBarBinding.invalidateAll();
        this.headingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flag is checked under the lock; the children are queried outside it,
        // tool bar first.
        if (this.toolBarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.headingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeadingBinding((Heading1Binding) object, fieldId);
            case 1:
                return onChangeToolBarBinding((ToolBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 of the heading dirties this binding: it sets bit 1 and returns true, which
     * requests a rebind, while any other id returns false.
     */
    private boolean onChangeHeadingBinding(Heading1Binding headingBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeToolBarBinding(ToolBarBinding toolBarBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so their observations follow the same lifecycle.
        this.toolBarBinding.setLifecycleOwner(lifecycleOwner);
        this.headingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The children's bindings run after this binding's flags are cleared, tool bar before
        // heading.
        ViewDataBinding.executeBindingsOn(this.toolBarBinding);
        ViewDataBinding.executeBindingsOn(this.headingBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
