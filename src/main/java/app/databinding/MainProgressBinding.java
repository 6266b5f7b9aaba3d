/*
 * Data binding for a progress screen whose only observed field is an included heading_3 binding;
 * it has no variables and binds no values of its own. The constructor maps 38 slots, hands the
 * resolved views to TestProgressBindingBase, attaches the heading include and marks the binding
 * dirty. executeBindings clears dirtyFlags and runs the heading's bindings. hasPendingBindings and
 * invalidateAll act on this binding first and then on the heading.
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

public class MainProgressBinding extends TestProgressBindingBase {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;

  static {
    // Thirty-eight slots: the root, slot 0, contains the heading_3 include placed in slot 3. The
    // ids below fill slot 2 and slots 4 to 37, and slot 1 is not listed here.
    includes = new ViewDataBinding.IncludedLayouts(38);
    includes.setIncludes(0, new String[] { "heading_3" }, new int[] { 3 }, new int[] { at.velvetix.emurmurprimer.paid.R.layout.heading_3 });
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.iap_tv, 2);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.main_progress_rl, 4);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.objectives_rl, 5);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.overview_tv, 6);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.traning_rl, 7);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.training_tv, 8);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.level_1_rl, 9);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.level_1_pb, 10);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.level_1_tv, 11);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.level_2_rl, 12);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.level_2_pb, 13);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.level_2_tv, 14);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.level_3_rl, 15);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.level_3_pb, 16);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.level_3_tv, 17);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.level_4_rl, 18);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.level_4_pb, 19);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.level_4_tv, 20);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.testing_rl, 21);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.testing_ll, 22);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.testing_tv, 23);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.tap_retake_tv, 24);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.reach_tv, 25);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.modules_test_progress_ll, 26);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.your_score, 27);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.modules_test_progress_rl, 28);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.modules_test_progress_pb, 29);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.modules_test_progress_tv, 30);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.test_progress_rl, 31);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.circle_colored_green_iv, 32);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.circle_colored_red_iv, 33);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.circle_colored_yellow_iv, 34);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.test_percentage_ll, 35);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.test_progress_tv, 36);
    viewsWithIds.put(at.velvetix.emurmurprimer.paid.R.id.test_percentage_tv, 37);
  }

  private final RelativeLayout rootLayout;

  /**
   * Bit 0x1 marks a heading change and 0x2 is set by invalidateAll. executeBindings reads neither
   * bit.
   */
  private long dirtyFlags;

  public MainProgressBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 38, includes, viewsWithIds));
  }

  private boolean onChangeHeading(FiveTextBinding heading, int fieldId) {
    // Only field id 0 counts as a change. Other ids return false and leave the flags alone.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the heading include; this binding registers no other field.
    switch (localFieldId) {
      case 0:
        return onChangeHeading((FiveTextBinding) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are cleared without being read, since no view here takes a bound value.
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
    // The heading runs its own bindings on every pass, whatever bits were set.
    ViewDataBinding.executeBindingsOn(this.heading3Include);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    // A heading with pending work makes this binding pending too.
    if (this.heading3Include.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This overwrites instead of ORing; any nonzero value is enough for hasPendingBindings to
      // report true.
      this.dirtyFlags = 0x2L;
    }
    // The heading is invalidated as well, so the next pass rebinds it too.
    this.heading3Include.invalidateAll();
    requestRebind();
  }

  private MainProgressBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
    // Argument order follows the base constructor, not slot order. Slot 3 is cast to the heading
    // binding, and slot 2 is wrapped with SingleTextBinding.bind, or passed as null when that view
    // is absent.
    super(bindingComponent, view, 1, (ImageView) objects[32], (ImageView) objects[33], (ImageView) objects[34], (FiveTextBinding) objects[3],
        objects[2] != null ? SingleTextBinding.bind((View) objects[2]) : null, (ProgressBar) objects[10], (RelativeLayout) objects[9],
        (TextView) objects[11], (ProgressBar) objects[13], (RelativeLayout) objects[12], (TextView) objects[14], (ProgressBar) objects[16],
        (RelativeLayout) objects[15], (TextView) objects[17], (ProgressBar) objects[19], (RelativeLayout) objects[18], (TextView) objects[20],
        (LinearLayout) objects[1], (RelativeLayout) objects[4], (LinearLayout) objects[26], (ProgressBar) objects[29], (RelativeLayout) objects[28],
        (TextView) objects[30], (LinearLayout) objects[5], (TextView) objects[6], (TextView) objects[25], (TextView) objects[24],
        (LinearLayout) objects[35], (TextView) objects[37], (RelativeLayout) objects[31], (TextView) objects[36], (LinearLayout) objects[22],
        (RelativeLayout) objects[21], (TextView) objects[23], (TextView) objects[8], (LinearLayout) objects[7], (TextView) objects[27]);
    // All bits are set, then narrowed to 0x2 by invalidateAll at the end of the constructor.
    this.dirtyFlags = -1L;
    // Attaches the heading include to this binding as its container.
    setContainedBinding(this.heading3Include);
    // Once the views are mapped, the tags on this layout and on the root are cleared.
    this.trainingLayout.setTag(null);
    this.rootLayout = (RelativeLayout) objects[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are defined, so every id is refused.
    return false;
  }
}
