/*
 * Joins the set patient and recording fields of a soundfile into one comma-separated line, numeric
 * values first, then posture and location.
 */
package app.ce.ui;

import android.content.Context;

import at.velvetix.emurmurprimer.state.Soundfile;

/**
 * Builds the recording's patient line for the answer and details dialogs, e.g.
 * "45 y, 70 kg, HR 72, sitting, apex". Missing values are left out.
 */
public class SoundfileInfoFormatter {

    public static String format(Soundfile soundfile, Context context) {
        if (soundfile == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Zero or negative numbers count as unset and are skipped.
        if (soundfile.getPatientAge() > 0) {
            // Rounded to a whole number: an age of 45.6 shows as 46 y.
            append(builder, Math.round(soundfile.getPatientAge()) + " y");
        }
        if (soundfile.getPatientWeight() > 0) {
            append(builder, Math.round(soundfile.getPatientWeight()) + " kg");
        }
        if (soundfile.getHeartRate() > 0) {
            // Heart rate is appended as returned, without rounding.
            append(builder, "HR " + soundfile.getHeartRate());
        }
        if (soundfile.getRR() > 0) {
            append(builder, "RR " + Math.round(soundfile.getRR()));
        }
        // append skips null or empty text.
        append(builder, soundfile.getPosture());
        append(builder, soundfile.getLocation());
        return builder.toString();
    }

    private static void append(StringBuilder builder, String part) {
        if (part == null || part.isEmpty()) {
            return;
        }
        // The separator goes only between parts, so age 0, weight 70 and posture sitting give "70
        // kg, sitting".
        if (builder.length() > 0) {
            builder.append(", ");
        }
        builder.append(part);
    }
}
