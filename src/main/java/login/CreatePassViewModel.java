/*
 * Validates the two passwords, then runs one reactive chain. The sign-in account is created off
 * the main thread, a token is fetched and stored, the user's data is synced for the e-mail, and
 * loginAndSync completes the login. The outcome reaches the screen through loginState, a one-time
 * toast and a one-time navigation event, and the subscription is added to the shared disposables.
 */
package login;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import at.velvetix.emurmurprimer.paid.R;

import app.ce.ui.EventLiveData;
import app.session.BaseViewModel;
import app.session.UserRepository;
import app.util.PrefsStore;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuthException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import state.LoginStatus;

/**
 * Creates the sign-in account of an e-mail the server knows, then signs in, activates the user
 * and loads its data like a login does.
 */
public class CreatePassViewModel extends BaseViewModel {

    private final UserRepository repository;
    public final EventLiveData<String> toastMessage = new EventLiveData<>();
    public final MutableLiveData<LoginStatus> loginState = new MutableLiveData<>();
    public final EventLiveData<Boolean> goToMainEvent = new EventLiveData<>();

    public CreatePassViewModel(Application application, UserRepository repository) {
        super(application);
        this.repository = repository;
    }

    public void createPassword(String email, String password, String confirmPassword) {
        // Ignores taps while a request is running, so one submission cannot start a second account
        // creation.
        if (LoginStatus.LOADING.equals(loginState.getValue())) {
            return;
        }
        // Passwords need at least six characters: "abc12" has five and is rejected here even when
        // both fields match.
        if (password.length() < 6) {
            toastMessage.setValue(getApplication().getString(R.string.login_Passwords_6_characters));
            return;
        }
        if (!password.equals(confirmPassword)) {
            toastMessage.setValue(getApplication().getString(R.string.login_Passwords_dont_match));
            return;
        }
        loginState.setValue(LoginStatus.LOADING);
        // Tasks.await blocks, so subscribeOn(Schedulers.io()) keeps that wait off the main thread.
        // After observeOn, each later flatMap lambda runs on the main thread.
        disposables.add(Observable.fromCallable(() -> Tasks.await(repository.getDataStore().getFirebaseAuth()
                        .createUserWithEmailAndPassword(email, password)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> repository.getDataStore().getToken(false))
                .flatMap(token -> {
                    // The new token is handed to the repository's token provider before
                    // syncUserData is called with the e-mail.
                    repository.getTokenProvider().setToken(token);
                    return repository.syncUserData(email);
                })
                .flatMap(stored -> repository.loginAndSync(getApplication(), email, password, stored.user))
                .subscribe(success -> {
                    // Only on success is the e-mail saved as the last login, and this happens
                    // before the state changes and the navigation event fires.
                    if (success) {
                        PrefsStore.setLastLoggedEmail(getApplication(), email);
                        loginState.setValue(LoginStatus.SUCCESS);
                        goToMainEvent.setValue(true);
                    } else {
                        loginState.setValue(LoginStatus.ERROR);
                        toastMessage.setValue(getApplication().getString(R.string.an_error_occurred_please_try_again));
                    }
                }, throwable -> {
                    loginState.setValue(LoginStatus.ERROR);
                    // Tasks.await wraps the sign-in failure
                    Throwable cause = throwable.getCause() instanceof FirebaseAuthException ? throwable.getCause() : throwable;
                    if (cause instanceof FirebaseAuthException && cause.getMessage() != null) {
                        toastMessage.setValue(cause.getMessage());
                    } else {
                        toastMessage.setValue(getApplication().getString(R.string.an_error_occurred_please_try_again));
                    }
                }));
    }
}
