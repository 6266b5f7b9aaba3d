/*
 * Turns a clip's left and right samples into scaled peak envelopes, plus a spectrogram of the left
 * channel, then renders that spectrogram as a translucent bitmap for a view. create fills a
 * WaveData in one go, and capture later uses only its snapshot and the view's current size.
 * Duration and bin frequencies follow the fixed 4 kHz rate, not anything read from the data.
 */
package audio;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

/**
 * Builds what the wave view shows from 16-bit samples at 4 kHz: the peak envelope of each channel
 * and a spectrogram of the whole clip.
 */
public class WaveUtils {
    private static final float SAMPLE_RATE = 4000f;
    /** Spectrogram frame length (64 ms at 4 kHz) and hop; the bins cover 0 Hz to 2 kHz. */
    private static final int FRAME = 256;
    /**
     * Frames overlap by half; each starts 128 samples (32 ms) after the previous one.
     */
    private static final int HOP = 128;
    /** Spectrogram levels are shown over this many dB below the loudest bin. */
    private static final double RANGE_DB = 60;

    public static class WaveData {
        /** Peak of each slice, 0..1 of full scale. */
        public float[] leftPeaks = new float[0];
        public float[] rightPeaks = new float[0];
        /** Length of the clip in seconds. */
        public float duration;
        /** Factor that brings the loudest peak to 1. */
        public float scale = 1f;
        /** Spectrogram levels 0..1, [frame][frequency bin], lowest frequency first; null when empty. */
        public float[][] snapshot;
    }

    /** Splits each channel into width slices, takes each slice's peak, and adds the spectrogram of left. */
    public static WaveData create(int width, short[] left, short[] right) {
        WaveData data = new WaveData();
        // Math.max(1, width) keeps at least one slice, so a zero or negative width yields a single
        // peak for the whole channel.
        data.leftPeaks = peaks(left, Math.max(1, width));
        data.rightPeaks = peaks(right, Math.max(1, width));
        // Duration comes from left alone; the length of right is not checked.
        data.duration = left.length / SAMPLE_RATE;
        float max = 0;
        for (float p : data.leftPeaks) max = Math.max(max, p);
        for (float p : data.rightPeaks) max = Math.max(max, p);
        // With silent input max stays 0 and scale keeps its default of 1, avoiding a division by
        // zero.
        if (max > 0) data.scale = 1f / max;
        data.snapshot = spectrogram(left);
        return data;
    }

