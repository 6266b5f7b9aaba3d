/*
 * Wires StartLoginResetPassActivity to its layout in ButterKnife's way: the constructor looks up
 * the three password fields and the progress bar, assigns them to the activity's package-private
 * fields, and attaches click listeners for continue and cancel. unbind reverses this, clearing
 * fields and listeners so the views no longer reach the activity.
 */
package at.velvetix.emurmurprimer.login;

import android.view.View;
import android.widget.ProgressBar;

import at.velvetix.emurmurprimer.paid.R;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

public class StartLoginResetPassActivity_ViewBinding implements Unbinder {
    private StartLoginResetPassActivity target;

    private View continueView;

    private View cancelView;

    /**
     * Each lookup throws if its id is missing from source or has another type, naming the field or
     * method in the message, so a layout change fails here at bind time.
     */
    public StartLoginResetPassActivity_ViewBinding(final StartLoginResetPassActivity target, View source) {
        this.target = target;

        target.login_reset_current_et = Utils.findRequiredViewAsType(source, R.id.current_passw_et, "field 'login_reset_current_et'", TextInputEditText.class);
        target.login_reset_new_pass_et = Utils.findRequiredViewAsType(source, R.id.new_passw_et, "field 'login_reset_new_pass_et'", TextInputEditText.class);
        target.login_reset_confirm_new_pass_et = Utils.findRequiredViewAsType(source, R.id.confirm_new_pass_et, "field 'login_reset_confirm_new_pass_et'", TextInputEditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'progressBar'", ProgressBar.class);
        View view = Utils.findRequiredView(source, R.id.continue_tv, "method 'start_login_Continue_tv'");
        this.continueView = view;
        // ButterKnife's debouncing listener drops a second click that arrives before it re-enables
        // itself on the main thread, so a fast double tap runs start_login_Continue_tv once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.start_login_Continue_tv();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'cancel_tv'");
        this.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cancel_tv();
            }
        });
    }

    @Override
    public void unbind() {
        StartLoginResetPassActivity target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.login_reset_current_et = null;
            target.login_reset_new_pass_et = null;
            target.login_reset_confirm_new_pass_et = null;
            target.progressBar = null;
            this.continueView.setOnClickListener(null);
            this.continueView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
        }
    }
}
