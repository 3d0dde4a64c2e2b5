package unnamed;

import java.net.URL;
import java.util.List;

/**
 * Describes one HTTP request; addHeader mutates it.
 */
public interface HttpRequest {
    URL getUrl();

    HttpMethod getHttpMethod();

    List<HttpHeader> getHeaders();

    RequestPayload getBody();

    ItemFilter getCachePolicy();

    int getRetryCount();

    int getPriority();

    long getTimeoutMillis();

    void addHeader(String key, String value);
}
