/*
 * Wraps the app's user, form and authentication backends as RxJava streams, adding scheduler
 * switching and a few status checks. Most network calls subscribe on subscribeScheduler and
 * deliver on observeScheduler; storeUser, sendPasswordResetEmail and deleteUser leave out some or
 * all of that. The formService calls and deleteUser send the token from tokenProvider, while the
 * other userService calls send ApiConfig.clientId. loginAndSync chains login, activation and a
 * progress check through UserActivationMapper. checkProgress reconciles server progress with the
 * locally saved copy, uploading through postProgress when needed.
 */
package app.session;

import android.app.Application;

import java.net.HttpURLConnection;

import org.json.JSONObject;

import at.velvetix.emurmurprimer.data.pojo.CEFormQuestion;
import at.velvetix.emurmurprimer.data.pojo.CERequest;
import at.velvetix.emurmurprimer.data.pojo.CEStatusClient_POJO;
import at.velvetix.emurmurprimer.data.pojo.FileRequestArray_POJO;
import at.velvetix.emurmurprimer.data.pojo.ModuleStatus_POJO;
import at.velvetix.emurmurprimer.data.pojo.Progress_POJO;
import at.velvetix.emurmurprimer.data.pojo.PurchaseList_POJO;
import at.velvetix.emurmurprimer.data.pojo.UserActivate_POJO;
import at.velvetix.emurmurprimer.data.pojo.UserGet_POJO;
import at.velvetix.emurmurprimer.data.pojo.User_POJO;
import at.velvetix.emurmurprimer.data.pojo.Versionlog_POJO;

import app.api.ApiConfig;
import network.FormService;
import network.UserService;
import app.util.PrefsStore;
import app.util.ProgressStore;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

public class UserRepository {
    private final UserService userService;
    private final FormService formService;
    /**
     * Supplies the token read by the form calls and deleteUser; it is also cleared in setEmail and
     * used by sendVerification.
     */
    private final ModuleRepository tokenProvider;
    /**
     * Handles login, access tokens, local user storage and password reset mails.
     */
    private final AuthenticationState dataStore;
    /**
     * Scheduler that network and storage work is subscribed on.
     */
    private final Scheduler subscribeScheduler;
    /**
     * Scheduler on which most results are delivered; the mapping steps chained after observeOn
     * also run here.
     */
    private final Scheduler observeScheduler;
    /**
     * Only held here and handed out through getSettingsStore.
     */
    private final UserInfo settingsStore;

    /**
     * No argument is null-checked, so a null collaborator fails only when a method first uses it.
     */
    public UserRepository(UserService userService, FormService formService, ModuleRepository tokenProvider, AuthenticationState dataStore, Scheduler subscribeScheduler, Scheduler observeScheduler, UserInfo settingsStore) {
        this.userService = userService;
        this.formService = formService;
        this.tokenProvider = tokenProvider;
        this.dataStore = dataStore;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.settingsStore = settingsStore;
    }

