/*
 * Contract that executes a Volley request and returns an HTTP response.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.android.volley.Request;

public interface HttpStack2 {
    HttpResponse performRequest(Request<?> request) throws VolleyError;
}
