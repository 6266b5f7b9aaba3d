/*
 * Wires the views of LoginCreatePassActivity. ButterKnife.bind constructs this binder, which looks
 * up each annotated view by id and stores it into the activity's fields. It also attaches
 * debounced click listeners that call the Continue and Cancel handlers. unbind reverses this once,
 * clearing the fields and listeners.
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

public class LoginCreatePassActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind throws at the check instead of failing on the already
     * cleared listener views.
     */
    private LoginCreatePassActivity target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View continueView;
    private View cancelView;

    public LoginCreatePassActivity_ViewBinding(LoginCreatePassActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the layout lacks the id or the view has another type; the
        // quoted text names the field in that error.
        target.password_et = Utils.findRequiredViewAsType(source,
                R.id.start_login_password_et, "field 'password_et'",
                TextInputEditText.class);
        target.password_confirm_et = Utils.findRequiredViewAsType(source,
                R.id.start_login_confirm_pass_et, "field 'password_confirm_et'",
                TextInputEditText.class);
        target.login_email_tv = Utils.findRequiredViewAsType(source,
                R.id.login_email_tv, "field 'login_email_tv'",
                TextView.class);

        View temp;
        // The Continue view is looked up once and used both as the field and as the click target.
        temp = Utils.findRequiredView(source,
                R.id.login_Continue_tv,
                "field 'start_login_Continue_tv' and method 'start_login_Continue_tv'");
        target.start_login_Continue_tv = Utils.castView(temp, R.id.login_Continue_tv,
                "field 'start_login_Continue_tv'", TextView.class);
        continueView = temp;
        // DebouncingOnClickListener drops a second tap that arrives in quick succession, so one
        // tap runs the submit once.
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
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // A local copy lets this.target be cleared first, so a later unbind sees null while the
        // fields are still being reset here.
        LoginCreatePassActivity target = this.target;
        this.target = null;

        target.password_et = null;
        target.password_confirm_et = null;
        target.login_email_tv = null;
        target.start_login_Continue_tv = null;
        target.start_login_Cancel_tv = null;
        target.progressBar = null;

        // Removing the listeners drops the views' references to the activity, which the anonymous
        // listeners hold.
        continueView.setOnClickListener(null);
        continueView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
