package unnamed;

import java.io.IOException;

/**
 * Receives either a response or an IOException for one call.
 */
public interface HttpCallback {
    void onResponse(HttpCall call, Response2 response) throws IOException;

    void onFailure(HttpCall request, IOException e);
}
