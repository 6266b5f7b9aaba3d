/*
 * Asks the user to confirm deleting their account, using the shared custom alert layout with No on
 * the first button and Yes on the second. Yes dismisses the dialog and reports to the parent
 * fragment through OnDeleteConfirmedListener, while No only dismisses. No arguments or fields are
 * kept, so newInstance needs no parameters.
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

public class DeleteAccountDialog extends DialogFragment {

    /**
     * Implemented by the fragment that shows this dialog through its child fragment manager,
     * because only getParentFragment() is checked.
     */
    public interface OnDeleteConfirmedListener {

        void onConfirmed();
    }

    public static DeleteAccountDialog newInstance() {
        return new DeleteAccountDialog();
    }

    /**
     * Only a parent fragment implementing OnDeleteConfirmedListener is told. When the dialog is
     * shown from an activity's fragment manager, nothing is called. dismiss() runs before the callback.
     */
    private void onConfirmClick(final View view) {

        dismiss();

        Fragment parent = getParentFragment();
        if (parent != null && parent instanceof OnDeleteConfirmedListener) {
            ((OnDeleteConfirmedListener) parent).onConfirmed();
        }
    }

    private void onCancelClick(final View view) {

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

        h1TV.setText(getString(R.string.Delete_account));
        h2TV.setText(getString(R.string.do_you_want_to_delete_account));
        // Button order here is No then Yes, the reverse of LogoutDialog, so the confirm handler is
        // bound to the second button below.
        b1TV.setText(getString(R.string.btn_No));
        b2TV.setText(getString(R.string.btn_Yes));

        b2TV.setOnClickListener(v -> onConfirmClick(v));
        b1TV.setOnClickListener(v -> onCancelClick(v));

        builder.setView(customView);
        return builder.create();
    }
}