    /**
     * Draws the spectrogram at the size of view, time across and frequency upwards, box-blurred
     * by blurRadius pixels. Quiet parts stay transparent so the view below shows through. Null
     * while the view has no size.
     */
    public static Bitmap capture(View view, float[][] snapshot, int blurRadius) {
        int w = view.getWidth(), h = view.getHeight();
        // Also null when there is no snapshot, which happens for clips shorter than one frame.
        if (w <= 0 || h <= 0 || snapshot == null || snapshot.length == 0) return null;
        int bins = snapshot[0].length;
        float[] level = new float[w * h];
        for (int y = 0; y < h; y++) {
            // Row 0 is the top, so it takes the highest bin; with h = 256 and 128 bins, y = 0
            // reads bin 127 and y = 255 reads bin 0.
            int bin = (h - 1 - y) * bins / h;
            for (int x = 0; x < w; x++)
                level[y * w + x] = snapshot[x * snapshot.length / w][bin];
        }
        // Rows first (neighbours 1 apart), then columns (neighbours w apart), which together make
        // a 2-D box blur.
        blur(level, w, h, blurRadius, 1);
        blur(level, h, w, blurRadius, w);
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            float v = Math.max(0f, Math.min(1f, level[i]));
            // Alpha rises to 220 and green to 255 with the level, so colour runs from transparent
            // red to nearly opaque yellow.
            pixels[i] = Color.argb((int) (v * 220), 255, (int) (v * 255), 0);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    private static float[] peaks(short[] samples, int slices) {
        float[] peaks = new float[slices];
        for (int j = 0; j < slices; j++) {
            // Long arithmetic keeps length * (j + 1) from overflowing; when slices outnumber
            // samples, some slices are empty and get peak 0.
            int from = (int) ((long) samples.length * j / slices);
            int to = (int) ((long) samples.length * (j + 1) / slices);
            int peak = 0;
            // The short is widened to int, so abs(-32768) is 32768 and a full-scale negative
            // sample gives exactly 1.
            for (int i = from; i < to; i++) peak = Math.max(peak, Math.abs(samples[i]));
            peaks[j] = peak / 32768f;
        }
        return peaks;
    }

    /** Hann-windowed DFT magnitudes in dB, mapped to 0..1 over RANGE_DB below the loudest bin. */
    private static float[][] spectrogram(short[] samples) {
        // Example: 1000 samples give (1000 - 256) / 128 + 1 = 6 frames; samples past the last full
        // frame (from 896 on) are not analysed.
        int frames = samples.length < FRAME ? 0 : (samples.length - FRAME) / HOP + 1;
        if (frames == 0) return null;
        // Only the lower half of the bins is kept, since a real input mirrors the upper half; bins
        // are 4000 / 256, about 15.6 Hz, apart.
        int bins = FRAME / 2;
        double[] window = new double[FRAME], cos = new double[FRAME], sin = new double[FRAME];
        for (int n = 0; n < FRAME; n++) {
            window[n] = 0.5 - 0.5 * Math.cos(2 * Math.PI * n / (FRAME - 1));
            cos[n] = Math.cos(2 * Math.PI * n / FRAME);
            sin[n] = Math.sin(2 * Math.PI * n / FRAME);
        }
        float[][] db = new float[frames][bins];
        double[] frame = new double[FRAME];
        float max = -Float.MAX_VALUE;
        for (int f = 0; f < frames; f++) {
            for (int n = 0; n < FRAME; n++) frame[n] = samples[f * HOP + n] * window[n];
            for (int k = 0; k < bins; k++) {
                double re = 0, im = 0;
                for (int n = 0; n < FRAME; n++) {
                    // The twiddle angle repeats every FRAME steps, so (k * n) mod FRAME indexes
                    // the one-period tables; this direct DFT costs 128 × 256 multiply-adds per
                    // frame.
                    int t = (k * n) % FRAME;
                    re += frame[n] * cos[t];
                    im -= frame[n] * sin[t];
                }
                // The 1e-9 floor keeps log10 finite for silent frames, giving -90 dB there.
                db[f][k] = (float) (10 * Math.log10(re * re + im * im + 1e-9));
                max = Math.max(max, db[f][k]);
            }
        }
        for (float[] column : db)
            for (int k = 0; k < bins; k++)
                column[k] = (float) Math.max(0, 1 - (max - column[k]) / RANGE_DB);
        return db;
    }

    /** Box blur along one direction: lines of length len, count lines, step between neighbours. */
    private static void blur(float[] v, int len, int count, int radius, int step) {
        if (radius <= 0) return;
        // In the row pass lines start len apart; in the column pass (step w) they start 1 apart.
        int lineStep = step == 1 ? len : 1;
        float[] line = new float[len];
        for (int l = 0; l < count; l++) {
            int base = l * lineStep;
            // The line is copied out first, so the in-place writes do not feed back into later
            // sums.
            for (int i = 0; i < len; i++) line[i] = v[base + i * step];
            float sum = 0;
            int n = 0;
            for (int i = 0; i < Math.min(radius, len); i++) { sum += line[i]; n++; }
            for (int i = 0; i < len; i++) {
                if (i + radius < len) { sum += line[i + radius]; n++; }
                if (i - radius - 1 >= 0) { sum -= line[i - radius - 1]; n--; }
                // n counts only values inside the window, so edges average fewer values instead of
                // padding; with radius 2, i = 0 averages indices 0 to 2.
                v[base + i * step] = sum / n;
            }
        }
    }
}
