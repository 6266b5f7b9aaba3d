/*
 * One shared instance, reached through INSTANCE because the constructor is private. It passes the
 * error, the activity and the user info straight to LicenseChecker's companion check and returns
 * that check's result.
 */
package helpers;

import android.app.Activity;

import app.ce.ui.LicenseChecker;
import app.session.UserInfo;
import retrofit2.HttpException;

/**
 * Shared handling of HTTP errors from content requests: an expired licence clears the session.
 */
public class HttpErrorHandler {
    public static final HttpErrorHandler INSTANCE = new HttpErrorHandler();

    private HttpErrorHandler() {
    }

    /**
     * Returns true when the session was cleared.
     */
    public boolean handleHttpError(HttpException exception, Activity activity, UserInfo userInfo) {
        return LicenseChecker.Companion.handleExpiredLicenseError(exception, activity, userInfo);
    }
}
