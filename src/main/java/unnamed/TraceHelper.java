/*
 * Opens and closes Android trace sections; tokens are null and ignored, so calls must pair on each
 * thread.
 */
package unnamed;

import android.os.Trace;

public final class TraceHelper {

    public static final TraceHelper INSTANCE = new TraceHelper();

    public final Object beginTrace(String name) {
        Trace.beginSection(name);
        return null;
    }

    public final void endTrace(Object token) {
        Trace.endSection();
    }
}
