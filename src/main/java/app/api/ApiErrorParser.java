/*
 * Extracts the application return code from the JSON body of a failed Retrofit response or a raw
 * OkHttp response. It returns 0 when there is no response, no body, or when reading or parsing
 * fails.
 */
package app.api;

import at.velvetix.emurmurprimer.data.pojo.ApplicationReturnCode_POJO;

import com.google.gson.Gson;

import retrofit2.Response;

import okio.BufferedSource;

import java.nio.charset.StandardCharsets;

public class ApiErrorParser {
    public static <T> int parseReturnCode(Response<T> response) {
        if (response == null || response.errorBody() == null) {
            return 0;
        }
        Gson gson = new Gson();
        try {
            BufferedSource source = response.errorBody().source();
            // Buffers the whole body, then reads a clone of the buffer, so the original body stays
            // unread for any later consumer.
            source.request(Long.MAX_VALUE);
            return gson.fromJson(source.buffer().clone().readString(StandardCharsets.UTF_8),
                    ApplicationReturnCode_POJO.class).applicationReturnCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static int parseReturnCodeFromResponse(okhttp3.Response response) {
        if (response == null || response.body() == null) {
            return 0;
        }
        Gson gson = new Gson();
        try {
            BufferedSource source = response.body().source();
            source.request(Long.MAX_VALUE);
            return gson.fromJson(source.buffer().clone().readString(StandardCharsets.UTF_8),
                    ApplicationReturnCode_POJO.class).applicationReturnCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
