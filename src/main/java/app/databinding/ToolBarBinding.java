/*
 * Base binding of the tool_bar layouts, holding the Toolbar, its back ImageView and the clickable
 * logo ImageView for screens to wire up. Each layout variant's subclass maps its own views into
 * slots and passes them to this one constructor in a fixed order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

/**
 * Views of the tool_bar layout: the Toolbar root, its back arrow and the app logo that closes the
 * screen. The folder variants of tool_bar all bind to subclasses of this class.
 */
public abstract class ToolBarBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    /** toolbar_back_iv; callers also name it cancelButton. */
    public final ImageView backButton;
    /** eMurmurPrimer_logo_iv; callers also name it closeButton. */
    public final ImageView homeButton;

    /**
     * Subclasses pass their slots in exactly this order; logoButton is stored as homeButton.
     */
    protected ToolBarBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView logoButton
        , ImageView logoImage
        , ImageView loginLogo
        , TextView reg01Text
        , TextView reg1Text
        , Toolbar toolbar
        , ImageView backButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.homeButton = logoButton;
    }

    public ImageView getCancelButton() {
        return backButton;
    }

    public ImageView getCloseButton() {
        return homeButton;
    }

    /**
     * Binds an already inflated tool_bar view using the default component.
     */
    public static ToolBarBinding bind(View view) {
        // Passing the tool_bar layout id lets the library pick the binding class for the view's
        // variant. The cast expects that class to extend ToolBarBinding.
        return (ToolBarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_bar);
    }
}
