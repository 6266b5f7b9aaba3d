/*
 * Declares typed view references for a shop plans screen with standard and premium plan sections,
 * and provides the inflate entry points for its layout. Subclasses find the views and pass them to
 * the protected constructor. The constructor stores each one unchanged, along with a nested
 * binding for the included header. Inflation goes through the library, which creates whichever
 * binding its mapper assigns to the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

public abstract class ShopPlansBinding extends ViewDataBinding {
  public final ImageButton arrowButton0;

  public final ImageButton arrowButton02;

  public final ImageButton arrowButton1;

  public final ImageButton arrowButton12;

  public final LinearLayout bottomLayout;

  public final ConstraintLayout constraintLayoutC1;

  public final ConstraintLayout constraintLayoutC2;

  /**
   * Nested binding for the included header. It may be null, because the subclass wraps it only
   * when the view is found.
   */
  public final HeadingPoweredAltBinding includedLayout;

  public final ImageView planImage;

  public final TextView plans1Text;

  public final TextView plans2Text;

  public final TextView plans3Text;

  public final LinearLayout premiumPlansLayout;

  public final RelativeLayout shopPlansLayout;

  public final LinearLayout standardPlansLayout;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  /**
   * The subclass must pass arguments in exactly this order. Four ImageButtons, two
   * ConstraintLayouts, three LinearLayouts and six TextViews share types, so swapping two of them
   * compiles but binds the wrong views.
   */
  protected ShopPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton arrowButton0, ImageButton arrowButton02, ImageButton arrowButton1,
      ImageButton arrowButton12, LinearLayout bottomLayout, ConstraintLayout constraintLayoutC1,
      ConstraintLayout constraintLayoutC2, HeadingPoweredAltBinding includedLayout,
      ImageView planImage, TextView plans1Text, TextView plans2Text, TextView plans3Text,
      LinearLayout premiumPlansLayout, RelativeLayout shopPlansLayout, LinearLayout standardPlansLayout,
      TextView text1, TextView text2, TextView text3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowButton0 = arrowButton0;
    this.arrowButton02 = arrowButton02;
    this.arrowButton1 = arrowButton1;
    this.arrowButton12 = arrowButton12;
    this.bottomLayout = bottomLayout;
    this.constraintLayoutC1 = constraintLayoutC1;
    this.constraintLayoutC2 = constraintLayoutC2;
    this.includedLayout = includedLayout;
    this.planImage = planImage;
    this.plans1Text = plans1Text;
    this.plans2Text = plans2Text;
    this.plans3Text = plans3Text;
    this.premiumPlansLayout = premiumPlansLayout;
    this.shopPlansLayout = shopPlansLayout;
    this.standardPlansLayout = standardPlansLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  public static ShopPlansBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopPlansBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout resource decides which binding class is created, and the result is cast to
    // ShopPlansBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop_plans01, root, attachToRoot, component);
  }
}
