/*
 * Converts 16-bit little-endian mono PCM to double or short samples and back, and provides two
 * shared processing steps: DC removal and peak normalisation. Doubles from readSamples can pass
 * through filter and scale before toBytes turns them back into PCM, which clips anything outside
 * 16 bits.
 */
package audio;

/**
 * Conversions between 16-bit little-endian mono PCM bytes and sample arrays, and the steps every
 * replay style shares.
 */
public class AudioCodec {
    /** Peak level scale() brings a clip to, just under full scale. */
    private static final double TARGET_PEAK = 0.9;

    /** The samples from offset on as doubles in [-1, 1). */
    public static double[] readSamples(byte[] pcm, int offset) {
        // Integer division drops an odd trailing byte after offset.
        double[] samples = new double[(pcm.length - offset) / 2];
        for (int i = 0; i < samples.length; i++)
            samples[i] = sampleAt(pcm, offset + 2 * i) / 32768.0;
        return samples;
    }

    /** The samples from offset on as 16-bit values. */
    public static short[] toShorts(byte[] pcm, int offset) {
        short[] samples = new short[(pcm.length - offset) / 2];
        for (int i = 0; i < samples.length; i++)
            samples[i] = sampleAt(pcm, offset + 2 * i);
        return samples;
    }

    /** 16-bit little-endian PCM of the samples, clipped to the 16-bit range. */
    public static byte[] toBytes(double[] samples) {
        byte[] pcm = new byte[samples.length * 2];
        for (int i = 0; i < samples.length; i++) {
            // Example: 0.5 becomes 16384, while 1.0 becomes 32768, one past Short.MAX_VALUE, so it
            // is clipped to 32767 below.
            long value = Math.round(samples[i] * 32768.0);
            if (value > Short.MAX_VALUE) value = Short.MAX_VALUE;
            if (value < Short.MIN_VALUE) value = Short.MIN_VALUE;
            // Low byte first; the byte cast keeps only the lowest 8 bits.
            pcm[2 * i]     = (byte) value;
            pcm[2 * i + 1] = (byte) (value >> 8);
        }
        return pcm;
    }

    /**
     * Removes the DC offset with a one-pole DC blocker (corner about 10 Hz at 4 kHz), so every
     * style plays around zero.
     */
    public static double[] filter(double[] samples) {
        double[] out = new double[samples.length];
        // Both histories start at zero, so the first output equals the first input; a constant
        // input then decays by a factor of r per sample, e.g. c, 0.985c, 0.970c.
        double r = 0.985;
        double lastIn = 0, lastOut = 0;
        for (int i = 0; i < samples.length; i++) {
            lastOut = samples[i] - lastIn + r * lastOut;
            lastIn = samples[i];
            out[i] = lastOut;
        }
        return out;
    }

    /** Scales the samples so the loudest one reaches TARGET_PEAK. Silence is returned as it is. */
    public static double[] scale(double[] samples) {
        double peak = 0;
        for (double s : samples) peak = Math.max(peak, Math.abs(s));
        // This path returns the input array itself, while the other path returns a new array.
        if (peak == 0) return samples;
        // Example: a peak of 0.45 gives gain 2, so that sample becomes 0.9.
        double gain = TARGET_PEAK / peak;
        double[] out = new double[samples.length];
        for (int i = 0; i < samples.length; i++) out[i] = samples[i] * gain;
        return out;
    }

    private static short sampleAt(byte[] pcm, int pos) {
        // The low byte is masked to stay unsigned, and the high byte keeps its sign when shifted,
        // so the result is signed; bytes 0xFF, 0xFF give -1.
        return (short) ((pcm[pos] & 0xFF) | pcm[pos + 1] << 8);
    }
}
