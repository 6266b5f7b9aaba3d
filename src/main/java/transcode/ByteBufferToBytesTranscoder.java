package transcode;

import java.nio.ByteBuffer;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

/**
 * An {@link ResourceTranscoder} that converts the {@link ByteBuffer} held by a drawable resource
 * into an array of bytes.
 */
public class ByteBufferToBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> toTranscode, Options options) {
        GifDrawable gifData = toTranscode.get();
        ByteBuffer byteBuffer = gifData.getBuffer();
        // The bytes come from the ByteBuffer held by the gif data, not from re-encoding it.
        return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
    }
}
