/*
 * Inflates or binds the fragment_loadingmyce layout, whose root must be a ConstraintLayout
 * containing a progress bar and a try-again text view. bind looks both up by id and returns a
 * binding that holds them. When one is missing, it throws and names the first id it could not
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import at.velvetix.emurmurprimer.paid.R;

public final class LoadingBinding {
    private final ConstraintLayout root;

    public final ProgressBar progressBar;
    public final TextView tryAgainText;

    private LoadingBinding(ConstraintLayout root, ProgressBar progressBar, TextView tryAgainText) {
        this.root = root;
        this.progressBar = progressBar;
        this.tryAgainText = tryAgainText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without attaching so that the layout's own root is returned, then adds it to parent
     * when asked; parent must be non-null in that case.
     */
    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_loadingmyce, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoadingBinding bind(View rootView) {
        // Holds the id being looked up, so after a break the message names the view that failed.
        // For example, if signal_pb is found but signal_try_again_tv is not, the message names
        // signal_try_again_tv.
        int id;
        missingId: {
            id = R.id.signal_pb;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.signal_try_again_tv;
            TextView tryAgainText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tryAgainText == null) {
                break missingId;
            }

            return new LoadingBinding((ConstraintLayout) rootView, progressBar, tryAgainText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
