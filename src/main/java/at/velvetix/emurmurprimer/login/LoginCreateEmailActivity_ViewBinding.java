/*
 * Binds LoginCreateEmailActivity's email field, its Continue and Cancel text views and its
 * progress bar by id. The two text views get debounced click listeners that call the activity's
 * handlers of the same names. unbind nulls the fields and detaches both listeners, and it may run
 * only once.
 */
package at.velvetix.emurmurprimer.login;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import at.velvetix.emurmurprimer.paid.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

public class LoginCreateEmailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null marks the bindings as cleared.
     */
    private LoginCreateEmailActivity target;

    /**
     * Kept so unbind can detach the listeners after the activity's fields are nulled.
     */
    private View continueView;
    private View cancelView;

    public LoginCreateEmailActivity_ViewBinding(final LoginCreateEmailActivity targetActivity, View source) {
        this.target = targetActivity;

        View view;
        // Throws if the id is missing or the view is not a TextInputEditText.
        targetActivity.email_et = Utils.findRequiredViewAsType(source, R.id.login_email_et, "field 'email_et'", TextInputEditText.class);
        // Continue calls start_login_Continue_tv, which submits the entered email.
        view = Utils.findRequiredView(source, R.id.login_Continue_tv, "field 'start_login_Continue_tv' and method 'start_login_Continue_tv'");
        targetActivity.start_login_Continue_tv = Utils.castView(view, R.id.login_Continue_tv, "field 'start_login_Continue_tv'", TextView.class);
        continueView = view;
        // Debouncing ignores rapid repeated clicks, so one tap submits the email once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                targetActivity.start_login_Continue_tv();
            }
        });
        // Cancel calls start_login_Cancel_tv, which only finishes the activity.
        view = Utils.findRequiredView(source, R.id.login_Cancel_tv, "field 'start_login_Cancel_tv' and method 'start_login_Cancel_tv'");
        targetActivity.start_login_Cancel_tv = Utils.castView(view, R.id.login_Cancel_tv, "field 'start_login_Cancel_tv'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                targetActivity.start_login_Cancel_tv();
            }
        });
        // The progress bar has no listener; the activity toggles its visibility.
        targetActivity.progressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        LoginCreateEmailActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.email_et = null;
        target.start_login_Continue_tv = null;
        target.start_login_Cancel_tv = null;
        target.progressBar = null;

        // Detaching the listeners drops their references to the activity captured in the anonymous
        // classes.
        continueView.setOnClickListener(null);
        continueView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
