/*
 * Contract for making a socket from a ConversionSource context and then connecting a given socket
 * to a host and remote address, with a local address and a connect timeout.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.apache.http.HttpHost;

public interface ProxySocketFactory {

    Socket createSocket(ConversionSource context) throws IOException;

    Socket connectSocket(
            int connectTimeout,
            Socket socket,
            HttpHost host,
            InetSocketAddress remoteAddress,
            InetSocketAddress localAddress,
            ConversionSource context) throws IOException;

}
