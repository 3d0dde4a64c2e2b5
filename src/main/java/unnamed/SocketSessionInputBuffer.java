/*
 * Buffers HTTP session input read from a socket and records whether the latest buffer fill hit end
 * of stream.
 */
package unnamed;

import org.apache.http.impl.io.AbstractSessionInputBuffer;
import org.apache.http.io.EofSensor;
import org.apache.http.params.HttpParams;
import org.apache.http.util.Args;

import java.io.IOException;
import java.net.Socket;

@Deprecated
public class SocketSessionInputBuffer extends AbstractSessionInputBuffer implements EofSensor {
    public final Socket socket;
    public boolean eof;

    public SocketSessionInputBuffer(Socket socket, int buffersize, HttpParams params) throws IOException {
        Args.notNull(socket, "Socket");
        this.socket = socket;
        this.eof = false;
        int n = buffersize;
        // A negative size falls back to the socket's receive buffer size, and anything under 1024
        // is raised to 1024; e.g. -1 with a 512-byte receive buffer gives 1024.
        if (buffersize < 0) {
            n = socket.getReceiveBufferSize();
        }

        if (n < 1024) {
            n = 1024;
        }

        this.init(socket.getInputStream(), n, params);
    }

    @Override
    public boolean isDataAvailable(int timeout) throws IOException {
        boolean result = this.hasBufferedData();
        if (result) {
            return true;
        } else {
            // With nothing buffered, one fill is tried under the given timeout, and the previous
            // timeout is restored even if the fill throws, as on a socket timeout.
            int oldtimeout = this.socket.getSoTimeout();

            try {
                this.socket.setSoTimeout(timeout);
                this.fillBuffer();
                result = this.hasBufferedData();
            } finally {
                this.socket.setSoTimeout(oldtimeout);
            }

            return result;
        }
    }

    @Override
    public boolean isEof() {
        return this.eof;
    }

    @Override
    public int fillBuffer() throws IOException {
        int i = super.fillBuffer();
        // eof reflects only whether the latest fill returned -1.
        this.eof = i == -1;
        return i;
    }
}
