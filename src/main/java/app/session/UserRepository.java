package app.session;

import android.app.Application;

import java.net.HttpURLConnection;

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

import bf.a0_2;

import he.i0_2;

import retrofit2.HttpException;

import z9.l_2;

/**
 * Network calls here attach subscribeScheduler and then observeScheduler. Calls that need auth
 * pass tokenProvider.getToken(); user lookups pass ApiConfig.clientId. All of them send "2".
 */
public class UserRepository {
    private final UserService userService;
    private final FormService formService;
    private final ModuleRepository tokenProvider;
    private final AuthenticationState dataStore;
    private final l_2 subscribeScheduler;
    private final l_2 observeScheduler;
    private final UserInfo settingsStore;

    public UserRepository(UserService userService, FormService formService, ModuleRepository tokenProvider, AuthenticationState dataStore, l_2 subscribeScheduler, l_2 observeScheduler, UserInfo settingsStore) {
        this.userService = userService;
        this.formService = formService;
        this.tokenProvider = tokenProvider;
        this.dataStore = dataStore;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.settingsStore = settingsStore;
    }

    private z9.g_2<Boolean> postProgress(Progress_POJO progress) {
        // The token is read when this method runs, not when the returned stream is subscribed. The
        // same holds for every getToken() call below.
        return formService.postProgress(progress, tokenProvider.getToken(), "2").H(subscribeScheduler)
                .z(observeScheduler).q(
                        new ca.f_2<a0_2<i0_2>, z9.g_2<Boolean>>() {
                            @Override
                            public z9.g_2<Boolean> apply(a0_2<i0_2> apiResponse) throws Exception {
                                // Only HTTP 200 maps to true. Any other status becomes false, not
                                // an error.
                                if(apiResponse.b()==HttpURLConnection.HTTP_OK){
                                    return z9.g_2.x(true);
                                }else {
                                    return z9.g_2.x(false);
                                }
                            }
                        });
    }


    public z9.g_2<String> getAccessToken(String login, String password){
        return dataStore.getAccessToken(login,password).H(subscribeScheduler)
                .z(observeScheduler);
    }

    public z9.g_2<a0_2<i0_2>> activateUser(String email, String clientId){
        UserActivate_POJO postBodyActivate = new UserActivate_POJO();
        // Lowercased so an address typed in any case builds the same request body. A null email
        // throws here, before any request is made.
        postBodyActivate.email = email.toLowerCase();
        postBodyActivate.ID = clientId;
        return userService.activateUser(postBodyActivate,ApiConfig.clientId,"2").H(subscribeScheduler)
                .z(observeScheduler);
    }

    public z9.g_2<a0_2<i0_2>> getUserInfo(String email){
        UserGet_POJO postBodyGet = new UserGet_POJO();
        postBodyGet.email = email.toLowerCase();
        return userService.getUserInfo(postBodyGet, ApiConfig.clientId, "2").H(subscribeScheduler)
                .z(observeScheduler);
    }

    public z9.g_2<StoredUser> storeUser(String email, User_POJO user){
        // Only subscribeScheduler is applied, so results arrive on whatever thread the store emits
        // on.
        return dataStore.storeUser(email,user).H(subscribeScheduler);
    }

    /**
     * Steps run in order: login, activation with user.RowKey, progress check, then the token and
     * user are stored. A failure in any step skips the storing.
     */
    public z9.g_2<Boolean> loginAndSync(Application application, String email, String password, User_POJO user){
        return dataStore.login(email,password)
                .q(new UserActivationMapper(this,email,user,application));
    }

    public z9.g_2<a0_2<i0_2>> getUserDetails(String email){
        UserGet_POJO postBodyGet = new UserGet_POJO();
        postBodyGet.email = email.toLowerCase();
        return userService.getUserDetails(postBodyGet, ApiConfig.clientId, "2").H(subscribeScheduler)
                .z(observeScheduler);
    }

    /**
     * No schedulers are applied; the work runs wherever the caller subscribes.
     */
    public z9.g_2<Boolean> hasLocalData(String login){
        return dataStore.hasLocalData(login);
    }

    public AuthenticationState getDataStore(){
        return dataStore;
    }

    public z9.g_2<CEFormQuestion[]> uploadFiles(String[] jsonFiles){
        FileRequestArray_POJO fileRequest = new FileRequestArray_POJO();
        fileRequest.fileNames = jsonFiles;
        // The file names are looked up in the container named by ApiConfig.jsonSource.
        fileRequest.blobContainerName = ApiConfig.jsonSource;
        return formService.getFormQuestions(fileRequest,tokenProvider.getToken(),"2").H(subscribeScheduler)
                .z(observeScheduler);
    }

