/*
 * Connects the fragment's try_again_tv view to try_again_tv_OnClick through a debouncing click
 * listener, failing at construction when the layout lacks that view; unbind detaches the listener
 * and drops both references.
 */
package at.velvetix.emurmurprimer.fragment;

import android.view.View;

import at.velvetix.emurmurprimer.paid.R;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModuleListFragment_ViewBinding implements Unbinder {
  private ModuleListFragment target;

  private View tryAgainView;

  public ModuleListFragment_ViewBinding(final ModuleListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.try_again_tv, "method 'try_again_tv_OnClick'");
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickedView) {
        target.try_again_tv_OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
