/*
 * HTTP request that also holds a settable entity and reports whether it expects a continue
 * response.
 */
package unnamed;

import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;

public interface HttpEntityRequest extends HttpRequest {
    HttpEntity getEntity();
    void setEntity(HttpEntity entity);
    boolean expectContinue();
}
