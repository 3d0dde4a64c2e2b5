package unnamed;

/**
 * Receives an error.
 */
public interface ErrorCallback3 {
  /**
   * Handles an error
   */
  void onError(Throwable t);
}
