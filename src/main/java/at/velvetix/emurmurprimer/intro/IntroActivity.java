/*
 * Runs a four-slide introduction: three plain layout slides, then a final slide. The skip button
 * is hidden and the progress button is disabled, so moving on relies on swiping or on
 * advanceSlide. Pressing done or skip finishes the activity.
 */
package at.velvetix.emurmurprimer.intro;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import at.velvetix.emurmurprimer.paid.R;

import com.github.paolorotolo.appintro.AppIntro;

import slides.FinalSlide;
import slides.LayoutSlide;

public class IntroActivity extends AppIntro {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides appear in the order they are added.
        addSlide(LayoutSlide.newInstance(R.layout.intro_slide_01));
        addSlide(LayoutSlide.newInstance(R.layout.intro_slide_02));
        addSlide(LayoutSlide.newInstance(R.layout.intro_slide_03));
        addSlide(FinalSlide.newInstance(R.layout.intro_slide_04));
        showSkipButton(false);
        setProgressButtonEnabled(false);
        setColorDoneText(ContextCompat.getColor(this, android.R.color.white));
        setIndicatorColor(ContextCompat.getColor(this,R.color.intro_indicator_selected), ContextCompat.getColor(this,R.color.intro_indicator_unselected));
        setNextArrowColor(ContextCompat.getColor(this, android.R.color.white));
    }

    @Override
    public void onDonePressed(Fragment fragment) {
        super.onDonePressed(fragment);
        // Closes the intro once done is pressed.
        finish();
    }

    @Override
    public void onSkipPressed(Fragment fragment) {
        super.onSkipPressed(fragment);
        // Skip also closes the intro, though its button is hidden above.
        finish();
    }

    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }

    /**
     * Lets other code move to the next slide; it does nothing while the pager is null.
     */
    public void advanceSlide() {
        if (pager != null)
            pager.goToNextSlide();

    }
}
