/*
 * Cancelable handle whose get waits at most timeout in unit for an HttpClientConnection, failing
 * with ConnectionPoolTimeoutException, InterruptedException or ExecutionException.
 */
package unnamed;

import org.apache.http.HttpClientConnection;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.apache.http.conn.ConnectionPoolTimeoutException;

public interface ConnectionFuture extends Cancelable
{
	HttpClientConnection get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, ConnectionPoolTimeoutException;
}
