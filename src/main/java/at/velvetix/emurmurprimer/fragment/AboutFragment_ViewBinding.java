/*
 * Does the view lookups for AboutFragment's annotated fields. ButterKnife.bind in AboutFragment
 * creates an instance of this class. Its constructor assigns each field from the inflated root
 * view, and unbind nulls them again. An instance is single use, because unbind also clears its
 * target.
 */
package at.velvetix.emurmurprimer.fragment;

import android.view.View;
import android.widget.TextView;

import at.velvetix.emurmurprimer.paid.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the quoted description names the field in that error.
    target.about_app_tv = Utils.findRequiredViewAsType(source, R.id.about_app_tv, "field 'about_app_tv'", MaterialButton.class);
    target.about_about_emurmur_tv = Utils.findRequiredViewAsType(source, R.id.about_about_emurmur_tv, "field 'about_about_emurmur_tv'", MaterialButton.class);
    target.about_Send_Feedback_tv = Utils.findRequiredViewAsType(source, R.id.about_Send_Feedback_tv, "field 'about_Send_Feedback_tv'", MaterialButton.class);
    target.about_terms_tv = Utils.findRequiredViewAsType(source, R.id.about_terms_tv, "field 'about_terms_tv'", MaterialButton.class);
    target.privacy_polivy_tv = Utils.findRequiredViewAsType(source, R.id.privacy_tv, "field 'privacy_polivy_tv'", MaterialButton.class);
    target.about_licenses_tv = Utils.findRequiredViewAsType(source, R.id.about_licenses_tv, "field 'about_licenses_tv'", MaterialButton.class);
    target.app_version_tv = Utils.findRequiredViewAsType(source, R.id.app_version_tv, "field 'app_version_tv'", TextView.class);
    target.about_share_app_tv = Utils.findRequiredViewAsType(source, R.id.about_share_app_tv, "field 'about_share_app_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind finds the target already null and throws, so it cannot pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.about_app_tv = null;
    target.about_about_emurmur_tv = null;
    target.about_Send_Feedback_tv = null;
    target.about_terms_tv = null;
    target.privacy_polivy_tv = null;
    target.about_licenses_tv = null;
    target.app_version_tv = null;
    target.about_share_app_tv = null;
  }
}
