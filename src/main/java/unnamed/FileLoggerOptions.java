package unnamed;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Settings of the FileLogger: the lowest level logged, the console printer, and where and how log
 * files are written. Made with its Builder.
 */
public final class FileLoggerOptions {
    public final Builder builder;

    public FileLoggerOptions(Builder builder) {
        this.builder = builder;
    }

    /**
     * Formats the time stamp that names a log file and the lines written to it.
     */
    public static class LineFormatter {
        public String formatTime(long timeMillis) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(timeMillis));
        }

        public String formatLine(long timeMillis, String level, String tag, String msg) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(timeMillis));
            return time + " " + level + "/" + tag + ": " + msg;
        }
    }

    public static final class Builder {
        public final Context context;
        public int minLevel = 1;
        public String defaultTag = "GarveNex";
        public LogPrinter printer = LogPrinter.LOGCAT;
        public boolean logToFile = true;
        public String logDir;
        public LineFormatter formatter = new LineFormatter();
        public long maxFileSize = 1024 * 1024;
        public int maxFileCount = 5;
        public String fileSuffix = ".log";

        public Builder(Context context) {
            this.context = context.getApplicationContext();
            this.logDir = new File(context.getFilesDir(), "logs").getAbsolutePath();
        }

        /**
         * The printer that also shows each line on the console; null prints nothing.
         */
        public Builder setListener(LogPrinter printer) {
            this.printer = printer;
            return this;
        }

        /**
         * Verbose logging lets every level through; otherwise verbose lines are dropped.
         */
        public Builder setVerbose(boolean verbose) {
            this.minLevel = verbose ? 0 : 1;
            return this;
        }

        public FileLoggerOptions build() {
            return new FileLoggerOptions(this);
        }
    }
}
