/*
 * Builds a plain-text send intent whose text is the store link for the running package and whose
 * subject is the app name, then shows it in a chooser.
 */
package util;

import android.app.Activity;
import android.content.Intent;

import at.velvetix.emurmurprimer.paid.R;

/**
 * Shares the app's store page through the system share sheet.
 */
public class ShareHelper {

    public static void shareApp(Activity activity) {
        // A null or finishing activity is skipped, so nothing is started from a screen that is
        // closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String link = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, link);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.about_share_app)));
    }
}
