/*
 * Applies a bitmap transformation to an animated GIF by running it once on the GIF's first frame.
 * The transformation and the transformed frame are then handed to the drawable. The same
 * GifDrawable resource comes back rather than a new one. Equality, hash code and disk cache key
 * all delegate to the wrapped bitmap transformation, so wrappers of equal transformations share
 * cache entries.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;

public class GifFrameTransformation implements Transformation<GifDrawable> {

    private final Transformation<Bitmap> bitmapTransformation;

    public GifFrameTransformation(Transformation<Bitmap> bitmapTransformation) {
        this.bitmapTransformation = Preconditions.checkNotNull(bitmapTransformation);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        bitmapTransformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public Resource<GifDrawable> transform(Context context, Resource<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable drawable = resource.get();
        BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        Bitmap firstFrame = drawable.getFirstFrame();


        // Wrapping gives the bitmap transformation the Resource<Bitmap> it works on, backed by the
        // shared bitmap pool.
        Resource<Bitmap> frameResource = new com.bumptech.glide.load.resource.bitmap.BitmapResource(firstFrame, bitmapPool);

        Resource<Bitmap> transformedframeResource = bitmapTransformation.transform(context, frameResource, outWidth, outHeight);
        // The temporary wrapper is recycled only when the transformation produced a different
        // resource. If the transformation returned its input, recycling would release the frame
        // that is read just below.
        if (!frameResource.equals(transformedframeResource)) {
            frameResource.recycle();
        }

        Bitmap transformedFirstFrame = transformedframeResource.get();
        drawable.setFrameTransformation(bitmapTransformation, transformedFirstFrame);
        // The input resource is returned; the result lives in the drawable's frame transformation.
        return resource;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifFrameTransformation) {
            GifFrameTransformation other = (GifFrameTransformation) o;
            return bitmapTransformation.equals(other.bitmapTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return bitmapTransformation.hashCode();
    }
}
