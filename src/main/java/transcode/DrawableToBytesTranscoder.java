package transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Converts {@link Drawable}s to bytes.
 */
public final class DrawableToBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    private final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    private final ResourceTranscoder<GifDrawable, byte[]> gifDrawableTranscoder;
    private final BitmapPool bitmapPool;

    public DrawableToBytesTranscoder(BitmapPool bitmapPool,
                                     ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
                                     ResourceTranscoder<GifDrawable, byte[]> gifDrawableTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifDrawableTranscoder = gifDrawableTranscoder;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Drawable> toTranscode,
                                      Options options) {
        Drawable drawable = toTranscode.get();
        // BitmapDrawable is checked first. Its bitmap is rewrapped with bitmapPool instead of
        // passing toTranscode on.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            Resource<Bitmap> resource = BitmapResource.obtain(bitmap, bitmapPool);
            return bitmapTranscoder.transcode(resource, options);
        } else if (drawable instanceof GifDrawable) {
            Resource<GifDrawable> toTranscodeGifDrawable = castToGifResource(toTranscode);
            return gifDrawableTranscoder.transcode(toTranscodeGifDrawable, options);
        }
        // Drawables that are neither BitmapDrawable nor GifDrawable give null, which the interface
        // defines as failure to convert.
        return null;
    }

    private static Resource<GifDrawable> castToGifResource(Resource<Drawable> toTranscode) {
        // The instanceof check before the call guarantees the held drawable is a GifDrawable. The raw
        // cast is unchecked because generics are erased at runtime.
        return (Resource<GifDrawable>) (Resource) toTranscode;
    }
}
