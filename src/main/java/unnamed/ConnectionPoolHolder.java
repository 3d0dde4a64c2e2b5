/*
 * Wraps an OkHttp RealConnectionPool, either one passed in or one built on TaskRunner.INSTANCE
 * from an idle-connection limit and keep-alive time, and exposes it through delegate or
 * getDelegate.
 */
package unnamed;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;
import java.util.concurrent.TimeUnit;

public final class ConnectionPoolHolder {
    public final RealConnectionPool delegate;

    public ConnectionPoolHolder(RealConnectionPool delegate) {
        this.delegate = delegate;
    }

    public ConnectionPoolHolder(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this(new RealConnectionPool(TaskRunner.INSTANCE, maxIdleConnections, keepAliveDuration, timeUnit));
    }

    public ConnectionPoolHolder() {
        // Defaults to at most 5 idle connections, each kept alive for 5 minutes.
        this(5, 5, TimeUnit.MINUTES);
    }

    public final RealConnectionPool getDelegate() {
        return this.delegate;
    }
}
