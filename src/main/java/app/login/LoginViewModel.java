/*
 * Drives email and password login for the UI. Login validates the input and passes it to signIn,
 * which chains these steps in order: getting an access token; storing the user, token and last
 * email; uploading a device version log; activating the user if needed; and checking progress.
 * Each failing step posts its own code to errorCode. The final observer then clears the stored
 * session and turns the failure into a user message. Results reach the UI through loginState and
 * successEvent, and every subscription is added to disposables.
 */
package app.login;

import app.ce.ui.DeviceInfo;
import app.ce.ui.EmailValidator;
import app.ce.ui.EventLiveData;
import app.ce.ui.NetworkUtils;
import app.session.BaseViewModel;
import app.session.UserRepository;
import app.util.PrefsStore;

import io.reactivex.disposables.Disposable;

import android.app.Application;
import android.text.TextUtils;

import java.net.HttpURLConnection;

import androidx.lifecycle.MutableLiveData;

import at.velvetix.emurmurprimer.data.pojo.User_POJO;
import at.velvetix.emurmurprimer.data.pojo.Versionlog_POJO;
import at.velvetix.emurmurprimer.paid.R;

import io.reactivex.functions.Consumer;

import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthException;

import io.reactivex.observers.DisposableObserver;

import state.LoginStatus;

import io.reactivex.Observable;

public class LoginViewModel extends BaseViewModel {

    private final UserRepository authRepository;
    /**
     * Compared with FirebaseAuthException error codes, both in handleError and in the final
     * onError, to recognise a wrong password.
     */
    public static String wrongPasswordError = "ERROR_WRONG_PASSWORD";
    /**
     * Fired with true only when the final progress check emits true.
     */
    public EventLiveData<Boolean> successEvent = new EventLiveData<>();
    public EventLiveData<String> resetEmailSent = new EventLiveData<>();
    /**
     * Codes posted by signIn steps: 101 for the token request, 102 for activation, 103 for the
     * progress check after activation, 104 for the progress check of an already activated user,
     * 105 for a bad version-log response, and 106 for a failure while reading device info.
     */
    public static String error101 = "ERROR_101";
    public static String error102 = "ERROR_102";
    public static String error103 = "ERROR_103";
    public static String error104 = "ERROR_104";
    public static String error105 = "ERROR_105";
    public static String error106 = "ERROR_106";

    /**
     * LOADING also serves as the guard that blocks a second sign-in; SUCCESS or ERROR ends it.
     */
    public final MutableLiveData<LoginStatus> loginState = new MutableLiveData<>();
    public final EventLiveData<String> infoMessage = new EventLiveData<>();
    private final EventLiveData<Boolean> termsRequested = new EventLiveData<>();
    private final EventLiveData<Boolean> privacyRequested = new EventLiveData<>();

    public EventLiveData<Boolean> getTermsRequested() {
        return termsRequested;
    }

    public EventLiveData<Boolean> getPrivacyRequested() {
        return privacyRequested;
    }

    public LoginViewModel(Application application, UserRepository authRepository) {
        super(application);
        this.authRepository = authRepository;
    }

    /**
     * Runs only for failures of getAccessToken itself, because doOnError sits directly on that
     * call; failures in later steps set their own codes. Too-many-requests failures get no code.
     */
    private void handleError(Throwable throwable) {

        if (throwable instanceof FirebaseAuthException) {
            FirebaseAuthException e = (FirebaseAuthException) throwable;
            // A wrong-password error posts no code here; the final onError shows the
            // invalid-password text for it instead.
            if (e == null || e.getErrorCode() == null || !e.getErrorCode().equals(wrongPasswordError))
                errorCode.postValue(error101);
        } else if (throwable instanceof FirebaseTooManyRequestsException) {
            // no error code for too many requests
        } else {
            errorCode.postValue(error101);
        }
    }

