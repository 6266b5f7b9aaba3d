/*
 * Wraps the content service. Each content call builds its request body, adds the current token and
 * the API version, and moves the work to the io scheduler, so callers only choose the thread they
 * observe on. The token is a mutable field read at call time: a call made before setToken sends
 * the empty value, and a call made after a refresh sends the new token. Module, quiz and problem
 * files all come from the JSON container through one helper, while recordings come from the wave
 * container.
 */
package app.session;

import at.velvetix.emurmurprimer.data.pojo.FileRequestArray_POJO;
import at.velvetix.emurmurprimer.data.pojo.FileRequest_POJO;
import at.velvetix.emurmurprimer.data.pojo.Progress_POJO;
import at.velvetix.emurmurprimer.data.pojo.QuizQuestions_POJO;
import at.velvetix.emurmurprimer.data.pojo.UserGet_POJO;
import at.velvetix.emurmurprimer.state.ELearningModule;
import at.velvetix.emurmurprimer.state.Problem;

import app.api.ApiConfig;
import app.api.UrlApiClient;
import network.ContentService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * The server's content (modules, problems, quizzes, recordings) and the session token every
 * content call carries. Calls run on the io scheduler and send "2" as the API version.
 */
public class ModuleRepository {
    private final String baseUrl;
    private final ContentService contentService;
    /**
     * Empty, never null, until a sign-in stores one.
     */
    private String token = "";

    public ModuleRepository(String baseUrl) {
        this.baseUrl = baseUrl;
        // The service's token refresh writes the new token back here.
        this.contentService = UrlApiClient.createService(baseUrl, ContentService.class, this, true);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Observable<ELearningModule[]> loadModules(String[] fileNames) {
        return contentService.getModules(jsonFiles(fileNames), token, "2").subscribeOn(Schedulers.io());
    }

    public Observable<QuizQuestions_POJO[]> getQuizQuestions(String[] fileNames) {
        return contentService.getQuizQuestions(jsonFiles(fileNames), token, "2").subscribeOn(Schedulers.io());
    }

    public Observable<Problem[]> getProblems(String[] fileNames) {
        return contentService.getProblems(jsonFiles(fileNames), token, "2").subscribeOn(Schedulers.io());
    }

    /**
     * Address of the objectives page of a module: components 1 and 2 are heart, the others lung.
     */
    public String getObjectives(int componentNumber, int moduleNumber) {
        // For example, component 3 and module 2 give baseUrl + the lung path +
        // "C3M2_objectives.html" + the key parameter. Components 0 and below also take the heart
        // path, since only "<= 2" is tested.
        String readingPath = componentNumber <= 2 ? ApiConfig.heartReadingPath : ApiConfig.lungReadingPath;
        return baseUrl + readingPath + "C" + componentNumber + "M" + moduleNumber + "_objectives.html"
                + ApiConfig.publicApiKeyParam;
    }

    public Observable<Response<ResponseBody>> uploadProgress(Progress_POJO progress) {
        return contentService.uploadProgress(progress, token, "2").subscribeOn(Schedulers.io());
    }

    /**
     * The body holds the WAV file's bytes.
     */
    public Observable<Response<ResponseBody>> downloadWave(String name) {
        FileRequest_POJO file = new FileRequest_POJO();
        file.fileName = name;
        file.blobContainerName = ApiConfig.waveContainer;
        return contentService.downloadWave(file, token, "2").subscribeOn(Schedulers.io());
    }

    public Observable<Response<ResponseBody>> sendVerification(String email) {
        UserGet_POJO user = new UserGet_POJO();
        // Lower-casing sends one spelling of an address however it was typed. This call carries
        // the client id instead of the session token, so it does not depend on a stored token.
        user.email = email.toLowerCase();
        return contentService.sendVerification(user, ApiConfig.clientId, "2").subscribeOn(Schedulers.io());
    }

    /**
     * Builds the request body shared by the module, quiz and problem loads; the name array is
     * assigned by reference, not copied.
     */
    private static FileRequestArray_POJO jsonFiles(String[] fileNames) {
        FileRequestArray_POJO files = new FileRequestArray_POJO();
        files.fileNames = fileNames;
        files.blobContainerName = ApiConfig.jsonContainer;
        return files;
    }
}
