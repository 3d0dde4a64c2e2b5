package unnamed;

import java.net.URI;

/**
 * Adds method, target URI and abort status to the message contract.
 */
public interface HttpRequest2 extends HttpMessage2 {

    String getMethod();

    URI getURI();

    boolean isAborted();
}
