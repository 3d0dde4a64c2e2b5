package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ThrowableUtilsKt {
    public static final void addSuppressedException(Throwable throwable, Throwable exception) {
        RuntimeChecks.checkNotNullParameter(throwable, "<this>");
        RuntimeChecks.checkNotNullParameter(exception, "exception");
        // Skips the case where an exception would suppress itself, which Throwable.addSuppressed
        // rejects with IllegalArgumentException.
        if (throwable != exception) {
            PlatformSupport.IMPLEMENTATION.addSuppressed(throwable, exception);
        }

    }

    public static final String stackTraceToString(Throwable throwable) {
        RuntimeChecks.checkNotNullParameter(throwable, "<this>");
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        // Flushes so the whole trace reaches the StringWriter before it is read.
        printWriter.flush();
        String result = stringWriter.toString();
        RuntimeChecks.checkNotNullExpressionValue(result, "sw.toString()");
        return result;
    }
}
