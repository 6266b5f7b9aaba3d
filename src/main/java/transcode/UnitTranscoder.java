package transcode;

/**
 * Simply returns the given resources unmodified.
 */
public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    @SuppressWarnings({"rawTypes", "unchecked"})
    public static <Z> ResourceTranscoder<Z, Z> get() {
        // One shared instance serves every Z. Erasure makes the cast unchecked, and transcode
        // keeps no state and returns its argument as is.
        return (ResourceTranscoder<Z, Z>) UnitTranscoder.instance;
    }

    private static final UnitTranscoder<?> instance = new UnitTranscoder();

    @Override
    public k2.c_2<Z> transcode(k2.c_2<Z> toTranscode, h2.g_2 options) {
        return toTranscode;
    }
}
