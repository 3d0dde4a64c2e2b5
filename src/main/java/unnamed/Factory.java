/*
 * Declares one factory method that builds an AuthScheme for a given HttpContext.
 */
package unnamed;

import org.apache.http.auth.AuthScheme;
import org.apache.http.protocol.HttpContext;

public interface Factory {

    AuthScheme create(HttpContext environment);

}
