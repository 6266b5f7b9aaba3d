/*
 * Abstract binding for the heading_1 layout, holding two blank text views, one heading text view
 * and the root. The static bind methods look up the concrete binding for a view that has already
 * been inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

public abstract class Heading1Binding extends ViewDataBinding {
    public final android.widget.TextView blankOneText;
    public final android.widget.TextView blankTwoText;
    public final android.widget.TextView headingOneText;
    /**
     * These four names are aliases: the constructor points all of them at the same view as
     * headingOneText.
     */
    public final TextView headingText, headerText, toolbarTitle, titleView;
    public final android.widget.RelativeLayout rootLayout;

    protected Heading1Binding(Object bindingComponent, View root, int localFieldCount
        , TextView blankOneText
        , TextView blankTwoText
        , TextView headingOneText
        , RelativeLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.blankOneText = blankOneText;
        this.blankTwoText = blankTwoText;
        this.headingOneText = this.headingText = this.headerText = this.toolbarTitle = this.titleView = headingOneText;
        this.rootLayout = rootLayout;
    }

    public static Heading1Binding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to Heading1Binding, so the view must belong to the heading_1 layout.
     */
    @Deprecated
    public static Heading1Binding bindWithComponent(View view, Object bindingComponent) {
        return (Heading1Binding) ViewDataBinding.bind(bindingComponent, view, R.layout.heading_1);
    }

}