    private void signIn(String email, String password, User_POJO mobileUser) {

        // A call made while the previous sign-in is still LOADING is ignored.
        if (loginState.getValue() != null && loginState.getValue().equals(LoginStatus.LOADING))
            return;

        // An error in any step skips every later flatMap and goes straight to the observer's
        // onError.
        disposables.add(authRepository.getAccessToken(email, password)
                .doOnError(throwable -> handleError(throwable))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        loginState.setValue(LoginStatus.LOADING);
                        // The no-network message is only informational; the token request still
                        // goes ahead.
                        if (!NetworkUtils.isNetworkAvailable(getApplication()))
                            errorMessage.postValue(getApplication().getString(R.string.no_network_info_text));
                    }
                })
                .flatMap(token -> {
                    // The session is stored before the version-log and progress steps run, so a
                    // failure in those steps relies on onError to clear it again.
                    authRepository.getSettingsStore().setUser(mobileUser);
                    authRepository.getTokenProvider().setToken(token);
                    PrefsStore.setLastLoggedEmail(getApplication(), email);
                    return Observable.just(token);
                })
                .flatMap(token -> {

                    Versionlog_POJO versionLog = new Versionlog_POJO();
                    versionLog.osType = "android";
                    // Any exception while reading device info, including the blocking wait for the
                    // first app version, posts 106 and fails the chain with an empty-message
                    // Throwable, which onError reports with the generic retry text.
                    try {
                        versionLog.osVersion = DeviceInfo.helper.getOsVersion();
                        versionLog.appVersion = DeviceInfo.helper.getAppVersion(getApplication()).blockingFirst();
                        versionLog.manufacturer = DeviceInfo.helper.getManufacturer();
                        versionLog.deviceModel = DeviceInfo.helper.getModel();
                    } catch (Exception e) {
                        errorCode.postValue(error106);
                        return Observable.error(new Throwable(""));
                    }
                    return authRepository.uploadVersionLog(versionLog).flatMap(response -> {
                        // Only 200 or 201 counts as success; for example, a 204 response posts 105
                        // and fails the chain.
                        if (response.code() == HttpURLConnection.HTTP_CREATED || response.code() == HttpURLConnection.HTTP_OK) {
                            return Observable.just(token);
                        } else {
                            errorCode.postValue(error105);
                            return Observable.error(new Throwable(""));
                        }
                    });
                })
                .flatMap(token -> {
                    // An inactive user is first activated by RowKey and then checked for progress;
                    // an activated user goes straight to the progress check. The Boolean from that
                    // check becomes the observer's result.
                    if (!mobileUser.Activated) {
                        return authRepository.activateUser(email, mobileUser.RowKey)
                                .flatMap(u -> authRepository.checkProgress(getApplication(), email)
                                        .doOnError(throwable -> {
                                            errorCode.postValue(error103);
                                        })
                                ).doOnError(throwable -> {
                                    errorCode.postValue(error102);
                                });
                    } else {
                        return authRepository.checkProgress(getApplication(), email).doOnError(throwable -> {
                            errorCode.postValue(error104);
                        });
                    }
                }).subscribeWith(new DisposableObserver<Boolean>() {
                    @Override public void onComplete() {
                    }

                    @Override
                    public void onNext(Boolean bool) {
                        // A false result marks ERROR but, unlike onError, leaves the stored user
                        // and token in place.
                        if (bool) {
                            loginState.setValue(LoginStatus.SUCCESS);
                            successEvent.setValue(true);
                        } else {
                            loginState.setValue(LoginStatus.ERROR);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Undoes the session stored earlier in the chain: both stores are cleared
                        // and the token is blanked.
                        authRepository.getDataStore().clear();
                        authRepository.getSettingsStore().clear();
                        authRepository.getTokenProvider().setToken("");
                        loginState.setValue(LoginStatus.ERROR);
                        // A wrong-password code shows the invalid-password text. Other Firebase
                        // auth errors and too-many-requests errors show their own message when
                        // there is one. Anything else, including the empty Throwables from the
                        // chain's own steps, gets the generic retry text.
                        if (throwable instanceof FirebaseAuthException) {
                            FirebaseAuthException e = (FirebaseAuthException) throwable;
                            if (e != null && e.getErrorCode() != null && e.getErrorCode().equals(wrongPasswordError)) {
                                errorMessage.setValue(getApplication().getString(R.string.Invalid_password));
                            } else if (e != null && e.getMessage() != null) {
                                errorMessage.setValue(e.getMessage());
                            }
                        } else if (throwable instanceof FirebaseTooManyRequestsException) {
                            FirebaseTooManyRequestsException e = (FirebaseTooManyRequestsException) throwable;
                            if (e != null && e.getMessage() != null)
                                errorMessage.setValue(e.getMessage());
                        } else {
                            errorMessage.setValue(getApplication().getString(R.string.an_error_occurred_please_try_again));
                        }
                    }
                }));


    }

    /**
     * An invalid email or empty password only sets an error message and stops; a null mobileUser
     * makes the call do nothing.
     */
    public void login(String email, String password, User_POJO mobileUser) {
        if (!EmailValidator.isValid(email))
            errorMessage.setValue(getApplication().getString(R.string.login_Enter_a_valid_email));
        else if (TextUtils.isEmpty(password))
            errorMessage.setValue(getApplication().getString(R.string.Invalid_password));
        else if (mobileUser != null)
            signIn(email, password, mobileUser);
    }

    /**
     * A null email is ignored. The email is posted once the reset e-mail is sent, and request
     * errors are swallowed.
     */
    public void sendPasswordResetEmail(String email) {
        if (email != null) {
            disposables.add(authRepository.sendPasswordResetEmail(email).subscribeWith(new DisposableObserver<Boolean>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    // A false result posts nothing, just as an error does.
                    if (aBoolean)
                        resetEmailSent.setValue(email);
                }

                @Override
                public void onError(Throwable throwable) {
                }
            }));
        }
    }
}
