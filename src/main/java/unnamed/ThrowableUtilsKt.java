/*
 * Two helpers for throwables: attaching a suppressed exception, and rendering a full stack trace
 * as a string.
 */
package unnamed;

import kotlin.ExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.io.PrintWriter;
import java.io.StringWriter;

public class ThrowableUtilsKt {
    public static final void addSuppressedException(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Skips self-suppression, because Throwable.addSuppressed throws IllegalArgumentException
        // when passed itself.
        if (throwable != exception) {
            ExceptionsKt.addSuppressed(throwable, exception);
        }

    }

    public static final String stackTraceToString(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        // Flushes so the whole trace reaches the StringWriter before it is read.
        printWriter.flush();
        String result = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(result, "sw.toString()");
        return result;
    }
}
