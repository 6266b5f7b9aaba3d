package app.buffer;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

/**
 * Destination for bytes taken from a Buffer. It is also flushable and closeable.
 */
public interface ByteSink extends Closeable, Flushable {
    void write(Buffer source, long byteCount) throws IOException;
    
    @Override
    void flush() throws IOException;
    
    Timeout timeout();
    
    @Override
    void close() throws IOException;
}
