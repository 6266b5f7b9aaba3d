/*
 * Holds the rec_spec views for a subclass that finds them, and exposes each view under two public
 * field names that refer to one object. The subclass passes the views to the constructor in slot
 * order, and the constructor stores each argument into both of its fields. Setting text or
 * visibility through either name therefore changes the same view. No data is bound here: callers
 * set text and visibility directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the rec_spec layout: the recording details of one sound file. The murmur block shows a
 * sound of type 0, the other block a patient recording. The dialogs name the same views two ways,
 * so each view is also held under its second name (spec/sound/patient).
 */
public abstract class RecSpecBinding extends ViewDataBinding {
    /**
     * The layout's root, the same object as specLayout.
     */
    public final LinearLayout recSpecLayout;
    public final LinearLayout murmurLayout;
    public final LinearLayout otherLayout;
    public final TextView murmurAgeText;
    public final TextView heartRateText;
    public final TextView locationText;
    public final TextView typeText;
    public final TextView pathologyText;
    public final TextView gradingText;
    public final TextView commentText;
    public final TextView breathingText;
    public final TextView otherAgeText;
    public final TextView weightText;
    public final TextView infoText;
    public final TextView otherPathologyText;
    public final TextView otherCommentText;

    /**
     * Second names for the fields above, pair by pair in the same order. For example, specLayout
     * is recSpecLayout, soundAgeText is murmurAgeText and patientAgeText is otherAgeText.
     */
    public final LinearLayout specLayout;
    public final LinearLayout soundSpecLayout;
    public final LinearLayout patientSpecLayout;
    public final TextView soundAgeText;
    public final TextView soundHeartRateText;
    public final TextView soundLocationText;
    public final TextView soundTypeText;
    public final TextView soundPathologyText;
    public final TextView soundGradingText;
    public final TextView soundCommentText;
    public final TextView soundBreathingText;
    public final TextView patientAgeText;
    public final TextView patientWeightText;
    public final TextView patientInfoText;
    public final TextView patientPathologyText;
    public final TextView patientCommentText;

    /**
     * The argument order must match the slot order the subclass reads from its bindings array,
     * root first. Neighbouring parameters share a type, so swapping two of them still compiles but
     * puts a view under the wrong fields.
     */
    protected RecSpecBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout recSpecLayout
        , LinearLayout murmurLayout
        , LinearLayout otherLayout
        , TextView murmurAgeText
        , TextView heartRateText
        , TextView locationText
        , TextView typeText
        , TextView pathologyText
        , TextView gradingText
        , TextView commentText
        , TextView breathingText
        , TextView otherAgeText
        , TextView weightText
        , TextView infoText
        , TextView otherPathologyText
        , TextView otherCommentText
    ) {
        // localFieldCount tells the base class how many observable fields it tracks; the subclass
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        // In the chained assignment the argument goes into the second name first, and then the
        // same reference goes into the first name, so both final fields hold one view.
        this.recSpecLayout = this.specLayout = recSpecLayout;
        this.murmurLayout = this.soundSpecLayout = murmurLayout;
        this.otherLayout = this.patientSpecLayout = otherLayout;
        this.murmurAgeText = this.soundAgeText = murmurAgeText;
        this.heartRateText = this.soundHeartRateText = heartRateText;
        this.locationText = this.soundLocationText = locationText;
        this.typeText = this.soundTypeText = typeText;
        this.pathologyText = this.soundPathologyText = pathologyText;
        this.gradingText = this.soundGradingText = gradingText;
        this.commentText = this.soundCommentText = commentText;
        this.breathingText = this.soundBreathingText = breathingText;
        // From here on, the other block's fields take their patient names.
        this.otherAgeText = this.patientAgeText = otherAgeText;
        this.weightText = this.patientWeightText = weightText;
        this.infoText = this.patientInfoText = infoText;
        this.otherPathologyText = this.patientPathologyText = otherPathologyText;
        this.otherCommentText = this.patientCommentText = otherCommentText;
    }
}
