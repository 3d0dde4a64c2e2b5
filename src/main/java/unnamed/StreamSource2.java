package unnamed;

import okio.Timeout;
import okio.Buffer;
import java.io.Closeable;
import java.io.IOException;

/**
 * Closeable source that reads into a Buffer and exposes its timeout.
 */
public interface StreamSource2 extends Closeable {

    @Override
    void close() throws IOException;

    long read(Buffer sink, long byteCount) throws IOException;

    Timeout timeout();
}
