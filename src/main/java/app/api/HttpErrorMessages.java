/*
 * Turns a Retrofit HTTP failure into a message for the user. The status code picks the text, and a
 * 400 gets its own text only when the backend return code parsed from the response equals 1001.
 */
package app.api;

import android.app.Application;

import at.velvetix.emurmurprimer.paid.R;

import retrofit2.HttpException;

public class HttpErrorMessages {

    public static  String errorMessage(Application app, HttpException httpException) {

        if(app == null || httpException == null){
            return "";
        }

        try {
            // This is parsed before any status check, so an exception here returns an empty string
            // even for a 404.
            int backendErrorCode = ApiErrorParser.parseReturnCode(httpException.response());
            if (httpException.code() == 404) {
                    return app.getString(R.string.login_Account_does_not_exist);
            } else if (httpException.code() == 400 && backendErrorCode == 1001) {
                return "An error occurred (1001). Please try again.";
            }else if (httpException.code() == 406){
                return "License expired";
            }else {
                return app.getString(R.string.login_server_could_not_be_reached);
            }
        }catch (Exception ignored){
            return "";
        }
    }
}
