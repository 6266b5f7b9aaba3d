package transcode;

/**
 * Converts a resource of one type into a resource of another type.
 */
public interface ResourceTranscoder<Z, R> {
    /**
     * Returns an transcoded resource wrapping the transcoded data or null
     * if the decoder was unable to decode any data.
     */
    k2.c_2<R> transcode(k2.c_2<Z> toTranscode, h2.g_2 options);
}
