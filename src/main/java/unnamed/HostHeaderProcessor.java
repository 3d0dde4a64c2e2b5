package unnamed;

import java.io.IOException;
import java.net.InetAddress;

import org.apache.http.HttpException;
import org.apache.http.ProtocolException;

public class HostHeaderProcessor implements ResponseInterceptor2
{

	@Override
	public void process(final RequestMessage request, final ConversionSource context) throws HttpException, IOException {
		Asserts.notNull(request, "HTTP request");

		final ContextAdapter clientContext = ContextAdapter.adapt(context);

		final ProtocolVersion protocolVersion = request.getRequestLine().getProtocolVersion();
		// CONNECT requests on HTTP/1.0 or earlier are left without a Host header.
		if (request.getRequestLine().getMethod().equalsIgnoreCase("CONNECT")
				&& protocolVersion.lessEquals(HttpVersion.HTTP_1_0)) {
			return;
		}
		// Add a Host header when the request has none
		if (!request.containsHeader("Host")) {
			TargetHost targethost = clientContext.getTargetHost();
			if (targethost == null) {
				ClientConnection target = clientContext.getConnection();
				if (target instanceof InetConnection){
					// Fall back to the address and port of the connection
					InetConnection httpInetConnection = (InetConnection)target;
					final InetAddress address = httpInetConnection.getAddress();
					final int port = httpInetConnection.getPort();
					if (address != null) {
						// getHostName may do a reverse lookup of the address.
						targethost = new TargetHost(address.getHostName(), port);
					}
				}
				if (targethost == null) {
					// HTTP/1.1 and later require Host, so a missing target is an error. Older
					// versions go out without the header.
					if (!protocolVersion.lessEquals(HttpVersion.HTTP_1_0)) {
						throw new ProtocolException("Target host missing");
					}
					return;
				}
			}
			// An existing Host header is never replaced.
			request.addHeader("Host", targethost.toHostString());
		}
	}
}
