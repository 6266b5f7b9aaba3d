/*
 * Chooses the concrete Problem class for each JSON object from its type member and parses the
 * object again as that class.
 */
package at.velvetix.emurmurprimer.state;

import androidx.annotation.Keep;

import com.google.gson.JsonParseException;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

@Keep
public class ProblemDeserializer implements JsonDeserializer<Problem> {

    @Override
    public Problem deserialize(final JsonElement element, final Type type, final JsonDeserializationContext ctx) throws JsonParseException {

        // Each element must be a JSON object with a string type member, or these calls throw.
        final String problemType = element.getAsJsonObject().get("type").getAsString();
        switch (problemType) {
            case "ProblemPickOne":
                // A fresh Gson with no adapters is used instead of ctx, so parsing as Problem in
                // the default case does not call this deserializer again.
                return new Gson().fromJson(
element.toString(), ProblemPickOne.class);
            case "ProblemIdentifyEach":
                return new Gson().fromJson(
element.toString(), ProblemIdentifyEach.class);
            default:
                return new Gson().fromJson(
element.toString(), Problem.class);
        }
    }
}
