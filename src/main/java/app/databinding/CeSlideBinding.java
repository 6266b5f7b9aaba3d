/*
 * Base binding for the layot_ce_slide_5 layout. It exposes a button, a linear layout, a text view
 * and an image view from that layout as final fields, and its static factories inflate the layout
 * and return the concrete binding.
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

public abstract class CeSlideBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final LinearLayout headingLayout;
    public final TextView titleView;
    public final ImageView headerImage;

    /**
     * Stores the views that the subclass picked out of its mapped array, and passes
     * localFieldCount to ViewDataBinding unchanged.
     */
    protected CeSlideBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton actionButton, LinearLayout headingLayout, TextView titleView, ImageView headerImage) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.headingLayout = headingLayout;
        this.titleView = titleView;
        this.headerImage = headerImage;
    }

    /**
     * Uses the default component held by DataBindingUtil, so callers need not supply one.
     */
    public static CeSlideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CeSlideBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // ViewDataBinding.inflateInternal inflates the layout and looks up its binding class; the
        // cast throws ClassCastException if that layout is mapped to a different class.
        return (CeSlideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layot_ce_slide_5, root, attachToRoot, component);
    }
}
