/*
 * Looks up the five views by id in the inflated layout and assigns them to the fragment's
 * package-visible fields, failing when one is missing or has the wrong type. unbind nulls those
 * fields again; this is why updateProgress checks load_pb and main_wv for null.
 */
package at.velvetix.emurmurprimer.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import at.velvetix.emurmurprimer.paid.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class WebLinksFragment_ViewBinding implements Unbinder {
  private WebLinksFragment target;

  public WebLinksFragment_ViewBinding(WebLinksFragment target, View source) {
    this.target = target;

    target.heading_1_tv = Utils.findRequiredViewAsType(source, R.id.heading_1_tv, "field 'heading_1_tv'", TextView.class
        );
    target.heading_2_tv = Utils.findRequiredViewAsType(source, R.id.heading_2_tv, "field 'heading_2_tv'", TextView.class
        );
    target.heading_3_tv = Utils.findRequiredViewAsType(source, R.id.heading_3_tv, "field 'heading_3_tv'", TextView.class
        );
    target.main_wv = Utils.findRequiredViewAsType(source, R.id.main_wv, "field 'main_wv'", WebView.class);
    target.load_pb = Utils.findRequiredViewAsType(source, R.id.load_pb, "field 'load_pb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebLinksFragment target = this.target;
    // Called from onDestroyView; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heading_1_tv = null;
    target.heading_2_tv = null;
    target.heading_3_tv = null;
    target.main_wv = null;
    target.load_pb = null;
  }
}
