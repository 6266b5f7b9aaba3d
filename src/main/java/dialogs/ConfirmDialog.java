/*
 * Builds a two-button alert from a shared custom layout and takes its message from the fragment
 * arguments, so the message survives recreation. A Yes click checks whether the host activity
 * implements Listener and, if it does, passes it the dialog's dismiss as a Runnable. With any
 * other host the dialog simply closes.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import at.velvetix.emurmurprimer.paid.R;

/**
 * Asks the user to confirm. Yes hands the closing of the dialog to the host's Listener, which
 * runs it unless it is finishing; Cancel just closes.
 */
public class ConfirmDialog extends DialogFragment {

    /**
     * Implemented by the host activity. The runnable it receives dismisses this dialog, so the
     * host decides whether and when the dialog closes.
     */
    public interface Listener {
        void runAction(@Nullable Runnable runnable);
    }

    private static final String ARG_MESSAGE = "message";

    /**
     * Stores the message in the argument Bundle instead of a field. The framework recreates
     * fragments through the no-argument constructor and keeps only their arguments.
     */
    public static ConfirmDialog newInstance(String message) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    private void onConfirmClicked(View view) {
        if (getActivity() instanceof Listener) {
            ((Listener) getActivity()).runAction(this::dismiss);
        } else {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom_alert, null);
        TextView h1TV = customView.findViewById(R.id.heading_1_tv);
        TextView h2TV = customView.findViewById(R.id.heading_2_tv);
        TextView b1TV = customView.findViewById(R.id.button_1_tv);
        TextView b2TV = customView.findViewById(R.id.button_2_tv);
        h1TV.setVisibility(View.GONE);
        // If there are no arguments, or the key is missing, the second heading is left blank.
        h2TV.setText(getArguments() != null ? getArguments().getString(ARG_MESSAGE, "") : "");
        b1TV.setText(R.string.btn_Yes);
        b1TV.setOnClickListener(this::onConfirmClicked);
        b2TV.setText(R.string.btn_Cancel);
        b2TV.setOnClickListener(v -> dismiss());
        builder.setView(customView);
        return builder.create();
    }
}
