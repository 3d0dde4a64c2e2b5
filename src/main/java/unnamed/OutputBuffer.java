package unnamed;

import java.io.IOException;

import org.apache.http.io.HttpTransportMetrics;
import org.apache.http.util.CharArrayBuffer;

/**
 * The output buffer TeeWriter writes through: only the members TeeWriter calls on its delegate.
 */
public interface OutputBuffer {
    HttpTransportMetrics getMetrics();

    void writeLine(String data) throws IOException;

    void writeLine(CharArrayBuffer data) throws IOException;

    void flush() throws IOException;

    void write(byte[] b, int off, int len) throws IOException;

    void write(int b) throws IOException;
}
