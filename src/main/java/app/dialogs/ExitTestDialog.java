/*
 * Confirms leaving a test. The gohome flag given to newInstance is kept in the arguments and read
 * again when the dialog is built. If the user chooses Exit, the flag is passed unchanged to the
 * activity's ExitTestListener.onExit; Continue only closes the dialog. The listener is looked up
 * on the hosting activity, not on a parent fragment.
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
import androidx.fragment.app.FragmentActivity;

import at.velvetix.emurmurprimer.paid.R;

public class ExitTestDialog extends DialogFragment {


  public static ExitTestDialog newInstance(Boolean gohome) {
    ExitTestDialog newFragment = new ExitTestDialog();
    Bundle bundel = new Bundle();
    // putBoolean unboxes the Boolean, so passing null to newInstance throws here.
    bundel.putBoolean("GoHome", gohome);
    newFragment.setArguments(bundel);
    return newFragment;
  }

  private void onContinueClicked(View view) {
    dismiss();
  }

  /**
   * Dismisses first, then notifies the activity, but only if it implements ExitTestListener.
   */
  private void onExitClicked(Boolean gohome, View view) {
    dismiss();
    FragmentActivity ac = getActivity();
    if (ac != null && ac instanceof ExitTestListener) {
      ((ExitTestListener) ac).onExit(gohome);
    }
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    // Defaults to false when the key is missing.
    Boolean gohome = getArguments().getBoolean("GoHome", false);

    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
    View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom_alert, null);

    TextView heading_1 = view.findViewById(R.id.heading_1_tv);
    TextView heading_2 = view.findViewById(R.id.heading_2_tv);
    TextView button_1 = view.findViewById(R.id.button_1_tv);
    TextView button_2 = view.findViewById(R.id.button_2_tv);

    heading_1.setText(getString(R.string.dialog_Exit_test));
    heading_2.setText(getString(R.string.dialog_user_leave_test));

    button_1.setText(R.string.dialog_continue_test);
    button_1.setOnClickListener(this::onContinueClicked);

    button_2.setText(R.string.dialog_exit);
    button_2.setOnClickListener(view1 -> onExitClicked(gohome, view1));

    alertBuilder.setView(view);
    return alertBuilder.create();
  }

  public interface ExitTestListener {
    void onExit(Boolean gohome);
  }


}
