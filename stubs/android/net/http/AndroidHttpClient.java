/*
 * Passes requests to an Apache client with the given user agent; unlike Android's
 * AndroidHttpClient, which throws on requests from the main looper thread, it sends them from any
 * thread.
 */
package android.net.http;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

import java.io.IOException;

/**
 * Stands in for android.net.http.AndroidHttpClient, which android-all 15 no longer has: an Apache
 * HttpClient with the given user agent, 60 s timeouts and no automatic redirects, handed on to the
 * served Apache httpclient.
 */
public final class AndroidHttpClient extends CloseableHttpClient {

    private static final int TIMEOUT_MS = 60 * 1000;

    private final CloseableHttpClient delegate;

    private AndroidHttpClient(CloseableHttpClient delegate) {
        this.delegate = delegate;
    }

    public static AndroidHttpClient newInstance(String userAgent) {
        RequestConfig config = RequestConfig.custom().setConnectTimeout(TIMEOUT_MS).setSocketTimeout(TIMEOUT_MS).build();
        return new AndroidHttpClient(HttpClientBuilder.create().setUserAgent(userAgent)
                .setDefaultRequestConfig(config).disableRedirectHandling().build());
    }

    @Override
    protected CloseableHttpResponse doExecute(HttpHost target, HttpRequest request, HttpContext context) throws IOException {
        return delegate.execute(target, request, context);
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    @SuppressWarnings("deprecation")
    public HttpParams getParams() {
        return delegate.getParams();
    }

    @Override
    @SuppressWarnings("deprecation")
    public ClientConnectionManager getConnectionManager() {
        return delegate.getConnectionManager();
    }
}
