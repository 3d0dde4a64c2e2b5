package unnamed;

import android.Manifest;

public class PermissionRequestBuilder {
    /**
     * Camera is requested unless permissionType equals RECORD_AUDIO, which also switches the code
     * to RECORD_AUDIO_REQUESTCODE. permissionType must not be null. When hasMic and hasStorage are
     * both true, no branch runs and only the type is set on the result.
     */
    public PermissionRequest createRequest(boolean hasMic, boolean hasStorage, String permissionType) {
        int reqCode = PermissionRequest.CAMERA_REQUESTCODE;
        String permission = Manifest.permission.CAMERA;

        if (permissionType.equals(Manifest.permission.RECORD_AUDIO)) {
            reqCode = PermissionRequest.RECORD_AUDIO_REQUESTCODE;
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
            // This branch uses WRITE_EXTERNAL_STORAGE_REQUESTCODE whatever permissionType is.
            result.setPermissionCode(PermissionRequest.WRITE_EXTERNAL_STORAGE_REQUESTCODE);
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
