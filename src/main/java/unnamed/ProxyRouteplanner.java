/*
 * Route planner for Apache HttpClient that asks a java.net.ProxySelector which proxy to use for
 * each target host. determineProxy turns the target into a URI, uses the given selector or else
 * the JVM default, and takes the first DIRECT or HTTP entry through pickProxy. It returns an
 * HttpHost only for an HTTP proxy; a null return means a direct connection. hostOf decides whether
 * the proxy host is given by name or by IP address.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.conn.SchemePortResolver;
import org.apache.http.impl.conn.DefaultRoutePlanner;
import org.apache.http.protocol.HttpContext;

public class ProxyRouteplanner extends DefaultRoutePlanner {

    public final ProxySelector proxySelector;

    /**
     * The scheme resolver may be null, and the one-argument constructor passes null;
     * DefaultRoutePlanner then uses its default resolver.
     */
    public ProxyRouteplanner(final SchemePortResolver schemeResolver,
                            final ProxySelector proxySelector) {
        super(schemeResolver);
        this.proxySelector = proxySelector;
    }

    public ProxyRouteplanner(final ProxySelector proxySelector) {
        this(null, proxySelector);
    }

    @Override
    public HttpHost determineProxy(
            final HttpHost target,
            final HttpRequest context,
            final HttpContext route) throws HttpException {
        final URI targetURI;
        try {
            // A host that cannot form a valid URI is reported as an HttpException that wraps the
            // parse error.
            targetURI = new URI(target.toURI());
        } catch (final URISyntaxException ex) {
            throw new HttpException("Cannot convert host to URI: " + target, ex);
        }
        // The JVM default is read on every call, so later changes to it take effect; if there is
        // neither a selector nor a default, the connection goes direct.
        final ProxySelector defaultProxySelector = this.proxySelector != null ? this.proxySelector : ProxySelector
                .getDefault();
        if (defaultProxySelector == null) {
            return null;
        }
        // An empty selection gives NO_PROXY, whose type is DIRECT, so the method returns null.
        final Proxy proxy = pickProxy(defaultProxySelector.select(targetURI));
        if (proxy.type() == Proxy.Type.HTTP) {
            // Only socket addresses with a host and port can become an HttpHost; any other address
            // type fails.
            if (!(proxy.address() instanceof InetSocketAddress)) {
                throw new HttpException("Unable to handle non-Inet proxy address: " + proxy.address());
            }
            final InetSocketAddress isa = (InetSocketAddress) proxy.address();
            return new HttpHost(hostOf(isa), isa.getPort());
        }
        return null;
    }

    /**
     * SOCKS entries are skipped. For example, [SOCKS, HTTP a, DIRECT] gives HTTP a, while [SOCKS]
     * alone gives NO_PROXY and the connection goes direct rather than through SOCKS.
     */
    public final Proxy pickProxy(final List<Proxy> proxies) {
        Proxy result = null;
        int index = 0;
        while (result == null && index < proxies.size()) {
            final Proxy p = proxies.get(index);
            switch (p.type()) {
                case DIRECT:
                case HTTP:
                    result = p;
                    break;
            }
            index++;
        }
        if (result == null) {
            result = Proxy.NO_PROXY;
        }
        return result;
    }

    public final String hostOf(final InetSocketAddress isa) {
        // An unresolved address keeps its host name, so no DNS lookup happens here; a resolved one
        // gives its literal IP string.
        if (isa.isUnresolved()) {
            return isa.getHostName();
        } else {
            return isa.getAddress().getHostAddress();
        }
    }
}
