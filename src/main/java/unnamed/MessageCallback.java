/*
 * Receives either a failure message or the request URL with its response.
 */
package unnamed;

public interface MessageCallback {
  void onFailure(String errorMessage);

  void onResponse(String requestUrl, ResponseData response);
}
