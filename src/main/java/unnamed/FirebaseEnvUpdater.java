package unnamed;

import android.os.Build;

import com.garvenex.v2.GarveNexApplication;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Completable;

/**
 * Tells Crashlytics which environment the app runs in, so that reports can be told apart by
 * server, user and device.
 */
public final class FirebaseEnvUpdater {

    private FirebaseEnvUpdater() {
    }

    public static Completable update() {
        return Completable.fromAction(() -> {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setCustomKey("package", GarveNexApplication.getInstance().getPackageName());
            crashlytics.setCustomKey("sdk", Build.VERSION.SDK_INT);
            crashlytics.setCustomKey("device", Build.MANUFACTURER + " " + Build.MODEL);
        });
    }
}
