/*
 * Holds typed references to every view of the sound quiz screen, including a nested
 * SpectrumBinding, and gives several of them a second public name. The constructor copies each
 * argument into its field. Chained assignments make pairs such as S1_S2_tv and s1s2Tv, btLl and
 * playerLayout, or signalPb and loadingProgress refer to the same object, so code using either
 * name acts on one view. A subclass supplies the views in the order of the parameter list.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Contains all UI elements of main sound quiz user interface.
 */
public abstract class SoundQuizBinding extends ViewDataBinding {
    @NonNull
    public final TextView S1_S2_tv;

    @NonNull
    public final ImageView bottomBtNext;

    @NonNull
    public final ImageView bottomBtPrevious;

    @NonNull
    public final LinearLayout btLl;

    @NonNull
    public final RelativeLayout btRl;

    @NonNull
    public final TextView filterBellTv;

    @NonNull
    public final TextView filterDiaTv;

    @NonNull
    public final TextView filterRawTv;

    @NonNull
    public final TextView filterWideTv;

    @NonNull
    public final TextView frequencyTimeTv;

    @NonNull
    public final TextView heading1Tv;

    @NonNull
    public final TextView heading2Tv;

    @NonNull
    public final TextView heading3Tv;

    @NonNull
    public final TextView heading4Tv;

    @NonNull
    public final LinearLayout mulitpleSelectorLl;

    @NonNull
    public final TextView multSelec1Tv;

    @NonNull
    public final TextView multSelec2Tv;

    @NonNull
    public final TextView multSelec3Tv;

    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View multSelecSeparator2View;

    @NonNull
    public final Button pauseBtn;

    @NonNull
    public final Button playBtn;

    @NonNull
    public final CoordinatorLayout quizRoot;

    /**
     * progressPb and signalPb are two separate progress bars, and only signalPb has a second name.
     */
    @NonNull
    public final ProgressBar progressPb;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final LinearLayout replayOptions;

    @NonNull
    public final TextView review01Tv;

    @NonNull
    public final TextView review02Tv;

    @NonNull
    public final LinearLayout reviewBtLl;

    @NonNull
    public final ImageView settingsBtn;

    @NonNull
    public final TextView signal1Tv;

    @NonNull
    public final TextView signal2Tv;

    @NonNull
    public final TextView signal3Tv;

    @NonNull
    public final TextView signal4Tv;

    @NonNull
    public final ProgressBar signalPb;

    @NonNull
    public final TextView signalTryAgainTv;

    @NonNull
    public final LinearLayout signalsSelectorButtonsLl;

    @NonNull
    public final TextView singleSelecTv;

    @NonNull
    public final ImageView soundfileInfoIv;

    @NonNull
    public final TextView speed05Tv;

    @NonNull
    public final LinearLayout textview4Ll;

    @NonNull
    public final TextView timeBtn;

    @NonNull
    public final RelativeLayout top2Ll;

    @NonNull
    public final RelativeLayout topLl;

    /**
     * Two names for one nested binding: viewSoundBinding is assigned the same object as viewSound.
     */
    @NonNull
    public final SpectrumBinding viewSound, viewSoundBinding;
    public final TextView s1s2Tv, retryBtn;
    /**
     * Alias of signalPb, so a visibility change made through either name affects the same progress
     * bar.
     */
    public final ProgressBar loadingProgress;
    /**
     * Alias of btLl.
     */
    public final LinearLayout playerLayout;
    /**
     * Alias of relativeLayout, which the subclass fills from slot 1, the view holding the included
     * spectrum layout.
     */
    public final RelativeLayout waveLayout;
    /**
     * Alias of settingsBtn, so a click listener set through waveToggleBtn replaces one set through
     * settingsBtn.
     */
    public final ImageView waveToggleBtn;

    /**
     * The 44 view parameters are positional. The subclass must pass each view in the position that
     * matches its field, since many share a type and a casting check would not catch a swap.
     */
    protected SoundQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView S1_S2_tv, ImageView bottomBtNext, ImageView bottomBtPrevious, LinearLayout btLl,
        RelativeLayout btRl, TextView filterBellTv, TextView filterDiaTv, TextView filterRawTv,
        TextView filterWideTv, TextView frequencyTimeTv, TextView heading1Tv, TextView heading2Tv,
        TextView heading3Tv, TextView heading4Tv, LinearLayout mulitpleSelectorLl,
        TextView multSelec1Tv, TextView multSelec2Tv, TextView multSelec3Tv,
        View multSelecSeparator2View, Button pauseBtn, Button playBtn, CoordinatorLayout quizRoot,
        ProgressBar progressPb, RelativeLayout relativeLayout, LinearLayout replayOptions,
        TextView review01Tv, TextView review02Tv, LinearLayout reviewBtLl, ImageView settingsBtn,
        TextView signal1Tv, TextView signal2Tv, TextView signal3Tv, TextView signal4Tv,
        ProgressBar signalPb, TextView signalTryAgainTv, LinearLayout signalsSelectorButtonsLl,
        TextView singleSelecTv, ImageView soundfileInfoIv, TextView speed05Tv,
        LinearLayout textview4Ll, TextView timeBtn, RelativeLayout top2Ll, RelativeLayout topLl,
        SpectrumBinding viewSound) {
        // Each chained assignment stores the argument in both fields, so every alias pair holds
        // the same object from construction on and, being final, keeps it.
        super(_bindingComponent, _root, _localFieldCount);
        this.S1_S2_tv = this.s1s2Tv = S1_S2_tv;
        this.bottomBtNext = bottomBtNext;
        this.bottomBtPrevious = bottomBtPrevious;
        this.btLl = this.playerLayout = btLl;
        this.btRl = btRl;
        this.filterBellTv = filterBellTv;
        this.filterDiaTv = filterDiaTv;
        this.filterRawTv = filterRawTv;
        this.filterWideTv = filterWideTv;
        this.frequencyTimeTv = frequencyTimeTv;
        this.heading1Tv = heading1Tv;
        this.heading2Tv = heading2Tv;
        this.heading3Tv = heading3Tv;
        this.heading4Tv = heading4Tv;
        this.mulitpleSelectorLl = mulitpleSelectorLl;
        this.multSelec1Tv = multSelec1Tv;
        this.multSelec2Tv = multSelec2Tv;
        this.multSelec3Tv = multSelec3Tv;
        this.multSelecSeparator2View = multSelecSeparator2View;
        this.pauseBtn = pauseBtn;
        this.playBtn = playBtn;
        this.quizRoot = quizRoot;
        this.progressPb = progressPb;
        this.relativeLayout = this.waveLayout = relativeLayout;
        this.replayOptions = replayOptions;
        this.review01Tv = review01Tv;
        this.review02Tv = review02Tv;
        this.reviewBtLl = reviewBtLl;
        this.settingsBtn = this.waveToggleBtn = settingsBtn;
        this.signal1Tv = signal1Tv;
        this.signal2Tv = signal2Tv;
        this.signal3Tv = signal3Tv;
        this.signal4Tv = signal4Tv;
        this.signalPb = this.loadingProgress = signalPb;
        this.signalTryAgainTv = this.retryBtn = signalTryAgainTv;
        this.signalsSelectorButtonsLl = signalsSelectorButtonsLl;
        this.singleSelecTv = singleSelecTv;
        this.soundfileInfoIv = soundfileInfoIv;
        this.speed05Tv = speed05Tv;
        this.textview4Ll = textview4Ll;
        this.timeBtn = timeBtn;
        this.top2Ll = top2Ll;
        this.topLl = topLl;
        this.viewSound = this.viewSoundBinding = viewSound;
    }
}
