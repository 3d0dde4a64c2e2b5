/*
 * Settings mapped by Gson: three fields take their JSON names from SerializedName, and id is
 * marked Expose with serialize false, which Gson honours only when built to respect Expose
 * annotations. KM and MILE are the unit strings defined here, but setDistanceUnits accepts any
 * string.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSettings {

  public static final String KM = "km";
  public static final String MILE = "mi";

  @SerializedName("saveCopyMediaDevice")
  private boolean mSaveCopyMediaDevice;

  @Expose(serialize = false)
  private String id;

  @SerializedName("distanceUnit")
  private String distanceUnits;

  /**
   * Stays 0 when the JSON has no such key.
   */
  @SerializedName("batchLikeNotificationNumber")
  private int mBatchLikeNotificationNumber;

  public int getBatchLikeNotificationNumber() {
    return mBatchLikeNotificationNumber;
  }

  public String getDistanceUnits() {
    return distanceUnits;
  }

  public String getId() {
    return id;
  }

  public boolean isSaveCopyMediaDevice() {
    return mSaveCopyMediaDevice;
  }

  public void setBatchLikeNotificationNumber(int batchLikeNotificationNumber) {
    mBatchLikeNotificationNumber = batchLikeNotificationNumber;
  }

  public void setDistanceUnits(String distanceUnits) {
    this.distanceUnits = distanceUnits;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setSaveCopyMediaDevice(boolean saveCopyMediaDevice) {
    mSaveCopyMediaDevice = saveCopyMediaDevice;
  }
}
