/*
 * Wires LoginPassActivity's views for ButterKnife: password field, email label, Continue and
 * Cancel views, progress bar, and a forgot-password view that has a click handler but no field.
 * Each click goes through a debounced listener to the matching activity method. unbind, allowed
 * only once, clears the five fields and detaches all three listeners.
 */
package at.velvetix.emurmurprimer.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import at.velvetix.emurmurprimer.paid.R;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginPassActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here means the bindings are already gone.
     */
    private LoginPassActivity target;

    private View continueView;
    private View cancelView;
    /**
     * Held only to detach its listener, since the activity keeps no field for this view.
     */
    private View forgotPasswordView;

    public LoginPassActivity_ViewBinding(LoginPassActivity target, View source) {
        this.target = target;

        // Required lookups throw when the id is absent from the layout or its view is of another
        // type, naming the field in the error text.
        target.password_et = Utils.findRequiredViewAsType(source,
                R.id.start_login_password_et, "field 'password_et'",
                EditText.class);
        target.login_email_tv = Utils.findRequiredViewAsType(source,
                R.id.login_email_tv, "field 'login_email_tv'",
                TextView.class);

        View temp;
        // The same view object serves as the field and the click target; it is kept in
        // continueView for unbind.
        temp = Utils.findRequiredView(source,
                R.id.login_Continue_tv,
                "field 'start_login_Continue_tv' and method 'start_login_Continue_tv'");
        target.start_login_Continue_tv = Utils.castView(temp,
                R.id.login_Continue_tv, "field 'start_login_Continue_tv'",
                TextView.class);
        continueView = temp;
        // Debouncing drops a second quick tap, so one tap starts login once.
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.start_login_Continue_tv();
            }
        });

        temp = Utils.findRequiredView(source,
                R.id.login_Cancel_tv, "field 'start_login_Cancel_tv' and method 'start_login_Cancel_tv'");
        target.start_login_Cancel_tv = Utils.castView(temp, R.id.login_Cancel_tv, "field 'start_login_Cancel_tv'", TextView.class);
        cancelView = temp;
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.start_login_Cancel_tv();
            }
        });

        target.progressBar = Utils.findRequiredViewAsType(source,
                R.id.login_progress, "field 'progressBar'", ProgressBar.class);


        // Bound for its click only; the message names just the method because no field receives
        // this view.
        temp = Utils.findRequiredView(source, R.id.forgot_password_tv, "method 'forgot_password'");
        forgotPasswordView = temp;
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.forgot_password();
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Taking a local before nulling this.target makes a repeat unbind throw at the check
        // above.
        LoginPassActivity target = this.target;
        this.target = null;

        target.password_et = null;
        target.login_email_tv = null;
        target.start_login_Continue_tv = null;
        target.start_login_Cancel_tv = null;
        target.progressBar = null;

        // Removing each listener drops the views' references to the activity.
        continueView.setOnClickListener(null);
        continueView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;
    }
}
