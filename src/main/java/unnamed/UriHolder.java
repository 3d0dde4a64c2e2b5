/*
 * Response object holding a list of Uri values and a single Uri, each null until set through its
 * plain setter.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public class UriHolder extends BaseResponse {
    public List<Uri> uris;
    public Uri uri;

    public List<Uri> getUris() {
        return uris;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUris(List<Uri> uris) {
        this.uris = uris;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
