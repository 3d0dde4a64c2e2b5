/*
 * Maps each permission kind to its Android permission string and checks, against the application
 * instance, whether it is granted.
 */
package unnamed;

import com.garvenex.v2.GarveNexApplication;

public enum PermissionType {
    READ_CONTACTS("android.permission.READ_CONTACTS");

    private final String androidPermission;

    PermissionType(String androidPermission) {
        this.androidPermission = androidPermission;
    }

    public final boolean isGranted() {
        return new PermissionHelper().hasPermission(GarveNexApplication.getInstance(), androidPermission);
    }
}
