/*
 * Reuses LayoutSlide's view and argument bundle, replacing only what a tap does.
 */
package slides;

import com.github.paolorotolo.appintro.AppIntro;

/**
 * The last intro slide showing the given layout; a tap on it ends the intro.
 */
public class FinalSlide extends LayoutSlide {

    public static FinalSlide newInstance(int layoutResId) {
        FinalSlide slide = new FinalSlide();
        // Uses the parent's argument helper, so the layout id sits under the key that
        // LayoutSlide.onCreateView reads.
        slide.setArguments(layoutArguments(layoutResId));
        return slide;
    }

    @Override
    protected void onSlideTapped() {
        // Under any host other than an AppIntro, a tap does nothing.
        if (getActivity() instanceof AppIntro) {
            ((AppIntro) getActivity()).onDonePressed(this);
        }
    }
}
