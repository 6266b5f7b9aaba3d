/*
 * Declares typed view references for a purchase detail screen and provides the inflate entry
 * points for its layout. The constructor only stores the views it receives, including a nested
 * binding for an included section; a concrete subclass does the finding. Both inflate methods
 * delegate to the library, which inflates the layout and returns whatever binding its mapper
 * creates for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

public abstract class PurchaseDetailBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final ImageButton shareButton;

  public final LinearLayout actionLayout;

  public final TextView titleText;

  public final ConstraintLayout contentLayout;

  public final TextView priceText;

  public final TextView detailText;

  /**
   * A nested binding for the included details section, not a plain view.
   */
  public final FiveTextBinding includedDetails;

  public final TextView descriptionText;

  public final TextView featureText;

  public final TextView buyText;

  public final TextView statusText;

  public final RelativeLayout footerLayout;

  public final TextView priceSummary;

  public final TextView oldPriceText;

  public final TextView footerText;

  /**
   * _localFieldCount sizes the superclass's observable-field tracking. Every view must arrive in
   * this order, because many parameters share the TextView type.
   */
  protected PurchaseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageButton shareButton, LinearLayout actionLayout,
      TextView titleText, ConstraintLayout contentLayout, TextView priceText, TextView detailText,
      FiveTextBinding includedDetails, TextView descriptionText, TextView featureText,
      TextView buyText, TextView statusText, RelativeLayout footerLayout, TextView priceSummary,
      TextView oldPriceText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.actionLayout = actionLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.priceText = priceText;
    this.detailText = detailText;
    this.includedDetails = includedDetails;
    this.descriptionText = descriptionText;
    this.featureText = featureText;
    this.buyText = buyText;
    this.statusText = statusText;
    this.footerLayout = footerLayout;
    this.priceSummary = priceSummary;
    this.oldPriceText = oldPriceText;
    this.footerText = footerText;
  }

  public static PurchaseDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal casts the mapper's result to this type, so the layout must be mapped to a
    // PurchaseDetailBinding subclass.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop_purchase_det, root, attachToRoot, component);
  }
}
