/*
 * Fetches FirebaseAnalytics from the context on the first init call; later calls keep that same
 * instance.
 */
package di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Holds the app's FirebaseAnalytics instance once init has run.
 */
public class AnalyticsHelper {
    private FirebaseAnalytics analytics;

    public void init(Context context) {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
    }
}
