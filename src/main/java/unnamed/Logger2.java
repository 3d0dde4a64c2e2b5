package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

/**
 * Logger utility class.
 */
public final class Logger2
{
    /**
     * Implementation classes can implement this interface to override the default logging.
     */
    public interface LogPrinter {
        /**
         * The first argument is the tag and the second the message, as DEFAULT uses them.
         */
        void warn(String string, String message);

        void error(String message, String string2);

        void debug(final String tag, final String message);

        void info(final String tag, final String message);

        LogPrinter DEFAULT = new LogPrinter() {
            @Override
            public void warn(final String tag, final String message) {
                Log.w(tag, message);
            }

            @Override
            public void error(final String tag, final String message) {
                Log.e(tag, message);
            }

            @Override
            public void debug(final String tag, final String message) {
                Log.d(tag, message);
            }

            @Override
            public void info(final String tag, final String message) {
                Log.i(tag, message);
            }
        };
    }

    /**
     * Every log call and describeThrowable hold this lock, so printer calls from different threads
     * run one at a time.
     */
    public static final Object LOCK;

    /**
     * A message is printed when level is at or below its threshold: debug 0, info 1, warn 2, error
     * 3. For example, level 2 prints warnings and errors. Any value above 3 prints nothing. The
     * default 0 prints everything.
     */
    public static int             level;
    public static boolean         showStackTrace   = true;
    /**
     * Replaceable at runtime. DEFAULT forwards to android.util.Log.
     */
    public static LogPrinter      printer        = LogPrinter.DEFAULT;

    /**
     * Log an error message.
     *
     * @param tag Tag for message
     * @param msg Actual error message
     */
    public static void logError(final String tag, final String msg) {
        synchronized (Logger2.LOCK) {
            if (Logger2.level <= 3) {
                Logger2.printer.error(tag, msg);
            }
        }
    }

    /**
     * Log an error message with an error cause.
     * If being logged from within a catch block, pass 'e' as the {error} parameter to print the stack trace
     *
     * @param tag       {Tag} of calling class
     * @param msg       {Error message} to log
     * @param error     {Error cause} to log
     */
    public static void logErrorWithCause(final String tag, final String msg, final Throwable error) {
        logError(tag, formatMessage(msg, error));
    }

    /**
     * Log an informational message.
     *
     * @param tag Tag for message
     * @param msg Actual informational message
     */
    public static void logInfo(final String tag, final String msg) {
        synchronized (Logger2.LOCK) {
            if (Logger2.level <= 1) {
                Logger2.printer.info(tag, msg);
            }
        }
    }

    /**
     * Log an informational message with an error cause. If being
     * logged from within a catch block, pass 'e' as the {error}
     * parameter to print the stack trace
     *
     * @param tag   {Tag} of calling class
     * @param msg   {Info message} to log
     * @param error {Error cause} to log
     */
    public static void logInfoWithCause(final String tag, final String msg, final Throwable error) {
        logInfo(tag, formatMessage(msg, error));
    }

    /**
     * Log a warning message.
     *
     * @param tag Tag for message
     * @param msg Actual warning message
     */
    public static void logWarn(final String tag, final String msg) {
        synchronized (Logger2.LOCK) {
            if (Logger2.level <= 2) {
                Logger2.printer.warn(tag, msg);
            }
        }
    }

    /**
     * Log a warning message with an error cause.
     *
     * @param tag   {Tag} of calling class
     * @param msg   {Info message} to log
     * @param error {Error cause} to log
     */
    public static void logWarnWithCause(final String tag, final String msg, final Throwable error) {
        logWarn(tag, formatMessage(msg, error));
    }

    public static String formatMessage(final String message, final Throwable error) {
        final String errorStr = describeThrowable(error);
        if (!TextUtils.isEmpty(errorStr)) {
            // Each description line is indented two spaces. For example, message "Failed" with
            // description "A\nB" gives "Failed\n  A\n  B\n". A null or empty description returns
            // the message unchanged.
            return message + '\n' + "  " + errorStr.replace("\n", "\n  ") + "\n";
        }
        return message;
    }

    /**
     * Describes a Throwable
     *
     * @param t Throwable to describe
     * @return Description of the Throwable
     */
    public static String describeThrowable(final Throwable t) {
        synchronized (Logger2.LOCK) {
            if (t == null) {
                return null;
            }
            // Checked before the stack trace, so an offline failure logs one short line instead of
            // a full trace.
            if (isUnknownHostCause(t)) {
                return "UnknownHostException (no network)";
            }
            if (!showStackTrace) {
                // May return null when the throwable has no message, and formatMessage then adds
                // nothing.
                return t.getMessage();
            }
            // Tabs become four spaces, and leading and trailing whitespace is trimmed.
            return Log.getStackTraceString(t).trim().replace("\t", "    ");
        }
    }

    /**
     * Find if the Throwable contains, somewhere in its causes, an UnknownHostException
     * @param t Throwable to investigate
     * @return True if the cause (or one of the sub-causes) is an UnknownHostException
     */
    public static boolean isUnknownHostCause(final Throwable t) {
        // Walks the whole cause chain and stops at the first null cause.
        for (Throwable t2 = t; t2 != null; t2 = t2.getCause()) {
            if (t2 instanceof UnknownHostException) {
                return true;
            }
        }
        return false;
    }
    /**
     * Log a debug message.
     *
     * @param tag Tag for message
     * @param msg Actual debug message
     */
    public static void logDebug(final String tag, final String msg) {
        synchronized (Logger2.LOCK) {
            if (Logger2.level == 0) {
                Logger2.printer.debug(tag, msg);
            }
        }
    }

    static {
        LOCK = new Object();
    }
}
