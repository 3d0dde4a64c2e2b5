/*
 * A request interceptor for Apache HttpCore that adds a Host header to requests that lack one. The
 * host comes from the context's target host, or else from the remote address and port of an inet
 * connection. If neither is available, requests at HTTP/1.1 or later fail with a
 * ProtocolException, while HTTP/1.0 requests are sent without the header.
 */
package unnamed;

import org.apache.http.HttpConnection;
import org.apache.http.HttpHost;
import org.apache.http.HttpInetConnection;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpVersion;
import org.apache.http.ProtocolVersion;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpCoreContext;
import org.apache.http.util.Args;

import java.io.IOException;
import java.net.InetAddress;

import org.apache.http.HttpException;
import org.apache.http.ProtocolException;

public class HostHeaderProcessor implements HttpRequestInterceptor
{

	@Override
	public void process(final HttpRequest request, final HttpContext context) throws HttpException, IOException {
		Args.notNull(request, "HTTP request");

		final HttpCoreContext clientContext = HttpCoreContext.adapt(context);

		final ProtocolVersion protocolVersion = request.getRequestLine().getProtocolVersion();
		// CONNECT requests at HTTP/1.0 or lower are left untouched.
		if (request.getRequestLine().getMethod().equalsIgnoreCase("CONNECT")
				&& protocolVersion.lessEquals(HttpVersion.HTTP_1_0)) {
			return;
		}
		// Add a Host header when the request has none
		if (!request.containsHeader("Host")) {
			HttpHost targethost = clientContext.getTargetHost();
			if (targethost == null) {
				HttpConnection target = clientContext.getConnection();
				if (target instanceof HttpInetConnection){
					// Fall back to the address and port of the connection
					HttpInetConnection httpInetConnection = (HttpInetConnection)target;
					final InetAddress address = httpInetConnection.getRemoteAddress();
					final int port = httpInetConnection.getRemotePort();
					if (address != null) {
						// getHostName may perform a reverse DNS lookup when the address was
						// created without a name.
						targethost = new HttpHost(address.getHostName(), port);
					}
				}
				if (targethost == null) {
					// Host is mandatory from HTTP/1.1 onward, so only older requests may go out
					// without it.
					if (!protocolVersion.lessEquals(HttpVersion.HTTP_1_0)) {
						throw new ProtocolException("Target host missing");
					}
					return;
				}
			}
			// toHostString gives the name followed by ":port", and leaves out the port when it is
			// -1.
			request.addHeader("Host", targethost.toHostString());
		}
	}
}
