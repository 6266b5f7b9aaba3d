/*
 * Binds the fragment_myce_main layout by looking up views by id. inflate builds the view tree,
 * optionally adds it to parent, and hands it to bind. bind looks up the progress text and the main
 * linear layout. It either returns a binding holding both views, with the root cast to
 * ConstraintLayout, or throws when one of them is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import at.velvetix.emurmurprimer.paid.R;

public final class MyceMainBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView progressTv;

    @NonNull
    public final LinearLayout mainLinearLayout;

    private MyceMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView progressTv,
        @NonNull LinearLayout mainLinearLayout) {
        this.rootView = rootView;
        this.progressTv = progressTv;
        this.mainLinearLayout = mainLinearLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyceMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent set to false and adds the view afterwards, so bind receives
        // the inflated root itself and not the parent.
        View root = inflater.inflate(R.layout.fragment_myce_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyceMainBinding bind(@NonNull View rootView) {
        // Keeps the id of the view looked up last, for the error message.
        int id;
        // Each lookup records its id before searching, and a null result breaks out of the block.
        // The message therefore names the first missing view; for example, getProgress_tv is named
        // when both views are absent.
        missingId: {
            id = R.id.getProgress_tv;
            TextView progressTv = (TextView)ViewBindings.findChildViewById(rootView, R.id.getProgress_tv);
            if (progressTv == null) {
                break missingId;
            }

            id = R.id.main_ll;
            LinearLayout mainLinearLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.main_ll);
            if (mainLinearLayout == null) {
                break missingId;
            }

            return new MyceMainBinding((ConstraintLayout) rootView, progressTv, mainLinearLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
