/*
 * Shows a task heading and question in its own layout, and tapping the third heading dismisses the
 * dialog. There is no factory method, so the caller must set arguments holding the question and
 * head keys.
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

public class YourTaskDialog extends DialogFragment {

  private void onDismissClicked(View view) {
    dismiss();
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    // getArguments() must not be null here. Missing keys just leave the headings empty.
    String question = getArguments().getString("question", "");
    String head = getArguments().getString("head", "");

    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
    View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_your_task, null);
    TextView txtv2 = view.findViewById(R.id.heading_2_tv);
    txtv2.setText(question);
    TextView txtv1 = view.findViewById(R.id.heading_1_tv);
    txtv1.setText(head);

    TextView txtv3 = view.findViewById(R.id.heading_3_tv);
    txtv3.setOnClickListener(this::onDismissClicked);

    alertBuilder.setView(view);
    return alertBuilder.create();
  }

}
