package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Reports a handled error to the crash reports: the message (and the reporting class) as a log line,
 * then the throwable, or an exception carrying the message when there is none.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void reportError(String message, Throwable error) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log(String.valueOf(message));
        crashlytics.recordException(error != null ? error : new Exception(message));
    }

    public static void reportErrorFrom(String message, Throwable error, Object source) {
        reportError(source.getClass().getSimpleName() + ": " + message, error);
    }

    public static void report(String message, Throwable error, Object source) {
        reportErrorFrom(message, error, source);
    }
}
