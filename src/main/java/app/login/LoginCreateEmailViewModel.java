/*
 * Turns a submitted e-mail into one outcome event for the create-account screen. submitEmail
 * checks, in order, that no request is running, that the e-mail is well formed and that a network
 * is available. At the first failure it posts an error event and stops. Only after all three
 * checks does it set LOADING and ask the repository for the user's details. The reply sets
 * loginStatus to SUCCESS or ERROR and fires exactly one of emailResult, emailNotAllowed,
 * emailError or networkError.
 */
package app.login;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import at.velvetix.emurmurprimer.data.pojo.User_POJO;
import at.velvetix.emurmurprimer.paid.R;

import app.ce.ui.EmailValidator;
import app.ce.ui.EventLiveData;
import app.ce.ui.NetworkUtils;
import app.session.BaseViewModel;
import app.session.EmailResult;
import app.session.UserRepository;

import com.google.gson.Gson;

import java.net.HttpURLConnection;

import state.LoginStatus;

/**
 * Checks a new account's e-mail with the server: only an e-mail the server knows may create an
 * account, any other one is not allowed.
 */
public class LoginCreateEmailViewModel extends BaseViewModel {

    private final UserRepository repository;
    public final EventLiveData<String> emailError = new EventLiveData<>();
    public final EventLiveData<String> networkError = new EventLiveData<>();
    public final EventLiveData<String> validationError = new EventLiveData<>();
    public final EventLiveData<Boolean> emailNotAllowed = new EventLiveData<>();
    public final MutableLiveData<LoginStatus> loginStatus = new MutableLiveData<>();
    public final EventLiveData<EmailResult> emailResult = new EventLiveData<>();

    public LoginCreateEmailViewModel(Application application, UserRepository repository) {
        super(application);
        this.repository = repository;
    }

    public void submitEmail(String email) {
        // Submits are ignored while a request runs, so a double tap sends only one request.
        if (LoginStatus.LOADING.equals(loginStatus.getValue())) {
            return;
        }
        if (!EmailValidator.isValid(email)) {
            validationError.setValue(getApplication().getString(R.string.login_Enter_a_valid_email));
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            networkError.setValue(getApplication().getString(R.string.no_network_info_text));
            return;
        }
        loginStatus.setValue(LoginStatus.LOADING);
        disposables.add(repository.getUserDetails(email).subscribe(response -> {
            // Only a 200 reply with a body counts as found. A 200 with no body falls through to
            // the last branch and shows the generic error.
            if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                User_POJO user = new Gson().fromJson(response.body().string(), User_POJO.class);
                loginStatus.setValue(LoginStatus.SUCCESS);
                emailResult.setValue(new EmailResult(user, email));
            } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                loginStatus.setValue(LoginStatus.ERROR);
                emailNotAllowed.setValue(true);
            } else {
                loginStatus.setValue(LoginStatus.ERROR);
                emailError.setValue(getApplication().getString(R.string.an_error_occurred_please_try_again));
            }
        }, throwable -> {
            // A call that fails outright, rather than returning an error code, is reported as an
            // unreachable server.
            loginStatus.setValue(LoginStatus.ERROR);
            networkError.setValue(getApplication().getString(R.string.login_server_could_not_be_reached));
        }));
    }
}
