/*
 * Each style runs the whole sample array through one or two biquad passes and returns a new array
 * of the same length; the input array is never written to. Wide chains a high-pass into a
 * low-pass, so every sample passes through both filters.
 */
package dsp;

/**
 * The stethoscope replay styles as plain second-order (Butterworth) IIR filters on samples at
 * 4 kHz: bell keeps the low frequencies, diaphragm the higher ones, wide a broad band.
 */
public class StyleDecoder {
    private static final double SAMPLE_RATE = 4000;
    private static final double Q = Math.sqrt(0.5);

    /** Bell: low-pass at 200 Hz. */
    public static double[] bell(double[] samples) {
        return biquad(samples, false, 200);
    }

    /** Diaphragm: high-pass at 100 Hz. */
    public static double[] dia(double[] samples) {
        return biquad(samples, true, 100);
    }

    /** Wide: band-pass from 20 Hz to 1000 Hz. */
    public static double[] wide(double[] samples) {
        return biquad(biquad(samples, true, 20), false, 1000);
    }

    /** One low-pass or high-pass biquad (RBJ audio EQ cookbook), direct form I. */
    private static double[] biquad(double[] in, boolean highPass, double cutoff) {
        // For the bell at 200 Hz: w0 = 2π·200/4000 ≈ 0.314, cos ≈ 0.951, and alpha ≈ 0.309/1.414 ≈
        // 0.219.
        double w0 = 2 * Math.PI * cutoff / SAMPLE_RATE;
        double cos = Math.cos(w0);
        double alpha = Math.sin(w0) / (2 * Q);
        double b1 = highPass ? -(1 + cos) : 1 - cos;
        double b0 = highPass ? (1 + cos) / 2 : (1 - cos) / 2;
        double a0 = 1 + alpha, a1 = -2 * cos, a2 = 1 - alpha;
        double[] out = new double[in.length];
        // The delay values start at zero, so the first outputs are computed as if silence came
        // before the first sample.
        double x1 = 0, x2 = 0, y1 = 0, y2 = 0;
        for (int i = 0; i < in.length; i++) {
            double y = (b0 * in[i] + b1 * x1 + b0 * x2 - a1 * y1 - a2 * y2) / a0;
            x2 = x1; x1 = in[i];
            y2 = y1; y1 = y;
            out[i] = y;
        }
        return out;
    }
}
