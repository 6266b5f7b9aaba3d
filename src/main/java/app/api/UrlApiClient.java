/*
 * Builds Retrofit service proxies against a caller-supplied base URL, with the same timeouts, JSON
 * headers, Gson adapters and optional token authenticator as the configured client. Unlike that
 * client, it logs no error statuses and creates a new Retrofit builder on every call, so only the
 * base OkHttp settings are shared between services.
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

import app.session.ModuleRepository;

import java.util.concurrent.TimeUnit;

public class UrlApiClient {

    private static final String[] acceptHeader = {"Accept", "application/json"};
    private static final String[] contentTypeHeader = {"Content-Type", "application/json"};

    static String[] getAcceptHeader() {
        return acceptHeader;
    }

    static String[] getContentTypeHeader() {
        return contentTypeHeader;
    }

    /**
     * Template holding only the 20-second read and connect timeouts; it is copied per call and
     * never given interceptors itself.
     */
    private static final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
            .readTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS);

    private static GsonConverterFactory createConverterFactory() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Problem.class, new ProblemDeserializer());
        gsonBuilder.registerTypeAdapter(AdaptedModel.class, new AdaptedModelDeserializer());
        gsonBuilder.registerTypeAdapter(AdaptedModel.class, new AdaptedModelSerializer<>());
        return GsonConverterFactory.create(gsonBuilder.create());
    }

    /**
     * Each call gets a fresh Retrofit builder and its own copy of the static clientBuilder.
     */
    public static <S> S createService(String baseUrl, Class<S> serviceClass,
                                      ModuleRepository repository, boolean tokenEnabled) {
        // Copied, so the interceptor and authenticator added below affect only this service.
        OkHttpClient.Builder clientBuilder = UrlApiClient.clientBuilder.build().newBuilder();

        // Add JSON content headers
        clientBuilder.addInterceptor((chain) -> {
            Request request = chain.request();
            // header() replaces existing Accept and Content-Type values, and the request method
            // and body pass through unchanged.
            Request newRequest = request.newBuilder()
                    .header(getAcceptHeader()[0], getAcceptHeader()[1])
                    .header(getContentTypeHeader()[0], getContentTypeHeader()[1])
                    .method(request.method(), request.body())
                    .build();
            return chain.proceed(newRequest);
        });

        // Add the repository-backed authenticator when requested
        if (tokenEnabled && repository != null) {
            // Attached only when tokens are enabled and a repository exists; otherwise 401
            // responses reach the caller without a retry.
            clientBuilder.authenticator(new TokenRefreshAuthenticator(repository));
        }

        OkHttpClient client = clientBuilder.build();

        // Use the provided base URL instead of the config base URL
        Retrofit.Builder builder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .addConverterFactory(createConverterFactory())
                .client(client);

        Retrofit retrofit = builder.build();

        return retrofit.create(serviceClass);
    }
}
