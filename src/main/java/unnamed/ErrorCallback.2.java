package unnamed;

/**
 * Receives an error.
 */
public interface ErrorCallback {
  /**
   * Handles an error
   */
  void onError(Throwable t);
}
