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
import androidx.fragment.app.Fragment;

import at.velvetix.emurmurprimer.paid.R;

public class ContinueProblemDialog extends DialogFragment {

  /**
   * The level goes into the arguments bundle rather than a field, so the fragment framework can
   * restore it when it recreates the dialog.
   */
  public static ContinueProblemDialog newInstance(int clickedLevel) {
    ContinueProblemDialog newFragment = new ContinueProblemDialog();
    Bundle bundel = new Bundle();
    bundel.putInt("clickedLevel", clickedLevel);
    newFragment.setArguments(bundel);
    return newFragment;
  }

  /**
   * The dialog is dismissed before the listener is notified. With no parent fragment, or a parent
   * that doesn't implement the listener, the click only closes the dialog.
   */
  private void onContinueClicked(int clickedLevel, View view) {
    dismiss();
    Fragment parent = getParentFragment();
    if (parent != null && parent instanceof ContinueProblemListener) {
      ((ContinueProblemListener) parent).onLevelChosen(clickedLevel, true);
    }
  }

  private void onStartOverClicked(int clickedLevel, View view) {
    dismiss();
    Fragment parent = getParentFragment();
    if (parent != null && parent instanceof ContinueProblemListener) {
      ((ContinueProblemListener) parent).onLevelChosen(clickedLevel, false);
    }
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    // This relies on the dialog having been made by newInstance. Without arguments, getArguments()
    // returns null and this line throws.
    int clickedLevel = getArguments().getInt("clickedLevel");

    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
    View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom_alert, null);

    TextView heading_1 = view.findViewById(R.id.heading_1_tv);
    TextView heading_2 = view.findViewById(R.id.heading_2_tv);
    TextView button_1 = view.findViewById(R.id.button_1_tv);
    TextView button_2 = view.findViewById(R.id.button_2_tv);

    // The first heading is hidden, so only the question text and the two buttons show.
    heading_1.setVisibility(View.GONE);
    heading_2.setText(getString(R.string.dialog_continue_problem_text));

    button_1.setText(R.string.dialog_Continue);
    button_1.setOnClickListener(view1 -> onContinueClicked(clickedLevel, view1));

    button_2.setText(R.string.dialog_Start_over);
    button_2.setOnClickListener(view1 -> onStartOverClicked(clickedLevel, view1));

    alertBuilder.setView(view);
    return alertBuilder.create();
  }

  /**
   * The parent fragment implements this. isContinue is true for Continue and false for Start over.
   */
  public interface ContinueProblemListener {

    void onLevelChosen(int level, boolean isContinue);
  }

}
