package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closeable source that reads into a Buffer3 and exposes its timeout.
 */
public interface StreamSource2 extends Closeable {

    @Override
    void close() throws IOException;

    long read(Buffer3 sink, long byteCount) throws IOException;

    StreamTimeout timeout();
}
