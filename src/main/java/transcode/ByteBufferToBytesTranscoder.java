package transcode;

import java.nio.ByteBuffer;

/**
 * An {@link ResourceTranscoder} that converts the {@link ByteBuffer} held by a drawable resource
 * into an array of bytes.
 */
public class ByteBufferToBytesTranscoder implements ResourceTranscoder<u2.c_2, byte[]> {
    @Override
    public k2.c_2<byte[]> transcode(k2.c_2<u2.c_2> toTranscode, h2.g_2 options) {
        u2.c_2 gifData = toTranscode.get();
        ByteBuffer byteBuffer = gifData.c();
        // The bytes come from the ByteBuffer held by the gif data, not from re-encoding it.
        return new r2.b_2(d3.a_2.d(byteBuffer));
    }
}
