/*
 * Asks the user to confirm logging out, using the shared custom alert layout with Yes on the first
 * button and No on the second. Yes dismisses the dialog and notifies the parent fragment through
 * OnLogoutConfirmedListener, while No only dismisses. No arguments or fields are kept, so nothing
 * is lost if the framework recreates the dialog.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import at.velvetix.emurmurprimer.paid.R;

public class LogoutDialog extends DialogFragment {

    /**
     * Implement this on the fragment that shows the dialog with its child fragment manager; the
     * hosting activity is never checked.
     */
    public interface OnLogoutConfirmedListener {
        void onLogoutAccepted();
    }

    public static LogoutDialog newInstance() {
        return new LogoutDialog();
    }

    /**
     * Only a parent fragment implementing OnLogoutConfirmedListener receives the confirmation.
     * When the dialog is shown directly from an activity, nothing is called. dismiss() runs before the
     * callback.
     */
    private void onLogoutConfirmClick(final View view) {

        dismiss();
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment instanceof OnLogoutConfirmedListener) {
            ((OnLogoutConfirmedListener) parentFragment).onLogoutAccepted();
        }
    }

    private void onLogoutCancelClick(final View view) {

        dismiss();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final View customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom_alert, null);

        final TextView h1TV = customView.findViewById(R.id.heading_1_tv);
        final TextView h2TV = customView.findViewById(R.id.heading_2_tv);
        final TextView b1TV = customView.findViewById(R.id.button_1_tv);
        final TextView b2TV = customView.findViewById(R.id.button_2_tv);

        h1TV.setText(getString(R.string.logout));
        h2TV.setText(getString(R.string.do_you_want_to_logout));
        // Yes sits on the first button here, unlike DeleteAccountDialog, so swapping these texts
        // also requires swapping the two listeners below.
        b1TV.setText(getString(R.string.btn_Yes));
        b2TV.setText(getString(R.string.btn_No));

        b1TV.setOnClickListener(v -> onLogoutConfirmClick(v));
        b2TV.setOnClickListener(v -> onLogoutCancelClick(v));

        builder.setView(customView);
        return builder.create();
    }
}
