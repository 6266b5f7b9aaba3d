/*
 * Gives a horizontal or vertical RecyclerView a custom smooth scroll whose pace comes from the
 * configured speed relative to the screen width. Each smoothScrollToPosition call creates a new
 * inner scroller, but the accelerating flag lives on the layout manager. The flag therefore
 * carries over from one scroll to the next and shortens later moves while the remaining distance
 * stays large.
 */
package at.velvetix.emurmurprimer.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ReplayLayoutManager extends LinearLayoutManager {
    private boolean accelerating = false;
    /**
     * Distances in pixels are compared against multiples of this value: above four times it turns
     * acceleration on, below two times it turns acceleration off.
     */
    private int slowThreshold;
    private boolean halfSpeed;
    private double speed;

    public ReplayLayoutManager (Context context, int orientation, boolean reverseLayout, int slowThreshold, boolean halfSpeed, double speed) {
        super(context, orientation, reverseLayout);
        this.slowThreshold = slowThreshold;
        this.halfSpeed = halfSpeed;
        this.speed = speed;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        ReplayScroller scroller = new ReplayScroller(recyclerView.getContext(), halfSpeed);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private class ReplayScroller extends LinearSmoothScroller {
        ReplayScroller (Context context, boolean halfSpeed) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return ReplayLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected float calculateSpeedPerPixel (DisplayMetrics metrics) {
            double velocity = speed;
            if (halfSpeed)
                velocity *= 2;
            // This is milliseconds per pixel, so a larger value scrolls slower. Example: speed 1
            // on a 1080 px wide screen gives about 0.93 ms/px, and halfSpeed doubles it to about 1.85
            // ms/px.
            return (float) velocity * 1000f / metrics.widthPixels;
        }

        @Override
        protected int calculateTimeForDeceleration (int dx) {
            // Uses the plain scrolling time, rounded up, in place of the base class's longer
            // deceleration time.
            return (int) Math.ceil(calculateTimeForScrolling(dx));
        }

        // Switches between the faster and the normal duration depending on the remaining distance.
        @Override
        protected void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
            int dx = calculateDxToMakeVisible(targetView, getHorizontalSnapPreference());
            int dy = calculateDyToMakeVisible(targetView, getVerticalSnapPreference());
            // Example with slowThreshold 100: at dist 450 the flag turns on, but this move still
            // gets its full time; on a later call at dist 150 the flag turns off, while that move
            // still runs at 97% of its time.
            int dist = (int) Math.sqrt(dx * dx + dy * dy);
            int time = calculateTimeForDeceleration(dist);
            if (accelerating) {
                if (dist < slowThreshold * 2)
                    accelerating = false;

                // Moves of 50 ms or less leave the action unchanged.
                if (time > 50)
                    action.update(-dx, -dy, (int) (time * 0.97f), mDecelerateInterpolator);
            }
            else {
                if (dist > slowThreshold * 4)
                    accelerating = true;
                if (time > 50)
                    action.update(-dx, -dy, time, mDecelerateInterpolator);
            }
        }
    }
}
