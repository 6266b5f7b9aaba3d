/*
 * Declares the account and app-version calls that Retrofit turns into HTTP requests returning an
 * Observable. Every path takes its version segment from the last argument, so passing "2" gives
 * api/v2/user/activate and so on. All calls except getUser hand back the raw Response, so callers
 * read the status code and error body themselves. getUser converts the body to User_POJO instead.
 */
package network;

import at.velvetix.emurmurprimer.data.pojo.UserActivate_POJO;
import at.velvetix.emurmurprimer.data.pojo.UserGet_POJO;
import at.velvetix.emurmurprimer.data.pojo.User_POJO;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * User lookups. They go before sign-in, so they carry the app's api key (ApiConfig.clientId)
 * instead of a token; every call ends with the API version, "2".
 */
public interface UserService {

    /**
     * Header name shared by every call that sends the api key; the key value itself is passed on
     * each call.
     */
    String API_KEY = "Api-Key";

    @POST("api/v{version}/user/activate")
    Observable<Response<ResponseBody>> activateUser(@Body UserActivate_POJO user, @Header(API_KEY) String apiKey,
                                                    @Path("version") String version);

    @POST("api/v{version}/user/info")
    Observable<Response<ResponseBody>> getUserInfo(@Body UserGet_POJO user, @Header(API_KEY) String apiKey,
                                                   @Path("version") String version);

    @POST("api/v{version}/user/details")
    Observable<Response<ResponseBody>> getUserDetails(@Body UserGet_POJO user, @Header(API_KEY) String apiKey,
                                                      @Path("version") String version);

    /**
     * Unlike the other calls this returns the parsed body, so with Retrofit's RxJava adapter a
     * non-2xx status arrives as an HttpException error rather than as a value.
     */
    @POST("api/v{version}/user/get")
    Observable<User_POJO> getUser(@Body UserGet_POJO user, @Header(API_KEY) String apiKey,
                                  @Path("version") String version);

    /**
     * Deletes the signed-in user's account; 200 means done.
     */
    @POST("api/v{version}/user/delete")
    Observable<Response<ResponseBody>> deleteUser(@Body UserGet_POJO user, @Header("Authorization") String token,
                                                   @Path("version") String version);

    /**
     * Whether the server still supports the app's major version, and the lowest one it does.
     */
    @GET("api/v{version}/version/{appVersion}")
    Observable<Response<ResponseBody>> checkVersion(@Path("appVersion") String appVersion,
                                                    @Header(API_KEY) String apiKey,
                                                    @Path("version") String version);
}
