/*
 * Contract that pairs a security Principal with a password string.
 */
package unnamed;

import java.security.Principal;

public interface UserCredentials {

    Principal getPrincipal();

    String getPassword();

}
