package transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.resource.bitmap.w_2;

import d3.j_2;

/**
 * A transcoder that converts a {@link android.graphics.Bitmap} resource into an {@link
 * android.graphics.drawable.BitmapDrawable} resource.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    private final Resources resources;

    public BitmapDrawableTranscoder(Resources resources) {
        // The stored resources are used to build each BitmapDrawable for every resource that
        // passes through.
        this.resources = j_2.d(resources);
    }

    @Override
    public k2.c_2<BitmapDrawable> transcode(k2.c_2<Bitmap> toTranscode,
                                              h2.g_2 options) {
        // Conversion is handed to w_2.f together with the source resource, so this class keeps no
        // per-call state.
        return w_2.f(resources, toTranscode);
    }
}
