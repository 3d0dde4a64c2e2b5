package unnamed;

import com.android.volley.VolleyError;

public interface HttpStack2 {
    /**
     * Failures surface as VolleyError instead of a returned response.
     */
    HttpResponse performRequest(Request3<?> request) throws VolleyError;
}
