/*
 * Declares a resettable source of an integer progress value.
 */
package unnamed;

public interface ProgressTracker {
  void reset();
  int getProgress();
}
