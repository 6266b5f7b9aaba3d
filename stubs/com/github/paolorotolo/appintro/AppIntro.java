// Stand-in for com.github.paolorotolo.appintro.AppIntro (AppIntro is not served): the added slides one after another, with Skip/Next/Done buttons made in code.
package com.github.paolorotolo.appintro;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro extends AppCompatActivity {
    private static final String KEY_POSITION = "appintro_position";

    protected AppIntroViewPager pager;
    private final List<Fragment> slides = new ArrayList<>();
    private Button skipButton;
    private Button nextButton;
    private Button doneButton;
    private LinearLayout indicator;
    private boolean skipButtonShown = true;
    private boolean progressButtonEnabled = true;
    private int selectedIndicatorColor = Color.WHITE;
    private int unselectedIndicatorColor = Color.GRAY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new AppIntroViewPager(this);
        // A fixed id, so that the slide restored after a recreation finds its container again.
        pager.setId(android.R.id.tabcontent);
        // Plain buttons with fixed English labels, where the library uses its own layout,
        // translated strings and an arrow image for Next.
        skipButton = new Button(this);
        skipButton.setText("Skip");
        skipButton.setOnClickListener(v -> onSkipPressed(currentSlide()));
        nextButton = new Button(this);
        nextButton.setText("Next");
        nextButton.setOnClickListener(v -> pager.goToNextSlide());
        doneButton = new Button(this);
        doneButton.setText("Done");
        doneButton.setOnClickListener(v -> onDonePressed(currentSlide()));
        indicator = new LinearLayout(this);
        indicator.setGravity(Gravity.CENTER);

        LinearLayout bottomBar = new LinearLayout(this);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.addView(skipButton);
        bottomBar.addView(indicator, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bottomBar.addView(nextButton);
        bottomBar.addView(doneButton);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bottomBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        for (int i = 0; i < slides.size(); i++) {
            TextView dot = new TextView(this);
            dot.setText("\u25CF");
            dot.setPadding(8, 0, 8, 0);
            indicator.addView(dot);
        }
        showSlide(savedInstanceState == null ? 0 : savedInstanceState.getInt(KEY_POSITION));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_POSITION, pager.currentItem);
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
    }

    public void showSkipButton(boolean showButton) {
        skipButtonShown = showButton;
        updateControls();
    }

    public void setProgressButtonEnabled(boolean progressButtonEnabled) {
        this.progressButtonEnabled = progressButtonEnabled;
        updateControls();
    }

    public void setColorDoneText(int colorDoneText) {
        doneButton.setTextColor(colorDoneText);
    }

    public void setNextArrowColor(int color) {
        // Colors the Next label's text, as Next here is text rather than the library's arrow
        // image.
        nextButton.setTextColor(color);
    }

    public void setIndicatorColor(int selectedIndicatorColor, int unselectedIndicatorColor) {
        this.selectedIndicatorColor = selectedIndicatorColor;
        this.unselectedIndicatorColor = unselectedIndicatorColor;
        updateControls();
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
    }

    /** Shows the slide at position; a position outside the slides does nothing. */
    void showSlide(int position) {
        if (position < 0 || position >= slides.size() || position == pager.currentItem) {
            return;
        }
        Fragment oldFragment = currentSlide();
        getSupportFragmentManager().beginTransaction().replace(pager.getId(), slides.get(position)).commit();
        pager.currentItem = position;
        updateControls();
        if (oldFragment != null) {
            onSlideChanged(oldFragment, slides.get(position));
        }
    }

    private Fragment currentSlide() {
        return pager.currentItem >= 0 && pager.currentItem < slides.size() ? slides.get(pager.currentItem) : null;
    }

    private void updateControls() {
        boolean last = pager.currentItem == slides.size() - 1;
        skipButton.setVisibility(skipButtonShown && !last ? View.VISIBLE : View.GONE);
        nextButton.setVisibility(progressButtonEnabled && !last ? View.VISIBLE : View.GONE);
        doneButton.setVisibility(progressButtonEnabled && last ? View.VISIBLE : View.GONE);
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((TextView) indicator.getChildAt(i)).setTextColor(i == pager.currentItem ? selectedIndicatorColor : unselectedIndicatorColor);
        }
    }
}
