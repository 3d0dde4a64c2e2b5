/*
 * A contract for TLS socket hooks: whether the adapter can be used, ALPN support and the selected
 * protocol on a socket, and setting up a socket for a hostname and protocol list.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

public interface TlsSocketAdapter {
    boolean isAvailable();

    String getAlpnProtocol(SSLSocket sslSocket);

    boolean supportsAlpn(SSLSocket sslSocket);

    void configureTls(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols);
}
