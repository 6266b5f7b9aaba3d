/*
 * Base for the slides binding. Its constructor accepts the bullets, button row, heading include
 * and pager a subclass has mapped, but passes only the component, root and field count on to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Base of the fragment_c_e binding (the CE slides with their bullets). No screen reads its views
 * through the binding, so it keeps none of them.
 */
public abstract class OnboardingSlidesBinding extends ViewDataBinding {

    /**
     * Nothing is stored from the eight view and binding arguments; only the first three reach
     * super.
     */
    protected OnboardingSlidesBinding(Object bindingComponent, View root, int localFieldCount
        , TextView bullet1, TextView bullet2, TextView bullet3, TextView bullet4, TextView bullet5
        , LinearLayout buttonsLayout
        , HeadingPoweredBinding headings
        , ViewPager2 viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
