/*
 * Wraps a stream, passes each call through to it, and copies what it reads into a Wire log. Each
 * read calls the delegate first and logs only data actually read, and only while the Wire is
 * enabled. Line reads are re-encoded with the chosen charset and end with CRLF.
 */
package unnamed;

import java.io.IOException;

import org.apache.http.Consts;
import org.apache.http.impl.conn.Wire;
import org.apache.http.io.EofSensor;
import org.apache.http.io.HttpTransportMetrics;
import org.apache.http.util.CharArrayBuffer;

@Deprecated
public class LoggingInputStream implements BitStream, EofSensor {
    public final BitStream delegate;
    public final EofSensor endDetectableDelegate;
    public final Wire logSink;
    public final String charsetName;

    public LoggingInputStream(final BitStream delegate, final Wire logSink, final String charsetName) {
        this.delegate = delegate;
        // Cast once here so isEof need not test the type each time; null when the delegate cannot
        // report end of stream.
        this.endDetectableDelegate = (delegate instanceof EofSensor) ? ((EofSensor) delegate) : null;
        this.logSink = logSink;
        // Defaults to ASCII; an unknown name fails only later, in getBytes, as an
        // UnsupportedEncodingException.
        this.charsetName = ((charsetName == null) ? Consts.ASCII.name() : charsetName);
    }

    @Override
    public HttpTransportMetrics getDelegate() {
        return this.delegate.getDelegate();
    }

    @Override
    public int readFrom(final CharArrayBuffer buffer) throws IOException {
        final int n = this.delegate.readFrom(buffer);
        if (this.logSink.enabled() && n >= 0) {
            // The n characters just read sit at the end of the buffer
            final int n2 = buffer.length() - n;
            final String string = new String(buffer.buffer(), n2, n) + "\r\n";
            this.logSink.input(string.getBytes(this.charsetName));
        }
        return n;
    }

    @Override
    public boolean ensureBytes(final int n) throws IOException {
        return this.delegate.ensureBytes(n);
    }

    @Override
    public boolean isEof() {
        if (this.endDetectableDelegate != null) {
            return this.endDetectableDelegate.isEof();
        }
        return false;
    }

    @Override
    public int read(final byte[] array, final int n, final int n2) throws IOException {
        final int read = this.delegate.read(array, n, n2);
        if (this.logSink.enabled() && read > 0) {
            this.logSink.input(array, n, read);
        }
        return read;
    }

    @Override
    public int read() throws IOException {
        final int read = this.delegate.read();
        if (this.logSink.enabled() && read != -1) {
            this.logSink.input(read);
        }
        return read;
    }
}
