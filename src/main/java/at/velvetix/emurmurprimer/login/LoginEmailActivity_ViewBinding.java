/*
 * Wires LoginEmailActivity's views for ButterKnife. The email field, the Continue and Cancel views
 * and the progress bar are stored into the activity's fields. Continue and Cancel also get
 * debounced click handlers. unbind clears those fields and removes both listeners, and may be
 * called only once.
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

public class LoginEmailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second call is detected.
     */
    private LoginEmailActivity target;

    private View continueView;
    private View cancelView;

    public LoginEmailActivity_ViewBinding(LoginEmailActivity target, View source) {
        this.target = target;

        // Throws when the id is missing or its view has another type; the quoted text names the
        // field in that error.
        target.email_et = Utils.findRequiredViewAsType(source,
                R.id.login_email_et, "field 'email_et'",
                TextInputEditText.class);

        View temp;
        // Continue is both a field and a click target, so the looked-up view is cast for the field
        // and kept in continueView for unbind.
        temp = Utils.findRequiredView(source,
                R.id.login_Continue_tv,
                "field 'start_login_Continue_tv' and method 'login_Continue_tv'");
        target.start_login_Continue_tv = Utils.castView(temp,
                R.id.login_Continue_tv, "field 'start_login_Continue_tv'",
                TextView.class);
        continueView = temp;
        // The debounced listener drops a rapid second tap, so one tap calls login_Continue_tv
        // once.
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.login_Continue_tv();
            }
        });


        temp = Utils.findRequiredView(source,
                R.id.login_Cancel_tv, "field 'login_Cancel_tv' and method 'login_Cancel_tv'");
        target.login_Cancel_tv = Utils.castView(temp, R.id.login_Cancel_tv, "field 'login_Cancel_tv'", TextView.class);
        cancelView = temp;
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.login_Cancel_tv();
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

        // Copying to a local before clearing this.target makes any later unbind fail fast at the
        // check above.
        LoginEmailActivity target = this.target;
        this.target = null;

        target.email_et = null;
        target.start_login_Continue_tv = null;
        target.login_Cancel_tv = null;
        target.progressBar = null;

        // Detaching the listeners drops the views' references to the activity.
        continueView.setOnClickListener(null);
        continueView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
