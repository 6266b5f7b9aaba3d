/*
 * Shows a task question in its own layout, where tapping the third heading closes the dialog.
 * newInstance passes the question through the fragment arguments, and it is set on the second
 * heading when the dialog is built.
 */
package app.dialogs;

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

public class NewTaskDialog extends DialogFragment {

  private void onDismissClicked(View view) {
    dismiss();
  }

  public static NewTaskDialog newInstance(String question) {
    NewTaskDialog newFragment = new NewTaskDialog();
    Bundle bundel = new Bundle();
    bundel.putString("question", question);
    newFragment.setArguments(bundel);
    return newFragment;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    // A missing question leaves an empty heading; the heading is not hidden.
    String question = getArguments().getString("question", "");

    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
    View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_new_task, null);
    TextView head2 = view.findViewById(R.id.heading_2_tv);
    head2.setText(question);
    TextView head3 = view.findViewById(R.id.heading_3_tv);
    // The heading text view takes the click itself, so no separate button is needed to dismiss.
    head3.setOnClickListener(this::onDismissClicked);

    alertBuilder.setView(view);
    return alertBuilder.create();
  }

}
