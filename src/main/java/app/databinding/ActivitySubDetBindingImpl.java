/*
 * Builds the sub-detail binding from a five-slot view array: the root, two included layouts and
 * two views found by id. It observes the two included bindings as local fields 0 and 1 and sets a
 * bit in dirtyFlags when either reports a change. On a rebind it clears its flags and lets each
 * child run its own pending bindings. Pending work and invalidation are passed down to both
 * children, so the parent and the includes rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

public class ActivitySubDetBindingImpl extends ActivitySubDetBinding {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;

  static {
    // Five slots: the root at 0, the tool_bar include at 1, the heading_1 include at 2, and
    // ID-mapped views at 3 and 4.
    includes = new ViewDataBinding.IncludedLayouts(5);
    // Index 0 is the layout that holds both includes: tool_bar goes to slot 1 and heading_1 to
    // slot 2.
    includes.setIncludes(0, new String[] { "tool_bar", "heading_1" }, new int[] { 1, 2 }, new int[] { R.layout.tool_bar, R.layout.heading_1 });
    viewsWithIds = new SparseIntArray();
    // sub_det_text_tv ends up in subtitleText and btn_procced in titleText.
    viewsWithIds.put(R.id.sub_det_text_tv, 3);
    viewsWithIds.put(R.id.btn_procced, 4);
  }

  private final RelativeLayout rootLayout;
  private long dirtyFlags;

  public ActivitySubDetBindingImpl(DataBindingComponent bindingComponent, View view) {
    // 5 matches the slot count set in the IncludedLayouts table.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
  }

  /**
   * Bit 1 marks a change in the field at local id 0.
   */
  private boolean onChangeHeadingBinding(Heading1Binding headingBinding, int fieldId) {
    // Only fieldId 0 sets the bit; any other id leaves dirtyFlags alone and reports no change.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 2 marks a change in the field at local id 1.
   */
  private boolean onChangeToolBarBinding(ToolBarBinding toolBarBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids other than 0 and 1 report no change.
    switch (localFieldId) {
    case 0:
      return onChangeHeadingBinding((Heading1Binding) object, fieldId);
    case 1:
      return onChangeToolBarBinding((ToolBarBinding) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Flags are cleared before the children run, so a change reported meanwhile sets a bit that
      // the next rebind sees.
      dirtyFlags = 0L;
    }
    // Tool bar first, then heading; each runs only what it has pending.
    ViewDataBinding.executeBindingsOn(toolBarBinding);
    ViewDataBinding.executeBindingsOn(headingBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Either included binding with pending work makes this one pending. These checks run outside
    // the lock.
    if (toolBarBinding.hasPendingBindings()) {
      return true;
    }
    if (headingBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 4 is the invalidate-all bit, above bits 1 and 2 used for the two includes.
      dirtyFlags = 4;
    }
    // Both children are invalidated, so a full rebind refreshes them too.
    toolBarBinding.invalidateAll();
    headingBinding.invalidateAll();
    requestRebind();
  }

  private ActivitySubDetBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
    // Slot 2 (heading_1) becomes headingBinding and slot 1 (tool_bar) becomes toolBarBinding. titleText takes
    // slot 4 and subtitleText takes slot 3.
    super(bindingComponent, view, 2, (TextView) objects[4], (Heading1Binding) objects[2], (TextView) objects[3], (ToolBarBinding) objects[1]);
    // invalidateAll below replaces this with 4.
    this.dirtyFlags = -1;
    // Makes this binding the container of the heading include.
    setContainedBinding(this.headingBinding);
    // The root must be a RelativeLayout for this cast.
    this.rootLayout = (RelativeLayout) objects[0];
    this.rootLayout.setTag(null);
    // The same for the tool bar include.
    setContainedBinding(this.toolBarBinding);
    setRootTag(view);
    // Sets flag 4 and invalidates both children, so the first rebind covers all three.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no variables, so every id is reported as not handled.
    return false;
  }
}
