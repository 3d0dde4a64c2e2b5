/*
 * Callback that receives a connection-pool entry once a result is available.
 */
package unnamed;

import org.apache.http.pool.PoolEntry;

public interface ResultCallback6<T, C> {
    void onResult(PoolEntry<T, C> result);
}
