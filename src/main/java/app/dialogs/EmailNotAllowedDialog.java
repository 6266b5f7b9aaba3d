/*
 * Shows a plain AlertDialog with a fixed message saying an email is not allowed, plus a single OK
 * button. Pressing OK dismisses it and tells the hosting activity through
 * OnEmailDialogDismissedListener if it implements it; closing the dialog any other way sends no
 * notice.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import at.velvetix.emurmurprimer.paid.R;

public class EmailNotAllowedDialog extends DialogFragment {

    public interface OnEmailDialogDismissedListener {
        void onDialogClosed();
    }

    /**
     * The dialog and which arguments are unused; the fragment's own dismiss() closes it.
     */
    private void onOkClicked(final DialogInterface dialog, final int which) {

        dismiss();
        if (getActivity() != null && getActivity() instanceof OnEmailDialogDismissedListener) {

            ((OnEmailDialogDismissedListener) getActivity()).onDialogClosed();
        }
    }

    public static EmailNotAllowedDialog newInstance() {

        return new EmailNotAllowedDialog();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        // Use the Builder class for convenient dialog construction
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.dialog_email_not_allowed);
        builder.setPositiveButton(R.string.btn_Ok, (dialog, which) ->
                onOkClicked(dialog, which)
        );
        // Create the AlertDialog object and return it
        return builder.create();
    }
}
