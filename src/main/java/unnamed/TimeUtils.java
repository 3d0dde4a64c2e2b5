package unnamed;

import org.joda.time.DateTime;
import org.joda.time.Seconds;

/**
 * Helpers for the names and times of the app's files.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Whole minutes from the first time to the second (milliseconds).
     */
    public static long getDifference(Long from, long to) {
        return java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(to - from);
    }

    /**
     * The media title of a file: its name without the extension.
     */
    public static String toTitle(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    /**
     * Whole seconds from one time to a later one.
     */
    public static int timeBetween(DateTime from, DateTime to) {
        return Seconds.secondsBetween(from, to).getSeconds();
    }
}
