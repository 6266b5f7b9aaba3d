/*
 * Tells the user there is no network connection, using the shared custom alert layout with the
 * first heading hidden and one Close button. Close only dismisses; the dialog reports nothing to
 * its host and holds no state.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import at.velvetix.emurmurprimer.paid.R;

public class NoNetworkDialog extends DialogFragment {

    private void onCloseClicked(final View view) {

        dismiss();
    }

    public static NoNetworkDialog newInstance() {

        return new NoNetworkDialog();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final View customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom_alert, null);
        final TextView h1TV = customView.findViewById(R.id.heading_1_tv);
        final TextView h2TV = customView.findViewById(R.id.heading_2_tv);
        final TextView b1TV = customView.findViewById(R.id.button_1_tv);
        final TextView b2TV = customView.findViewById(R.id.button_2_tv);

        // Hiding the first heading leaves the info text as the only message above the button.
        h1TV.setVisibility(View.GONE);
        h2TV.setText(getString(R.string.no_network_info_text));
        b1TV.setText(R.string.btn_close);
        b1TV.setOnClickListener(v -> onCloseClicked(v));
        builder.setView(customView);
        return builder.create();
    }
}
