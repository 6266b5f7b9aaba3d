/*
 * Abstract binding holding the mapped views of a test progress layout. It covers four level rows,
 * each with a layout, a progress bar and a text view, plus training, testing, module test and
 * score sections, three circle images and two nested bindings. The constructor only stores the
 * views it receives, and a subclass decides which slot of its bindings array feeds each parameter.
 * Each of the four level progress bars is exposed under two names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TestProgressBindingBase extends ViewDataBinding {
    public final ImageView greenCircleIv;
    public final ImageView redCircleIv;
    public final ImageView yellowCircleIv;
    /**
     * Binding of a nested layout, kept so callers can reach that layout's own views.
     */
    public final app.databinding.FiveTextBinding heading3Include;
    /**
     * Binding attached to a view inside this layout. It holds whatever the subclass passes,
     * including null.
     */
    public final app.databinding.SingleTextBinding progressHeaderInclude;
    /**
     * Each level has a progress bar, its enclosing RelativeLayout and a text view, and levels 1 to
     * 4 all follow this pattern.
     */
    public final android.widget.ProgressBar level1Progress;
    public final android.widget.RelativeLayout level1Layout;
    public final android.widget.TextView level1Text;
    public final android.widget.ProgressBar level2Progress;
    public final android.widget.RelativeLayout level2Layout;
    public final android.widget.TextView level2Text;
    public final android.widget.ProgressBar level3Progress;
    public final android.widget.RelativeLayout level3Layout;
    public final android.widget.TextView level3Text;
    public final android.widget.ProgressBar level4Progress;
    public final android.widget.RelativeLayout level4Layout;
    public final android.widget.TextView level4Text;
    public final android.widget.LinearLayout trainingLayout;
    public final android.widget.RelativeLayout mainProgressLayout;
    /**
     * Module test section: an outer LinearLayout, its RelativeLayout, a progress bar and a text
     * view.
     */
    public final android.widget.LinearLayout modulesTestLinear;
    public final android.widget.ProgressBar modulesTestProgress;
    public final android.widget.RelativeLayout modulesTestLayout;
    public final android.widget.TextView modulesTestText;
    public final android.widget.LinearLayout objectivesLayout;
    public final android.widget.TextView overviewText;
    public final android.widget.TextView reachText;
    public final android.widget.TextView tapRetakeText;
    /**
     * Test percentage section, with its own layout and text, separate from testProgressText.
     */
    public final android.widget.LinearLayout testPercentageLayout;
    public final android.widget.TextView testPercentageText;
    public final android.widget.RelativeLayout testProgressLayout;
    public final android.widget.TextView testProgressText;
    /**
     * Testing section views. testingLayout and testingRelativeLayout are distinct views of
     * different types.
     */
    public final android.widget.LinearLayout testingLayout;
    public final android.widget.RelativeLayout testingRelativeLayout;
    public final android.widget.TextView testingText;
    public final android.widget.TextView trainingText;
    public final android.widget.LinearLayout trainingLinear;
    public final android.widget.TextView yourScoreText;
    /**
     * Aliases of level1Progress to level4Progress, set to the same objects in the constructor.
     */
    public final ProgressBar level1Pb, level2Pb, level3Pb, level4Pb;

    /**
     * Parameters arrive in the order declared here, which differs from slot order in the subclass.
     * A new view must therefore be added to this list and to the subclass call at the same
     * position.
     */
    protected TestProgressBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageView greenCircleIv
        , ImageView redCircleIv
        , ImageView yellowCircleIv
        , FiveTextBinding heading3Include
        , SingleTextBinding progressHeaderInclude
        , ProgressBar level1Progress
        , RelativeLayout level1Layout
        , TextView level1Text
        , ProgressBar level2Progress
        , RelativeLayout level2Layout
        , TextView level2Text
        , ProgressBar level3Progress
        , RelativeLayout level3Layout
        , TextView level3Text
        , ProgressBar level4Progress
        , RelativeLayout level4Layout
        , TextView level4Text
        , LinearLayout trainingLayout
        , RelativeLayout mainProgressLayout
        , LinearLayout modulesTestLinear
        , ProgressBar modulesTestProgress
        , RelativeLayout modulesTestLayout
        , TextView modulesTestText
        , LinearLayout objectivesLayout
        , TextView overviewText
        , TextView reachText
        , TextView tapRetakeText
        , LinearLayout testPercentageLayout
        , TextView testPercentageText
        , RelativeLayout testProgressLayout
        , TextView testProgressText
        , LinearLayout testingLayout
        , RelativeLayout testingRelativeLayout
        , TextView testingText
        , TextView trainingText
        , LinearLayout trainingLinear
        , TextView yourScoreText
    ) {
        // Nothing is checked for null here, and each field keeps exactly the reference passed in.
        super(bindingComponent, root, localFieldCount);
        this.greenCircleIv = greenCircleIv;
        this.redCircleIv = redCircleIv;
        this.yellowCircleIv = yellowCircleIv;
        this.heading3Include = heading3Include;
        this.progressHeaderInclude = progressHeaderInclude;
        // The chained assignment makes both names point at one ProgressBar, so a change made
        // through either name affects the same widget.
        this.level1Progress = this.level1Pb = level1Progress;
        this.level1Layout = level1Layout;
        this.level1Text = level1Text;
        this.level2Progress = this.level2Pb = level2Progress;
        this.level2Layout = level2Layout;
        this.level2Text = level2Text;
        this.level3Progress = this.level3Pb = level3Progress;
        this.level3Layout = level3Layout;
        this.level3Text = level3Text;
        this.level4Progress = this.level4Pb = level4Progress;
        this.level4Layout = level4Layout;
        this.level4Text = level4Text;
        this.trainingLayout = trainingLayout;
        this.mainProgressLayout = mainProgressLayout;
        this.modulesTestLinear = modulesTestLinear;
        this.modulesTestProgress = modulesTestProgress;
        this.modulesTestLayout = modulesTestLayout;
        this.modulesTestText = modulesTestText;
        this.objectivesLayout = objectivesLayout;
        this.overviewText = overviewText;
        this.reachText = reachText;
        this.tapRetakeText = tapRetakeText;
        this.testPercentageLayout = testPercentageLayout;
        this.testPercentageText = testPercentageText;
        this.testProgressLayout = testProgressLayout;
        this.testProgressText = testProgressText;
        this.testingLayout = testingLayout;
        this.testingRelativeLayout = testingRelativeLayout;
        this.testingText = testingText;
        this.trainingText = trainingText;
        this.trainingLinear = trainingLinear;
        this.yourScoreText = yourScoreText;
    }

}
