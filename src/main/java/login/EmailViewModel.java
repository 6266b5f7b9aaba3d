/*
 * Checks the e-mail locally and checks for a network connection, then asks the repository for the
 * user. A 200 with a body is parsed with Gson into a User_POJO, and the result picks one of three
 * one-time events: the password step, the error for a CE account that is not activated, or the
 * create-password step. Any other response sets ERROR with a not-found or generic message.
 */
package login;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import at.velvetix.emurmurprimer.data.enums.Role;
import at.velvetix.emurmurprimer.data.pojo.User_POJO;
import at.velvetix.emurmurprimer.paid.R;

import app.ce.ui.EmailValidator;
import app.ce.ui.EventLiveData;
import app.ce.ui.NetworkUtils;
import app.session.BaseViewModel;
import app.session.UserRepository;

import com.google.gson.Gson;

import java.net.HttpURLConnection;

import session.SessionInfo;
import state.LoginStatus;

/**
 * First login step: asks the server about the e-mail. An activated account goes on to the
 * password, a known account not yet activated goes on to create its password.
 */
public class EmailViewModel extends BaseViewModel {

    private final UserRepository repository;
    public final MutableLiveData<LoginStatus> loginState = new MutableLiveData<>();
    public final EventLiveData<SessionInfo> navigateToPass = new EventLiveData<>();
    public final EventLiveData<SessionInfo> navigateToCreatePass = new EventLiveData<>();
    public final EventLiveData<Boolean> showErrorEvent = new EventLiveData<>();

    public EmailViewModel(Application application, UserRepository repository) {
        super(application);
        this.repository = repository;
    }

    public void submitEmail(String email) {
        // A second submit made while one is still loading is dropped.
        if (LoginStatus.LOADING.equals(loginState.getValue())) {
            return;
        }
        // Both checks run before LOADING is set, so a rejected e-mail leaves loginState unchanged.
        if (!EmailValidator.isValid(email)) {
            errorMessage.setValue(getApplication().getString(R.string.login_Enter_a_valid_email));
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            errorMessage.setValue(getApplication().getString(R.string.no_network_info_text));
            return;
        }
        loginState.setValue(LoginStatus.LOADING);
        disposables.add(repository.getUserInfo(email).subscribe(response -> {
            User_POJO user = null;
            // Reading the body with string() consumes it. A 200 without a body leaves user null
            // and falls into the error branch with the generic message.
            if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                user = new Gson().fromJson(response.body().string(), User_POJO.class);
            }
            if (user != null) {
                loginState.setValue(LoginStatus.SUCCESS);
                if (user.Activated) {
                    navigateToPass.setValue(new SessionInfo(user, email));
                } else if (isCeUser(user)) {
                    // A CE account gets its password with the licence, not in the app
                    showErrorEvent.setValue(true);
                } else {
                    navigateToCreatePass.setValue(new SessionInfo(user, email));
                }
            } else {
                loginState.setValue(LoginStatus.ERROR);
                // For example, a 404 shows the account-does-not-exist text, while a 500 shows the
                // generic retry text.
                errorMessage.setValue(getApplication().getString(
                        response.code() == HttpURLConnection.HTTP_NOT_FOUND
                                ? R.string.login_Account_does_not_exist
                                : R.string.an_error_occurred_please_try_again));
            }
        }, throwable -> {
            // Reached when the request fails. In RxJava 2, an exception thrown inside the success
            // handler, such as a failed parse, is routed here too, so it also shows the
            // unreachable-server message.
            loginState.setValue(LoginStatus.ERROR);
            errorMessage.setValue(getApplication().getString(R.string.login_server_could_not_be_reached));
        }));
    }

    /**
     * True when the roles contain any of the four CE roles. For a user who is not activated, this
     * check runs before the create-password branch.
     */
    private static boolean isCeUser(User_POJO user) {
        return user.Roles.contains(Role.Cme) || user.Roles.contains(Role.CeFundamentals)
                || user.Roles.contains(Role.CeIntermediate) || user.Roles.contains(Role.CeAdvanced);
    }
}
