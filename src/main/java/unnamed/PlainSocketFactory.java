/*
 * Creates and connects plain TCP sockets through a shared singleton, reusing the caller's socket
 * when one is given.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.apache.http.HttpHost;

public class PlainSocketFactory implements ProxySocketFactory {

    public static PlainSocketFactory getInstance() {
        return INSTANCE;
    }

    public static final PlainSocketFactory INSTANCE = new PlainSocketFactory();

    @Override
    public Socket createSocket(final ConversionSource arena) throws IOException {
        return new Socket();
    }

    @Override
    public Socket connectSocket(
            final int connectTimeout,
            final Socket sock,
            final HttpHost host,
            final InetSocketAddress remoteAddress,
            final InetSocketAddress localAddress,
            final ConversionSource arena) throws IOException {
        final Socket socket = sock != null ? sock : createSocket(arena);

        // Binding must come before connect so that the chosen local address is used.
        if (localAddress != null) {
            socket.bind(localAddress);
        }
        try {
            // A timeout of zero waits without limit, as Socket.connect defines.
            socket.connect(remoteAddress, connectTimeout);
        } catch (final IOException ex) {
            // The socket is closed on failure, and a close error is ignored so that the original
            // connect exception reaches the caller.
            try {
                socket.close();
            } catch (final IOException ignore) {
            }
            throw ex;
        }
        return socket;
    }
}
