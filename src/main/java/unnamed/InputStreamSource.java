/*
 * Adapts an InputStream to an Okio Source. Each read checks the timeout and copies at most one
 * segment's free space straight into the sink's tail segment, then updates the buffer's size by
 * hand.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import okio.Buffer;
import okio.Okio;
import okio.Segment;
import okio.SegmentPool;
import okio.Source;
import okio.Timeout;

/** A source backed by an {@link InputStream}. */
public final class InputStreamSource implements Source {
    public final InputStream input;
    public final Timeout timeout;

    public InputStreamSource(InputStream input, Timeout timeout) {
        this.input = input;
        this.timeout = timeout;
    }

    @Override
    public void close() throws IOException {
        input.close();
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // A zero count returns before the timeout is checked.
        if (byteCount == 0L) {
            return 0L;
        }
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }

        try {
            timeout.throwIfReached();
            Segment tail = sink.writableSegment$okio(1);
            // Capped by the tail's free space: with limit 8000 and byteCount 1000, at most 192
            // bytes are read.
            int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
            int bytesRead = input.read(tail.data, tail.limit, maxToCopy);
            if (bytesRead == -1) {
                // A tail segment that was added empty for this read is removed and recycled at end
                // of stream, so no empty segment stays in the buffer.
                if (tail.pos == tail.limit) {
                    sink.head = tail.pop();
                    SegmentPool.INSTANCE.recycle(tail);
                }
                return -1L;
            }
            tail.limit += bytesRead;
            // The bytes went straight into the segment array, so the buffer's size has to be
            // updated here.
            sink.setSize$okio(sink.size() + bytesRead);
            return bytesRead;
        } catch (AssertionError e) {
            // Android's getsockname AssertionError becomes an IOException; any other
            // AssertionError is rethrown as it is.
            if (Okio.isAndroidGetsocknameError(e)) {
                throw new IOException(e);
            }
            throw e;
        }
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public String toString() {
        return "source(" + input + ")";
    }
}
