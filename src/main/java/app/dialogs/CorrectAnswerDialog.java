/*
 * Shows feedback after a correct answer. It always sets the title, text and button from the
 * problem. For identify-each and pick-one problems it also shows recording details for one chosen
 * signal's sound file. The problem travels through the fragment arguments as Gson JSON and is
 * rebuilt with ProblemDeserializer, so the concrete subtype can be cast by its type string.
 * iSignal is a one-based index into that subtype's choice array. When the dialog is dismissed,
 * onDismiss publishes a ProblemDismissedEvent through the app's session manager.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import at.velvetix.emurmurprimer.EMurmurPrimerApp;
import at.velvetix.emurmurprimer.fragment.ProblemFragment;
import at.velvetix.emurmurprimer.paid.R;
import at.velvetix.emurmurprimer.state.Problem;
import at.velvetix.emurmurprimer.state.ProblemDeserializer;
import at.velvetix.emurmurprimer.state.ProblemIdentifyEach;
import at.velvetix.emurmurprimer.state.ProblemPickOne;
import at.velvetix.emurmurprimer.state.Soundfile;

import app.ce.ui.SoundfileInfoFormatter;
import app.databinding.DialogCorrectBinding;
import events.ProblemDismissedEvent;
import app.util.UiFormatter;

public class CorrectAnswerDialog extends DialogFragment {

  private void onDismissClicked(View view) {
    dismiss();
  }

  /**
   * A null problem, or one that Gson fails to serialize, is stored as an empty string.
   * onCreateDialog then has no problem to show and returns a bare dialog.
   */
  public static CorrectAnswerDialog newInstance(@Nullable Problem problem, int iSignalNumbers) {
    CorrectAnswerDialog newFragment = new CorrectAnswerDialog();
    Bundle bundel = new Bundle();

    // A plain Gson writes the fields of the runtime subtype. Reading it back needs the registered
    // deserializer, because Problem alone doesn't tell Gson which subtype to build.
    Gson gson = new Gson();
    String json = "";
    if (problem != null) {
      try {
        json = gson.toJson(problem);
      } catch (Exception ignore) {
      }
    }
    bundel.putString("problemJSON", json);
    // The signal number is stored as given. It is only checked against the choice array when the
    // dialog is built.
    bundel.putInt("iSignal", iSignalNumbers);

    newFragment.setArguments(bundel);
    return newFragment;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

    String json = getArguments().getString("problemJSON", "");
    int iSignalNumbers = getArguments().getInt("iSignal", 0);

    Gson gson = new GsonBuilder().registerTypeAdapter(Problem.class, new ProblemDeserializer()).create();
    Problem problem = null;
    // Parse failures are swallowed, which leaves problem null.
    try {
      problem = gson.fromJson(json, Problem.class);
    } catch (Exception e) {
    }
    androidx.appcompat.app.AlertDialog.Builder alertBuilder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
    // With no problem to read (null, or not rebuilt from its JSON) the dialog stays bare.
    if (problem == null) return alertBuilder.create();
    DialogCorrectBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_correct, null, false);

    //Header Text
    dialogBinding.heading1Text.setText(problem.getCorrectDialogTitle().toUpperCase());
    dialogBinding.actionButton.setText(problem.getCorrectDialogButtonText());

    dialogBinding.heading2Text.setText(problem.getCorrectDialogText());

    String type;
    Soundfile soundfile;
    // The sound file is chosen by matching the type string to a subtype's simple class name and
    // then casting. A signal number n selects element n-1, and n must be between 1 and the array
    // length, otherwise there is no sound file. For example, with three choices, iSignal 3 reads
    // index 2, while iSignal 0 or 4 gives null.
    if (problem.getType().equals(ProblemIdentifyEach.class.getSimpleName())) {
      type = ProblemIdentifyEach.class.getSimpleName();
      ProblemIdentifyEach problemIdentifyEach = (ProblemIdentifyEach) problem;

      if (problemIdentifyEach.getChoiceidentifyeach() != null && problemIdentifyEach.getChoiceidentifyeach().length >= iSignalNumbers && iSignalNumbers > 0)
        soundfile = problemIdentifyEach.getChoiceidentifyeach()[iSignalNumbers - 1].getSoundfile();

      else soundfile = null;

    } else if (problem.getType().equals(ProblemPickOne.class.getSimpleName())) {
      type = ProblemPickOne.class.getSimpleName();
      ProblemPickOne problemPickOne = (ProblemPickOne) problem;

      if (problemPickOne.getChoicepickone() != null && problemPickOne.getChoicepickone().length >= iSignalNumbers && iSignalNumbers > 0)
        soundfile = problemPickOne.getChoicepickone()[iSignalNumbers - 1].getSoundfile();

      else soundfile = null;
    } else {
      // Any other type leaves type empty. That makes ctype null below, and the dialog is returned
      // without a view.
      type = "";
      soundfile = null;
    }

    // The type string maps to ProblemFragment's CurrentType. The case-insensitive compare matches
    // the exact one above, since type only ever holds one of the two class names or an empty
    // string.
    ProblemFragment.CurrentType ctype = null;

    if (type.equalsIgnoreCase(ProblemIdentifyEach.class.getSimpleName())) {
      ctype = ProblemFragment.CurrentType.IDENTIFY_EACH;
    } else if (type.equalsIgnoreCase(ProblemPickOne.class.getSimpleName())) {
      ctype = ProblemFragment.CurrentType.PICK_ONE;
    } else ctype = null;


    if (ctype != null) {

      //RecPec
      if (!ProblemFragment.isSoundDetailsHidden(problem, ctype) && soundfile != null) {

        // Sound type 0 fills the sound panel and hides the patient panel; any other value does the
        // reverse. Each field falls back to the not-available string when its source is missing,
        // meaning null or empty text, or a negative age or weight.
        if (soundfile.getSoundType() == 0) {

          dialogBinding.recSpec.soundSpecLayout.setVisibility(View.VISIBLE);
          dialogBinding.recSpec.patientSpecLayout.setVisibility(View.GONE);

          // Ages below zero show as not available. Zero and above are passed to
          // UiFormatter.formatDuration with a space separator.
          if (soundfile.getPatientAge() >= 0.0f) {
            String tempAge = UiFormatter.formatDuration(getActivity(), soundfile.getPatientAge(), " ");
            dialogBinding.recSpec.soundAgeText.setText(tempAge);
          } else {
            dialogBinding.recSpec.soundAgeText.setText(getContext().getString(R.string.rec_spec_n_a));
          }

          // Heart rate has no fallback; its value always goes into the formatted string resource.
          dialogBinding.recSpec.soundHeartRateText.setText(getContext().getString(R.string.sound_age_heartrate2, soundfile.getHeartRate()));

          if (soundfile.getLocation() != null && !soundfile.getLocation().isEmpty()) {
            dialogBinding.recSpec.soundLocationText.setText(soundfile.getLocation());
          } else {
            dialogBinding.recSpec.soundLocationText.setText(getContext().getString(R.string.rec_spec_n_a));
          }

          //Type
          if (soundfile.getType() != null && !soundfile.getType().isEmpty()) {
            StringBuilder signalText = new StringBuilder();
            signalText.append(UiFormatter.capitalize(soundfile.getType()));

            // The raw type is compared exactly against three localized resource strings, so a
            // difference in case or wording adds no class line. A match appends the mapped class
            // text after a <br/> break, which is why the result goes through Html.fromHtml.
            if (soundfile.getType().equals(getString(R.string.rec_spec_pathologic_murmur))) {
              signalText.append("<br/>");
              signalText.append(getString(R.string.rec_spec_aha_class_I));
            } else if (soundfile.getType().equals(getString(R.string.rec_spec_no_murmur))) {
              signalText.append("<br/>");
              signalText.append(getString(R.string.rec_spec_aha_class_III));
            } else if (soundfile.getType().equals(getString(R.string.rec_spec_innocent_murmur))) {
              signalText.append("<br/>");
              signalText.append(getString(R.string.rec_spec_aha_class_III));
            }
            dialogBinding.recSpec.soundTypeText.setText(Html.fromHtml(signalText.toString()));
          } else {
            dialogBinding.recSpec.soundTypeText.setText(getContext().getString(R.string.rec_spec_n_a));
          }

          if (soundfile.getPathology() != null && !soundfile.getPathology().isEmpty()) {
            dialogBinding.recSpec.soundPathologyText.setText(UiFormatter.capitalize(soundfile.getPathology()));
          } else {
            dialogBinding.recSpec.soundPathologyText.setText(getContext().getString(R.string.rec_spec_n_a));
          }


          if (soundfile.getGrading() != null && !soundfile.getGrading().isEmpty()) {
            StringBuilder gradingText = new StringBuilder();
            // "x and y" becomes two lines, split at the first word "and".
            if (soundfile.getGrading().contains(" and ")) {
              // The limit of 2 keeps any later " and " in the second part. For example, "soft and
              // harsh and long" becomes "soft" and "harsh and long", each passed through
              // UiFormatter.capitalize.
              String grading[] = soundfile.getGrading().split(" and ", 2);

              gradingText.append(UiFormatter.capitalize(grading[0]));
              gradingText.append("<br/>");
              gradingText.append(UiFormatter.capitalize(grading[1]));
            } else
              gradingText.append(UiFormatter.capitalize(soundfile.getGrading()));
            dialogBinding.recSpec.soundGradingText.setText(Html.fromHtml(gradingText.toString()));
          } else {
            dialogBinding.recSpec.soundGradingText.setText(getContext().getString(R.string.rec_spec_n_a));
          }


          if (soundfile.getComment() != null && !soundfile.getComment().isEmpty()) {
            dialogBinding.recSpec.soundCommentText.setText(UiFormatter.capitalize(soundfile.getComment()));
          } else {
            dialogBinding.recSpec.soundCommentText.setText(getContext().getString(R.string.rec_spec_n_a));
          }

          //Breathing
          if (soundfile.getBreathing() != null && !soundfile.getBreathing().isEmpty()) {
            // Only whether breathing text is present matters. Its content is never shown, only the
            // Audible or Not audible label.
            dialogBinding.recSpec.soundBreathingText.setText(getString(R.string.rec_spec_Audible));
          } else {
            dialogBinding.recSpec.soundBreathingText.setText(getString(R.string.rec_spec_Not_Audible));
          }
        }

        else {

          dialogBinding.recSpec.soundSpecLayout.setVisibility(View.GONE);
          dialogBinding.recSpec.patientSpecLayout.setVisibility(View.VISIBLE);

          //Age
          if (soundfile.getPatientAge() >= 0.0f) {
            String tempAge = UiFormatter.formatDuration(getActivity(), soundfile.getPatientAge(), " ");
            dialogBinding.recSpec.patientAgeText.setText(tempAge);
          } else {
            dialogBinding.recSpec.patientAgeText.setText(getContext().getString(R.string.rec_spec_n_a));
          }

          //Weight
          if (soundfile.getPatientWeight() >= 0.0f) {
            // The weight is read as pounds and truncated to an int. That int is divided by 2.20462
            // and truncated again to get kilograms: 150.9 becomes 150 lbs and 68 kg.
            int weightIbs = (int) soundfile.getPatientWeight();
            int weightIKg = (int) (weightIbs / 2.20462f);
            dialogBinding.recSpec.patientWeightText.setText(getString(R.string.rec_spec_X_lbs_X_kg, weightIbs, weightIKg));
          } else {
            dialogBinding.recSpec.patientWeightText.setText(getContext().getString(R.string.rec_spec_n_a));
          }

          dialogBinding.recSpec.patientInfoText.setText(SoundfileInfoFormatter.format(soundfile, getContext()));

          //Pathology
          if (soundfile.getPathology() != null && !soundfile.getPathology().isEmpty()) {
            // Unlike the sound panel, pathology and comment in the patient panel are shown as
            // stored, without capitalize.
            dialogBinding.recSpec.patientPathologyText.setText(soundfile.getPathology());
          } else {
            dialogBinding.recSpec.patientPathologyText.setText(getContext().getString(R.string.rec_spec_n_a));
          }

          //Comment
          if (soundfile.getComment() != null && !soundfile.getComment().isEmpty()) {
            dialogBinding.recSpec.patientCommentText.setText(soundfile.getComment());
          } else {
            dialogBinding.recSpec.patientCommentText.setText(getContext().getString(R.string.rec_spec_n_a));
          }

        }
      } else {
        // The whole recording-spec area is hidden when details are hidden for this problem or no
        // sound file was found.
        dialogBinding.recSpec.specLayout.setVisibility(View.GONE);
      }
    } else {
      return alertBuilder.create();
    }

    // The action button closes the dialog, which triggers onDismiss and the dismissal event.
    dialogBinding.actionButton.setOnClickListener(this::onDismissClicked);
    alertBuilder.setView(dialogBinding.getRoot());
    return alertBuilder.create();
  }

  /**
   * Nothing is published once the fragment has no activity. Otherwise the application object is
   * cast to the app class to reach its session manager.
   */
  private void postDismissEvent() {
    if (getActivity() != null) {
      EMurmurPrimerApp app = (EMurmurPrimerApp) getActivity().getApplication();
      app.getSessionManager().publish(new ProblemDismissedEvent());
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // The event is published before the superclass runs its own dismissal handling.
    postDismissEvent();
    super.onDismiss(dialog);
  }

}
