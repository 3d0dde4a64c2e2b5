package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.garvenex.v2.GarveNexApplication;

import java.util.Locale;
import java.util.UUID;

/**
 * Facts about this device and installation that the server keeps per instance.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * This installation as an InstanceDTO. Its id is made once and kept in the Session, so every
     * sign-in from this installation names the same instance.
     */
    public static InstanceDTO buildDeviceInfo() {
        String instanceId = Session.INSTANCE.getFirebaseInstanceId();
        if (instanceId == null) {
            instanceId = UUID.randomUUID().toString();
            Session.INSTANCE.setFirebaseInstanceId(instanceId);
        }
        InstanceDTO instance = new InstanceDTO();
        instance.setInstanceId(instanceId);
        instance.setName(Build.MANUFACTURER + " " + Build.MODEL);
        instance.setOs("Android " + Build.VERSION.RELEASE);
        instance.setVersion(appVersion(GarveNexApplication.getInstance()));
        instance.setLanguageCode(Locale.getDefault().getLanguage());
        String advertisingId = Session.INSTANCE.getAdvertisementId();
        instance.setAdvertisingId(advertisingId);
        instance.setAdvertisingEnabled(advertisingId != null && !advertisingId.isEmpty());
        return instance;
    }

    /** Android 13 and later ask the user before an app may post notifications. */
    public static boolean isNotificationPermissionRequired() {
        return Build.VERSION.SDK_INT >= 33;
    }

    private static String appVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
