/*
 * Adapts a GifDrawable to Glide's resource lifecycle. Initialize readies the first frame for
 * drawing, recycle stops the animation before recycling the drawable, and the reported size and
 * class come from the drawable.
 */
package app.image;

import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * A resource that wraps an {@link GifDrawable}.
 */
public class GifDrawableResource extends DrawableResource<GifDrawable> {

    public GifDrawableResource(GifDrawable drawable) {
        super(drawable);
    }

    @Override
    public void initialize() {
        drawable.getFirstFrame().prepareToDraw();
    }

    @Override
    public void recycle() {
        // The animation is stopped before the drawable is recycled.
        drawable.stop();
        drawable.recycle();
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }
}
