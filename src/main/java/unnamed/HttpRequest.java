/*
 * Describes an outgoing HTTP request (URL, method, headers, body, cache policy, retries, priority,
 * timeout), with headers addable afterwards.
 */
package unnamed;

import java.net.URL;
import java.util.List;
import com.microsoft.graph.options.HeaderOption;

public interface HttpRequest {
    URL getUrl();

    HttpMethod getHttpMethod();

    List<HeaderOption> getHeaders();

    BufferSkipFilter getBody();

    ItemFilter getCachePolicy();

    int getRetryCount();

    int getPriority();

    long getTimeoutMillis();

    void addHeader(String key, String value);
}
