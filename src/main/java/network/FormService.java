/*
 * Each method maps to one request. Calls that return Response<ResponseBody> leave status checks to
 * the caller, while typed calls have their JSON decoded and report HTTP errors as Observable
 * errors. createCertificate is the exception to the header and path pattern: its version is
 * written into the path, and it sends no Authorization header.
 */
package network;

import at.velvetix.emurmurprimer.data.pojo.CEFormQuestion;
import at.velvetix.emurmurprimer.data.pojo.CERequest;
import at.velvetix.emurmurprimer.data.pojo.CEStatusClient_POJO;
import at.velvetix.emurmurprimer.data.pojo.Certificate_POJO;
import at.velvetix.emurmurprimer.data.pojo.FileRequestArray_POJO;
import at.velvetix.emurmurprimer.data.pojo.ModuleStatus_POJO;
import at.velvetix.emurmurprimer.data.pojo.Progress_POJO;
import at.velvetix.emurmurprimer.data.pojo.PurchaseList_POJO;
import at.velvetix.emurmurprimer.data.pojo.User_POJO;
import at.velvetix.emurmurprimer.data.pojo.Versionlog_POJO;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Calls made for the signed-in user: the token goes in the Authorization header, and every call
 * ends with the API version, "2".
 */
public interface FormService {

    @POST("api/v{version}/progress")
    Observable<Response<ResponseBody>> postProgress(@Body Progress_POJO progress, @Header("Authorization") String token,
                                                    @Path("version") String version);

    /**
     * A GET without a body; the progress comes back as raw bytes for the caller to parse.
     */
    @GET("api/v{version}/progress")
    Observable<Response<ResponseBody>> getProgress(@Header("Authorization") String token,
                                                   @Path("version") String version);

    /**
     * Uses the same content endpoint as ContentService, decoded here as a CEFormQuestion array.
     */
    @POST("api/v{version}/content/jsonarray")
    Observable<CEFormQuestion[]> getFormQuestions(@Body FileRequestArray_POJO files, @Header("Authorization") String token,
                                                  @Path("version") String version);

    @POST("api/v{version}/ce/request")
    Observable<Response<ResponseBody>> submitRequest(@Body CERequest request, @Header("Authorization") String token,
                                                     @Path("version") String version);

    /**
     * The body is an array of client statuses, and the reply is decoded by the converter into a
     * ModuleStatus_POJO array.
     */
    @POST("api/v{version}/ce/status")
    Observable<ModuleStatus_POJO[]> getModuleStatuses(@Body CEStatusClient_POJO[] modules, @Header("Authorization") String token,
                                                      @Path("version") String version);

    /**
     * Unlike the other posts, the reply is decoded into a User_POJO.
     */
    @POST("api/v{version}/purchases")
    Observable<User_POJO> postPurchases(@Body PurchaseList_POJO purchases, @Header("Authorization") String token,
                                        @Path("version") String version);

    @POST("api/v{version}/versionlog")
    Observable<Response<ResponseBody>> postVersionLog(@Body Versionlog_POJO versionLog, @Header("Authorization") String token,
                                                      @Path("version") String version);

    /**
     * 201 when the certificate is sent, 410 when the certificate service is deactivated.
     */
    @POST("api/v2/certificate")
    Observable<Response<ResponseBody>> createCertificate(@Body Certificate_POJO certificate);
}
