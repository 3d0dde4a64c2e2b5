/*
 * Reports start, end and elapsed times in nanoseconds, plus a float progress value.
 */
package unnamed;

public interface TimeMetrics {
   long getEndNanos();

   long getStartNanos();

   long getElapsedNanos();

   float getProgress();
}
