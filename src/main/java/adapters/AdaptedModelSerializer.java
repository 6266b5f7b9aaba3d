/*
 * Serializes AdaptedModel subtypes through a separate default Gson instead of the supplied
 * context.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes a model with a plain Gson, so the registered adapter is not entered again.
 */
public class AdaptedModelSerializer<T extends AdaptedModel> implements JsonSerializer<T> {
    private final Gson gson = new Gson();

    @Override
    public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
        // Uses the runtime class so that subclass fields are written; AdaptedModel.class is the
        // fallback type when src is null.
        return gson.toJsonTree(src, src != null ? src.getClass() : AdaptedModel.class);
    }
}
