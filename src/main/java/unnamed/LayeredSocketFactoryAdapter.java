/*
 * Adapts an Apache HttpClient SocketFactory to LegacySocketFactory by forwarding each call to the
 * wrapped factory. connectSocket unpacks its InetSocketAddress arguments into a host name, port,
 * local address and local port. equals and hashCode follow the wrapped factory.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.params.HttpParams;

@Deprecated
public class LayeredSocketFactoryAdapter implements LegacySocketFactory {

    public final SocketFactory delegate;

    public LayeredSocketFactoryAdapter(SocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Socket createSocket(final HttpParams params) throws IOException {
        // The params are not passed on; the delegate creates an unconfigured socket.
        return delegate.createSocket();
    }

    @Override
    public Socket connectSocket(
            final Socket sock,
            final InetSocketAddress remoteAddress,
            final InetSocketAddress localAddress,
            final HttpParams params) throws IOException, UnknownHostException, ConnectTimeoutException {
        // A null local address becomes a null address and port 0, which leaves local binding to
        // the delegate.
        return delegate.connectSocket(sock,
                remoteAddress.getHostName(),
                remoteAddress.getPort(),
                localAddress != null ? localAddress.getAddress() : null,
                localAddress != null ? localAddress.getPort() : 0,
                params);
    }

    @Override
    public boolean isSecure(final Socket sock) throws IllegalArgumentException {
        return delegate.isSecure(sock);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) return false;
        if (this == obj) return true;
        // Against another adapter this compares the two delegates. Against anything else it
        // compares the delegate to that object, so adapter.equals(delegate) is true, consistent
        // with hashCode.
        final Object another = obj instanceof LayeredSocketFactoryAdapter ? ((LayeredSocketFactoryAdapter) obj).delegate : obj;
        return delegate.equals(another);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

}
