package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding a LinearLayout and the toolbar as a ToolBarBinding. Both are final and set once in
 * the constructor.
 */
public abstract class ToolbarContainerBinding extends ViewDataBinding {
    public final LinearLayout layout;
    public final ToolBarBinding toolbarBinding;
    protected ToolbarContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layout
        , ToolBarBinding toolbarBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.toolbarBinding = toolbarBinding;
    }
}
