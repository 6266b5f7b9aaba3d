package app.api;

import at.velvetix.emurmurprimer.data.pojo.ApplicationReturnCode_POJO;

import bf.a0_2;

import he.h0_2;

import java.nio.charset.StandardCharsets;

public class ApiErrorParser {
    /**
     * Returns 0 when the response or its body is null, and also on any exception while reading or
     * parsing. Callers cannot tell these cases apart from a real code of 0.
     */
    public static <T> int parseReturnCode(a0_2<T> response) {
        if (response == null || response.d() == null) {
            return 0;
        }
        d8.e_2 gson = new d8.e_2();
        try {
            re.e_2 source = response.d().F();
            source.n(Long.MAX_VALUE);
            return gson.h(source.c().clone().J(StandardCharsets.UTF_8),
                    ApplicationReturnCode_POJO.class).applicationReturnCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same contract as parseReturnCode, but for the raw response type.
     */
    public static int parseReturnCodeFromResponse(h0_2 response) {
        if (response == null || response.d() == null) {
            return 0;
        }
        d8.e_2 gson = new d8.e_2();
        try {
            re.e_2 source = response.d().F();
            source.n(Long.MAX_VALUE);
            return gson.h(source.c().clone().J(StandardCharsets.UTF_8),
                    ApplicationReturnCode_POJO.class).applicationReturnCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
