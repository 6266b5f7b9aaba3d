/*
 * Gives a screen typed references to the eleven views of the fragment_br_overview layout, so it
 * needs no lookups of its own. inflate builds the view tree, attaches it if asked and hands it to
 * bind. bind finds every view by ID in a fixed order and stops at the first one that is absent.
 * The private constructor then casts each array entry to its field type, except entry 0, which it
 * wraps in a FiveTextBinding instead of keeping as a view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import at.velvetix.emurmurprimer.paid.R;

/**
 * Plain view binding for the background-reading overview: the diagram, the quiz, review and
 * assessment buttons and their texts, under an included heading_3.
 */
public final class BROverviewBinding {
    private final View root;

    /**
     * Obtained with DataBindingUtil.bind on the headings_ll view rather than stored as a plain
     * view, so that view must be the root of a data-binding layout.
     */
    public final FiveTextBinding toolbarBinding;
    public final ImageView diagramImage;
    public final TextView heading1Text;
    public final TextView heading2Text;
    public final LinearLayout quizButton;
    public final TextView scoreText;
    public final MaterialButton startButton;
    public final MaterialButton reviewButton;
    public final LinearLayout assessmentButton;
    public final TextView assessmentLabel;
    public final TextView retakeNotice;

    /**
     * views must follow the order of the ids array in bind: index 0 is headings_ll, index 5 is
     * score_tv and index 10 is retake_tv. Reordering either side shifts every cast here and can
     * throw ClassCastException.
     */
    private BROverviewBinding(View root, View[] views) {
        this.root = root;
        this.toolbarBinding = (FiveTextBinding) DataBindingUtil.bind(views[0]);
        this.diagramImage = (ImageView) views[1];
        this.heading1Text = (TextView) views[2];
        this.heading2Text = (TextView) views[3];
        this.quizButton = (LinearLayout) views[4];
        this.scoreText = (TextView) views[5];
        this.startButton = (MaterialButton) views[6];
        this.reviewButton = (MaterialButton) views[7];
        this.assessmentButton = (LinearLayout) views[8];
        this.assessmentLabel = (TextView) views[9];
        this.retakeNotice = (TextView) views[10];
    }

    public View getRoot() {
        return root;
    }

    public static BROverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach forced to false, so parent only supplies layout params. The view is
        // added to parent afterwards when asked, and bind runs on it either way.
        View root = inflater.inflate(R.layout.fragment_br_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is searched among the children of rootView. The first one not found ends the loop
     * with a NullPointerException that names its resource, so a layout without retake_tv fails
     * before any field is set.
     */
    public static BROverviewBinding bind(View rootView) {
        int[] ids = {R.id.headings_ll, R.id.diagram_iv, R.id.br_heading_1_tv, R.id.br_heading_2_tv, R.id.quiz_ll,
            R.id.score_tv, R.id.start_bt, R.id.review_bt, R.id.assessment_ll, R.id.assessment_tv, R.id.retake_tv};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new BROverviewBinding(rootView, views);
    }
}
