/*
 * Parcelable carrier for one permission request, holding the permission names, a request code, a
 * type tag and a result flag. String constants give platform permission names and app tags, int
 * constants give request codes, and forLocation builds the common location request. writeToParcel
 * and the Parcel constructor must keep the same order, array then code then type then result byte,
 * or unparcelling puts values into the wrong fields.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

public class PermissionRequest implements Parcelable {

  /**
   * Strings without the android.permission prefix, here and below, are app-defined tags rather
   * than platform permission names.
   */
  public static final String PERMISSION_RESULT = "permission_code";
  public static final String PERMISSION_NAME = "permission_name";
  public static final String PERMISSION_NEVER_ASK_AGAIN = "permission_never_ask_again";

  public static final String LOCATION_REQUEST_NEARBYPLACES = "location_request_nearby";
  public static final String LOCATION_REQUEST_NEARBYPLACES_REFRESH = "location_request_nearby_refresh";
  public static final String LOCATION_REQUEST_ADD_PLACE = "location_request_add_place";
  public static final String LOCATION_REQUEST_AUTO_COMPLETE = "location_request_auto_complete";
  public static final String LOCATION_REQUEST_FILTER = "location_request_filter";
  public static final String LOCATION_REQUEST_CREATE_PLACE = "location_create_place";
  public static final String ACTIVITY_RECOGNITION_NEARBY_PLACES = "activity_recognition";
  public static final String LOCATION_REQUEST_CHECK_IN = "location_request_check_in";
  public static final String LOCATION_REQUEST_WIFI_SIGNALS = "location_request_wifi_signals";
  public static final String LOCATION_REQUEST_EMULATOR = "location_request_emulator";
  public static final String MEDIA_LOCATION_PERMISSION = "android.permission.ACCESS_MEDIA_LOCATION";
  public static final String CAMERA = "android.permission.CAMERA";
  public static final String CAMERA_REQUEST_PHOTO = "camera_request_photo";
  public static final String CAMERA_REQUEST_VIDEO = "camera_request_video";
  public static final String PLAY_AUDIO = "play_audio";
  public static final String OPEN_PDF_CHOOSER = "open_pdf_chooser";
  public static final String OPEN_GALLERY = "open_gallery";
  public static final String READ_CONTACTS = "android.permission.READ_CONTACTS";
  public static final String READ_CONTACTS_REQUEST = "read_contacts_request";
  public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
  public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
  public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";

  public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";

  public static final String READ_MEDIA_AUDIO = "android.permission.READ_MEDIA_AUDIO";
  public static final String READ_MEDIA_VIDEO = "android.permission.READ_MEDIA_VIDEO";

  public static final String POST_NOTIFICATION = "android.permission.POST_NOTIFICATIONS";
  public static final String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
  public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
  public static final String PHONE_STATE = "android.permission.READ_PHONE_STATE";
  public static final String PHONE_STATE_REQUEST = "phone_state_notification";
  public static final String ACCESS_WIFI_STATE = "android.permission.ACCESS_WIFI_STATE";
  public static final String ACCESS_WIFI_STATE_REQUEST = "access_wifi_request";

  public static final String ACTIVITY_RECOGNITION = "android.permission.ACTIVITY_RECOGNITION";
  public static final String POST_NOTIFICATION_REQUEST = "post_notification";
  public static final String SHARE_LOCATION = "location_share";

  public static final String OPEN_MEDIA_LOCATION = "open_media_location";
  /**
   * Lint would flag this constant as newer than the minimum API level; the annotation silences
   * that check for this field only.
   */
  @SuppressLint("InlinedApi")
  public static final String ACCESS_BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION";

  /*Request codes*/
  public static final int ACCESS_FINE_LOCATION_REQUESTCODE = 1000;
  public static final int CAMERA_REQUESTCODE = 2000;
  public static final int GET_ACCOUNTS_REQUESTCODE = 3000;
  public static final int MANAGE_ACCOUNTS_REQUESTCODE = 4000;
  public static final int READ_EXTERNAL_STORAGE_REQUESTCODE = 5000;
  public static final int WRITE_EXTERNAL_STORAGE_REQUESTCODE = 6000;
  public static final int READ_CONTACTS_REQUESTCODE = 7000;
  public static final int RECORD_AUDIO_REQUESTCODE = 9000;
  /**
   * The 1000x codes are listed out of order but are all distinct, from each other and from the
   * thousands above.
   */
  public static final int ACCESS_BACKGROUND_LOCATION_REQUEST_CODE = 10004;
  public static final int ACTIVITY_RECOGNITION_REQUEST_CODE = 10003;
  public static final int ACCESS_WIFI_STATE_REQUEST_CODE = 10002;
  public static final int POST_NOTIFICATION_REQUEST_CODE = 10005;
  public static final int PHONE_STATE_REQUEST_CODE = 10006;
  /**
   * Not paired with any permission name here; 11 differs from every code above.
   */
  public static final int REQUEST_PERMISSION_SETTING = 11;


  /**
   * The parcelled state; nothing here is validated, so any field can be null or zero.
   */
  private String[] permissions;
  private boolean permissionResult;
  private int permissionCode;
  private String permissionType;

  /**
   * Reads in the order writeToParcel writes; any non-zero byte counts as true, and an array
   * written as null comes back null.
   */
  public PermissionRequest(Parcel in) {
    permissions = in.createStringArray();
    permissionCode = in.readInt();
    permissionType = in.readString();
    permissionResult = in.readByte() != 0;
  }

  /**
   * The platform rebuilds instances through this static field; newArray only allocates, leaving
   * every slot null.
   */
  public static final Creator<PermissionRequest> CREATOR = new Creator<PermissionRequest>() {
    @Override public PermissionRequest createFromParcel(Parcel in) {
      return new PermissionRequest(in);
    }

    @Override public PermissionRequest[] newArray(int size) {
      return new PermissionRequest[size];
    }
  };

  public int getPermissionCode() {
    return permissionCode;
  }

  public String getPermissionType() {
    return permissionType;
  }

  /**
   * Returns the stored array itself, so edits by the caller change this request.
   */
  public String[] getPermissions() {
    return permissions;
  }

  public boolean isPermissionResult() {
    return permissionResult;
  }

  public void setPermissionCode(int permissionCode) {
    this.permissionCode = permissionCode;
  }

  public void setPermissionResult(boolean permissionResult) {
    this.permissionResult = permissionResult;
  }

  public void setPermissionType(String permissionType) {
    this.permissionType = permissionType;
  }

  public void setPermissions(String[] permissions) {
    this.permissions = permissions;
  }

  /**
   * Leaves permissions and permissionType null, permissionCode 0 and permissionResult false until
   * setters run.
   */
  public PermissionRequest() {
  }

  /**
   * A request for fine and coarse location under code 1000, tagged with the given type.
   */
  public static PermissionRequest forLocation(String permissionType) {
    PermissionRequest request = new PermissionRequest();
    request.setPermissionCode(ACCESS_FINE_LOCATION_REQUESTCODE);
    request.setPermissions(new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION});
    request.setPermissionType(permissionType);
    // permissionResult stays false until a caller sets it.
    return request;
  }

  /**
   * 0 means the parcel holds no file descriptors.
   */
  @Override public int describeContents() {
    return 0;
  }

  /**
   * flags is ignored; the boolean goes out as a byte, 1 for true and 0 for false.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeStringArray(permissions);
    dest.writeInt(permissionCode);
    dest.writeString(permissionType);
    dest.writeByte((byte) (permissionResult ? 1 : 0));
  }
}
