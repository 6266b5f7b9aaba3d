/*
 * Base binding for fragment_cereq_question. It holds back and next buttons, a progress bar, the
 * question text and a container layout as public fields, and its static factories inflate that
 * layout through the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.velvetix.emurmurprimer.paid.R;

public abstract class CereqQuestionBinding extends ViewDataBinding {
    public final Button backButton;
    public final Button nextButton;
    public final ProgressBar progressBar;
    public final TextView questionTextView;
    public final LinearLayout subquestionsLayout;
    /**
     * Refers to the same object as subquestionsLayout, because both fields are set from one
     * constructor argument.
     */
    public final LinearLayout subquestionsLl;

    protected CereqQuestionBinding(Object bindingComponent, View root, int localFieldCount, Button backButton, Button nextButton, ProgressBar progressBar, TextView questionTextView, LinearLayout subquestionsLayout) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
        this.questionTextView = questionTextView;
        // The chained assignment makes both final fields point at the same LinearLayout, so code
        // may use either name.
        this.subquestionsLayout = this.subquestionsLl = subquestionsLayout;
    }

    public static CereqQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CereqQuestionBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When root is null, attachToRoot has no parent to attach to, and the inflated view comes
        // back unattached.
        return (CereqQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cereq_question, root, attachToRoot, component);
    }
}
