/*
 * Represents a chat message that can travel through an Android Parcel, be matched by id and be
 * ordered by creation time. writeToParcel and the Parcel constructor handle the same fields in the
 * same order, so both must change together. Equality and hashing look only at the id, while
 * compareTo looks only at createdAt.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.garvenex.v2.GarveNexApplication;

import java.util.List;

public class ChatMessage2 implements Parcelable, Comparable<ChatMessage2> {
  /**
   * Used by the Android framework to rebuild messages and arrays of messages from a Parcel,
   * delegating to the Parcel constructor.
   */
  public static final Creator<ChatMessage2> CREATOR = new Parcelable.Creator<ChatMessage2>() {
    public ChatMessage2 createFromParcel(Parcel source) {
      return new ChatMessage2(source);
    }

    public ChatMessage2[] newArray(int size) {
      return new ChatMessage2[size];
    }
  };
  public DataPayload dataPayload;
  public String id;
  public int type;
  public String content;
  public String createdBy;
  public Long createdAt;
  public int isBomb;
  public ContentItem contentDTO;
  public GeoPointDto locationDTO;
  public List<String> isNotVisibleFor;
  public int isUploading;
  public String localPath;
  public DynamicLinkContent mDynamicLinkContent;
  private Boolean mIsSharedMessage;

  public ChatMessage2() {
  }

  @Override
  public boolean equals(Object obj) {
    // Only another ChatMessage2 with an equal non-null id counts as equal; if either id is null
    // the result is false.
    if (obj instanceof ChatMessage2) {
      String id = ((ChatMessage2) obj).id;
      if (this.id != null && id != null) {
        return this.id.equals(id);
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the id alone so it agrees with equals; a null id hashes to 0.
    return id != null ? id.hashCode() : 0;
  }

  public DynamicLinkContent getDynamicLinkContent() {
    return mDynamicLinkContent;
  }

  public void isSharedMessage(Boolean is) {
    mIsSharedMessage = is;
  }

  public void setDynamicLinkContent(DynamicLinkContent content) {
    mDynamicLinkContent = content;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeInt(this.type);
    dest.writeString(this.content);
    dest.writeString(this.createdBy);
    // writeLong cannot take null, so a missing createdAt is written as
    // GarveNexApplication.unsetValue; the read side uses GarveNexUtils.readNullableLong for this
    // slot.
    dest.writeLong(this.createdAt == null ? GarveNexApplication.unsetValue : this.createdAt);
    dest.writeInt(this.isBomb);
    dest.writeParcelable(this.contentDTO, flags);
    dest.writeParcelable(this.locationDTO, flags);
    dest.writeStringList(this.isNotVisibleFor);
    dest.writeInt(this.isUploading);
    dest.writeString(this.localPath);
    // Written as one byte: 1 only when the flag is non-null and true, else 0, so a null flag reads
    // back as false.
    dest.writeByte((byte) (mIsSharedMessage != null && mIsSharedMessage ? 1 : 0));
    dest.writeParcelable(mDynamicLinkContent, flags);
  }

  public ChatMessage2(Parcel in) {
    // Reads must follow the exact order of writeToParcel; moving one read misaligns every value
    // after it.
    this.id = in.readString();
    this.type = in.readInt();
    this.content = in.readString();
    this.createdBy = in.readString();
    this.createdAt = GarveNexUtils.readNullableLong(in);
    this.isBomb = in.readInt();
    // Each nested Parcelable is read with its own class's loader so the framework can instantiate
    // it.
    this.contentDTO = in.readParcelable(ContentItem.class.getClassLoader());
    this.locationDTO = in.readParcelable(GeoPointDto.class.getClassLoader());
    this.isNotVisibleFor = in.createStringArrayList();
    this.isUploading = in.readInt();
    this.localPath = in.readString();
    mIsSharedMessage = in.readByte() != 0;
    mDynamicLinkContent = in.readParcelable(DynamicLinkContent.class.getClassLoader());
  }

  @Override
  public int compareTo(@NonNull ChatMessage2 o) {
    // messages without a timestamp sort after those with one
    if (createdAt != null && o.createdAt != null)
      return createdAt.compareTo(o.createdAt);
    // Missing timestamps are ordered consistently in both directions.
    if (createdAt == null)
      return o.createdAt == null ? 0 : 1;
    // Reached only when this message has a timestamp and the other does not.
    return -1;
  }

  public Boolean isSharedMessage() {
    return mIsSharedMessage;
  }
}
