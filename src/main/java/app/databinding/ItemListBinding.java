/*
 * Abstract data-binding holder for the item_list layout: it keeps final references to three
 * heading text views and two linear layouts, handed in by a subclass constructor, and its static
 * inflate methods build the concrete binding through ViewDataBinding so callers get the views
 * already looked up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

public abstract class ItemListBinding extends ViewDataBinding {
    public final TextView heading1Text;

    public final TextView heading2Text;

    public final TextView heading3Text;

    public final LinearLayout moduleItemLayout;

    public final LinearLayout headingContainer;

    /**
     * Subclasses pass the views they found in the inflated tree; localFieldCount goes straight to
     * ViewDataBinding as the number of observable fields the binding tracks.
     */
    protected ItemListBinding(Object component, View view, int localFieldCount,
                              TextView heading1Text,
                              TextView heading2Text,
                              TextView heading3Text,
                              LinearLayout moduleItemLayout,
                              LinearLayout headingContainer) {
        super(component, view, localFieldCount);
        this.heading1Text = heading1Text;
        this.heading2Text = heading2Text;
        this.heading3Text = heading3Text;
        this.moduleItemLayout = moduleItemLayout;
        this.headingContainer = headingContainer;
    }

    // item_list.xml
    public static ItemListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default DataBindingComponent held by
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on inflateInternal creating the binding class registered for item_list;
        // the new view tree is attached to root only when attachToRoot is true.
        return (ItemListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_list, root, attachToRoot, component);
    }
}
