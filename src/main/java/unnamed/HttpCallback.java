/*
 * Callback pair for OkHttp calls: onResponse may throw IOException, and onFailure receives the
 * call's IOException.
 */
package unnamed;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Response;

public interface HttpCallback {
    void onResponse(Call call, Response response) throws IOException;

    void onFailure(Call request, IOException e);
}