    public Observable<Boolean> postProgress(Progress_POJO progress) {
        // getToken is read when this Observable is built, not at subscription, so resubscribing
        // reuses the old token. A 200 gives true and any other status gives false instead of an
        // error, while transport failures still arrive as onError.
        return formService.postProgress(progress, tokenProvider.getToken(), "2").subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler).flatMap(
                        new Function<Response<ResponseBody>, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> apply(Response<ResponseBody> apiResponse) throws Exception {
                                if(apiResponse.code()==HttpURLConnection.HTTP_OK){
                                    return Observable.just(true);
                                }else {
                                    return Observable.just(false);
                                }
                            }
                        });
    }


    public Observable<String> getAccessToken(String login, String password){
        // Only adds the two schedulers to dataStore's stream.
        return dataStore.getAccessToken(login,password).subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    /**
     * Whether the backend still supports this app version. Any answer but 200 is an error.
     */
    public Observable<Boolean> checkAppVersion(String appVersion) {
        // The status check and JSON parse run inside map after observeOn, so they execute on
        // observeScheduler. A body without a "supported" field yields false, and a body that is
        // not JSON fails the stream with JSONException.
        return userService.checkVersion(appVersion, ApiConfig.clientId, "2").subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler).map(response -> {
                    if (response.code() != HttpURLConnection.HTTP_OK) throw new HttpException(response);
                    return new JSONObject(response.body().string()).optBoolean("supported", false);
                });
    }

    /**
     * A refused activation (any answer but 200) fails the stream with HttpException, so no caller
     * goes on to load or store the user.
     */
    public Observable<Response<ResponseBody>> activateUser(String email, String clientId){
        UserActivate_POJO postBodyActivate = new UserActivate_POJO();
        // The e-mail is lowercased so that mixed-case input reaches the backend in one form.
        postBodyActivate.email = email.toLowerCase();
        // ID takes the clientId argument, which loginAndSync fills with user.RowKey, not
        // ApiConfig.clientId.
        postBodyActivate.ID = clientId;
        return userService.activateUser(postBodyActivate,ApiConfig.clientId,"2").subscribeOn(subscribeScheduler)
                .doOnNext(response -> {
                    if (response.code() != HttpURLConnection.HTTP_OK) throw new HttpException(response);
                })
                .observeOn(observeScheduler);
    }

    public Observable<Response<ResponseBody>> getUserInfo(String email){
        UserGet_POJO postBodyGet = new UserGet_POJO();
        // The raw response is returned without a status check, so the caller must inspect code().
        postBodyGet.email = email.toLowerCase();
        return userService.getUserInfo(postBodyGet, ApiConfig.clientId, "2").subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    public Observable<StoredUser> storeUser(String email, User_POJO user){
        // Only subscribeOn is applied, so results are not moved to observeScheduler.
        return dataStore.storeUser(email,user).subscribeOn(subscribeScheduler);
    }

    /**
     * Steps run in order: login, activation with user.RowKey, progress check with the login token,
     * then the token and user are stored. A failure in any step skips storing the user.
     */
    public Observable<Boolean> loginAndSync(Application application, String email, String password, User_POJO user){
        // Nothing runs until the result is subscribed; UserActivationMapper receives each token
        // that login emits, along with application for the later progress step.
        return dataStore.login(email,password)
                .flatMap(new UserActivationMapper(this,email,user,application));
    }

    public Observable<Response<ResponseBody>> getUserDetails(String email){
        UserGet_POJO postBodyGet = new UserGet_POJO();
        postBodyGet.email = email.toLowerCase();
        // Same lowercased request body as getUserInfo but a different endpoint; the status is left
        // for the caller to check.
        return userService.getUserDetails(postBodyGet, ApiConfig.clientId, "2").subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    public Observable<Boolean> sendPasswordResetEmail(String login){
        // No scheduler is applied, so threading is whatever dataStore's Observable uses.
        return dataStore.sendPasswordResetEmail(login);
    }

    public AuthenticationState getDataStore(){
        return dataStore;
    }

    public Observable<CEFormQuestion[]> getFormQuestions(String[] jsonFiles){
        FileRequestArray_POJO fileRequest = new FileRequestArray_POJO();
        // The caller's array is assigned as is, so changes to it before the request is sent are
        // seen.
        fileRequest.fileNames = jsonFiles;
        // The file names are looked up in the container named by ApiConfig.jsonContainer.
        fileRequest.blobContainerName = ApiConfig.jsonContainer;
        // The token is read when this method is called, not when the stream is subscribed.
        return formService.getFormQuestions(fileRequest,tokenProvider.getToken(),"2").subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    public Observable<Response<ResponseBody>> submitRequest(CERequest request){
        // The raw response is passed through, and the caller checks its status.
        return formService.submitRequest(request,tokenProvider.getToken(),"2").subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    public Observable<ModuleStatus_POJO[]> fetchModuleStatuses(CEStatusClient_POJO[] cemodules){
        // The token is read at call time, and the decoded status array is emitted as the service
        // returns it.
        return formService.getModuleStatuses(cemodules,tokenProvider.getToken(),"2").subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    public ModuleRepository getTokenProvider() {
        return tokenProvider;
    }

    public Observable<User_POJO> getUser(String email) {
        UserGet_POJO postBodyGet = new UserGet_POJO();
        postBodyGet.email = email.toLowerCase();
        // The lowercased e-mail is posted, and the service's answer is emitted as a User_POJO.
        return userService.getUser(postBodyGet, ApiConfig.clientId, "2").subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    public Observable<StoredUser> syncUserData(final String email) {
        // getUser emits on observeScheduler, and each user it emits is then stored under the same
        // e-mail, so a failed lookup skips storing.
        return getUser(email).flatMap(new Function<User_POJO, Observable<StoredUser>>() {
            @Override
            public Observable<StoredUser> apply(User_POJO user_pojo) throws Exception {
                return storeUser(email, user_pojo).subscribeOn(subscribeScheduler);
            }
        });
    }

    public UserInfo getSettingsStore() {
        return settingsStore;
    }

    public Observable<Boolean> checkProgress(final Application application, final String email) {
        // The token is read when checkProgress is called, so a later token change needs a new
        // call.
        return formService.getProgress(tokenProvider.getToken(), "2").subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler).flatMap(new Function<Response<ResponseBody>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> apply(Response<ResponseBody> serverResponse) throws Exception {
                        // Any status but 200 fails the stream with HttpException rather than
                        // emitting false, so callers see a refusal as an error.
                        if(serverResponse.code()==HttpURLConnection.HTTP_OK){
                            Progress_POJO serverProgress;
                            // The try covers only reading and parsing the body. A malformed body
                            // is reported to Crashlytics and emits false, while errors from
                            // saveProgress, loadProgress or the upload reach the subscriber as
                            // onError.
                            try {
                                Gson gson = new Gson();
                                // A missing body leaves serverProgress null, and that null is
                                // still passed to saveProgress.
                                String body = serverResponse.body() != null ? serverResponse.body().string() : null;
                                serverProgress = body != null ? gson.fromJson(body, Progress_POJO.class) : null;
                            }catch (Exception e){
                                FirebaseCrashlytics.getInstance().recordException(e);
                                return Observable.just(false);
                            }
                            // Local progress is uploaded only when saveProgress returns
                            // true and a local copy exists. The result is then the upload's
                            // outcome; otherwise it is true.
                            if(ProgressStore.ProgressManager.saveProgress(application, email,serverProgress)){
                                // Read after saveProgress has run, so it sees whatever
                                // saveProgress left in local storage.
                                Progress_POJO localProgress = PrefsStore.loadProgress(application, email);
                                if(localProgress!=null){
                                    //upload local data to server
                                    return sendProgress(UserRepository.this, localProgress);
                                }
                            }
                            return Observable.just(true);
                        }else {
                            throw new HttpException(serverResponse);
                        }
                    }
                });
    }

    /**
     * Static helper that posts progress through the given repository; checkProgress calls it with
     * UserRepository.this.
     */
    static Observable<Boolean> sendProgress(UserRepository repository, Progress_POJO progress) {
        return repository.postProgress(progress);
    }

    /**
     * Package-private static accessor exposing the private subscribeScheduler to same-package
     * code.
     */
    static Scheduler getSubscribeScheduler(UserRepository repository) {
        return repository.subscribeScheduler;
    }

    /**
     * Asks the backend to delete the signed-in user's account (200 = done).
     */
    public Observable<Response<ResponseBody>> deleteUser(UserGet_POJO user) {
        // Unlike most calls here, neither subscribeOn nor observeOn is applied, so threading is
        // left to the caller and to userService.
        return userService.deleteUser(user, tokenProvider.getToken(), "2");
    }

    /**
     * Switches to another account's e-mail ("" after a sign-out): the old account's server token goes.
     */
    public void setEmail(String email) {
        // The email argument is not read; the only effect is resetting the provider's token to an
        // empty string, which token-carrying calls built afterwards will send.
        tokenProvider.setToken("");
    }

    public Observable<Response<ResponseBody>> sendVerification(String email) {
        // Only adds the two schedulers to the provider's stream.
        return tokenProvider.sendVerification(email).subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    public Observable<User_POJO> getPurchases(PurchaseList_POJO purchaseList) {
        // Posts the purchase list with the current token, and the answer is emitted as a
        // User_POJO.
        return formService.postPurchases(purchaseList,tokenProvider.getToken(),"2").subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    public Observable<Response<ResponseBody>> uploadVersionLog(Versionlog_POJO versionlogPojo) {
        // The raw response is returned, so the caller must check the status.
        return formService.postVersionLog(versionlogPojo,tokenProvider.getToken(),"2").subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }
}
