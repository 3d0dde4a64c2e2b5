/*
 * Decompresses input that may be either zlib-wrapped or raw deflate data. The constructor peeks at
 * the first two bytes, pushes them back, and sets the Inflater's nowrap mode by whether they form
 * a valid zlib header. Every InputStream method then forwards to the inflating stream, whose close
 * ends the Inflater at most once.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipException;

public class ZipInflaterInputStream extends InputStream {
    public final InputStream source;

    public ZipInflaterInputStream(InputStream in) throws IOException {
        boolean noWrap;
        // A pushback capacity of two lets both peeked bytes be returned, so the inflater still
        // sees the header in zlib mode.
        PushbackInputStream pushbackStream = new PushbackInputStream(in, 2);
        int cmf = pushbackStream.read();
        int flag = pushbackStream.read();
        if (cmf == -1 || flag == -1) {
            throw new ZipException("Unexpected end of stream");
        }
        // Unread in reverse order so cmf comes out first again.
        pushbackStream.unread(flag);
        pushbackStream.unread(cmf);
        // Inflate raw data unless the first two bytes form a valid zlib header
        if ((cmf & 15) == 8 && ((cmf >> 4) & 15) <= 7 && (((cmf << 8) | flag) & 65535) % 31 == 0) {
            // Example: bytes 0x78 0x9C give method 8, window field 7, and 0x789C = 30876 = 31 ×
            // 996, so zlib mode is used.
            noWrap = false;
        } else {
            noWrap = true;
        }
        this.source = new ClosableInflaterStream(pushbackStream, new Inflater(noWrap));
    }

    @Override
    public int available() throws IOException {
        return this.source.available();
    }

    @Override
    public void close() throws IOException {
        this.source.close();
    }

    @Override
    public void mark(int readLimit) {
        this.source.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        // InflaterInputStream reports false here and its reset() throws, so mark and reset do not
        // work through this wrapper.
        return this.source.markSupported();
    }

    @Override
    public int read() throws IOException {
        return this.source.read();
    }

    @Override
    public void reset() throws IOException {
        this.source.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        return this.source.skip(byteCount);
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return this.source.read(buffer);
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        return this.source.read(buffer, byteOffset, byteCount);
    }

    public static class ClosableInflaterStream extends InflaterInputStream {
        public boolean closed = false;

        public ClosableInflaterStream(InputStream in, Inflater inf) {
            super(in, inf);
        }

        @Override
        public void close() throws IOException {
            if (!this.closed) {
                this.closed = true;
                // InflaterInputStream does not end an Inflater passed in by the caller, so it is
                // ended here to free its native resources.
                this.inf.end();
                super.close();
            }
        }
    }
}
