/*
 * Exposes an endpoint's IP address and port on top of NetworkEndpoint.
 */
package unnamed;

import java.net.InetAddress;

public interface NetworkAddressInfo extends NetworkEndpoint {

    InetAddress getAddress();

    int getPort();

}
