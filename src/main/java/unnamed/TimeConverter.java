/*
 * Converts a long time value between UTC and local time in both directions.
 */
package unnamed;

public interface TimeConverter {
   long toUtcTime(long time);

   long toLocalTime(long time);
}
