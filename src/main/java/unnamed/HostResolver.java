package unnamed;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Resolves host names to IP addresses; may throw IOException.
 */
@Deprecated
public interface HostResolver {

    /**
     * Resolves the IP address of a host.
     *
     * @param hostname hostname to be resolved
     * @return resolved address
     */
    InetAddress resolve(String hostname) throws IOException;

}
