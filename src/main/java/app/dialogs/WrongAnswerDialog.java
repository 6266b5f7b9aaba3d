/*
 * Shows feedback after a wrong answer to a Problem, optionally with the recording details of one
 * chosen signal. newInstance serializes the Problem to JSON with Gson and stores it with a 1-based
 * signal index. onCreateDialog rebuilds the Problem through ProblemDeserializer, picks the
 * matching Soundfile from the choices of a ProblemIdentifyEach or ProblemPickOne, and fills the
 * recSpec views the same way SoundfileDetailsDialog does. Each dismissal, by the button or
 * otherwise, publishes a WrongDialogDismissedEvent through the app's session manager.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.databinding.DialogWrongBinding;
import events.WrongDialogDismissedEvent;
import app.ce.ui.SoundfileInfoFormatter;
import app.util.UiFormatter;

import at.velvetix.emurmurprimer.EMurmurPrimerApp;
import at.velvetix.emurmurprimer.fragment.ProblemFragment;
import at.velvetix.emurmurprimer.paid.R;
import at.velvetix.emurmurprimer.state.Problem;
import at.velvetix.emurmurprimer.state.ProblemDeserializer;
import at.velvetix.emurmurprimer.state.ProblemIdentifyEach;
import at.velvetix.emurmurprimer.state.ProblemPickOne;
import at.velvetix.emurmurprimer.state.Soundfile;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class WrongAnswerDialog extends DialogFragment {

    private void onWrongButtonClick(final View view) {
        dismiss();
    }

    /**
     * Serialization errors are caught and stored as an empty string, the same as a null problem,
     * and both end up as a plain dialog. iSignal is 1-based, so 0 or less selects no soundfile.
     */
    public static WrongAnswerDialog newInstance(final Problem problem, final int iSignal) {
        final WrongAnswerDialog f = new WrongAnswerDialog();
        Bundle args = new Bundle();
        final Gson gson = new Gson();
        String problemJSON;
        try {
            problemJSON = (problem != null) ? gson.toJson(problem) : "";
        } catch (final Exception e) {

            problemJSON = "";
        }
        args.putString("problemJSON", problemJSON);
        args.putInt("iSignal", iSignal);
        f.setArguments(args);
        return f;
    }

    /**
     * The session manager is reached through the application object, so the cast throws unless the
     * application is an EMurmurPrimerApp. Without an activity, nothing is published.
     */
    private void notifyDialogDismissed() {
        if (getActivity() != null) {
            ((EMurmurPrimerApp) getActivity().getApplication())
                    .getSessionManager()
                    .publish(new WrongDialogDismissedEvent());
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        String problemJSON = getArguments().getString("problemJSON", "");
        int iSignal = getArguments().getInt("iSignal", 0);

        // ProblemDeserializer is registered for Problem so the result can be the subclass that the
        // type checks and casts below expect.
        final Gson gson = new GsonBuilder()
                .registerTypeAdapter(Problem.class, new ProblemDeserializer())
                .create();
        Problem problem = null;
        ProblemFragment.CurrentType type = null;
        Soundfile soundFile = null;
        try {
            problem = gson.fromJson(problemJSON, Problem.class);
        } catch (final Exception e) {

            problem = null;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // With no problem to read (null, or not rebuilt from its JSON) the dialog stays plain.
        if (problem == null) return builder.create();
        final DialogWrongBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_wrong, null, false);

        // The title is shown in upper case using the default locale.
        binding.titleText.setText(problem.getWrongDialogTitle().toUpperCase());
        binding.buttonText.setText(problem.getWrongDialogButtonText());

        // getType() is compared with the simple class names, so renaming ProblemIdentifyEach or
        // ProblemPickOne changes what matches unless the stored type string changes with it.
        if (problem.getType().equals(ProblemIdentifyEach.class.getSimpleName())) {

            type = ProblemFragment.CurrentType.IDENTIFY_EACH;
            final ProblemIdentifyEach p = (ProblemIdentifyEach) problem;
            // The index is 1-based: with 3 choices, values 1 to 3 pick indices 0 to 2, while 0,
            // negatives or 4 leave soundFile null.
            if (p.getChoiceidentifyeach() != null
                    && p.getChoiceidentifyeach().length >= iSignal && iSignal > 0) {

                soundFile = p.getChoiceidentifyeach()[iSignal - 1].getSoundfile();
            }
        } else if (problem.getType().equals(ProblemPickOne.class.getSimpleName())) {

            type = ProblemFragment.CurrentType.PICK_ONE;
            final ProblemPickOne p = (ProblemPickOne) problem;
            if (p.getChoicepickone() != null
                    && p.getChoicepickone().length >= iSignal && iSignal > 0) {
                soundFile = p.getChoicepickone()[iSignal - 1].getSoundfile();
            }
        }

        // Any other problem type gets a plain dialog without the inflated layout.
        if (type == null) {

            return builder.create();
        }

        // Details are hidden once ProblemFragment.isAnswered reports the problem as answered, or
        // when no soundfile was found; the title and button still show.
        if (ProblemFragment.isAnswered(problem, type) || soundFile == null) {

            binding.recSpec.recSpecLayout.setVisibility(View.GONE);
        } else {

            // From here on, the filling matches SoundfileDetailsDialog: sound type 0 shows the
            // murmur section, anything else shows the other section, with n/a for null, empty or
            // negative values.
            if (soundFile.getSoundType() == 0) {
                binding.recSpec.murmurLayout.setVisibility(View.VISIBLE);
                binding.recSpec.otherLayout.setVisibility(View.GONE);

                if (soundFile.getPatientAge() >= 0) {
                    String dur = UiFormatter.formatDuration(getActivity(), soundFile.getPatientAge(), " ");
                    binding.recSpec.murmurAgeText.setText(dur);
                } else {
                    binding.recSpec.murmurAgeText.setText(getContext().getString(R.string.rec_spec_n_a));
                }

                binding.recSpec.heartRateText.setText(getContext().getString(R.string.sound_age_heartrate2, soundFile.getHeartRate()));

                if (soundFile.getLocation() != null && !soundFile.getLocation().isEmpty()) {
                    binding.recSpec.locationText.setText(soundFile.getLocation());
                } else {
                    binding.recSpec.locationText.setText(getContext().getString(R.string.rec_spec_n_a));
                }

                if (soundFile.getType() != null && !soundFile.getType().isEmpty()) {
                    StringBuilder html = new StringBuilder();
                    html.append(UiFormatter.capitalize(soundFile.getType()));
                    if (soundFile.getType().equals(getString(R.string.rec_spec_pathologic_murmur))) {
                        html.append("<br/>");
                        html.append(getString(R.string.rec_spec_aha_class_I));
                    } else if (soundFile.getType().equals(getString(R.string.rec_spec_no_murmur))) {
                        html.append("<br/>");
                        html.append(getString(R.string.rec_spec_aha_class_III));
                    } else if (soundFile.getType().equals(getString(R.string.rec_spec_innocent_murmur))) {
                        html.append("<br/>");
                        html.append(getString(R.string.rec_spec_aha_class_III));
                    }
                    binding.recSpec.typeText.setText(Html.fromHtml(html.toString()));
                } else {
                    binding.recSpec.typeText.setText(getContext().getString(R.string.rec_spec_n_a));
                }

                if (soundFile.getPathology() != null && !soundFile.getPathology().isEmpty()) {
                    binding.recSpec.pathologyText.setText(UiFormatter.capitalize(soundFile.getPathology()));
                } else {
                    binding.recSpec.pathologyText.setText(getContext().getString(R.string.rec_spec_n_a));
                }

                if (soundFile.getGrading() != null && !soundFile.getGrading().isEmpty()) {
                    StringBuilder html = new StringBuilder();
                    // A grading such as "2/6 and 3/6" is split at the first word "and" into two
                    // lines.
                    if (soundFile.getGrading().contains(" and ")) {
                        // The limit of 2 keeps later " and " parts together: "2/6 and 3/6 and 4/6"
                        // becomes "2/6" and "3/6 and 4/6".
                        final String[] grades = soundFile.getGrading().split(" and ", 2);
                        html.append(UiFormatter.capitalize(grades[0]));
                        html.append("<br/>");
                        html.append(UiFormatter.capitalize(grades[1]));
                    } else {
                        html.append(UiFormatter.capitalize(soundFile.getGrading()));
                    }
                    binding.recSpec.gradingText.setText(Html.fromHtml(html.toString()));
                } else {
                    binding.recSpec.gradingText.setText(getContext().getString(R.string.rec_spec_n_a));
                }

                if (soundFile.getComment() != null && !soundFile.getComment().isEmpty()) {
                    binding.recSpec.commentText.setText(UiFormatter.capitalize(soundFile.getComment()));
                } else {
                    binding.recSpec.commentText.setText(getContext().getString(R.string.rec_spec_n_a));
                }
                // Only the presence of breathing text matters; the text itself is not shown.
                if (soundFile.getBreathing() != null && !soundFile.getBreathing().isEmpty()) {
                    binding.recSpec.breathingText.setText(getString(R.string.rec_spec_Audible));
                } else {
                    binding.recSpec.breathingText.setText(getString(R.string.rec_spec_Not_Audible));
                }
            } else {
                binding.recSpec.murmurLayout.setVisibility(View.GONE);
                binding.recSpec.otherLayout.setVisibility(View.VISIBLE);

                if (soundFile.getPatientAge() >= 0) {
                    String dur = UiFormatter.formatDuration(getActivity(), soundFile.getPatientAge(), " ");
                    binding.recSpec.otherAgeText.setText(dur);
                } else {
                    binding.recSpec.otherAgeText.setText(getContext().getString(R.string.rec_spec_n_a));
                }

                // A stored 150 shows as 150 lbs and 68 kg, since 150 / 2.20462 = 68.04, which is
                // truncated.
                if (soundFile.getPatientWeight() >= 0) {
                    int valLb = (int) (soundFile.getPatientWeight());
                    int valKg = (int) (valLb / 2.20462f);
                    binding.recSpec.weightText.setText(getString(R.string.rec_spec_X_lbs_X_kg, valLb, valKg));
                } else {
                    binding.recSpec.weightText.setText(getContext().getString(R.string.rec_spec_n_a));
                }

                binding.recSpec.infoText.setText(SoundfileInfoFormatter.format(soundFile, getContext()));

                if (soundFile.getPathology() != null && !soundFile.getPathology().isEmpty()) {
                    binding.recSpec.otherPathologyText.setText(soundFile.getPathology());
                } else {
                    binding.recSpec.otherPathologyText.setText(getContext().getString(R.string.rec_spec_n_a));
                }

                if (soundFile.getComment() != null && !soundFile.getComment().isEmpty()) {
                    binding.recSpec.otherCommentText.setText(soundFile.getComment());
                } else {
                    binding.recSpec.otherCommentText.setText(getContext().getString(R.string.rec_spec_n_a));
                }
            }
        }
        // The button only dismisses; the dismissal event is sent from onDismiss.
        binding.buttonText.setOnClickListener(v -> onWrongButtonClick(v));

        builder.setView(binding.getRoot());
        return builder.create();
    }

    /**
     * This runs for each dismissal of the fragment's dialog, including the plain dialogs returned
     * early, and the event is published before the superclass handles the dismissal.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        notifyDialogDismissed();
        super.onDismiss(dialog);
    }
}
