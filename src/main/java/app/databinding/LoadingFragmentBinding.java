/*
 * Holds typed references to the two views of a loading screen whose root is a ConstraintLayout.
 * inflate builds the layout detached, attaches it only on request, and passes it to bind. bind
 * looks up the progress bar and the retry text by ID and throws if either is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import at.velvetix.emurmurprimer.paid.R;

public final class LoadingFragmentBinding {
  private final ConstraintLayout rootView;

  public final ProgressBar signalProgress;

  public final TextView signalTryAgainText;

  private LoadingFragmentBinding(ConstraintLayout rootView,
      ProgressBar signalProgress, TextView signalTryAgainText) {
    this.rootView = rootView;
    this.signalProgress = signalProgress;
    this.signalTryAgainText = signalTryAgainText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LoadingFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the layout params resolve against parent without attaching.
    // Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoadingFragmentBinding bind(View rootView) {
    // id holds the first required view that was not found
    int id;
    // A failed lookup breaks out to the throw while id still names that view. For example, if
    // signal_pb is found but signal_try_again_tv is not, the message names signal_try_again_tv.
    missingId: {
      id = R.id.signal_pb;
      ProgressBar signalProgress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.signal_pb);
      if (signalProgress == null) {
        break missingId;
      }

      id = R.id.signal_try_again_tv;
      TextView signalTryAgainText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.signal_try_again_tv);
      if (signalTryAgainText == null) {
        break missingId;
      }

      return new LoadingFragmentBinding((ConstraintLayout) rootView, signalProgress,
          signalTryAgainText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
