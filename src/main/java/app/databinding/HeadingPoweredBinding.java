/*
 * Resolves a RelativeLayout root with a heading text view and a child bound through
 * LoginLogoBinding. A missing child makes bind throw a NullPointerException carrying that child's
 * resource name.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import at.velvetix.emurmurprimer.paid.R;

public final class HeadingPoweredBinding {

  private final RelativeLayout rootView;

  public final TextView headingTv;

  public final RelativeLayout poweredRoot;

  public final LoginLogoBinding poweredBy;

  private HeadingPoweredBinding(RelativeLayout rootView, TextView headingTv, RelativeLayout poweredRoot, LoginLogoBinding poweredBy) {
    this.rootView = rootView;
    this.headingTv = headingTv;
    this.poweredRoot = poweredRoot;
    this.poweredBy = poweredBy;
  }

  public static HeadingPoweredBinding bind(View rootView) {
    View view;
    int id = R.id.heading_1_tv;
    TextView headingTv = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (headingTv != null) {
      // The root doubles as poweredRoot, so bind requires the passed view to be a RelativeLayout.
      RelativeLayout poweredRoot = (RelativeLayout) rootView;
      id = R.id.powere;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view != null) {
        LoginLogoBinding poweredBy = LoginLogoBinding.bind(view);
        return new HeadingPoweredBinding((RelativeLayout) rootView, headingTv, poweredRoot, poweredBy);
      }
    }
    // Because id is reassigned before each lookup, this names whichever lookup failed. Example: if
    // heading_1_tv is missing, the powere lookup never runs and heading_1_tv is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
