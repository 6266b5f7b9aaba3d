/*
 * Shows the recording details of one Soundfile in the dialog_rec_spec data-binding layout.
 * newInstance turns the Soundfile into JSON with Gson and keeps it in the arguments, and
 * onCreateDialog parses it back and fills one of two sections: the murmur section when
 * getSoundType() is 0, the other section otherwise. Each text field falls back to the localized
 * n/a string when its value is null, empty or negative. WrongAnswerDialog fills the same recSpec
 * views with matching code.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.databinding.DialogRecSpecBinding;
import app.ce.ui.SoundfileInfoFormatter;
import app.util.UiFormatter;

import at.velvetix.emurmurprimer.paid.R;
import at.velvetix.emurmurprimer.state.Soundfile;

import com.google.gson.Gson;

public class SoundfileDetailsDialog extends DialogFragment {

    /**
     * A null soundfile is stored as an empty string instead of JSON.
     */
    public static SoundfileDetailsDialog newInstance(final Soundfile soundfile) {
        final SoundfileDetailsDialog dialog = new SoundfileDetailsDialog();

        final Gson gson = new Gson();
        String json = "";
        if (soundfile != null) {
            json = gson.toJson(soundfile);
        }
        final Bundle args = new Bundle();
        args.putString("soundfile", json);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final String soundfileJSON = getArguments().getString("soundfile");
        Soundfile soundfile;
        // Any parse failure is caught and leaves soundfile null, so the dialog still opens,
        // showing the layout without values.
        try {
            final Gson gson = new Gson();
            soundfile = gson.fromJson(soundfileJSON, Soundfile.class);
        } catch (final Exception e) {
            soundfile = null;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final DialogRecSpecBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_rec_spec, null, false);

        // With a null soundfile the layout is shown unfilled.
        if (soundfile != null) {
            // Sound type 0 selects the murmur section; every other value shows the other section,
            // and the hidden section keeps its layout defaults.
            if (soundfile.getSoundType() == 0) {
                binding.recSpec.murmurLayout.setVisibility(View.VISIBLE);
                binding.recSpec.otherLayout.setVisibility(View.GONE);

                // An age of 0 still counts as known; only negative values show n/a.
                if (soundfile.getPatientAge() >= 0) {
                    String dur = UiFormatter.formatDuration(getActivity(), soundfile.getPatientAge(), " ");
                    binding.recSpec.murmurAgeText.setText(dur);
                } else {
                    binding.recSpec.murmurAgeText.setText(getContext().getString(R.string.rec_spec_n_a));
                }

                // Heart rate has no n/a case here; the value always goes into the
                // sound_age_heartrate2 format string.
                binding.recSpec.heartRateText.setText(getContext().getString(R.string.sound_age_heartrate2, soundfile.getHeartRate()));

                if (soundfile.getLocation() != null && !soundfile.getLocation().isEmpty()) {
                    binding.recSpec.locationText.setText(soundfile.getLocation());
                } else {
                    binding.recSpec.locationText.setText(getActivity().getString(R.string.rec_spec_n_a));
                }

                // The type is compared with localized strings by exact, case-sensitive equality,
                // so a type stored in another language or case gets no AHA class line. Pathologic
                // murmur adds class I; no murmur and innocent murmur both add class III.
                if (soundfile.getType() != null && !soundfile.getType().isEmpty()) {
                    StringBuilder html = new StringBuilder();
                    html.append(UiFormatter.capitalize(soundfile.getType()));
                    if (soundfile.getType().equals(getString(R.string.rec_spec_pathologic_murmur))) {
                        html.append("<br/>")
                                .append(getString(R.string.rec_spec_aha_class_I));
                    } else if (soundfile.getType().equals(getString(R.string.rec_spec_no_murmur))) {
                        html.append("<br/>")
                                .append(getString(R.string.rec_spec_aha_class_III));
                    } else if (soundfile.getType().equals(getString(R.string.rec_spec_innocent_murmur))) {
                        html.append("<br/>")
                                .append(getString(R.string.rec_spec_aha_class_III));
                    }
                    // Html.fromHtml turns the <br/> into a line break between the type and its
                    // class.
                    binding.recSpec.typeText.setText(Html.fromHtml(html.toString()));
                } else {
                    binding.recSpec.typeText.setText(getString(R.string.rec_spec_n_a));
                }

                if (soundfile.getPathology() != null && !soundfile.getPathology().isEmpty()) {
                    binding.recSpec.pathologyText.setText(UiFormatter.capitalize(soundfile.getPathology()));
                } else {
                    binding.recSpec.pathologyText.setText(getString(R.string.rec_spec_n_a));
                }

                if (soundfile.getGrading() != null && !soundfile.getGrading().isEmpty()) {
                    StringBuilder html = new StringBuilder();
                    // A grading such as "2/6 and 3/6" becomes two lines, split at the first word
                    // "and".
                    if (soundfile.getGrading().contains(" and ")) {
                        // The limit of 2 keeps any later " and " in the second part: "2/6 and 3/6
                        // and 4/6" gives "2/6" and "3/6 and 4/6".
                        final String[] grades = soundfile.getGrading().split(" and ", 2);
                        html.append(UiFormatter.capitalize(grades[0]));
                        html.append("<br/>");
                        html.append(UiFormatter.capitalize(grades[1]));
                    } else {
                        html.append(UiFormatter.capitalize(soundfile.getGrading()));
                    }
                    binding.recSpec.gradingText.setText(Html.fromHtml(html.toString()));
                } else {
                    binding.recSpec.gradingText.setText(getString(R.string.rec_spec_n_a));
                }

                if (soundfile.getComment() != null && !soundfile.getComment().isEmpty()) {
                    binding.recSpec.commentText.setText(UiFormatter.capitalize(soundfile.getComment()));
                } else {
                    binding.recSpec.commentText.setText(getString(R.string.rec_spec_n_a));
                }
                // Only whether breathing is non-empty matters; its own text is never shown, just
                // Audible or Not Audible.
                if (soundfile.getBreathing() != null && !soundfile.getBreathing().isEmpty()) {
                    binding.recSpec.breathingText.setText(getString(R.string.rec_spec_Audible));
                } else {
                    binding.recSpec.breathingText.setText(getString(R.string.rec_spec_Not_Audible));
                }
            } else {
                binding.recSpec.murmurLayout.setVisibility(View.GONE);
                binding.recSpec.otherLayout.setVisibility(View.VISIBLE);

                if (soundfile.getPatientAge() >= 0) {
                    String dur = UiFormatter.formatDuration(getActivity(), soundfile.getPatientAge(), " ");
                    binding.recSpec.otherAgeText.setText(dur);
                } else {
                    binding.recSpec.otherAgeText.setText(getContext().getString(R.string.rec_spec_n_a));
                }

                // Two numbers are shown: the stored weight truncated to int, then that value
                // divided by 2.20462 and truncated, so 150 gives 150 and 68 (150 / 2.20462 =
                // 68.04).
                if (soundfile.getPatientWeight() >= 0) {
                    int valLb = (int) (soundfile.getPatientWeight());
                    int valKg = (int) (valLb / 2.20462f);
                    binding.recSpec.weightText.setText(getString(R.string.rec_spec_X_lbs_X_kg, valLb, valKg));
                } else {
                    binding.recSpec.weightText.setText(getContext().getString(R.string.rec_spec_n_a));
                }
                // SoundfileInfoFormatter builds the info text, with no n/a fallback applied here.
                binding.recSpec.infoText.setText(SoundfileInfoFormatter.format(soundfile, getContext()));

                // In this section, pathology and comment are shown as stored, without the
                // UiFormatter.capitalize used in the murmur section.
                if (soundfile.getPathology() != null && !soundfile.getPathology().isEmpty()) {
                    binding.recSpec.otherPathologyText.setText(soundfile.getPathology());
                } else {
                    binding.recSpec.otherPathologyText.setText(getContext().getString(R.string.rec_spec_n_a));
                }

                if (soundfile.getComment() != null && !soundfile.getComment().isEmpty()) {
                    binding.recSpec.otherCommentText.setText(soundfile.getComment());
                } else {
                    binding.recSpec.otherCommentText.setText(getContext().getString(R.string.rec_spec_n_a));
                }
            }
        }

        // The close handler is attached with or without a soundfile.
        binding.drsHeading5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment's dismiss() removes the fragment as well as closing its dialog.
                SoundfileDetailsDialog.this.dismiss();
            }
        });
        builder.setView(binding.getRoot());
        return builder.create();
    }
}
