/*
 * Creates partial wake locks and records each with its tag in a shared weak map, so locks still
 * held can be reported. createWakeLock registers the lock under the map's monitor, and
 * logHeldWakeLocks copies the map under that same monitor before warning for each lock still held.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;

import androidx.work.Logger;

import java.util.HashMap;
import java.util.WeakHashMap;

public class WakeLockHelper {
    /**
     * WeakHashMap is not thread-safe, so every access synchronizes on this map; weak keys let an
     * unreferenced lock drop out.
     */
    public static final WeakHashMap<WakeLock, String> activeWakeLocks = new WeakHashMap<>();
    public static final String TAG = Logger.tagWithPrefix("WakeLocks");

    public static void logHeldWakeLocks() {
        HashMap<WakeLock, String> hashMap = new HashMap<>();
        WeakHashMap<WakeLock, String> weakHashMap = activeWakeLocks;
        synchronized (weakHashMap) {
            // A snapshot lets isHeld checks and logging run without holding the monitor.
            hashMap.putAll(weakHashMap);
        }
        for (WakeLock wakeLock : hashMap.keySet()) {
            if (wakeLock != null && wakeLock.isHeld()) {
                Logger c = Logger.get();
                String str = TAG;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("WakeLock held for ");
                stringBuilder.append(hashMap.get(wakeLock));
                c.warning(str, stringBuilder.toString());
            }
        }
    }

    public static WakeLock createWakeLock(Context context, String tag) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("WorkManager: ");
        stringBuilder.append(tag);
        String str = stringBuilder.toString();
        // The tag gets a "WorkManager: " prefix, so tag "sync" is
        // stored as "WorkManager: sync".
        WakeLock newWakeLock = ((PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, str);
        WeakHashMap<WakeLock, String> weakHashMap = activeWakeLocks;
        synchronized (weakHashMap) {
            weakHashMap.put(newWakeLock, str);
        }
        return newWakeLock;
    }
}
