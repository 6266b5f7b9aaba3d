/*
 * Turns 16-bit samples into PCM with an interpolated sample after each one, for slower playback.
 */
package audio;

/**
 * PCM helpers for half-speed replay.
 */
public class PcmUtils {
    /**
     * Doubles the number of samples by linear interpolation and returns them as 16-bit
     * little-endian PCM. Played at the original sample rate the clip runs at half speed (and an
     * octave lower). The result's length is its size in bytes, the size the caller gives the track.
     */
    public static byte[] resample(short[] samples) {
        // Four bytes per input sample: the sample itself, then the midpoint to the next one.
        byte[] pcm = new byte[samples.length * 4];
        for (int i = 0; i < samples.length; i++) {
            // The last sample has no successor, so it is paired with itself and repeated.
            int next = i + 1 < samples.length ? samples[i + 1] : samples[i];
            int middle = (samples[i] + next) / 2;
            put(pcm, 4 * i, samples[i]);
            put(pcm, 4 * i + 2, middle);
        }
        return pcm;
    }

    private static void put(byte[] pcm, int pos, int value) {
        pcm[pos]     = (byte) value;
        pcm[pos + 1] = (byte) (value >> 8);
    }
}
