/*
 * Holds a partial CPU wake lock only while both stayAwake and isPlaying are true, recomputing the
 * state after either setter through updateWakeLock. The lock is created lazily on the first
 * setStayAwake(true) and kept afterwards; until then updateWakeLock does nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

public final class WakeLockManager {

    public final PowerManager powerManager;
    public PowerManager.WakeLock wakeLock;
    public boolean stayAwake;
    public boolean isPlaying;

    public WakeLockManager(Context context) {
        powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
    }

    public void setStayAwake(boolean stayAwake) {
        if (stayAwake && wakeLock == null) {
            // Returning here leaves the stayAwake flag at its previous value and no lock exists.
            if (powerManager == null) {
                Logger.log("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
                return;
            }
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ExoPlayer:WakeLockManager");
            // Not reference-counted, so a single release undoes any number of acquire calls made
            // by repeated updates.
            wakeLock.setReferenceCounted(false);
        }
        this.stayAwake = stayAwake;
        updateWakeLock();
    }

    public void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
        updateWakeLock();
    }

    @SuppressLint("WakelockTimeout")
    public final void updateWakeLock() {
        if (wakeLock == null) {
            return;
        }
        if (stayAwake && isPlaying) {
            wakeLock.acquire();
        } else {
            wakeLock.release();
        }
    }
}
