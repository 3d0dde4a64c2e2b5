package unnamed;

import java.util.concurrent.TimeUnit;

public final class ConnectionPoolHolder {
    public final ConnectionPoolDelegate delegate;

    public ConnectionPoolHolder(ConnectionPoolDelegate delegate) {
        this.delegate = delegate;
    }

    public ConnectionPoolHolder(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this(new ConnectionPoolDelegate(TaskScheduler.INSTANCE, maxIdleConnections, keepAliveDuration, timeUnit));
    }

    public ConnectionPoolHolder() {
        // Defaults to keeping up to 5 idle connections alive for 5 minutes each.
        this(5, 5, TimeUnit.MINUTES);
    }

    public final ConnectionPoolDelegate getDelegate() {
        return this.delegate;
    }
}
