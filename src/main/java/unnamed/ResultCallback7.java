/*
 * Callback for an OpenGraphResult lookup: it receives the result on success or a message on
 * failure.
 */
package unnamed;

public interface ResultCallback7 {
    void onSuccess(OpenGraphResult openGraphResult);

    void onError(String message);
}
