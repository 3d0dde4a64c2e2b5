package unnamed;

/**
 * Builds the PermissionRequest that a permission tag stands for: the platform permissions to ask
 * for and the request code under which PermissionActivity hands the result back (the codes the
 * screens' onActivityResult switch on). A tag is either an app tag of PermissionRequest (location,
 * camera, gallery, contacts...) or a platform permission name.
 */
public final class EventFactory {

    private EventFactory() {
    }

    public static PermissionRequest create(String type) {
        if (type == null) {
            return null;
        }
        if (type.startsWith("location_") || type.equals(PermissionRequest.ACCESS_FINE_LOCATION)
                || type.equals(PermissionRequest.ACCESS_COARSE_LOCATION)) {
            return PermissionRequest.forLocation(type);
        }
        switch (type) {
            case PermissionRequest.CAMERA:
            case PermissionRequest.CAMERA_REQUEST_PHOTO:
            case PermissionRequest.CAMERA_REQUEST_VIDEO:
                return request(type, PermissionRequest.CAMERA_REQUESTCODE, PermissionRequest.CAMERA);
            case PermissionRequest.OPEN_PDF_CHOOSER:
            case PermissionRequest.READ_EXTERNAL_STORAGE:
                return request(type, PermissionRequest.READ_EXTERNAL_STORAGE_REQUESTCODE, PermissionRequest.READ_EXTERNAL_STORAGE);
            // The gallery's screens ask for write access first and act on its code (6000).
            case PermissionRequest.OPEN_GALLERY:
            case PermissionRequest.PLAY_AUDIO:
            case PermissionRequest.WRITE_EXTERNAL_STORAGE:
                return request(type, PermissionRequest.WRITE_EXTERNAL_STORAGE_REQUESTCODE, PermissionRequest.WRITE_EXTERNAL_STORAGE);
            case PermissionRequest.READ_CONTACTS:
            case PermissionRequest.READ_CONTACTS_REQUEST:
                return request(type, PermissionRequest.READ_CONTACTS_REQUESTCODE, PermissionRequest.READ_CONTACTS);
            case PermissionRequest.RECORD_AUDIO:
                return request(type, PermissionRequest.RECORD_AUDIO_REQUESTCODE, PermissionRequest.RECORD_AUDIO);
            case PermissionRequest.POST_NOTIFICATION:
            case PermissionRequest.POST_NOTIFICATION_REQUEST:
                return request(type, PermissionRequest.POST_NOTIFICATION_REQUEST_CODE, PermissionRequest.POST_NOTIFICATION);
            case PermissionRequest.PHONE_STATE:
            case PermissionRequest.PHONE_STATE_REQUEST:
                return request(type, PermissionRequest.PHONE_STATE_REQUEST_CODE, PermissionRequest.PHONE_STATE);
            case PermissionRequest.ACCESS_WIFI_STATE:
            case PermissionRequest.ACCESS_WIFI_STATE_REQUEST:
                return request(type, PermissionRequest.ACCESS_WIFI_STATE_REQUEST_CODE, PermissionRequest.ACCESS_WIFI_STATE);
            case PermissionRequest.ACTIVITY_RECOGNITION:
            case PermissionRequest.ACTIVITY_RECOGNITION_NEARBY_PLACES:
                return request(type, PermissionRequest.ACTIVITY_RECOGNITION_REQUEST_CODE, PermissionRequest.ACTIVITY_RECOGNITION);
            case PermissionRequest.ACCESS_BACKGROUND_LOCATION:
                return request(type, PermissionRequest.ACCESS_BACKGROUND_LOCATION_REQUEST_CODE, PermissionRequest.ACCESS_BACKGROUND_LOCATION);
            default:
                // Any other platform permission is asked for on its own; it has no code of its own.
                return request(type, 0, type);
        }
    }

    private static PermissionRequest request(String type, int code, String... permissions) {
        PermissionRequest request = new PermissionRequest();
        request.setPermissionType(type);
        request.setPermissionCode(code);
        request.setPermissions(permissions);
        return request;
    }
}
