/*
 * Binds a two-chip expand and collapse screen to a BackgroundReadingViewModel. The constructor
 * resolves sixteen view slots, wraps the included heading and text views in their own bindings,
 * and creates two click listeners that call back into handleClick. Setting the view model, or a
 * change in its expandedState LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then reads the LiveData once and drives both chips and both panels from that one
 * Boolean. Chip clicks call expand or collapse on the view model, and the loop closes through the
 * LiveData observer.
 */
package app.databinding;

import android.view.View;

import at.velvetix.emurmurprimer.paid.R;
import at.velvetix.emurmurprimer.paid.BR;

@SuppressWarnings("unchecked")
public class OrganDetailBindingImpl extends ChipListBinding implements app.ce.listeners.ClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The heading_1 layout is included inside slot 1 and takes slot 7; the size 16 matches the
        // bindings count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"heading_1"},
            new int[] {7},
            new int[] {R.layout.heading_1});
        // Slots 0 to 5 hold views the layout marks for binding and slot 7 holds the include; these
        // IDs fill slots 6 and 8 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iap_tv, 6);
        sViewsWithIds.put(R.id.heart_ll, 8);
        sViewsWithIds.put(R.id.heart_img, 9);
        sViewsWithIds.put(R.id.heart_tv, 10);
        sViewsWithIds.put(R.id.lung_ll, 11);
        sViewsWithIds.put(R.id.lung_img, 12);
        sViewsWithIds.put(R.id.lung_tv, 13);
        sViewsWithIds.put(R.id.heart_list_lv, 14);
        sViewsWithIds.put(R.id.lung_list_lv, 15);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;

    public OrganDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 sizes the bindings array for slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private OrganDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 observes the heading include and slot 1 the expandedState
        // LiveData, matching the cases in onFieldChange. Slot 6 is wrapped in a SingleTextBinding
        // only when that view exists; otherwise null is passed.
        super(bindingComponent, root, 2
            , (app.databinding.Heading1Binding) bindings[7]
            , (com.google.android.material.chip.Chip) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ListView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (bindings[6] != null) ? app.databinding.SingleTextBinding.bind((android.view.View) bindings[6]) : null
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ListView) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        // Links the include to this binding so rebind requests from it are routed through this
        // one.
        setContainedBinding(headingInclude);
        this.chipFirst.setTag(null);
        this.relativeLayoutFirst.setTag(null);
        this.linearLayoutSecond.setTag(null);
        this.chipSecond.setTag(null);
        this.relativeLayoutSecond.setTag(null);
        // The root is not a superclass field, so it is kept here and its tag is cleared like the
        // others.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new app.ce.listeners.ClickListener(this, 1);
        this.secondClickListener = new app.ce.listeners.ClickListener(this, 2);
        // Runs last so both listeners already exist when the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only flag 3 (0x8) is set, but it lies inside the 0xe mask too, so the first pass
            // both attaches listeners and reads expandedState. The include is invalidated
            // separately because its flags live in its own binding.
            mDirtyFlags = 8L;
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
        // A pending rebind in the included heading counts as pending for this binding too.
        if (headingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Both handlers mark the binding dirty only for fieldId 0; any other field id returns
        // false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHeading((app.databinding.Heading1Binding) variable, fieldId);
            case 1 :
                return onChangeViewModelEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeHeading(app.databinding.Heading1Binding Heading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Flag 0x1 lies outside the 0xe mask, so a heading change alone skips the chip
                    // bindings and only reaches executeBindingsOn for the include.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Flag 0x2 lies inside 0xe, so a new LiveData value reaches the chips and
                    // panels on the next pass.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the include so LiveData in both bindings is observed under the
        // same lifecycle.
        headingInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(app.modules.BackgroundReadingViewModel ViewModel) {
        // Flag 0x4 makes the next pass fetch expandedState from the new model and re-register the
        // observer; notifyPropertyChanged then alerts observers of this binding.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        androidx.lifecycle.LiveData<java.lang.Boolean> androidxLifecycleLiveDataValue = null;
        app.modules.BackgroundReadingViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelEnabledValue = null;
        // Mask 0xe covers flags 1 to 3: a new expandedState value, a new viewModel, or a full
        // invalidate. Example: after setViewModel alone, dirty is 0x4; 0x4 & 0xe is 0x4, so this
        // block runs, while 0x4 & 0x8 is 0, so the listeners are left alone.
        if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
                androidxLifecycleLiveDataValue = viewModel.getExpandedState();
            }
            // Passing null here removes any earlier observer in slot 1, so a replaced or missing
            // model stops feeding changes.
            updateLiveDataRegistration(1, androidxLifecycleLiveDataValue);

            if (androidxLifecycleLiveDataValue != null) {
                // read androidx.lifecycle.LiveData<java.lang.Boolean>.getValue()
                viewModelEnabledValue = androidxLifecycleLiveDataValue.getValue();
            }
        }
        // Listeners are set only on a full invalidate, since they never change after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.chipFirst.setOnClickListener(this.firstClickListener);
            this.chipSecond.setOnClickListener(this.secondClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // All four adapters get the same value, which is null when there is no model, no
            // LiveData or no value yet.
            app.ce.ui.ViewBindingsKt.bindChipChecked(this.chipFirst, viewModelEnabledValue);
            app.ce.ui.ViewBindingsKt.bindVisibleWhenTrue(this.relativeLayoutFirst, viewModelEnabledValue);
            app.ce.ui.ViewBindingsKt.bindChipCheckedInverse(this.chipSecond, viewModelEnabledValue);
            app.ce.ui.ViewBindingsKt.bindVisibleWhenFalse(this.relativeLayoutSecond, viewModelEnabledValue);
        }
        // Runs the include's pending bindings as part of this pass.
        executeBindingsOn(headingInclude);
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg) {
        // viewModel is read at click time, so a click before any model is set does nothing.
        switch (sourceId) {
            case 1: {
                app.modules.BackgroundReadingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.expand();
                }
                break;
            }
            case 2: {
                app.modules.BackgroundReadingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.collapse();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): heading
        flag 1 (0x2L): viewModel.expandedState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only viewModel is recognised; false tells the caller this binding has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((app.modules.BackgroundReadingViewModel) variable);
            return true;
        }
        return false;
    }
}
