package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;

/**
 * Appends FileLogger lines to one file a day in the log folder. A file that reaches the size limit
 * is continued in a numbered one, and the oldest files beyond the count limit are deleted.
 */
public final class LogFileWriter {
    public static final LogFileWriter INSTANCE = new LogFileWriter();

    public File currentFile;
    public Writer writer;

    public static LogFileWriter getInstance() {
        return INSTANCE;
    }

    public synchronized void write(Context context, String timeStr, String logDir, String line,
                                   long maxFileSize, int maxFileCount, String fileSuffix, boolean flushNow) {
        try {
            File dir = new File(logDir);
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            File file = new File(dir, timeStr + fileSuffix);
            for (int part = 1; file.length() >= maxFileSize; part++) {
                file = new File(dir, timeStr + "-" + part + fileSuffix);
            }
            if (!file.equals(currentFile)) {
                close();
                currentFile = file;
                writer = new FileWriter(file, true);
                deleteOldFiles(dir, maxFileCount, fileSuffix);
            }
            writer.write(line);
            writer.write('\n');
            if (flushNow) {
                writer.flush();
            }
        } catch (IOException e) {
            close();
        }
    }

    public void close() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
                // nothing more can be done with this file
            }
        }
        writer = null;
        currentFile = null;
    }

    public static void deleteOldFiles(File dir, int maxFileCount, String fileSuffix) {
        File[] files = dir.listFiles((d, name) -> name.endsWith(fileSuffix));
        if (files == null || files.length <= maxFileCount) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (int i = 0; i < files.length - maxFileCount; i++) {
            files[i].delete();
        }
    }
}
