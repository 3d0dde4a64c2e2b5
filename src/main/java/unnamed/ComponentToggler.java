/*
 * Turns an app component on or off through the PackageManager by its class name, and logs the
 * outcome under a shared tag.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class ComponentToggler {
    public static final String TAG = WorkLogger.createTag("PackageManagerHelper");

    public static void setComponentEnabled(
    		Context context,
    		Class<?> componentClass,
    		boolean enabled) {
        try {
            // DONT_KILL_APP asks the system not to stop the app for this change; the state is
            // stored as an explicit enabled or disabled setting.
            context.getPackageManager().setComponentEnabledSetting(
                new ComponentName(context, componentClass.getName()),
                enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
            WorkLogger.get().debug(TAG,
                String.format("%s %s",
                    componentClass.getName(),
                    enabled ? "enabled" : "disabled"));
        } catch (Exception e) {
            // Any exception is logged at debug level with its stack trace and swallowed, so
            // callers cannot tell success from failure.
            WorkLogger.get().debug(TAG,
                String.format("%s could not be %s",
                    componentClass.getName(),
                    enabled ? "enabled" : "disabled"),
                e);
        }
    }
}
