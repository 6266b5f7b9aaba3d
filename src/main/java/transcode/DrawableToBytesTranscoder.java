package transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Converts {@link Drawable}s to bytes.
 */
public final class DrawableToBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    private final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    private final ResourceTranscoder<u2.c_2, byte[]> gifDrawableTranscoder;
    private final l2.d_2 bitmapPool;

    public DrawableToBytesTranscoder(l2.d_2 bitmapPool,
                                     ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
                                     ResourceTranscoder<u2.c_2, byte[]> gifDrawableTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifDrawableTranscoder = gifDrawableTranscoder;
    }

    @Override
    public k2.c_2<byte[]> transcode(k2.c_2<Drawable> toTranscode,
                                      h2.g_2 options) {
        Drawable drawable = toTranscode.get();
        // BitmapDrawable is checked first. Its bitmap is rewrapped with bitmapPool instead of
        // passing toTranscode on.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            k2.c_2<Bitmap> resource = com.bumptech.glide.load.resource.bitmap.f_2.f(bitmap, bitmapPool);
            return bitmapTranscoder.transcode(resource, options);
        } else if (drawable instanceof u2.c_2) {
            k2.c_2<u2.c_2> toTranscodeGifDrawable = castToGifResource(toTranscode);
            return gifDrawableTranscoder.transcode(toTranscodeGifDrawable, options);
        }
        // Drawables that are neither BitmapDrawable nor u2.c_2 give null, which the interface
        // defines as failure to convert.
        return null;
    }

    private static k2.c_2<u2.c_2> castToGifResource(k2.c_2<Drawable> toTranscode) {
        // The instanceof check before the call guarantees the held drawable is a u2.c_2. The raw
        // cast is unchecked because generics are erased at runtime.
        return (k2.c_2<u2.c_2>) (k2.c_2) toTranscode;
    }
}
