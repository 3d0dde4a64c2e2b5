/*
 * Sets scroll limits and a virtual source view on an AccessibilityRecord. Each public method
 * checks the running SDK level before it delegates to a nested per-level class. On older platforms
 * the call simply does nothing, so callers need no version checks of their own.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public class AccessibilityRecordCompat {

    // ------------------------------------------------------------------------
    // SDK 15
    // ------------------------------------------------------------------------

    public static void setMaxScrollX(AccessibilityRecord record, int maxScrollX) {
        // The maxScroll setters exist only from API 15; below that the value is dropped without
        // any error.
        if (Build.VERSION.SDK_INT >= 15) {
            Api15Impl.setMaxScrollX(record, maxScrollX);
        }
    }

    public static void setMaxScrollY(AccessibilityRecord record, int maxScrollY) {
        if (Build.VERSION.SDK_INT >= 15) {
            Api15Impl.setMaxScrollY(record, maxScrollY);
        }
    }

    /**
     * The outer methods reach this class only after their SDK 15 check; the two getters here have
     * no guarded wrapper, so callers must check the version themselves.
     */
    public static class Api15Impl {
        public static void setMaxScrollX(AccessibilityRecord record, int maxScrollX) {
            record.setMaxScrollX(maxScrollX);
        }

        public static void setMaxScrollY(AccessibilityRecord record, int maxScrollY) {
            record.setMaxScrollY(maxScrollY);
        }

        public static int getMaxScrollX(AccessibilityRecord record) {
            return record.getMaxScrollX();
        }

        public static int getMaxScrollY(AccessibilityRecord record) {
            return record.getMaxScrollY();
        }
    }

    // ------------------------------------------------------------------------
    // SDK 16
    // ------------------------------------------------------------------------

    public static void setSource(AccessibilityRecord record, View root,
                         int virtualDescendantId) {
        // Below API 16 the record's source stays unchanged.
        if (Build.VERSION.SDK_INT >= 16) {
            Api16Impl.setSource(record, root, virtualDescendantId);
        }
    }

    public static class Api16Impl {
        public static void setSource(AccessibilityRecord record, View root,
                             int virtualDescendantId) {
            record.setSource(root, virtualDescendantId);
        }
    }
}
