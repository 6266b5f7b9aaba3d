/*
 * Turns per-channel peak arrays into a horizontal strip of bar views: one item per 0.1 s slice,
 * preceded by blank lead items. update stores the clip and derives the slice count. Each bind
 * reduces the peaks that fall inside the item's time window to a 0..1 level per channel, and picks
 * an optional marker colour from the S1/S2 times. BarView only draws what set gives it: a colour
 * of 0 draws no bar and a marker of 0 draws no line, which is how lead items stay blank. update,
 * updateFlags and release all end with a full data-set change.
 */
package adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The scrolling wave: one bar per 0.1 s slice of the clip, after one screen of empty items so the
 * sound enters from the right edge as playback starts. The upper half of a bar shows the left
 * peaks, the lower half the right peaks. S1/S2 times (seconds) are marked when shown.
 */
public class WaveAdapter extends RecyclerView.Adapter<WaveAdapter.Holder> {
    /** 400 frames at 4 kHz, the step the replay fragment seeks by. */
    private static final float SLICE_SECONDS = 0.1f;
    /** Item width in px: a 15 px bar and a 15 px gap. */
    private static final int ITEM_WIDTH = 30;
    private static final int WAVE_COLOR = 0xFF4CAF50;
    private static final int WAVE_COLOR_DIM = 0xFF555555;
    private static final int S1_COLOR = 0xFFF44336;
    private static final int S2_COLOR = 0xFF2196F3;

    private final Context context;
    /**
     * Number of blank items before the first slice; never negative, because update clamps it.
     */
    private int leadItems;
    /**
     * Number of 0.1 s slices; 0 when the duration is not positive, and 0 also hides the lead items
     * (see getItemCount).
     */
    private int slices;
    /**
     * Item height in px; 0 or less makes items match the parent's height.
     */
    private int height;
    private float[] leftPeaks = new float[0];
    private float[] rightPeaks = new float[0];
    private float duration;
    private float scale = 1f;
    private float[] s1 = new float[0];
    private float[] s2 = new float[0];
    private float gain = 1f;
    private boolean showFreq;
    private boolean showS1S2;

    public WaveAdapter(Context context) {
        this.context = context;
    }

    /**
     * Sets the clip to show. numWaves is how many items fill the view; scale times gain is the
     * factor that maps a peak to the bar height (clipped at full height).
     */
    public void update(int numWaves, int height, float[] leftPeaks, float[] rightPeaks, float duration, float scale,
                       float[] s1, float[] s2, float gain, boolean showFreq, boolean showS1S2) {
        this.leadItems = Math.max(0, numWaves);
        this.height = height;
        this.leftPeaks = leftPeaks != null ? leftPeaks : new float[0];
        this.rightPeaks = rightPeaks != null ? rightPeaks : new float[0];
        this.duration = duration;
        this.scale = scale;
        this.s1 = s1 != null ? s1 : new float[0];
        this.s2 = s2 != null ? s2 : new float[0];
        this.gain = gain;
        this.showFreq = showFreq;
        this.showS1S2 = showS1S2;
        // Rounds up so a partial last slice still gets a bar: a duration of 2.35 s gives 23.5, so
        // 24 slices.
        this.slices = duration > 0 ? (int) Math.ceil(duration / SLICE_SECONDS) : 0;
        notifyDataSetChanged();
    }

    /**
     * Changes only the colouring and markers; the peaks, times and counts stay as update left
     * them.
     */
    public void updateFlags(boolean showFreq, boolean showS1S2) {
        this.showFreq = showFreq;
        this.showS1S2 = showS1S2;
        notifyDataSetChanged();
    }

    /** The position smooth scrolling plays towards: the last slice. */
    public int playPosition() {
        // With 36 lead items and 24 slices there are 60 items, so this returns 59; with no clip it
        // returns 0.
        return Math.max(0, getItemCount() - 1);
    }

