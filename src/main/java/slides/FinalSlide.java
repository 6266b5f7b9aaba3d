package slides;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;

/**
 * The last intro slide showing the given layout; a tap on it ends the intro.
 */
public class FinalSlide extends Fragment {
    private static final String ARG_LAYOUT_RES_ID = "layoutResId";

    public static FinalSlide newInstance(int layoutResId) {
        FinalSlide slide = new FinalSlide();
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_RES_ID, layoutResId);
        slide.setArguments(args);
        return slide;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(requireArguments().getInt(ARG_LAYOUT_RES_ID), container, false);
        view.setOnClickListener(v -> {
            if (getActivity() instanceof AppIntro) {
                ((AppIntro) getActivity()).onDonePressed(this);
            }
        });
        return view;
    }
}
