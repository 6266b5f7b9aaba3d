/*
 * Binds a layout whose only mapped view is its LinearLayout root, with no variables, includes or
 * observed fields. The constructor clears the root tag and marks the binding dirty.
 * executeBindings just clears the flag because no view takes a bound value, and hasPendingBindings
 * reports whether the flag is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyLinearBinding extends EmptyBaseBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = null;
  }

  private final LinearLayout rootLayout;
  private long dirtyFlags;

  public EmptyLinearBinding(DataBindingComponent bindingComponent, View view) {
    // One slot is mapped: index 0, the root, since includes and viewsWithIds are both null.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includes, viewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  private EmptyLinearBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
    super(bindingComponent, view, 0);
    // All bits are set first, then immediately replaced with 1 by invalidateAll below.
    this.dirtyFlags = -1L;
    this.rootLayout = (LinearLayout) objects[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
