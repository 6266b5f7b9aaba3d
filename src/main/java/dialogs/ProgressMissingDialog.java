/*
 * Shows a fixed message from string resources in the same custom alert layout as ConfirmDialog.
 * The first heading is hidden and only the first button is wired, to dismiss. It takes no
 * arguments, so it is recreated as it was after a configuration change.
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
 * Tells the user that no stored progress was found for the certificate, so modules must be
 * completed first. A single close button.
 */
public class ProgressMissingDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // Inflated with a null parent because the AlertDialog, not a view group, will own this
        // view.
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom_alert, null);
        TextView h1TV = customView.findViewById(R.id.heading_1_tv);
        TextView h2TV = customView.findViewById(R.id.heading_2_tv);
        TextView b1TV = customView.findViewById(R.id.button_1_tv);
        h1TV.setVisibility(View.GONE);
        h2TV.setText(R.string.intro_text_4);
        b1TV.setText(R.string.btn_close);
        b1TV.setOnClickListener(v -> dismiss());
        builder.setView(customView);
        return builder.create();
    }
}
