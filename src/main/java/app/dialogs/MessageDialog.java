/*
 * Shows a plain message in the shared alert layout, with an optional title, an optional body and a
 * single OK button that dismisses it. newInstance puts both strings into the arguments.
 * onCreateDialog hides whichever heading has no text rather than showing it blank.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import at.velvetix.emurmurprimer.paid.R;

public class MessageDialog extends DialogFragment {

  private void onDismissClicked(View view) {
    dismiss();
  }

  /**
   * Either string may be null or empty; the matching heading is then hidden.
   */
  public static MessageDialog newInstance(String head, String text) {
    MessageDialog newFragment = new MessageDialog();
    Bundle bundel = new Bundle();
    bundel.putString("text", text);
    bundel.putString("title", head);
    newFragment.setArguments(bundel);
    return newFragment;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    // Bundle returns the default for a missing key or a stored null, so title and text arrive here
    // as non-null strings.
    String text = getArguments().getString("text", "");
    String title = getArguments().getString("title", "");

    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
    View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom_alert, null);

    TextView heading_1 = view.findViewById(R.id.heading_1_tv);
    TextView heading_2 = view.findViewById(R.id.heading_2_tv);
    // Only the first button is wired. The layout's second button is left as the layout defines it.
    TextView button_1 = view.findViewById(R.id.button_1_tv);


    if (title != null && !title.isEmpty()) {
      heading_1.setText(title);
    } else heading_1.setVisibility(View.GONE);

    if (text != null && !text.isEmpty()) {
      heading_2.setText(text);
    } else heading_2.setVisibility(View.GONE);

    button_1.setText(R.string.btn_Ok);
    button_1.setOnClickListener(this::onDismissClicked);

    alertBuilder.setView(view);
    return alertBuilder.create();
  }

}
