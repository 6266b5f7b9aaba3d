/*
 * Binds a list screen made of an included heading_1 layout and a ListView under a LinearLayout
 * root. mapBindings fills three slots: slot 0 is the root, slot 1 the included Heading1Binding,
 * and slot 2 the items view. The include is registered as local field 0. Invalidation,
 * pending-state checks, the lifecycle owner and the binding pass are all forwarded from this
 * binding to the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.modules.ItemsViewModel;

import at.velvetix.emurmurprimer.paid.R;
import at.velvetix.emurmurprimer.paid.BR;

public class ListBindingImpl extends ListBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        // Tells mapBindings that the root (slot 0) contains one include, tagged heading_1, whose
        // binding goes in slot 1.
        includes.setIncludes(0, new String[]{"heading_1"}, new int[]{1}, new int[]{R.layout.heading_1});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.items, 2);
    }
    private final LinearLayout rootLayout;

    public ListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for watching the included heading binding.
        super(bindingComponent, root, 1
            , (app.databinding.Heading1Binding) bindings[1]
            , (android.widget.ListView) bindings[2]
            );
        // Makes this binding the container of the include, so the include's rebind requests go
        // through this binding.
        this.setContainedBinding(this.headingInclude);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this binding's full-invalidate bit, kept apart from 0x1, which
                // onChangeHeadingBinding sets.
                dirtyFlags = 0x4L;
        }
        headingInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending here.
        if (headingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ItemsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeadingBinding((app.databinding.Heading1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeadingBinding(app.databinding.Heading1Binding HeadingBinding, int fieldId) {
        // fieldId 0 means the whole included binding changed. Other field ids are ignored and
        // reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headingInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Flags are cleared first, then the include runs its own pending bindings.
        ViewDataBinding.executeBindingsOn(headingInclude);
    }
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted. Any other id returns false, so the caller knows this
        // layout lacks that variable.
        if (BR.viewModel == variableId) {
            setViewModel((ItemsViewModel) variable);
            return true;
        }
        return false;
    }
}
