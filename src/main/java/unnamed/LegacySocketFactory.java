/*
 * Declares a deprecated socket factory contract in the style of Apache HttpClient's params API:
 * create a socket, connect it to a remote address with an optional local one, and report whether a
 * socket is secure.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.params.HttpParams;

@Deprecated
public interface LegacySocketFactory {

    Socket createSocket(HttpParams params) throws IOException;

    Socket connectSocket(Socket socket, InetSocketAddress remoteAddress, InetSocketAddress localAddress, HttpParams params) throws IOException, UnknownHostException, ConnectTimeoutException;

    boolean isSecure(Socket socket) throws IllegalArgumentException;

}
