/*
 * Per-user wrapper around one ChatMessage2 carrying display flags, a timestamp and a list
 * position. Items order by the message's createdAt and are equal when their messages share a
 * non-null id. It can cross an Android Parcel, though only part of its state is written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedItem extends BaseModel implements Comparable<FeedItem>,Parcelable  {

    public ChatMessage2 item;
    public boolean hidden;
    public boolean favorite;
    public boolean deleted3;
    /**
     * Read through isPinned2 and written through setPinned3.
     */
    public boolean pinned3;
    public boolean seen;
    public boolean archived2;
    public boolean uploaded;
    public boolean shared;
    public boolean synced;
    public long timestamp;
    public int position;

  /**
   * Leaves item null and every flag false; compareTo needs item set before it is used.
   */
  public FeedItem(){}

    public void setPinned3(boolean pinned3) {
        this.pinned3 = pinned3;
    }
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    @Override
    public int compareTo(FeedItem item) {
        // Throws NullPointerException if either side has no item or no createdAt; the order is
        // ascending by createdAt's own ordering.
        return getItem().createdAt.compareTo(item.getItem().createdAt);
    }

    @Override
    public boolean equals(Object object) {
        // Only the two message ids decide equality; if either side lacks an item or an id, the
        // result is false whatever the other fields hold.
        if (object instanceof FeedItem) {
            FeedItem feedItem = (FeedItem) object;
            if (item != null && item.id != null && feedItem.getItem() != null &&
                    feedItem.getItem().id != null) {
                return item.id.equals(feedItem.getItem().id);
            }
        }

        return false;
    }

    public ChatMessage2 getItem() {
        return item;
    }

    public int getPosition() {
        return position;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isShared() {
        return shared;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isSynced() {
        return synced;
    }

    public boolean isSeen() {
        return seen;
    }

    public boolean isArchived2() {
        return archived2;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public boolean isPinned2() {
        return pinned3;
    }

    public void setItem(ChatMessage2 item) {
        this.item = item;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * A consumed message (a played voice message, a burnt bomb) is expired; setDeleted3 sets it.
     */
    public boolean isExpired() {
        return deleted3;
    }

        public void setDeleted3(boolean deleted3) {
        this.deleted3 = deleted3;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public void setArchived2(boolean archived2) {
        this.archived2 = archived2;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public void setPosition(int position) {
        this.position = position;
    }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Four values in this fixed order; hidden, favorite, pinned3, deleted3, archived2, shared,
    // synced and timestamp are not written, so they arrive as false or zero.
    dest.writeParcelable(this.item, flags);
    dest.writeInt(this.position);
    // Booleans travel as one byte, 1 or 0; the reader treats any non-zero byte as true.
    dest.writeByte((byte) (this.seen ? 1 : 0));
    dest.writeByte((byte) (this.uploaded ? 1 : 0));
  }

    public FeedItem(android.os.Parcel parcel) {
      // Reads in the order writeToParcel writes; ChatMessage2's class loader is needed to recreate
      // the parcelled message.
      item = parcel.readParcelable(ChatMessage2.class.getClassLoader());
      position = parcel.readInt();
      seen = parcel.readByte() != 0;
      uploaded = parcel.readByte() != 0;
    }

    /**
     * Parcel calls createFromParcel to run the Parcel constructor; newArray returns an array of
     * nulls.
     */
    public static final android.os.Parcelable.Creator<FeedItem> CREATOR =
      new android.os.Parcelable.Creator<FeedItem>() {
        @Override
        public FeedItem createFromParcel(android.os.Parcel source) {
          return new FeedItem(source);
        }

        @Override
        public FeedItem[] newArray(int size) {
          return new FeedItem[size];
        }
      };
}
