package app.login;

import app.ce.ui.DeviceInfo;
import app.ce.ui.EmailValidator;
import app.ce.ui.EventLiveData;
import app.ce.ui.NetworkUtils;
import app.session.AndroidViewModel;
import app.session.UserRepository;
import app.util.PrefsStore;

import disposables.AuthResult;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import at.velvetix.emurmurprimer.data.pojo.User_POJO;
import at.velvetix.emurmurprimer.data.pojo.Versionlog_POJO;
import at.velvetix.emurmurprimer.paid.R;

import functions.ThrowingConsumer;

import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthException;

import observers.ResultObserver;

import status.LoginStatus;

import reactive.RxSingle;

public class LoginViewModel extends AndroidViewModel {

    private final UserRepository authRepository;
    public static String wrongPasswordError = "ERROR_WRONG_PASSWORD";
    public EventLiveData<Boolean> successEvent = new EventLiveData<>();
    public EventLiveData<String> savedEmail = new EventLiveData<>();
    public static String error101 = "ERROR_101";
    public static String error102 = "ERROR_102";
    public static String error103 = "ERROR_103";
    public static String error104 = "ERROR_104";
    public static String error105 = "ERROR_105";
    public static String error106 = "ERROR_106";

    public final MutableLiveData<LoginStatus> loginState = new MutableLiveData<>();

    public LoginViewModel(Application application, UserRepository authRepository) {
        super(application);
        this.authRepository = authRepository;
    }

    /**
     * Runs only for failures of signInWithEmail itself, because doOnError sits directly on that
     * call; failures in later steps set their own codes. Too-many-requests failures get no code.
     */
    private void handleError(Throwable throwable) throws Throwable {

        if (throwable instanceof FirebaseAuthException) {
            FirebaseAuthException e = (FirebaseAuthException) throwable;
            if (e == null || e.a() == null || e.a() != wrongPasswordError)
                errorCode.k(error101);
        } else if (throwable instanceof FirebaseTooManyRequestsException) {
            // no error code for too many requests
        } else {
            errorCode.k(error101);
        }
    }

