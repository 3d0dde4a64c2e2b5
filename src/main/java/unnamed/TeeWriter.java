/*
 * Wraps an OutputBuffer and, when the Wire is enabled, copies everything written through it to
 * that Wire. The delegate is always written first, so a write that fails is never copied. Lines
 * are encoded with the given charset, or ASCII if none is given, and each copied line gets CRLF
 * appended. flush and getMetrics go to the delegate alone.
 */
package unnamed;

import java.io.IOException;

import org.apache.http.Consts;
import org.apache.http.impl.conn.Wire;
import org.apache.http.io.HttpTransportMetrics;
import org.apache.http.util.CharArrayBuffer;

@Deprecated
public class TeeWriter implements OutputBuffer {
    public final Wire tee;
    public final OutputBuffer delegate;
    public final String charset;

    public TeeWriter(OutputBuffer delegate, Wire tee, String charset) {
        this.delegate = delegate;
        this.tee = tee;
        this.charset = charset == null ? Consts.ASCII.name() : charset;
    }

    @Override
    public HttpTransportMetrics getMetrics() {
        return delegate.getMetrics();
    }

    @Override
    public void writeLine(String data) throws IOException {
        delegate.writeLine(data);
        if (tee.enabled()) {
            final String wdata = data + "\r\n";
            tee.output(wdata.getBytes(charset));
        }
    }

    @Override
    public void writeLine(CharArrayBuffer data) throws IOException {
        delegate.writeLine(data);
        if (tee.enabled()) {
            // Only the filled part of the buffer, up to data.length(), is copied.
            final String dataToWrite = new String(data.buffer(),0 ,data.length()) + "\r\n";
            tee.output(dataToWrite.getBytes(charset));
        }
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public void write(final byte[] b, final int off, final int len) throws IOException {
        delegate.write(b, off, len);
        if (tee.enabled()) {
            tee.output(b, off, len);
        }
    }

    @Override
    public void write(final int b) throws IOException {
        delegate.write(b);
        if (tee.enabled()) {
            tee.output(b);
        }
    }

}
