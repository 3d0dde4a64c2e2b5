/*
 * Reads and writes an AccessibilityEvent's content-change-type flags through a nested helper that
 * is reached only when the device runs API level 19 or later. On older levels the getter reports 0
 * and the setter does nothing.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityCompat {
    public static int getContentChangeTypes(AccessibilityEvent accessibilityEvent) {
        if (Build.VERSION.SDK_INT >= 19) {
            return Api19Impl.getContentChangeTypes(accessibilityEvent);
        }
        return 0;
    }

    public static void setContentChangeTypes(AccessibilityEvent accessibilityEvent, int i) {
        if (Build.VERSION.SDK_INT >= 19) {
            Api19Impl.setContentChangeTypes(accessibilityEvent, i);
        }
    }

    /**
     * Keeps the direct platform calls apart so they run only after the version checks in the outer
     * methods.
     */
    public static class Api19Impl {
        public static int getContentChangeTypes(AccessibilityEvent accessibilityEvent) {
            return accessibilityEvent.getContentChangeTypes();
        }

        public static void setContentChangeTypes(AccessibilityEvent accessibilityEvent, int i) {
            accessibilityEvent.setContentChangeTypes(i);
        }
    }
}
