/*
 * Declares typed view references for a slide layout with a button, a title, an icon and a footer,
 * and provides its inflate entry points. Subclasses supply the views through the protected
 * constructor. Inflation is handed to the library, which creates the binding mapped to the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

import com.google.android.material.button.MaterialButton;

public abstract class SlideBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final LinearLayout container;

  public final TextView titleText;

  public final ImageView iconImage;

  public final LinearLayout footerLayout;

  protected SlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, LinearLayout container, TextView titleText, ImageView iconImage,
      LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.container = container;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.footerLayout = footerLayout;
  }

  public static SlideBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SlideBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The result is cast to SlideBinding, so the layout must be registered to a binding of this
    // type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layot_ce_slide_6, root, attachToRoot, component);
  }
}
