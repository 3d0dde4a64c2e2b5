/*
 * Wraps AppOpsManager calls behind SDK version checks so callers get a mode value on every API
 * level. Below API 23, permissionToOpCompat returns null and noteProxyOpCompat returns
 * MODE_IGNORED without touching the manager. checkOpOrProxy picks a path by level: below 29 it
 * notes a proxy op, and from 29 on it runs two checkOpNoThrow calls in order. The nested V23 and
 * V29 classes hold the calls that need those levels, and the guarded public methods invoke them.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

public final class AppOpsHelper {

    /**
     * Holds calls that exist only from API 23; permissionToOpCompat and noteProxyOpCompat check
     * SDK_INT before calling into it.
     */
    public static class AppOpsCompatV23 {
        public static String permissionToOp(String permission) {
            return AppOpsManager.permissionToOp(permission);
        }

        public static int noteProxyOp(AppOpsManager aom, String op, String packageName) {
            return aom.noteProxyOp(op, packageName);
        }

        public static int noteProxyOpNoThrow(AppOpsManager aom, String op, String packageName) {
            return aom.noteProxyOpNoThrow(op, packageName);
        }

        public static <T> T getSystemService(Context context, Class<T> cls) {
            return context.getSystemService(cls);
        }
    }

    public static class AppOpsCompatV29 {
        public static String getOpPackageName(Context context) {
            return context.getOpPackageName();
        }

        /**
         * A null manager gives MODE_IGNORED instead of a NullPointerException, so checkOpOrProxy
         * sees a non-allowed mode and returns it at once.
         */
        public static int checkOpNoThrow(AppOpsManager aom, String op, int uid, String packageName) {
            if (aom == null) {
                return AppOpsManager.MODE_IGNORED;
            }
            return aom.checkOpNoThrow(op, uid, packageName);
        }

        public static AppOpsManager getAppOpsManager(Context context) {
            return context.getSystemService(AppOpsManager.class);
        }
    }

    public static String permissionToOpCompat(String permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            return AppOpsCompatV23.permissionToOp(permission);
        }
        return null;
    }

    /**
     * Uses the NoThrow variant, so a rejected proxy op comes back as a mode value rather than an
     * exception.
     */
    public static int noteProxyOpCompat(Context context, String op, String packageName) {
        if (Build.VERSION.SDK_INT >= 23) {
            return AppOpsCompatV23.noteProxyOpNoThrow(AppOpsCompatV23.getSystemService(context, AppOpsManager.class), op, packageName);
        }
        return AppOpsManager.MODE_IGNORED;
    }

    public static int checkOpOrProxy(Context context, int uid, String op, String packageName) {
        if (Build.VERSION.SDK_INT < 29) {
            return noteProxyOpCompat(context, op, packageName);
        }
        AppOpsManager aom = AppOpsCompatV29.getAppOpsManager(context);
        // First check pairs the Binder calling uid with the given package name.
        int mode = AppOpsCompatV29.checkOpNoThrow(aom, op, Binder.getCallingUid(), packageName);
        // Any mode other than MODE_ALLOWED ends the check here, including MODE_IGNORED from a null
        // manager.
        if (mode != AppOpsManager.MODE_ALLOWED) {
            return mode;
        }
        // Second check pairs the given uid with the context's own op package name; its mode is the
        // result.
        return AppOpsCompatV29.checkOpNoThrow(aom, op, uid, AppOpsCompatV29.getOpPackageName(context));
    }
}