    /** Drops the clip's data. */
    public void release() {
        leftPeaks = rightPeaks = s1 = s2 = new float[0];
        // Zero slices makes getItemCount return 0, so the list empties on the change below.
        slices = leadItems = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Without a clip the lead items are not counted either, so an empty clip yields no blank
        // padding.
        return slices == 0 ? 0 : leadItems + slices;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Prefers the context given to the constructor and falls back to the parent's when that is
        // null.
        BarView view = new BarView(context != null ? context : parent.getContext());
        // Every item has the same fixed width, so an item's offset in px is its index times 30.
        view.setLayoutParams(new RecyclerView.LayoutParams(ITEM_WIDTH,
            height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BarView bar = (BarView) holder.itemView;
        int slice = position - leadItems;
        // Lead items: a colour of 0 makes onDraw return before the bar, and a marker of 0 draws no
        // line.
        if (slice < 0) {
            bar.set(0, 0, 0, 0);
            return;
        }
        // Slice 5 spans [0.5, 0.6) s; the lower bound is inclusive and the upper exclusive,
        // matching contains.
        float from = slice * SLICE_SECONDS, to = from + SLICE_SECONDS;
        int marker = 0;
        if (showS1S2) {
            // An S1 time wins when both an S1 and an S2 time fall in the same slice.
            if (contains(s1, from, to)) marker = S1_COLOR;
            else if (contains(s2, from, to)) marker = S2_COLOR;
        }
        // Left peaks feed the upper half and right peaks the lower half; showFreq only switches to
        // the dim colour.
        bar.set(level(leftPeaks, from, to), level(rightPeaks, from, to),
            showFreq ? WAVE_COLOR_DIM : WAVE_COLOR, marker);
    }

    /** The largest peak within [from, to) seconds, scaled to 0..1. */
    private float level(float[] peaks, float from, float to) {
        // Without peaks or a positive duration every slice is flat, which still draws as a
        // one-pixel line.
        if (peaks.length == 0 || duration <= 0) return 0;
        // Maps seconds to indices proportionally: 20 peaks over 2 s puts 0.5 s at index (int)(0.5
        // / 2 * 20) = 5.
        int first = (int) (from / duration * peaks.length);
        // At least first + 1, so a slice narrower than one peak still reads the peak it starts in.
        int last = Math.max(first + 1, (int) Math.ceil(to / duration * peaks.length));
        float max = 0;
        // Capped at the array length, so slices past the end of the peaks give 0.
        for (int i = first; i < Math.min(last, peaks.length); i++) max = Math.max(max, peaks[i]);
        // Example: a peak of 0.4 with scale 2 and gain 1.5 gives 1.2, which is clipped to 1 (full
        // half height).
        return Math.min(1f, max * scale * gain);
    }

    private static boolean contains(float[] times, float from, float to) {
        // Linear scan of every time for each bound item.
        for (float t : times) if (t >= from && t < to) return true;
        return false;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    /** One item: a bar around the middle line, and an optional full-height marker line. */
    static class BarView extends View {
        private final Paint paint = new Paint();
        /**
         * Levels 0..1 for the upper and lower half; each is multiplied by half the view height
         * when drawn.
         */
        private float up, down;
        /**
         * ARGB colours; 0 means nothing is drawn for that part.
         */
        private int color, marker;

        BarView(Context context) {
            super(context);
        }

        /**
         * Called on every bind; invalidate makes a recycled view redraw with the new values.
         */
        void set(float up, float down, int color, int marker) {
            this.up = up;
            this.down = down;
            this.color = color;
            this.marker = marker;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth(), mid = getHeight() / 2f;
            if (marker != 0) {
                paint.setColor(marker);
                // A 2 px wide line at the horizontal centre over the full height, drawn first so
                // the bar covers it where they overlap.
                canvas.drawRect(w / 2 - 1, 0, w / 2 + 1, getHeight(), paint);
            }
            if (color == 0) return;
            // The bar spans the middle half of the width, 7.5 to 22.5 px in a 30 px item; with
            // height 200 the middle is at 100, so up = 0.3 reaches from 100 up to 70.
            paint.setColor(color);
            // At least one pixel each way, so silence still shows as a line.
            canvas.drawRect(w / 4, mid - Math.max(1, up * mid), w * 3 / 4, mid + Math.max(1, down * mid), paint);
        }
    }
}
