package app.api;

import adapters.AdaptedModel;
import adapters.AdaptedModelDeserializer;
import adapters.AdaptedModelSerializer;

import at.velvetix.emurmurprimer.state.Problem;
import at.velvetix.emurmurprimer.state.ProblemDeserializer;

import bf.b0_2;

import he.c0_2;
import he.f0_2;

import app.session.ModuleRepository;

import java.util.concurrent.TimeUnit;

/**
 * Like ApiClient, but each call supplies its own base URL and skips logging server error codes.
 */
public class UrlApiClient {

    private static final String[] acceptHeader = {"Accept", "application/json"};
    private static final String[] contentTypeHeader = {"Content-Type", "application/json"};

    static String[] getAcceptHeader() {
        return acceptHeader;
    }

    static String[] getContentTypeHeader() {
        return contentTypeHeader;
    }

    private static final c0_2.b_2 clientBuilder = new c0_2.b_2()
            .e(20, TimeUnit.SECONDS)
            .d(20, TimeUnit.SECONDS);

    private static df.a_2 createConverterFactory() {
        d8.f_2 gsonBuilder = new d8.f_2();
        gsonBuilder.c(Problem.class, new ProblemDeserializer());
        gsonBuilder.c(AdaptedModel.class, new AdaptedModelDeserializer());
        gsonBuilder.c(AdaptedModel.class, new AdaptedModelSerializer<>());
        return df.a_2.f(gsonBuilder.b());
    }

    /**
     * Each call gets a fresh Retrofit builder, but clientBuilder is static and shared.
     */
    public static <S> S createService(String baseUrl, Class<S> serviceClass,
                                      ModuleRepository repository, boolean tokenEnabled) {


        // Add JSON content headers
        clientBuilder.a((chain) -> {
            f0_2 request = chain.l();
            f0_2 newRequest = request.g()
                    .b(getAcceptHeader()[0], getAcceptHeader()[1])
                    .b(getContentTypeHeader()[0], getContentTypeHeader()[1])
                    .d(request.f(), request.a())
                    .a();
            // The response is returned without any status check.
            return chain.d(newRequest);
        });

        // Add the repository-backed interceptor when requested
        if (tokenEnabled && repository != null) {
            // Skipped when repository is null, even if tokenEnabled is true.
            clientBuilder.b(new TokenRefreshInterceptor(repository));
        }

        c0_2 client = clientBuilder.c();

        // Use the provided base URL instead of the config base URL
        b0_2.b_2 builder = new b0_2.b_2()
                .a(cf.g_2.d())
                .d(baseUrl)
                .b(createConverterFactory())
                .g(client);

        // The base URL comes from the argument, not from ApiConfig.baseUrl.
        b0_2 retrofit = builder.e();

        return retrofit.b(serviceClass);
    }
}
