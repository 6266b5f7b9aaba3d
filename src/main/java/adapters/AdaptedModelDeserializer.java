/*
 * Deserializes any AdaptedModel subtype by passing the JSON and the requested type to a separate
 * default Gson, never to the supplied context.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads a model with a plain Gson, so the registered adapter is not entered again.
 */
public class AdaptedModelDeserializer implements JsonDeserializer<AdaptedModel> {
    /**
     * No adapters are registered on it, so fromJson below takes Gson's reflective path for
     * typeOfT.
     */
    private final Gson gson = new Gson();

    @Override
    public AdaptedModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return gson.fromJson(json, typeOfT);
    }
}
