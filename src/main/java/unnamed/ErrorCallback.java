package unnamed;

/**
 * Callback receiving an error message.
 */
public interface ErrorCallback {
  /**
   * error is a message text, not an exception object.
   */
  void onError(String error);
}
