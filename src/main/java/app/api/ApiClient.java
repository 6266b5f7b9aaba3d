/*
 * Builds Retrofit service proxies against the configured backend, using RxJava 2 call adapters and
 * a Gson converter with custom adapters for Problem and AdaptedModel. Each createService call
 * copies the shared OkHttp builder and adds a JSON-header interceptor that also logs HTTP error
 * statuses. It can also attach a repository-backed authenticator, then builds the service from the
 * shared Retrofit builder with that client.
 */
package app.api;

import adapters.AdaptedModel;
import adapters.AdaptedModelDeserializer;
import adapters.AdaptedModelSerializer;

import at.velvetix.emurmurprimer.state.Problem;
import at.velvetix.emurmurprimer.state.ProblemDeserializer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.session.ModuleRepository;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class ApiClient {

    private static final String[] acceptHeader = {"Accept", "application/json"};
    private static final String[] contentTypeHeader = {"Content-Type", "application/json"};

    static String[] getAcceptHeader() {
        return acceptHeader;
    }

    static String[] getContentTypeHeader() {
        return contentTypeHeader;
    }

    /**
     * Holds only the 20-second read and connect timeouts; each service copies it rather than
     * building from it directly.
     */
    private static final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
            .readTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS);
    /**
     * Built once at class load, so a base URL that Retrofit rejects makes class initialization
     * fail.
     */
    private static final Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(ApiConfig.baseUrl)
            .addConverterFactory(createConverterFactory());

    private static GsonConverterFactory createConverterFactory() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Problem.class, new ProblemDeserializer());
        gsonBuilder.registerTypeAdapter(AdaptedModel.class, new AdaptedModelDeserializer());
        gsonBuilder.registerTypeAdapter(AdaptedModel.class, new AdaptedModelSerializer<>());
        return GsonConverterFactory.create(gsonBuilder.create());
    }

    /**
     * Each call adds its interceptors to its own copy of the shared clientBuilder, so one
     * service's interceptors and token refresh never reach another's.
     */
    public static <S> S createService(Class<S> serviceClass, ModuleRepository repository,
                                      boolean tokenEnabled) {
        OkHttpClient.Builder clientBuilder = ApiClient.clientBuilder.build().newBuilder();

        // Add JSON headers and log server error codes
        clientBuilder.addInterceptor((chain) -> {
            Request request = chain.request();
            // header() replaces any existing Accept or Content-Type value instead of adding a
            // second one, while the method and body carry over unchanged.
            Request newRequest = request.newBuilder()
                    .header(getAcceptHeader()[0], getAcceptHeader()[1])
                    .header(getContentTypeHeader()[0], getContentTypeHeader()[1])
                    .method(request.method(), request.body())
                    .build();
            Response response = chain.proceed(newRequest);
            int errorCode = response.code();
            // Statuses of 400 and up, such as 401 or 503, are logged; the response is returned
            // unchanged either way.
            if (errorCode > 399) {
                Timber.e("Failed --> Server error code: %s", errorCode);
            }
            return response;
        });

        // Add the repository-backed authenticator when requested
        if (tokenEnabled && repository != null) {
            // OkHttp asks the authenticator only on 401 responses; without it, the default
            // authenticator gives no retry request.
            clientBuilder.authenticator(new TokenRefreshAuthenticator(repository));
        }

        OkHttpClient client = clientBuilder.build();

        // The shared builder takes this call's client right before build, so the returned service
        // uses the client built above.
        Retrofit retrofit = retrofitBuilder.client(client).build();

        return retrofit.create(serviceClass);
    }
}
