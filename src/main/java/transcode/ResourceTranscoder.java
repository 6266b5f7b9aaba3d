package transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * Converts a resource of one type into a resource of another type.
 */
public interface ResourceTranscoder<Z, R> {
    /**
     * Returns an transcoded resource wrapping the transcoded data or null
     * if the decoder was unable to decode any data.
     */
    Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
