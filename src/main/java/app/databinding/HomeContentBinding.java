/*
 * Declares the typed view references for a home screen layout with progress, error and main
 * content sections. A subclass finds the views and passes each one to the protected constructor in
 * a fixed order. The class only stores what it is given and has no behaviour of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class HomeContentBinding extends ViewDataBinding {
  public final LinearLayout backgroundLayout;

  public final TextView certificateHead;

  public final MaterialCardView cardView;

  public final LinearLayout certificateLayout;

  public final TextView interestedButton;

  public final View headingsLayout;

  public final LinearLayout certificateModulesLayout;

  public final TextView certificateModulesText;

  public final TextView certificateSubhead;

  public final TextView connectionErrorText;

  public final LinearLayout errorLayout;

  /**
   * Nested binding for the included header. It is null when the subclass found no view for it.
   */
  public final HeadingPoweredBinding includedModules;

  public final LinearLayout homeMainLayout;

  public final TextView homeModulesHead;

  public final LinearLayout homeModulesLayout;

  public final TextView homeModulesText;

  public final TextView item1Sub1;

  public final TextView item1Sub2;

  public final TextView item1Sub3;

  public final TextView item2Sub3;

  public final ProgressBar progressBar;

  public final Button retryButton;

  /**
   * _localFieldCount is forwarded so the superclass can size its observable-field tracking.
   * Parameters must arrive in exactly this order: many share the TextView or LinearLayout type, so
   * two swapped arguments would still compile but bind the wrong views.
   */
  protected HomeContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backgroundLayout, TextView certificateHead, MaterialCardView cardView,
      LinearLayout certificateModulesLayout, TextView certificateModulesText,
      TextView certificateSubhead, TextView connectionErrorText, LinearLayout errorLayout,
      HeadingPoweredBinding includedModules, LinearLayout homeMainLayout, TextView homeModulesHead,
      LinearLayout homeModulesLayout, TextView homeModulesText, TextView item1Sub1,
      TextView item1Sub2, TextView item1Sub3, TextView item2Sub3,
      ProgressBar progressBar, Button retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLayout = backgroundLayout;
    this.certificateHead = certificateHead;
    this.cardView = cardView;
    this.certificateModulesLayout = certificateModulesLayout;
    this.certificateModulesText = certificateModulesText;
    this.certificateSubhead = certificateSubhead;
    this.connectionErrorText = connectionErrorText;
    this.errorLayout = this.certificateLayout = errorLayout;
    this.includedModules = includedModules;
    this.headingsLayout = homeModulesLayout;
    this.homeMainLayout = homeMainLayout;
    this.homeModulesHead = homeModulesHead;
    this.homeModulesLayout = homeModulesLayout;
    this.homeModulesText = homeModulesText;
    this.item1Sub1 = item1Sub1;
    this.item1Sub2 = item1Sub2;
    // interestedButton is the same TextView object as item1Sub3, so anything set through either
    // name changes one view.
    this.item1Sub3 = this.interestedButton = item1Sub3;
    this.item2Sub3 = item2Sub3;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }
}
