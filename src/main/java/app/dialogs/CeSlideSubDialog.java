/*
 * Shows a modal dialog built from a data-bound layout: one text field holds a string resource
 * rendered as HTML, and one button closes the dialog. Callers get an instance through newInstance,
 * which sets no arguments, so the dialog depends on nothing but resources.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import at.velvetix.emurmurprimer.paid.R;

import app.databinding.TextButtonBinding;

public class CeSlideSubDialog extends DialogFragment {

  private void onDismissClicked(View view) {
    dismiss();
  }

  public static CeSlideSubDialog newInstance() {
    return new CeSlideSubDialog();
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
    TextButtonBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layot_ce_slide_5_sub_dialog, null, false);

    // The resource text passes through String.format with no arguments, so a literal percent sign
    // in it must be written as %%; the result is then rendered as HTML in compact mode.
    String text = String.format(getString(R.string.ce_slide_5_sub1));
    dialogBinding.text.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT));
    dialogBinding.button.setOnClickListener(this::onDismissClicked);
    alertBuilder.setView(dialogBinding.getRoot());
    return alertBuilder.create();
  }

}
