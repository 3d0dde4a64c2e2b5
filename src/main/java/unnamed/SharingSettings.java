/*
 * Sharing configuration mapped by Gson: recipients, contributor ids, a grouping filter, a grouping
 * query, content queries and an optional expiration time. It is also Parcelable, but only the
 * grouping filter, grouping query and expiration time cross a Parcel; shareWith, contributorIds
 * and contentParams are null after unparceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.garvenex.v2.GarveNexApplication;

import java.util.List;

public class SharingSettings implements Parcelable {

  @SerializedName("usersShareTo")
  private List<String> shareWith;
  @SerializedName("contributorIds")
  private List<String> contributorIds;
  @SerializedName("groupingInfo")
  private AlbumFilter groupingInfoDTO;
  @SerializedName("groupingQueryFilter")
  private ContentSearchParams albumQueryParams;
  @SerializedName("sharingContents")
  private List<ContentSearchParams> contentParams;

  /**
   * Gson maps this under the key expirationTime, since it has no SerializedName.
   */
  private Long expirationTime;

  public SharingSettings() {
  }

  /**
   * Reads in the order writeToParcel writes: grouping filter, grouping query, expiration time;
   * changing one side alone misaligns every later read.
   */
  public SharingSettings(Parcel in) {
    this.groupingInfoDTO = in.readParcelable(AlbumFilter.class.getClassLoader());
    this.albumQueryParams = in.readParcelable(ContentSearchParams.class.getClassLoader());
    // The reader must map GarveNexApplication.unsetValue back to null to mirror the write.
    this.expirationTime = GarveNexUtils.readNullableLong(in);
  }

  /**
   * Parcel uses createFromParcel to rebuild instances through the Parcel constructor; newArray
   * returns an array of nulls.
   */
  public static final Creator<SharingSettings> CREATOR = new Creator<SharingSettings>() {
    @Override
    public SharingSettings createFromParcel(Parcel source) {
      return new SharingSettings(source);
    }

    @Override
    public SharingSettings[] newArray(int size) {
      return new SharingSettings[size];
    }
  };

  @Override
  public int describeContents() {
    // 0: no file descriptors are part of the parcelled content.
    return 0;
  }

  public List<ContentSearchParams> getContentParams() {
    return contentParams;
  }

  public AlbumFilter getGroupingInfoDTO() {
    return groupingInfoDTO;
  }

  public ContentSearchParams getAlbumQueryParams() {
    return albumQueryParams;
  }

  public List<String> getShareWith() {
    return shareWith;
  }

  public List<String> getContributorIds() {
    return contributorIds;
  }

  public void setContributorIds(List<String> contributorIds) {
    this.contributorIds = contributorIds;
  }

  public Long getExpirationTime() {
    return expirationTime;
  }

  public void setContentParams(List<ContentSearchParams> contentParams) {
    this.contentParams = contentParams;
  }

  public void setGroupingInfoDTO(AlbumFilter groupingInfoDTO) {
    this.groupingInfoDTO = groupingInfoDTO;
  }

  public void setAlbumQueryParams(ContentSearchParams albumQueryParams) {
    this.albumQueryParams = albumQueryParams;
  }

  public void setExpirationTime(Long expirationTime) {
    this.expirationTime = expirationTime;
  }

  public void setShareWith(List<String> shareWith) {
    this.shareWith = shareWith;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.groupingInfoDTO, flags);
    dest.writeParcelable(this.albumQueryParams, flags);
    // writeLong cannot carry null, so a missing expiration time is written as
    // GarveNexApplication.unsetValue; a present value is unboxed.
    dest.writeLong(this.expirationTime == null ? GarveNexApplication.unsetValue : this.expirationTime);
  }
}
