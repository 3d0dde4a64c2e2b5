/*
 * Routes log messages through static, process-wide settings. Callers set options with init, turn
 * output on with setEnabled, then use the level helpers, which format their arguments and call
 * log. log drops a message that is disabled or below the minimum level, gives an empty tag the
 * default tag, and passes the message to the printer method for its level. When file logging is on
 * and a directory is set, it also builds a timestamped line and hands it to the shared
 * LogFileWriter.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

/**
 * A logger class which also can persists the logs into file.
 */
public class FileLogger {

    /**
     * Starts false, so nothing is logged until setEnabled(true) is called; it is volatile so that
     * a change made on one thread is seen by threads that log.
     */
    public static volatile boolean enabled; //如果为false 所有日志相关操作无效

    public static volatile FileLoggerOptions config;

    /**
     * log runs this check only after the enabled test, so a disabled logger never throws, even if
     * init was never called.
     */
    public static void checkInitialized() {
        if (config == null) {
            throw new IllegalStateException("FileLogger is not initialized. Forgot to call FL.init()?");
        }
    }

    public static void init(FileLoggerOptions f) {
        config = f;
    }

    public static void log(int level, String tag, String msg) {
        if (!enabled) {
            return;
        }

        checkInitialized();

        // Level numbers follow the switch below: 0 verbose, 1 info, 2 warn, 3 debug, 4 error. With
        // minLevel 2, an info call at level 1 returns here.
        if (level < config.builder.minLevel) {
            return;
        }

        //如果tag为空
        if (TextUtils.isEmpty(tag)) {
            tag = config.builder.defaultTag;
        }

        LogPrinter p = config.builder.printer;
        if (null != p) {
            // A level outside 0 to 4 reaches no printer method but still goes on to the file step.
            switch (level) {
                case 0: {
                    p.verbose(tag, msg);
                    break;
                }
                case 1: {
                    p.info(tag, msg);
                    break;
                }
                case 2: {
                    p.warn(tag, msg);
                    break;
                }
                case 3: {
                    p.debug(tag, msg);
                    break;
                }
                case 4: {
                    p.error(tag, msg);
                    break;
                }
            }
        }

        // File output needs both the flag and a non-empty directory; without them the message goes
        // only to the printer.
        if (!config.builder.logToFile || TextUtils.isEmpty(config.builder.logDir)) {
            return;
        }

        long currTimeMillis = System.currentTimeMillis(); //时间重复利用同一个值

        String timeStr = config.builder.formatter.formatTime(currTimeMillis);
        String formatMsg = config.builder.formatter.formatLine(currTimeMillis,
                LogLevels.levelNames.get(level),
                tag, msg);

        boolean flushNow = false;
        // Only level 4 (error) asks the writer to flush at once.
        if (level == 4) {
            flushNow = true;
        }

        LogFileWriter.getInstance().write(config.builder.context,
                timeStr,
                config.builder.logDir,
                formatMsg,
                config.builder.maxFileSize,
                config.builder.maxFileCount,
                config.builder.fileSuffix, flushNow
        );

    }

    /**
     * log error "{@link String#format}".
     *
     * @param tag    log tag
     * @param t      throwable whose stack trace is appended
     * @param msg    log message format
     * @param params log message params.
     */
    public static void logWithStack(String tag, Throwable t, String msg, Object... params) {
        // The message is the formatted text and a newline, then the stack trace. With an empty
        // format and a null throwable, an empty message is still logged at level 4.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(msg)) {
            sb.append(MessageFormatter.format(msg, params));
            sb.append("\n");
        }

        if (null != t) {
            sb.append(android.util.Log.getStackTraceString(t));
        }

        log(4, tag, sb.toString());
    }

    public static void logThrowable(String tag, Throwable t) {
        // The null format skips the text part, leaving only the stack trace.
        logWithStack(tag, t, null);
    }

    public static void logThrowableFormat(Throwable t, String fmt, Object... params) {
        // A null tag makes log use the configured default tag.
        logWithStack(null, t, fmt, params);
    }

    /**
     * log info "{@link String#format}".
     *
     * @param tag    log tag
     * @param format log message format
     * @param params log message params.
     */
    public static void info(String tag, String format, Object... params) {
        // Formatting runs before log checks enabled, so arguments are formatted even while logging
        // is off.
        log(1, tag, MessageFormatter.format(format, params));
    }

    public static void infoNoTag(String format, Object... params) {
        info(null, format, params);
    }

    public static void debugNoTag(String format, Object... params) {
        debug(null, format, params);
    }

    public static void debug(String tag, String format, Object... params) {
        log(3, tag, MessageFormatter.format(format, params));
    }

    public static void setEnabled(boolean enabled) {
        FileLogger.enabled = enabled;
    }
}
