/*
 * Lets the logger print through an interface instead of calling android.util.Log directly. LOGCAT
 * is the ready implementation: it maps each of the five levels to the Log method of the same
 * priority.
 */
package unnamed;

import android.util.Log;

/**
 * Prints the FileLogger's lines on the console, one method a level.
 */
public interface LogPrinter {
    /**
     * An interface constant, so a single shared instance with no state; tag and message reach Log
     * unchanged.
     */
    LogPrinter LOGCAT = new LogPrinter() {
        @Override
        public void verbose(String tag, String msg) {
            Log.v(tag, msg);
        }

        @Override
        public void info(String tag, String msg) {
            Log.i(tag, msg);
        }

        @Override
        public void warn(String tag, String msg) {
            Log.w(tag, msg);
        }

        @Override
        public void debug(String tag, String msg) {
            Log.d(tag, msg);
        }

        @Override
        public void error(String tag, String msg) {
            Log.e(tag, msg);
        }
    };

    /**
     * The methods are in the same level order as the names in LogLevels, verbose through error.
     */
    void verbose(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void debug(String tag, String msg);

    void error(String tag, String msg);
}
