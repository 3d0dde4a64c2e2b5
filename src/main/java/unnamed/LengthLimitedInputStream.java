/*
 * Wraps a stream, counts the bytes read, and throws an IOException if end of stream arrives before
 * expectedLength bytes were seen.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthLimitedInputStream extends FilterInputStream {

    public final long expectedLength;
    public int bytesRead;

    public LengthLimitedInputStream(InputStream in, long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    public static InputStream wrap(InputStream in, long expectedLength) {
        return new LengthLimitedInputStream(in, expectedLength);
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and what the wrapped stream reports, cast
        // to int.
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    /**
     * Example: with expectedLength 10, reads of 6 then -1 throw with "expected: 10, but read: 6";
     * a -1 after all 10 bytes simply returns -1.
     */
    public final int updateBytesRead(int i) throws IOException {
        if (i >= 0) {
            bytesRead += i;
        } else if (expectedLength - bytesRead > 0) {
            throw new IOException("Failed to read all expected data, expected: " + expectedLength +
                    ", but read: " + bytesRead);
        }
        return i;
    }

    @Override
    public synchronized int read() throws IOException {
        int read = super.read();
        // A returned byte value counts as one byte, while -1 still goes through the end-of-stream
        // check.
        updateBytesRead(read >= 0 ? 1 : -1);
        return read;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        return updateBytesRead(super.read(buffer, byteOffset, byteCount));
    }
}
