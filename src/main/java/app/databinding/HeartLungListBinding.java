/*
 * Data binding for a screen with a heading include and two RecyclerViews whose visibility follows
 * one Boolean LiveData from a ProgressViewModel. dirtyFlags records why a rebind is needed: 0x1
 * for a heading change, 0x2 for a LiveData change, 0x4 when a view model is set and 0x8 on
 * invalidateAll. executeBindings reads and clears the bits under the lock. It re-registers the
 * LiveData when any of the last three bits is set, passes its value to both lists, then runs the
 * heading's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ce.ui.ViewBindingsKt;
import app.modules.ProgressViewModel;
import at.velvetix.emurmurprimer.paid.BR;

public class HeartLungListBinding extends RecyclerListBinding {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;

  static {
    // Fourteen slots: the heading_1 include lives in container slot 1 and is inflated into slot 4,
    // and the ids below fill slots 5 to 13. Slots 0, 2 and 3 are the root and the two lists.
    includes = new ViewDataBinding.IncludedLayouts(14);
    includes.setIncludes(1, new String[] { "heading_1" }, new int[] { 4 }, new int[] { at.velvetix.emurmurprimer.paid.R.layout.heading_1 });
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.heart_ll, 5);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.heart_img, 6);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.heart_tv, 7);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.lung_ll, 8);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.lung_img, 9);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.lung_tv, 10);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.list_rl, 11);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.progress_pb, 12);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.try_again_tv, 13);
  }

  private final LinearLayout rootLayout;
  private long dirtyFlags;

  public HeartLungListBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, includes, viewsWithIds));
  }

  private boolean onChangeToolBar(Heading1Binding toolBar, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLiveData(LiveData<Boolean> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the heading binding and 1 is the LiveData registered in executeBindings.
    // Any other id is ignored.
    switch (localFieldId) {
      case 0:
        return onChangeToolBar((Heading1Binding) object, fieldId);
      case 1:
        return onChangeLiveData((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included heading binding uses the same lifecycle owner.
    this.toolBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(ProgressViewModel progressViewModel) {
    this.viewModel = progressViewModel;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    // Listeners are told that property 1 changed, then a rebind is scheduled so executeBindings
    // picks up the new model.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ProgressViewModel progressViewModel = this.viewModel;
    Boolean listToggle = null;
    // 0xe keeps bits 0x2, 0x4 and 0x8. Example: flags of 0x1 alone give 0, so a heading change
    // reruns only the heading's bindings and leaves the lists untouched.
    long changed = flags & 0xe;
    if (changed != 0) {
      LiveData<Boolean> liveData;
      if (progressViewModel != null) {
        liveData = progressViewModel.getListToggle();
      } else {
        liveData = null;
      }
      // This call is made even with null, which drops any earlier registration when the view model
      // is cleared or has no LiveData.
      updateLiveDataRegistration(1, liveData);
      if (liveData != null) {
        listToggle = liveData.getValue();
      }
    }
    if (changed != 0) {
      // With no view model or no LiveData value, listToggle stays null and both helpers receive
      // null.
      ViewBindingsKt.bindRecyclerVisibleWhenTrue(this.recyclerView, listToggle);
      ViewBindingsKt.bindRecyclerVisibleWhenFalse(this.lungRecycler, listToggle);
    }
    ViewDataBinding.executeBindingsOn(this.toolBar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the heading include also counts as pending here.
    if (toolBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This replaces the flags instead of ORing into them; 0x8 alone is enough because it falls
      // inside the 0xe mask.
      dirtyFlags = 0x8L;
    }
    toolBar.invalidateAll();
    requestRebind();
  }

  private HeartLungListBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
    super(bindingComponent, view, 2, (Heading1Binding) objects[4], (ImageView) objects[6], (RecyclerView) objects[2], (LinearLayout) objects[5], (TextView) objects[7],
        (RelativeLayout) objects[11], (LinearLayout) objects[1], (ImageView) objects[9], (RecyclerView) objects[3], (LinearLayout) objects[8],
        (TextView) objects[10], (ProgressBar) objects[12], (TextView) objects[13]);
    this.dirtyFlags = -1L;
    // Attaches the heading include to this binding as its container.
    setContainedBinding(this.toolBar);
    this.recyclerView.setTag(null);
    this.layoutTwo.setTag(null);
    this.lungRecycler.setTag(null);
    this.rootLayout = (LinearLayout) objects[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the viewModel variable is accepted; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((ProgressViewModel) variable);
      return true;
    }
    return false;
  }
}
