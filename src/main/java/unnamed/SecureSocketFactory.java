package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * Extended protocol socket factory to support
 * {@link Socket} layering.
 */
public interface SecureSocketFactory extends ProxySocketFactory {

    /**
     * @return the layered {@link Socket}.
     */
    public Socket createLayeredSocket(
        Socket socket,
        String target,
        int port,
        ConversionSource params)
            throws IOException, UnknownHostException;
}
