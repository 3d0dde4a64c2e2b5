package unnamed;

import android.Manifest;

public class PermissionRequestBuilder {
    /**
     * Camera is requested unless permissionType equals RECORD_AUDIO, which also switches the code
     * to 9000. permissionType must not be null. When hasMic and hasStorage are both true, no
     * branch runs and only the type is set on the result.
     */
    public PermissionRequest createRequest(boolean hasMic, boolean hasStorage, String permissionType) {
        int reqCode = 2000;
        String permission = Manifest.permission.CAMERA;

        if (permissionType.equals(Manifest.permission.RECORD_AUDIO)) {
            reqCode = 9000;
            permission = Manifest.permission.RECORD_AUDIO;
        }

        PermissionRequest result = new PermissionRequest();

        if (!hasMic && !hasStorage) {
            result.setPermissionCode(reqCode);
            if (VersionUtil.isAndroid13OrLater()) {
                result.setPermissions(new String[]{
                        permission,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO});
            } else {
                result.setPermissions(new String[]{permission, Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        } else if (!hasMic) {
            result.setPermissionCode(reqCode);
            result.setPermissions(new String[]{permission});
        } else if (!hasStorage) {
            // This branch uses code 6000 whatever permissionType is.
            result.setPermissionCode(6000);
            if (VersionUtil.isAndroid13OrLater()) {
                result.setPermissions(new String[]{
                        permission,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO});
            } else {
                result.setPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        }

        result.setPermissionType(permissionType);
        return result;
    }
}
