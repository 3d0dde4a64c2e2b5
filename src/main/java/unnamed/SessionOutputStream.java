/*
 * Adapts an HttpCore SessionOutputBuffer to a plain OutputStream by forwarding every write to the
 * buffer. The first close only flushes the buffer and sets the closed flag. After that, every
 * write throws IOException, while flush and repeated close calls still run.
 */
package unnamed;

import org.apache.http.io.SessionOutputBuffer;
import org.apache.http.util.Args;

import java.io.IOException;
import java.io.OutputStream;

public class SessionOutputStream extends OutputStream {
    public final SessionOutputBuffer sessionBuffer;
    public boolean closed;

    public SessionOutputStream(final SessionOutputBuffer sessionBuffer) {
        super();
        this.closed = false;
        // Args.notNull rejects a null buffer with IllegalArgumentException.
        this.sessionBuffer = Args.notNull(sessionBuffer, "Session output buffer");
    }

    public void close() throws IOException {
        if (!this.closed) {
            this.closed = true;
            this.sessionBuffer.flush();
        }
    }

    public void flush() throws IOException {
        this.sessionBuffer.flush();
    }

    public void write(byte[] b, int off, int len) throws IOException {
        if (this.closed) {
            throw new IOException("Attempted write to closed stream.");
        } else {
            this.sessionBuffer.write(b, off, len);
        }
    }

    public void write(byte[] b) throws IOException {
        // Delegates with the whole array, so a null array throws NullPointerException.
        this.write(b, 0, b.length);
    }

    public void write(int b) throws IOException {
        if (this.closed) {
            throw new IOException("Attempted write to closed stream.");
        } else {
            this.sessionBuffer.write(b);
        }
    }
}
