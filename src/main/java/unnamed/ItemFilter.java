/*
 * Tests an OkHttp response and returns true to accept it.
 */
package unnamed;

import okhttp3.Response;

public interface ItemFilter {
    boolean accept(Response data);
}
