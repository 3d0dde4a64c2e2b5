package unnamed;

import java.io.IOException;

/**
 * Writes everything to the delegate and copies it to the wire log while the log is enabled.
 */
@Deprecated
public class TeeWriter implements OutputBuffer {
    public final WireLog tee;
    public final OutputBuffer delegate;
    public final String charset;

    public TeeWriter(OutputBuffer delegate, WireLog tee, String charset) {
        this.delegate = delegate;
        this.tee = tee;
        // A null charset falls back to the default charset.
        this.charset = charset == null ? CharsetConstants.DEFAULT_CHARSET.name() : charset;
    }

    @Override
    public TransportMetrics getMetrics() {
        return delegate.getMetrics();
    }

    @Override
    public void writeLine(String data) throws IOException {
        // The delegate is written first, so a failed write copies nothing to the log.
        delegate.writeLine(data);
        if (tee.isEnabled()) {
            // Logged lines get "\r\n" appended and are encoded with charset.
            final String wdata = data + "\r\n";
            tee.output(wdata.getBytes(charset));
        }
    }

    @Override
    public void writeLine(Buffer2 data) throws IOException {
        delegate.writeLine(data);
        if (tee.isEnabled()) {
            // The bytes are decoded with the platform default charset and then encoded again with
            // charset.
            final String dataToWrite = new String(data.array(),0 ,data.length()) + "\r\n";
            tee.output(dataToWrite.getBytes(charset));
        }
    }

    @Override
    public void flush() throws IOException {
        // Only the delegate is flushed; the log is never flushed here.
        delegate.flush();
    }

    @Override
    public void write(final byte[] b, final int off, final int len) throws IOException {
        delegate.write(b, off, len);
        if (tee.isEnabled()) {
            tee.output(b, off, len);
        }
    }

    @Override
    public void write(final int b) throws IOException {
        delegate.write(b);
        if (tee.isEnabled()) {
            tee.output(b);
        }
    }

}
