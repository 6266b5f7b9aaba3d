package app.buffer;

import java.io.Closeable;
import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

/**
 * Supplier that reads bytes into a Buffer and returns a long count.
 */
public interface ByteSource extends Closeable {

    long read(Buffer sink, long byteCount) throws IOException;

    Timeout timeout();

    @Override
    void close() throws IOException;
}
