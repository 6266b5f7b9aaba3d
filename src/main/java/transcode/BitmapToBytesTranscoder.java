package transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.bytes.BytesResource;

/**
 * An {@link ResourceTranscoder} that converts {@link android.graphics.Bitmap}s into byte arrays
 * using {@link Bitmap#compress(Bitmap.CompressFormat, int,
 * java.io.OutputStream)}.
 */
public class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    private final Bitmap.CompressFormat format;
    private final int quality;

    public BitmapToBytesTranscoder() {
        // The default is JPEG at quality 100. JPEG output drops any alpha channel.
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapToBytesTranscoder(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = toTranscode.get();
        // compress reads the bitmap taken from toTranscode, so it must run before toTranscode.recycle().
        bitmap.compress(format, quality, os);
        toTranscode.recycle();

        return new BytesResource(os.toByteArray());
    }
}
