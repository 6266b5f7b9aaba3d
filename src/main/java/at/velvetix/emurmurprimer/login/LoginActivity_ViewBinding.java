/*
 * Binds LoginActivity's four text views by id and gives two of them debounced click listeners that
 * call the activity's handlers of the same names. unbind nulls the fields and detaches both
 * listeners, and it may run only once.
 */
package at.velvetix.emurmurprimer.login;

import android.view.View;
import android.widget.TextView;

import at.velvetix.emurmurprimer.paid.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null marks the bindings as cleared.
     */
    private LoginActivity target;

    /**
     * Kept so unbind can detach the listeners after the activity's fields are nulled.
     */
    private View continueWithEmailView;
    private View createAccountView;

    public LoginActivity_ViewBinding(final LoginActivity targetActivity, View source) {
        this.target = targetActivity;

        View view;
        // findRequiredView throws if the id is missing, naming the field and method in its
        // message; castView then checks the TextView type.
        view = Utils.findRequiredView(source, R.id.login_continue_with_email_tv, "field 'login_continue_with_email_tv' and method 'login_continue_with_email_tv'");
        targetActivity.login_continue_with_email_tv = Utils.castView(view, R.id.login_continue_with_email_tv, "field 'login_continue_with_email_tv'", TextView.class);
        continueWithEmailView = view;
        // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not open
        // the email login twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                targetActivity.login_continue_with_email_tv();
            }
        });
        // The create-account view fills the field and calls the method, both named
        // login_create_account_tv.
        view = Utils.findRequiredView(source, R.id.login_create_account_tv, "field 'login_create_account_tv' and method 'login_create_account_tv'");
        targetActivity.login_create_account_tv = Utils.castView(view, R.id.login_create_account_tv, "field 'login_create_account_tv'", TextView.class);
        createAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                targetActivity.login_create_account_tv();
            }
        });
        // The terms and version views get no listeners.
        targetActivity.login_continuing_Terms_tv = Utils.findRequiredViewAsType(source, R.id.login_continuing_Terms_tv, "field 'login_continuing_Terms_tv'", TextView.class);
        targetActivity.app_version_tv = Utils.findRequiredViewAsType(source, R.id.app_version_tv, "field 'app_version_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.login_continue_with_email_tv = null;
        target.login_create_account_tv = null;
        target.login_continuing_Terms_tv = null;
        target.app_version_tv = null;

        // Detaching the listeners drops their references to the activity captured in the anonymous
        // classes.
        continueWithEmailView.setOnClickListener(null);
        continueWithEmailView = null;
        createAccountView.setOnClickListener(null);
        createAccountView = null;
    }
}
