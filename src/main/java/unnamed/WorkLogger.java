package unnamed;

import android.util.Log;

/**
 * Abstract logging class.
 */
public abstract class WorkLogger {

    /**
     * Created on first get. Setting null makes the next get create the default again.
     */
    public static WorkLogger logger;

    // Maximum number of characters taken from a class tag.
    public static final int MAX_TAG_LENGTH = 20;

    /**
     * Returns the current logger, creating a default one on first use.
     *
     * @return A {@link AndroidWorkLogger} unless another logger was set.
     */
    public static synchronized WorkLogger get() {
        if (logger == null) {
            // The default drops verbose messages, since VERBOSE is below DEBUG.
            logger = new WorkLogger.AndroidWorkLogger(Log.DEBUG);
        }
        return logger;
    }

    public static synchronized void set(WorkLogger newLogger) {
        logger = newLogger;
    }

    /**
     * The base class ignores loggingLevel, so subclasses must keep their own copy.
     */
    public WorkLogger(int loggingLevel) {
    }

    /** Logs a verbose message. */
    public abstract void verbose(String tag, String message, Throwable... t);
    /** Logs a debug message. */
    public abstract void debug(String tag, String message, Throwable... t);
    /** Logs an info message. */
    public abstract void info(String tag, String message, Throwable... t);
    /** Logs a warning message. */
    public abstract void warning(String tag, String message, Throwable... t);
    /** Logs an error message. */
    public abstract void error(String tag, String message, Throwable... t);

    /**
     * Creates a tag for log statements.
     *
     * @param tag Class tag.
     * @return Class tag prefixed with "WM-". Tag will be truncated up to
     *         {@link WorkLogger#MAX_TAG_LENGTH} characters.
     */
    public static String createTag(String tag) {
        // Tags of 20 or more characters are cut to 20. For example, "MyVeryLongWorkerClassName"
        // becomes "WM-MyVeryLongWorkerClas". A null tag throws NullPointerException.
        String prefix = "WM-";
        final int tagLength = tag.length();
        // 23 = the 3-character prefix plus at most 20 tag characters.
        StringBuilder stringBuilder = new StringBuilder(23);
        stringBuilder.append(prefix);
        if (tagLength >= MAX_TAG_LENGTH) {
            stringBuilder.append(tag.substring(0, MAX_TAG_LENGTH));
        } else {
            stringBuilder.append(tag);
        }
        return stringBuilder.toString();
    }

    /**
     * Logcat implementation of {@link WorkLogger}.
     */
    public static class AndroidWorkLogger extends WorkLogger {
        /**
         * Messages below this Log level are dropped. Log orders VERBOSE < DEBUG < INFO < WARN <
         * ERROR.
         */
        public int mMinLoggingLevel;

        /**
         * Class constructor.
         *
         * @param minLoggingLevel The minimum logging level allowed.
         */
        public AndroidWorkLogger(int minLoggingLevel) {
            super(minLoggingLevel);
            mMinLoggingLevel = minLoggingLevel;
        }

        @Override
        public void debug(String tag, String message, Throwable... t) {
            if (mMinLoggingLevel <= Log.DEBUG) {
                // Only the first throwable is logged and any others are ignored. A null or empty
                // array logs the message alone.
                if (t != null && t.length >= 1) {
                    Log.d(tag, message, t[0]);
                } else {
                    Log.d(tag, message);
                }
            }
        }

        @Override
        public void error(String tag, String message, Throwable... t) {
            if (mMinLoggingLevel <= Log.ERROR) {
                if (t != null && t.length >= 1) {
                    Log.e(tag, message, t[0]);
                } else {
                    Log.e(tag, message);
                }
            }
        }

        @Override
        public void info(String tag, String message, Throwable... t) {
            if (mMinLoggingLevel <= Log.INFO) {
                if (t != null && t.length >= 1) {
                    Log.i(tag, message, t[0]);
                } else {
                    Log.i(tag, message);
                }
            }
        }

        @Override
        public void verbose(String tag, String message, Throwable... t) {
            if (mMinLoggingLevel <= Log.VERBOSE) {
                if (t != null && t.length >= 1) {
                    Log.v(tag, message, t[0]);
                } else {
                    Log.v(tag, message);
                }
            }
        }

        @Override
        public void warning(String tag, String message, Throwable... t) {
            if (mMinLoggingLevel <= Log.WARN) {
                if (t != null && t.length >= 1) {
                    Log.w(tag, message, t[0]);
                } else {
                    Log.w(tag, message);
                }
            }
        }
    }
}