    private void signIn(String email, String password, User_POJO mobileUser) {

        // A second login while one is still LOADING is ignored, so taps cannot start parallel
        // sign-ins.
        if (loginState.e() != null && loginState.e().equals(LoginStatus.LOADING))
            return;

        // Sign-in, saving the session, version log upload, then activation or data load. Any
        // failure skips the remaining steps and goes to onError.
        Subscriptions.add(authRepository.signInWithEmail(email, password)
                .doOnError(throwable -> handleError(throwable))
                .doOnSubscribe(new ThrowingConsumer<AuthResult>() {
                    @Override
                    public void accept(AuthResult authResult) throws Exception {
                        // LOADING is set on subscribe, before the request is sent. A missing
                        // network only posts a notice; the chain still runs and fails through
                        // onError.
                        loginState.m(LoginStatus.LOADING);
                        if (!NetworkUtils.isNetworkAvailable(getApplication()))
                            errorMessage.k(getApplication().getString(R.string.no_network_info_text));
                    }
                })
                .flatMap(token -> {
                    // The user, token and last email are stored before the later steps. If any of
                    // them fails, onError clears the user, data store and token again.
                    authRepository.getSettingsStore().saveUser(mobileUser);
                    authRepository.getTokenProvider().setToken(token);
                    PrefsStore.setLastLoggedEmail(getApplication(), email);
                    return RxSingle.just(token);
                })
                .flatMap(token -> {

                    Versionlog_POJO versionLog = new Versionlog_POJO();
                    versionLog.osType = "android";
                    try {
                        versionLog.osVersion = DeviceInfo.helper.getOsVersion();
                        versionLog.appVersion = (String) DeviceInfo.helper.getAppVersion(getApplication()).getValue();
                        versionLog.manufacturer = DeviceInfo.helper.getManufacturer();
                        versionLog.deviceModel = DeviceInfo.helper.getModel();
                    } catch (Exception e) {
                        // Device info that cannot be read aborts login with error106. A plain
                        // Throwable lands in onError's generic message branch.
                        errorCode.k(error106);
                        return RxSingle.error(new Throwable(""));
                    }
                    return authRepository.uploadVersionLog(versionLog).flatMap(response -> {
                        // Both 200 and 201 count as success. Any other status aborts with
                        // error105.
                        if (response.code() == 201 || response.code() == 200) {
                            return RxSingle.just(token);
                        } else {
                            errorCode.k(error105);
                            return RxSingle.error(new Throwable(""));
                        }
                    });
                })
                .flatMap(token -> {
                    // Users not yet activated are activated first, then their data is loaded.
                    if (!mobileUser.Activated) {
                        return authRepository.activateUser(email, mobileUser.RowKey)
                                .flatMap(u -> authRepository.loadUserData(getApplication(), email)
                                        .doOnError(throwable -> {
                                            // A load failure after activation also passes through
                                            // the outer doOnError. error103 is posted first, then
                                            // replaced by error102.
                                            errorCode.k(error103);
                                        })
                                ).doOnError(throwable -> {
                                    errorCode.k(error102);
                                });
                    } else {
                        return authRepository.loadUserData(getApplication(), email).doOnError(throwable -> {
                            errorCode.k(error104);
                        });
                    }
                }).subscribeWith(new ResultObserver<Boolean>() {
                    @Override public void onComplete() {
                    }

                    @Override
                    public void onNext(Boolean bool) {
                        // A false result marks ERROR without a message and without the cleanup
                        // done in onError, so the saved user and token stay.
                        if (bool) {
                            loginState.m(LoginStatus.SUCCESS);
                            successEvent.m(true);
                        } else {
                            loginState.m(LoginStatus.ERROR);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // This undoes the session saved in the first flatMap. The token is reset
                        // to an empty string, not null.
                        authRepository.getDataStore().clear();
                        authRepository.getSettingsStore().clearUser();
                        authRepository.getTokenProvider().setToken("");
                        loginState.m(LoginStatus.ERROR);
                        if (throwable instanceof FirebaseAuthException) {
                            FirebaseAuthException e = (FirebaseAuthException) throwable;
                            if (e != null && e.a() != null && e.a() == wrongPasswordError) {
                                errorMessage.m(getApplication().getString(R.string.Invalid_password));
                            } else if (e != null && e.getMessage() != null) {
                                errorMessage.m(e.getMessage());
                            }
                        } else if (throwable instanceof FirebaseTooManyRequestsException) {
                            FirebaseTooManyRequestsException e = (FirebaseTooManyRequestsException) throwable;
                            if (e != null && e.getMessage() != null)
                                errorMessage.m(e.getMessage());
                        } else {
                            errorMessage.m(getApplication().getString(R.string.an_error_occurred_please_try_again));
                        }
                    }
                }));


    }

    /**
     * Checks run in order: email, then password. A null mobileUser ends silently with no message.
     */
    public void login(String email, String password, User_POJO mobileUser) {
        if (!EmailValidator.isValid(email))
            errorMessage.m(getApplication().getString(R.string.login_Enter_a_valid_email));
        else if (TextUtils.isEmpty(password))
            errorMessage.m(getApplication().getString(R.string.Invalid_password));
        else if (mobileUser != null)
            signIn(email, password, mobileUser);
    }

    /**
     * A null email is ignored. The email is posted only when local data exists for it, and lookup
     * errors are swallowed.
     */
    public void saveEmail(String email) {
        if (email != null) {
            Subscriptions.add(authRepository.hasLocalData(email).subscribeWith(new ResultObserver<Boolean>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean)
                        savedEmail.m(email);
                }

                @Override
                public void onError(Throwable throwable) {
                }
            }));
        }
    }
}
