// Stand-in for com.github.paolorotolo.appintro.AppIntroViewPager (AppIntro is not served): the container AppIntro shows its slides in.
package com.github.paolorotolo.appintro;

import android.widget.FrameLayout;

/**
 * No swipe paging, unlike the library's ViewPager-based pager.
 */
public class AppIntroViewPager extends FrameLayout {
    private final AppIntro intro;
    int currentItem = -1;

    AppIntroViewPager(AppIntro intro) {
        super(intro);
        this.intro = intro;
    }

    public void goToNextSlide() {
        intro.showSlide(currentItem + 1);
    }
}
