/*
 * Binds a LinearLayout row of three text views found by id, with no variables or observed fields.
 * The constructor maps four slots and marks the binding dirty. executeBindings only clears the
 * flag, since none of the views takes a bound value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

public class ThreeTextRowBinding extends ThreeTextBinding {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    // Ids map to slots 1 to 3, which are passed to ThreeTextBinding in that order as textOne,
    // textTwo and textThree; slot 0 is the root.
    viewsWithIds.put(R.id.text01_tv, 1);
    viewsWithIds.put(R.id.text02_tv, 2);
    viewsWithIds.put(R.id.text03_tv, 3);
  }

  private final LinearLayout rootLayout;
  private long dirtyFlags;

  public ThreeTextRowBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This overwrites any earlier value, including the -1 set by the constructor.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private ThreeTextRowBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
    super(bindingComponent, view, 0, (TextView) objects[1], (TextView) objects[2], (TextView) objects[3]);
    // All bits are set here, then replaced with 1 by invalidateAll at the end of the constructor.
    dirtyFlags = -1L;
    this.rootLayout = (LinearLayout) objects[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is refused.
    return false;
  }
}
