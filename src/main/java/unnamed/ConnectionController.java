/*
 * Deprecated contract for giving an object its ConnectionRequest and its ConnectionReleaseTrigger;
 * either setter may throw IOException.
 */
package unnamed;

import org.apache.http.conn.ConnectionReleaseTrigger;
import java.io.IOException;

@Deprecated
public interface ConnectionController {
    void setConnectionRequest(ConnectionRequest connectionRequest) throws IOException;

    void setReleaseTrigger(ConnectionReleaseTrigger releaseTrigger) throws IOException;
}
