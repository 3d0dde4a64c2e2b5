package unnamed;

import org.apache.http.util.Args;
import org.apache.http.conn.OperatedClientConnection;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.ClientConnectionOperator;
import org.apache.http.impl.conn.AbstractPoolEntry;
import java.util.concurrent.TimeUnit;

/**
 * Pool entry that tracks a hard expiry from creation and a possibly earlier effective expiry.
 */
@Deprecated
public class ConnectionPoolEntry extends AbstractPoolEntry {
    /**
     * A timestamp indicating when this connection has been created.
     */
    public final long created;

    /**
     * A timestamp indicating when the expiry was last updated.
     */
    public long updated;

    /**
     * A timestamp indicating when this connection will expire,
     * or <code>Long.MAX_VALUE</code> if it never does.
     */
    public final long expiryTime;

    /**
     * The timestamp for when {@link #isExpired} considers the connection expired.
     * It never exceeds {@link #expiryTime}.
     */
    public long effectiveExpiry;

    /**
     * Creates a new pool entry with a specified time to live.
     *
     * @param operator  the connection operator
     * @param route     the route to be connected
     * @param timeToLive the time to live. A value &lt;= 0 means unlimited.
     * @param tunit     the unit of the time to live
     */
    public ConnectionPoolEntry(final ClientConnectionOperator operator,
            final HttpRoute route,
            final long timeToLive, final TimeUnit tunit) {
        super(operator, route);
        Args.notNull(route, "HTTP route");
        // All timestamps are wall-clock milliseconds, so later comparisons must use the same
        // clock.
        this.created = System.currentTimeMillis();
        if (timeToLive > 0) {
            // Example: created 1000 with timeToLive 5 seconds gives expiryTime 6000.
            this.expiryTime = this.created + tunit.toMillis(timeToLive);
        }
        else {
            // Zero or negative time to live means the entry never expires by time.
            this.expiryTime = Long.MAX_VALUE;
        }
        // Starts equal to the hard expiry; updateExpiry can only move it to this value or earlier.
        this.effectiveExpiry = this.expiryTime;
    }

    @Override
    protected void shutdownEntry() {
        super.shutdownEntry();
    }

    public final OperatedClientConnection getConnection() {
        return connection;
    }

    public final HttpRoute getRoute() {
        return route;
    }

    /**
     * Checks whether this pool entry has expired.
     *
     * @return <code>true</code> if this pool entry has expired,
     *         <code>false</code> otherwise
     */
    public boolean isExpired(final long now) {
        // Inclusive check: at exactly effectiveExpiry the entry already counts as expired.
        return now >= this.effectiveExpiry;
    }

    public void updateExpiry(long time, TimeUnit tunit) {
        this.updated = System.currentTimeMillis();
        // A non-positive time means no new limit, leaving only the hard expiry in effect.
        long newExpiry = (time > 0) ? this.updated + tunit.toMillis(time) : Long.MAX_VALUE;
        // Example: expiryTime 6000 and newExpiry 9000 give 6000, so keep-alive never extends the
        // life set at creation.
        this.effectiveExpiry = Math.min(this.expiryTime, newExpiry);
    }

}
