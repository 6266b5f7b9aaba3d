package transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.util.Preconditions;

/**
 * A transcoder that converts a {@link android.graphics.Bitmap} resource into an {@link
 * android.graphics.drawable.BitmapDrawable} resource.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    private final Resources resources;

    public BitmapDrawableTranscoder(Resources resources) {
        // The stored resources are used to build each BitmapDrawable for every resource that
        // passes through.
        this.resources = Preconditions.checkNotNull(resources);
    }

    @Override
    public Resource<BitmapDrawable> transcode(Resource<Bitmap> toTranscode,
                                              Options options) {
        // Conversion is handed to LazyBitmapDrawableResource.obtain together with the source
        // resource, so this class keeps no per-call state.
        return LazyBitmapDrawableResource.obtain(resources, toTranscode);
    }
}
