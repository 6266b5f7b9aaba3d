/*
 * Identity transcoder that passes a resource through unchanged, with one shared instance serving
 * every type.
 */
package transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * Simply returns the given resources unmodified.
 */
public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    @SuppressWarnings({"rawTypes", "unchecked"})
    public static <Z> ResourceTranscoder<Z, Z> get() {
        // The unchecked cast holds for any Z because transcode never looks inside the resource.
        return (ResourceTranscoder<Z, Z>) UnitTranscoder.instance;
    }

    private static final UnitTranscoder<?> instance = new UnitTranscoder();

    @Override
    public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
        return toTranscode;
    }
}
