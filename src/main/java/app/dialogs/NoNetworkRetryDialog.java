/*
 * Offers a retry after a network failure, with Retry on the first button and Close on the second
 * of the shared custom alert layout. newInstance stores whether the host is an activity or a
 * parent fragment, and onCreateDialog captures that flag in the Retry listener so the right
 * OnNetworkRetryListener receives the Runnable set through setRetryAction. Close only dismisses.
 * The Runnable is held in a plain field, not in the arguments, so setRetryAction must be called on
 * this instance before Retry is tapped.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import at.velvetix.emurmurprimer.paid.R;

public class NoNetworkRetryDialog extends DialogFragment {

    /**
     * Action handed back to the listener on Retry; it stays null until setRetryAction is called.
     */
    Runnable retryAction;

    /**
     * The listener receives the Runnable to run; the dialog never runs it itself.
     */
    public interface OnNetworkRetryListener {
        void onRetryRequested (final Runnable r);
    }

    public static NoNetworkRetryDialog newInstance (final boolean isFromActivity) {
        final NoNetworkRetryDialog f = new NoNetworkRetryDialog();
        Bundle args = new Bundle();
        args.putBoolean("isFromActivity", isFromActivity);
        f.setArguments(args);
        return f;
    }

    /**
     * The activity path skips the callback when no retry action was set. In both paths, dismiss() runs
     * after the listener.
     */
    private void retryFromActivity() {
        FragmentActivity parent = getActivity();
        if (parent != null && parent instanceof OnNetworkRetryListener) {
            if (retryAction != null) {
                ((OnNetworkRetryListener) parent).onRetryRequested(retryAction);
            }
        }
        dismiss();
    }

    /**
     * Unlike the activity path, the parent fragment is called even when retryAction is null, so
     * its listener must cope with a null Runnable.
     */
    private void retryFromFragment() {
        Fragment parent = getParentFragment();
        if (parent != null && parent instanceof OnNetworkRetryListener) {
            ((OnNetworkRetryListener) parent).onRetryRequested(retryAction);
        }
        dismiss();
    }

    private void onRetryClicked(final boolean isFromActivity, final View view) {

        if (isFromActivity) {
            retryFromActivity();
        } else {
            retryFromFragment();
        }
    }

    private void onCloseClicked(final View view) {

        dismiss();
    }

    public void setRetryAction (final Runnable action) {
        retryAction = action;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        // A missing flag defaults to true, which routes Retry to the activity.
        final boolean isFromActivity = getArguments().getBoolean("isFromActivity", true);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom_alert, null);
        final TextView h1TV = customView.findViewById(R.id.heading_1_tv);
        final TextView h2TV = customView.findViewById(R.id.heading_2_tv);
        final TextView b1TV = customView.findViewById(R.id.button_1_tv);
        final TextView b2TV = customView.findViewById(R.id.button_2_tv);

        h1TV.setVisibility(View.GONE);
        h2TV.setText(getString(R.string.no_network_info_text));
        b1TV.setText(R.string.no_network_info_retry);
        b1TV.setOnClickListener(v -> onRetryClicked(isFromActivity, v));
        b2TV.setText(R.string.btn_close);
        b2TV.setOnClickListener(v -> onCloseClicked(v));
        builder.setView(customView);
        return builder.create();
    }
}
