/*
 * Supplies sign-in through FirebaseAuth.getInstance(), the default app's shared instance, and
 * creates a new AnalyticsHelper on every call.
 */
package di;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Platform services: sign-in and analytics.
 */
public class CoreModule {

    FirebaseAuth provideFirebaseAuth() {
        return FirebaseAuth.getInstance();
    }

    AnalyticsHelper provideAnalyticsHelper() {
        return new AnalyticsHelper();
    }
}
