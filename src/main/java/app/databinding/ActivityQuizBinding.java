/*
 * Inflates or binds the quiz activity layout, whose root must be a CoordinatorLayout and must
 * contain a tool_bar child, which is wrapped through ToolBarBinding.bind. Both inflate overloads
 * end in bind. bind either returns a binding holding the root and the toolbar or throws when that
 * child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import at.velvetix.emurmurprimer.paid.R;

/**
 * Plain view binding for the quiz activity layout. Its only bound child is the tool_bar view,
 * wrapped as a ToolBarBinding.
 */
public final class ActivityQuizBinding {
    private final CoordinatorLayout root;

    public final ToolBarBinding toolbarBinding;

    private ActivityQuizBinding(CoordinatorLayout root, ToolBarBinding toolbarBinding) {
        this.root = root;
        this.toolbarBinding = toolbarBinding;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ActivityQuizBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that the layout's own root, not parent, comes back, then
     * adds it to parent by hand; parent must be non-null whenever attachToParent is true.
     */
    public static ActivityQuizBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_quiz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityQuizBinding bind(View rootView) {
        // A missing tool_bar breaks out of this block to the throw below, whose message gives the
        // id's resource name.
        missingId: {
            int id = R.id.tool_bar;
            View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBinding == null) {
                break missingId;
            }
            ToolBarBinding toolbarBinding_ = ToolBarBinding.bind(toolbarBinding);

            return new ActivityQuizBinding((CoordinatorLayout) rootView, toolbarBinding_);
        }
        String missingId = rootView.getResources().getResourceName(R.id.tool_bar);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
