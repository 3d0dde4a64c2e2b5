/*
 * Connection pool that wraps each new connection in a PooledConnection, labeled with an id from a
 * shared sequence and given this pool's timeout and time unit. The per-route and total limits go
 * to AbstractPool. An entry counts as valid while its connection is not stale, and onLease and
 * onRelease only pass through to AbstractPool.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class TimedConnectionPool
        extends AbstractPool<HttpResponder, Response3, PooledConnection> {

    /**
     * Static, so ids are unique across every pool in the JVM and run 0, 1, 2 and on;
     * getAndIncrement gives each concurrent creation its own id.
     */
    public final static AtomicLong idCounter = new AtomicLong();

    public final Log2 log = LogFactory.n(TimedConnectionPool.class);
    public final long timeout;
    public final TimeUnit timeUnit;

    public TimedConnectionPool(final PoolEntryFactory<HttpResponder, Response3> entryFactory,
                               final int defaultMaxPerRoute,
                               final int maxTotal,
                               final long timeout, final TimeUnit timeUnit) {
        super(entryFactory, defaultMaxPerRoute, maxTotal);
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }

    @Override
    public PooledConnection createEntry(final HttpResponder route, final Response3 conn) {
        final String id = Long.toString(idCounter.getAndIncrement());

        return new PooledConnection(log, id, route, conn, timeout, timeUnit);
    }

    @Override
    public boolean isValid(final PooledConnection entry) {
        // Staleness is checked on every validation, so each call reaches the underlying
        // connection.
        return !entry.getConnection().isStale();
    }

    @Override
    public void onLease(final ResultCallback6<HttpResponder, Response3> conn) {
        super.onLease(conn);
    }

    @Override
    public void onRelease(final ResultCallback6<HttpResponder, Response3> conn) {
        super.onRelease(conn);
    }
}
