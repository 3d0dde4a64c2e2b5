/*
 * Writes a message to the Android log under the tag OkHttp, appending the throwable's stack trace
 * when one is given, with one log call per line or chunk.
 */
package unnamed;

import android.util.Log;

public final class OkHttpLogKt {
    // Logs line by line, splitting long lines into chunks of at most 4000 characters
    public static final void log(int level, String message, Throwable throwable) {
        message = throwable != null ? message + '\n' + Log.getStackTraceString(throwable) : message;
        // Level 5 logs as Log.WARN; every other level logs as Log.DEBUG.
        int priority = level == 5 ? 5 : 3;
        int length = message.length();
        int index = 0;
        while (index < length) {
            int newline = message.indexOf('\n', index);
            if (newline == -1) {
                newline = length;
            }
            while (true) {
                // A 9000-character line is written as chunks of 4000, 4000 and 1000 characters.
                int min = Math.min(newline, index + 4000);
                String substring = message.substring(index, min);
                Log.println(priority, "OkHttp", substring);
                if (min >= newline) {
                    break;
                }
                index = min;
            }
            index = newline + 1;
        }
    }
}
