/*
 * Shows a one-button notice that a certificate was sent to an email address, built on the shared
 * custom alert layout. newInstance stores the address and a PDF URL in the fragment arguments, and
 * onCreateDialog reads the address back and places it between two localized lines of HTML. Tapping
 * the button dismisses the dialog and then notifies the hosting activity if it implements
 * OnCertificateDoneListener.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import at.velvetix.emurmurprimer.paid.R;

public class CertificateSentDialog extends DialogFragment {

    /**
     * Implemented by the hosting activity, not by a parent fragment, to learn that the user has
     * finished with the dialog.
     */
    public interface OnCertificateDoneListener {
        void onCertificateDone();
    }

    /**
     * The values go into a Bundle under the keys "email" and "url" so they survive the fragment
     * being recreated; onCreateDialog reads "email" with an empty-string default.
     */
    public static CertificateSentDialog newInstance (final String address, final String pdfURL) {
        CertificateSentDialog f = new CertificateSentDialog();
        Bundle args = new Bundle();
        args.putString("email", address);
        args.putString("url", pdfURL);
        f.setArguments(args);
        return f;
    }

    private void onCloseClicked(final View view) {

        dismiss();
    }

    private void onDoneClicked(final View view) {

        dismiss();
        FragmentActivity parent = getActivity();
        // Only an activity implementing OnCertificateDoneListener is notified, and dismiss() runs first.
        if (parent != null && parent instanceof OnCertificateDoneListener) {
            ((OnCertificateDoneListener) parent).onCertificateDone();
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        String email = getArguments().getString("email", "");

        // The text is parsed by Html.fromHtml, so each <br><br> pair puts a blank line above and
        // below the address.
        final String message = getString(R.string.your_certificate_was_sent1) + "<br><br>" + email + "<br><br>" +
                getString(R.string.your_certificate_was_sent3);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom_alert, null);
        final TextView h1TV = customView.findViewById(R.id.heading_1_tv);
        final TextView h2TV = customView.findViewById(R.id.heading_2_tv);
        final TextView b1TV = customView.findViewById(R.id.button_1_tv);


        // Hiding the first heading leaves the message and the single button as the only visible
        // content.
        h1TV.setVisibility(View.GONE);
        h2TV.setText(Html.fromHtml(message));
        // LinkMovementMethod makes any links inside the localized HTML text tappable.
        h2TV.setMovementMethod(LinkMovementMethod.getInstance());
        b1TV.setText(R.string.btn_close);
        // the second listener replaces the first one
        b1TV.setOnClickListener(v -> onCloseClicked(v));
        b1TV.setOnClickListener(v -> onDoneClicked(v));

        builder.setView(customView);
        return builder.create();
    }
}
