/*
 * Holds direct references to the views of a screen whose root is a CoordinatorLayout. inflate
 * builds the layout, attaches it only on request, then hands it to bind. bind looks up two
 * required children by ID and wraps each in its own nested binding, and throws if either one is
 * absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import at.velvetix.emurmurprimer.paid.R;

public final class ActivityMyceBinding {
  private final CoordinatorLayout rootView;

  public final Heading1Binding headings;

  public final ToolBarBinding toolbar;

  private ActivityMyceBinding(CoordinatorLayout rootView, Heading1Binding headings,
      ToolBarBinding toolbar) {
    this.rootView = rootView;
    this.headings = headings;
    this.toolbar = toolbar;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityMyceBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout params are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static ActivityMyceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards. When attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_myce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyceBinding bind(View rootView) {
    // id holds the first required view that was not found
    int id;
    // Each failed lookup breaks out to the shared throw while id still holds that view's ID. For
    // example, if headings_ll is found but tool_bar is not, the message names tool_bar. The cast
    // at the end requires rootView to be a CoordinatorLayout.
    missingId: {
      id = R.id.headings_ll;
      View headings = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.headings_ll);
      if (headings == null) {
        break missingId;
      }
      Heading1Binding binding_headings = Heading1Binding.bind(headings);

      id = R.id.tool_bar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tool_bar);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      return new ActivityMyceBinding((CoordinatorLayout) rootView, binding_headings, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
