/*
 * Deprecated interface for creating sockets and connecting them to a host and port, optionally
 * from a local address, using HttpParams. It also checks whether a given socket is secure.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.params.HttpParams;

@Deprecated
public interface LegacySocketFactory2 {
   Socket connectSocket(Socket socket, String host, int port, InetAddress localAddress, int localPort, HttpParams params) throws IOException, UnknownHostException, ConnectTimeoutException;

   Socket createSocket() throws IOException;

   boolean isSecure(Socket socket) throws IllegalArgumentException;
}
