/*
 * A Retrofit interface in which each method becomes a POST, with the version argument put in place
 * of {version} in the path. The returned Observables send their request when subscribed, and all
 * calls but one carry the token in the Authorization header.
 */
package network;

import at.velvetix.emurmurprimer.data.pojo.FileRequestArray_POJO;
import at.velvetix.emurmurprimer.data.pojo.FileRequest_POJO;
import at.velvetix.emurmurprimer.data.pojo.Progress_POJO;
import at.velvetix.emurmurprimer.data.pojo.QuizQuestions_POJO;
import at.velvetix.emurmurprimer.data.pojo.UserGet_POJO;
import at.velvetix.emurmurprimer.state.ELearningModule;
import at.velvetix.emurmurprimer.state.Problem;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The calls behind ModuleRepository. JSON files are fetched by name from one container, several
 * at a time; a recording is fetched by name from another.
 */
public interface ContentService {

    /**
     * getModules, getQuizQuestions and getProblems share this endpoint. Only the request body and
     * the declared array type differ, and the converter decodes the JSON into that type.
     */
    @POST("api/v{version}/content/jsonarray")
    Observable<ELearningModule[]> getModules(@Body FileRequestArray_POJO files, @Header("Authorization") String token,
                                             @Path("version") String version);

    @POST("api/v{version}/content/jsonarray")
    Observable<QuizQuestions_POJO[]> getQuizQuestions(@Body FileRequestArray_POJO files, @Header("Authorization") String token,
                                                      @Path("version") String version);

    @POST("api/v{version}/content/jsonarray")
    Observable<Problem[]> getProblems(@Body FileRequestArray_POJO files, @Header("Authorization") String token,
                                      @Path("version") String version);

    /**
     * Returned as a raw Response so the caller can read the status code and the bytes itself; a
     * non-2xx status is not turned into an error here.
     */
    @POST("api/v{version}/content/wave")
    Observable<Response<ResponseBody>> downloadWave(@Body FileRequest_POJO file, @Header("Authorization") String token,
                                                    @Path("version") String version);

    /**
     * Posts to the same path as FormService.postProgress.
     */
    @POST("api/v{version}/progress")
    Observable<Response<ResponseBody>> uploadProgress(@Body Progress_POJO progress, @Header("Authorization") String token,
                                                      @Path("version") String version);

    /**
     * The only call here that authenticates with an API-key header, named by UserService.API_KEY,
     * instead of a token.
     */
    @POST("api/v{version}/user/verification")
    Observable<Response<ResponseBody>> sendVerification(@Body UserGet_POJO user, @Header(UserService.API_KEY) String apiKey,
                                                        @Path("version") String version);
}
