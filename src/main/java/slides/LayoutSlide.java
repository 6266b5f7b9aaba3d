/*
 * Each slide is a fragment whose layout resource id travels in its arguments bundle. onCreateView
 * inflates that layout and makes the whole view a tap target that calls onSlideTapped, which
 * subclasses override.
 */
package slides;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import at.velvetix.emurmurprimer.intro.IntroActivity;

/**
 * An intro slide showing the given layout; a tap on it moves on to the next slide.
 */
public class LayoutSlide extends Fragment {
    private static final String ARG_LAYOUT_RES_ID = "layoutResId";

    /**
     * Passing the id through arguments rather than a field lets the system recreate the fragment
     * with the same layout.
     */
    public static LayoutSlide newInstance(int layoutResId) {
        LayoutSlide slide = new LayoutSlide();
        slide.setArguments(layoutArguments(layoutResId));
        return slide;
    }

    /**
     * Package-private, so FinalSlide builds the same bundle under the same key.
     */
    static Bundle layoutArguments(int layoutResId) {
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_RES_ID, layoutResId);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws if the slide was created without arguments, so slides must come
        // from a newInstance factory.
        View view = inflater.inflate(requireArguments().getInt(ARG_LAYOUT_RES_ID), container, false);
        view.setOnClickListener(v -> onSlideTapped());
        return view;
    }

    protected void onSlideTapped() {
        // Without an IntroActivity host the tap is ignored.
        if (getActivity() instanceof IntroActivity) {
            ((IntroActivity) getActivity()).advanceSlide();
        }
    }
}