    public z9.g_2<a0_2<i0_2>> submitRequest(CERequest request){
        return formService.submitRequest(request,tokenProvider.getToken(),"2").H(subscribeScheduler)
                .z(observeScheduler);
    }

    public z9.g_2<ModuleStatus_POJO[]> fetchModuleStatuses(CEStatusClient_POJO[] cemodules){
        return formService.getModuleStatuses(cemodules,tokenProvider.getToken(),"2").H(subscribeScheduler)
                .z(observeScheduler);
    }

    public ModuleRepository getTokenProvider() {
        return tokenProvider;
    }

    public z9.g_2<User_POJO> getUser(String email) {
        UserGet_POJO postBodyGet = new UserGet_POJO();
        postBodyGet.email = email.toLowerCase();
        return userService.getUser(postBodyGet, ApiConfig.clientId, "2").H(subscribeScheduler)
                .z(observeScheduler);
    }

    /**
     * The fetched user is stored under the email given here, not one taken from the response.
     */
    public z9.g_2<StoredUser> syncUserData(final String email) {
        return getUser(email).q(new ca.f_2<User_POJO, z9.g_2<StoredUser>>() {
            @Override
            public z9.g_2<StoredUser> apply(User_POJO user_pojo) throws Exception {
                return storeUser(email, user_pojo).H(subscribeScheduler);
            }
        });
    }

    public UserInfo getSettingsStore() {
        return settingsStore;
    }

    /**
     * A non-200 status fails the stream with HttpException, unlike postProgress, which emits
     * false.
     */
    public z9.g_2<Boolean> checkProgress(final Application application, final String email) {
        return formService.getProgress(tokenProvider.getToken(), "2").H(subscribeScheduler)
                .z(observeScheduler).q(new ca.f_2<a0_2<i0_2>, z9.g_2<Boolean>>() {
                    @Override
                    public z9.g_2<Boolean> apply(a0_2<i0_2> serverResponse) throws Exception {
                        if(serverResponse.b()==HttpURLConnection.HTTP_OK){
                            Progress_POJO serverProgress;
                            try {
                                d8.e_2 gson = new d8.e_2();
                                // A missing body leaves serverProgress null, and that null is
                                // still passed to applyServerProgress.
                                String body = serverResponse.a() != null ? serverResponse.a().G() : null;
                                serverProgress = body != null ? gson.h(body, Progress_POJO.class) : null;
                            }catch (Exception e){
                                // Parse failures are reported to Crashlytics and end the check
                                // with false instead of an error.
                                com.google.firebase.crashlytics.a_2.a().c(e);
                                return z9.g_2.x(false);
                            }
                            // Local progress is uploaded only when applyServerProgress returns
                            // true and a local copy exists. The result is then the upload's
                            // outcome; otherwise it is true.
                            if(ProgressStore.instance.applyServerProgress(application, email,serverProgress)){
                                Progress_POJO localProgress = PrefsStore.loadProgress(application, email);
                                if(localProgress!=null){
                                    //upload local data to server
                                    return sendProgress(UserRepository.this, localProgress);
                                }
                            }
                            return z9.g_2.x(true);
                        }else {
                            throw new HttpException(serverResponse);
                        }
                    }
                });
    }

    /**
     * Lets the package-private mappers reach the private postProgress.
     */
    static z9.g_2<Boolean> sendProgress(UserRepository repository, Progress_POJO progress) {
        return repository.postProgress(progress);
    }

    static l_2 getSubscribeScheduler(UserRepository repository) {
        return repository.subscribeScheduler;
    }

    public z9.g_2<a0_2<i0_2>> sendVerification(String email) {
        return tokenProvider.sendVerification(email).H(subscribeScheduler)
                .z(observeScheduler);
    }

    public z9.g_2<User_POJO> getPurchases(PurchaseList_POJO purchaseList) {
        return formService.postPurchases(purchaseList,tokenProvider.getToken(),"2").H(subscribeScheduler)
                .z(observeScheduler);
    }

    public z9.g_2<a0_2<i0_2>> uploadVersionLog(Versionlog_POJO versionlogPojo) {
        return formService.postVersionLog(versionlogPojo,tokenProvider.getToken(),"2").H(subscribeScheduler)
                .z(observeScheduler);
    }
}
