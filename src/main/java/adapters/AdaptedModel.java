package adapters;

/**
 * Base of models that Gson converts through AdaptedModelSerializer and
 * AdaptedModelDeserializer instead of its reflective adapter.
 */
public class AdaptedModel {
}
