/*
 * Every public method funnels into one private write, which picks the logcat priority, appends the
 * throwable's stack trace and resolves the tag. The many aliases differ only in name and forward
 * to error or write. In the five-argument forms, mask affects the output only through its 4 bit.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log: every message goes to logcat under a tag taken from the caller (a String tag, or
 * the simple class name of the object passed), or "GarveNex" when none is given. The five-argument
 * forms are the Kotlin default-argument entry points (message, throwable, tag, mask, marker).
 */
public final class Logger {
    private static final String DEFAULT_TAG = "GarveNex";

    private Logger() {
    }

    /**
     * Example: tagOf("Net") gives "Net", and tagOf(activity) gives the activity class's simple
     * name. An anonymous class has an empty simple name, so it yields an empty tag.
     */
    static String tagOf(Object tag) {
        if (tag == null) {
            return DEFAULT_TAG;
        }
        if (tag instanceof CharSequence) {
            return tag.toString();
        }
        return tag.getClass().getSimpleName();
    }

    private static void write(int priority, String message, Throwable throwable, Object tag) {
        // A null message is logged as empty text, leaving only the stack trace when one is given.
        String text = message == null ? "" : message;
        if (throwable != null) {
            text = text + '\n' + Log.getStackTraceString(throwable);
        }
        // Log.println takes the priority as an argument, so this one call serves every level.
        Log.println(priority, tagOf(tag), text);
    }

    /**
     * When bit 4 of mask is set, the tag passed is discarded and the default tag is used. Example:
     * mask 4 with "Net" logs under "GarveNex", and mask 2 with "Net" logs under "Net".
     */
    private static Object defaultTag(Object tag, int mask) {
        return (mask & 4) != 0 ? null : tag;
    }

    /**
     * Plain log calls are written at DEBUG priority, the same as debug.
     */
    public static void log(String message) {
        write(Log.DEBUG, message, null, null);
    }

    public static void log(String message, Object tag) {
        write(Log.DEBUG, message, null, tag);
    }

    public static void log(String message, Throwable throwable, Object tag, int mask, Object marker) {
        write(Log.DEBUG, message, throwable, defaultTag(tag, mask));
    }

    public static void debug(String message) {
        write(Log.DEBUG, message, null, null);
    }

    public static void debug(String message, Object tag) {
        write(Log.DEBUG, message, null, tag);
    }

    public static void info(String message) {
        write(Log.INFO, message, null, null);
    }

    public static void info(String message, Object tag) {
        write(Log.INFO, message, null, tag);
    }

    public static void warn(String message, Object tag) {
        write(Log.WARN, message, null, tag);
    }

    /**
     * The only warning form that carries a throwable.
     */
    public static void logWarning(String message, Throwable throwable, Object tag) {
        write(Log.WARN, message, throwable, tag);
    }

    public static void error(String message) {
        write(Log.ERROR, message, null, null);
    }

    public static void error(String message, Object tag) {
        write(Log.ERROR, message, null, tag);
    }

    /**
     * No tag is given here, so the line is logged under the default tag.
     */
    public static void error(String message, Throwable throwable) {
        write(Log.ERROR, message, throwable, null);
    }

    public static void error(String message, Throwable throwable, Object tag) {
        write(Log.ERROR, message, throwable, tag);
    }

    public static void error(String message, Throwable throwable, Object tag, int mask, Object marker) {
        write(Log.ERROR, message, throwable, defaultTag(tag, mask));
    }

    /**
     * From here to the logError forms, each method only renames an error overload with the same
     * arguments.
     */
    public static void errorWithTag(String message, Throwable throwable, Object tag) {
        error(message, throwable, tag);
    }

    public static void errorWithDefaults(String message, Throwable throwable, Object tag, int mask, Object marker) {
        error(message, throwable, tag, mask, marker);
    }

    public static void errorDefault(String message, Throwable throwable, Object tag, int mask, Object marker) {
        error(message, throwable, tag, mask, marker);
    }

    public static void g(String message, Throwable throwable, Object tag, int mask, Object marker) {
        error(message, throwable, tag, mask, marker);
    }

    public static void logError(String message) {
        error(message);
    }

    public static void logError(String message, Object tag) {
        error(message, tag);
    }

    public static void logError(String message, Throwable throwable, Object tag) {
        error(message, throwable, tag);
    }

    public static void logError(String message, Throwable throwable, Object tag, int mask, Object marker) {
        error(message, throwable, tag, mask, marker);
    }

    /**
     * Same as error(message, throwable), so it also uses the default tag.
     */
    public static void logThrowable(String message, Throwable throwable) {
        error(message, throwable);
    }
}
