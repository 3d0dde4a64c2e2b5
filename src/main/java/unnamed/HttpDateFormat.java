/*
 * Supplies the date formats used for HTTP-style date strings, kept separately for each thread. On
 * a thread's first use, formatsHolder builds three US-locale SimpleDateFormat patterns fixed to
 * GMT and keeps them as an unmodifiable list. getPrimaryFormat returns the first of them.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class HttpDateFormat {

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own list; a format obtained
     * here should not be passed to another thread.
     */
    public static ThreadLocal<List<SimpleDateFormat>> formatsHolder = new ThreadLocal<List<SimpleDateFormat>>() {
        @Override
        public synchronized List<SimpleDateFormat> initialValue() {
            return defaultFormats();
        }
    };

    public static List defaultFormats() {
        return createFormats();
    }

    public static List<SimpleDateFormat> createFormats() {
        SimpleDateFormat[] sdfs = new SimpleDateFormat[] {
                new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US),
                new SimpleDateFormat("EEEE, dd-MMM-yy HH:mm:ss zzz", Locale.US),
                new SimpleDateFormat("EEE MMM d HH:mm:ss yyyy", Locale.US) };
        // GMT is fixed so that results do not depend on the device's default time zone.
        TimeZone gmt = TimeZone.getTimeZone("GMT");
        for (SimpleDateFormat sdf : sdfs)
            sdf.setTimeZone(gmt);
        // The wrapper blocks adding or removing formats, but each SimpleDateFormat can still be
        // changed by whoever holds it.
        return Collections.unmodifiableList(Arrays.asList(sdfs));
    }

    public static SimpleDateFormat getPrimaryFormat() {
        return formatsHolder.get().get(0);
    }
}
