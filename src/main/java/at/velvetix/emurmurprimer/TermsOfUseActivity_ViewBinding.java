/*
 * Connects TermsOfUseActivity to its layout. The constructor finds the heading text, web view and
 * progress bar in source by resource ID and stores them in the activity's fields. It then wires
 * the decline and accept views to the activity's decline() and accept() methods. unbind undoes all
 * of this and works once per binding.
 */
package at.velvetix.emurmurprimer;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import at.velvetix.emurmurprimer.paid.R;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TermsOfUseActivity_ViewBinding implements Unbinder {
  private TermsOfUseActivity target;

  private View declineView;

  private View acceptView;

  public TermsOfUseActivity_ViewBinding(final TermsOfUseActivity target, View source) {
    this.target = target;

    View view;
    target.heading_1_tv = Utils.findRequiredViewAsType(source, R.id.heading_1_tv, "field 'heading_1_tv'", TextView.class);
    target.main_wv = Utils.findRequiredViewAsType(source, R.id.main_wv, "field 'main_wv'", WebView.class);
    target.terms_web_pb = Utils.findRequiredViewAsType(source, R.id.terms_web_pb, "field 'terms_web_pb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.decline_tv, "method 'decline'");
    declineView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so one tap runs decline() or accept() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.decline();
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_tv, "method 'accept'");
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.accept();
      }
    });
  }

  @Override
  public void unbind() {
    TermsOfUseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heading_1_tv = null;
    target.main_wv = null;
    target.terms_web_pb = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    declineView.setOnClickListener(null);
    declineView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
  }
}
