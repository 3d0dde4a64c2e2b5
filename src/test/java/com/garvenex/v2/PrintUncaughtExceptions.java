package com.garvenex.v2;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire's run listener for each test JVM (see the pom): gives the JVM a default uncaught-exception handler
 * that prints. The application starts Crashlytics, whose handler passes a thread's uncaught exception on to the
 * default handler and, when there is none, calls System.exit(1). Under Robolectric, Firebase's session client is
 * handed a null binder and its background thread throws, which then ended a test JVM at random.
 */
public class PrintUncaughtExceptions extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.print("Exception in thread \"" + thread.getName() + "\" ");
            e.printStackTrace();
        });
    }
}
