/*
 * An HTTP message that also exposes its method, target URI and aborted state.
 */
package unnamed;

import java.net.URI;
import org.apache.http.HttpMessage;

public interface HttpRequest2 extends HttpMessage {

    String getMethod();

    URI getURI();

    boolean isAborted();
}
