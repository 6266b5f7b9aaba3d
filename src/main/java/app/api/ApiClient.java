package app.api;

import adapters.AdaptedModel;
import adapters.AdaptedModelDeserializer;
import adapters.AdaptedModelSerializer;

import at.velvetix.emurmurprimer.state.Problem;
import at.velvetix.emurmurprimer.state.ProblemDeserializer;

import bf.b0_2;

import he.c0_2;
import he.f0_2;
import he.h0_2;

import app.session.ModuleRepository;

import java.util.concurrent.TimeUnit;

/**
 * Builds services against ApiConfig.baseUrl. The client and Retrofit builders are static and
 * shared by every call.
 */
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
     * Both timeouts are 20 seconds.
     */
    private static final c0_2.b_2 clientBuilder = new c0_2.b_2()
            .e(20, TimeUnit.SECONDS)
            .d(20, TimeUnit.SECONDS);
    private static final b0_2.b_2 retrofitBuilder = new b0_2.b_2()
            .a(cf.g_2.d())
            .d(ApiConfig.baseUrl)
            .b(createConverterFactory());

    /**
     * AdaptedModel has both a deserializer and a serializer registered, so it is converted in both
     * directions. Problem is only deserialized.
     */
    private static df.a_2 createConverterFactory() {
        d8.f_2 gsonBuilder = new d8.f_2();
        gsonBuilder.c(Problem.class, new ProblemDeserializer());
        gsonBuilder.c(AdaptedModel.class, new AdaptedModelDeserializer());
        gsonBuilder.c(AdaptedModel.class, new AdaptedModelSerializer<>());
        return df.a_2.f(gsonBuilder.b());
    }

    /**
     * Each call adds its interceptors to the shared clientBuilder before building a client from
     * it.
     */
    public static <S> S createService(Class<S> serviceClass, ModuleRepository repository,
                                      boolean tokenEnabled) {


        // Add JSON headers and log server error codes
        clientBuilder.a((chain) -> {
            f0_2 request = chain.l();
            f0_2 newRequest = request.g()
                    .b(getAcceptHeader()[0], getAcceptHeader()[1])
                    .b(getContentTypeHeader()[0], getContentTypeHeader()[1])
                    .d(request.f(), request.a())
                    .a();
            h0_2 response = chain.d(newRequest);
            int errorCode = response.h();
            // Logs any status of 400 or above. The response is still returned unchanged, so
            // callers handle the failure themselves.
            if (errorCode > 399) {
                ff.a_2.c("Failed --> Server error code: %s", errorCode);
            }
            return response;
        });

        // Add the repository-backed interceptor when requested
        if (tokenEnabled && repository != null) {
            // Only added when the flag is true and repository is non-null. A null repository
            // quietly disables it.
            clientBuilder.b(new TokenRefreshInterceptor(repository));
        }

        c0_2 client = clientBuilder.c();

        b0_2 retrofit = retrofitBuilder.g(client).e();

        return retrofit.b(serviceClass);
    }
}
