package unnamed;

import org.apache.http.conn.ManagedClientConnection;
import java.util.concurrent.TimeUnit;

import org.apache.http.conn.ConnectionPoolTimeoutException;

/**
 * Handle for a pending pooled connection request, which can be awaited or cancelled.
 */
@Deprecated
public interface ConnectionRequest {

    /**
     * Waits up to the given time for a connection.
     */
    ManagedClientConnection awaitConnection(long timeout, TimeUnit timeUnit)
            throws InterruptedException, ConnectionPoolTimeoutException;

    /**
     * Cancels the pending request.
     */
    void cancel();

}
