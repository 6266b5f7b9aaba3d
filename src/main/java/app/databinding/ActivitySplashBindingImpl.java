/*
 * Builds the splash binding from an inflated view. The static table maps view ids to array slots,
 * the public constructor fills that array, and the private one casts each slot into the base
 * class's fields in its parameter order. The layout has no variables or observed fields, so the
 * dirty flag only records that a rebind was asked for.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with no expressions. All 14 slots are resolved by ID or as the root, and
 * executeBindings only clears the dirty flag.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {

  /**
   * No included layouts, so every slot comes from the ID table or the root.
   */
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds;

  static {
    // Each value is the view's slot in the array passed to the private constructor. Slot 0 is the
    // root, so IDs start at 1.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.splash_background, 1);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.not_valid_cl, 2);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.textView_3, 3);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.update_error_tv, 4);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.close_tv, 5);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.update_tv, 6);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.error_cl, 7);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.textView_2, 8);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.connection_error_tv, 9);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.retry_tv, 10);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.main_cl, 11);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.textView, 12);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.imageView3, 13);
  }

  /**
   * Slot 0; the cast in the private constructor needs the root to be a RelativeLayout.
   */
  private final RelativeLayout rootLayout;
  /**
   * 1 after invalidateAll and 0 after executeBindings; read and written only under this object's
   * lock.
   */
  private long dirtyFlags;

  public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View view) {
    // 14 is the array size: the root plus the 13 ID-mapped slots.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, includes, viewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to apply, so a rebind only clears the flag.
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
    // Asks for a rebind, which runs executeBindings and clears the flag again.
    requestRebind();
  }

  /**
   * The casts fix each slot's type: slot 5 must be a Button for closeButton and slot 13 an
   * ImageView for imageView3, and a view of another type throws ClassCastException here.
   */
  private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
    // A local field count of 0 means nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, view, 0, (Button) objects[5], (TextView) objects[9], (ConstraintLayout) objects[7], (ImageView) objects[13], (ConstraintLayout) objects[11],
        (ConstraintLayout) objects[2], (Button) objects[10], (ImageView) objects[1], (ImageView) objects[12], (TextView) objects[8],
        (TextView) objects[3], (TextView) objects[4], (Button) objects[6]);
    // invalidateAll below replaces this with 1 before the constructor returns.
    this.dirtyFlags = -1L;
    this.rootLayout = (RelativeLayout) objects[0];
    // Clears the root's tag before setRootTag ties this binding to the view.
    this.rootLayout.setTag(null);
    setRootTag(view);
    // Marks the binding dirty so that the first rebind runs.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no variables, so every id is reported as not handled.
    return false;
  }
}
