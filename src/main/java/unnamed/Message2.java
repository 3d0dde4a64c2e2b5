/*
 * Message model that lives in lists as a ContentItem2 and travels between components as a
 * Parcelable. Besides its own fields, writeToParcel also writes the inherited type, itemId, rank,
 * sticky and order, and the Parcel constructor reads them back in the same sequence. Two messages
 * are equal when they are the same item or carry the same non-null id, while ordering goes by id
 * alone.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Message2 extends ContentItem2 implements Comparable<Message2>, Parcelable {
    public Person author;
    public String body2;
    public int flags;
    public int status;
    public long timestamp;
    public String id;
    public int unreadCount;
    public int retryCount;
    public List<String> tags;
    public boolean pinned4;
    public boolean hidden;
    public boolean archived3;
    public FriendActionModel location;
    public FriendRelation attachment;
    public ChatItem thread;
    public int priority8;
    public ImageRequest sender;
    /**
     * A share-with row's kind (41: a section's "see all" row), its placeholder picture and the
     * "see all" row's label (string resource ids).
     */
    public int itemType;
    public int iconRes;
    public int titleRes;


    public Message2() {
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setAttachment(FriendRelation a) {
        this.attachment = a;
    }

    public void setPinned4(boolean pinned4) {
        this.pinned4 = pinned4;
    }

    public void setTimestamp(long time) {
        this.timestamp = time;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setArchived3(boolean archived3) {
        this.archived3 = archived3;
    }

    public void setAuthor(Person author) {
        this.author = author;
    }

    public void setSender(ImageRequest sender) {
        this.sender = sender;
    }

    @Override
    public int compareTo(Message2 that) {
        // Orders by id alone. A null id on this side throws NullPointerException, and so does a
        // null argument.
        return this.id.compareTo(that.id);
    }

    /**
     * Two messages are equal if they are the same item or share a non-null id.
     */
    public boolean equals(Object o) {
        // A null argument fails the instanceof test, so the result is false.
        if (!(o instanceof Message2)) return false;

        Message2 that = (Message2) o;
        // sameItemAs is inherited. sameIdAs only matches when the other message carries a non-null
        // id.
        return this.sameItemAs(that) || this.sameIdAs(that);
    }

    /**
     * equals matches on the item id or on the id, with no field common to both, so every message
     * shares one hash code.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public FriendActionModel getLocation() {
        return location;
    }

    public int getPriority() {
        return priority8;
    }

    public String getId() {
        return id;
    }

    public ImageRequest getSender() {
        return sender;
    }

    public String getBody2() {
        return body2;
    }

    public int getFlags() {
        return flags;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public int getStatus() {
        return status;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public FriendRelation getAttachment() {
        return attachment;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public Person getAuthor() {
        return author;
    }

    /**
     * False when m is null or has no id. Ids "a" and "a" match, but if m has an id while this.id
     * is null the result is false, so two messages without ids never match here.
     */
    public final boolean sameIdAs(Message2 m) {
        return m != null && m.getId() != null && m.getId().equals(this.id);
    }

    public boolean isPinned3() {
        return pinned4;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isArchived3() {
        return archived3;
    }

    public void setLocation(FriendActionModel messageLocation) {
        location = messageLocation;
    }

    /**
     * Stores the value that getPriority returns and that is parcelled after type.
     */
    public void setPriority5(int priority1) {
        priority8 = priority1;
    }

    public void setId(String messageId) {
        id = messageId;
    }

    public void setBody2(String m) {
        body2 = m;
    }

    public void setFlags(int flags1) {
        flags = flags1;
    }

    /**
     * None of the written values are file descriptors, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the parcel format. The Parcel constructor must read the same
     * values in the same order, or each later field is read from the wrong position. The flags
     * parameter is the parcel write flag and shadows the field, so the field is written as
     * this.flags.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Nested objects go through writeParcelable, which records their class so readParcelable
        // can recreate them with the given class loader; null values are allowed.
        dest.writeParcelable(this.author, flags);
        dest.writeParcelable(this.attachment, flags);
        dest.writeParcelable(this.thread, flags);
        dest.writeString(this.body2);
        dest.writeInt(this.status);
        dest.writeParcelable(this.location, flags);
        dest.writeLong(this.timestamp);
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeInt(this.priority8);
        dest.writeLong(this.itemId);
        dest.writeParcelable(this.sender, flags);
        dest.writeInt(this.rank);
        dest.writeInt(this.retryCount);
        // Booleans travel as one byte, 1 or 0, and are read back as true when nonzero.
        dest.writeByte((byte) (this.sticky ? 1 : 0));
        dest.writeInt(this.unreadCount);
        // A null list is written as null and comes back null from createStringArrayList.
        dest.writeStringList(this.tags);
        dest.writeInt(this.flags);
        dest.writeByte((byte) (this.pinned4 ? 1 : 0));
        dest.writeInt(this.order);
        dest.writeByte((byte) (this.archived3 ? 1 : 0));
        dest.writeInt(this.itemType);
        dest.writeInt(this.iconRes);
        dest.writeInt(this.titleRes);
    }

    /**
     * Mirror of writeToParcel. Any added field must appear at the same position in both.
     */
    public Message2(Parcel in) {
        this.author = (Person) in.readParcelable(Person.class.getClassLoader());
        this.attachment = (FriendRelation) in.readParcelable(FriendRelation.class.getClassLoader());
        this.thread = (ChatItem) in.readParcelable(ChatItem.class.getClassLoader());
        this.body2 = in.readString();
        this.status = in.readInt();
        this.location = (FriendActionModel) in.readParcelable(FriendActionModel.class.getClassLoader());
        this.timestamp = in.readLong();
        this.id = in.readString();
        this.type = in.readInt();
        this.priority8 = in.readInt();
        this.itemId = in.readLong();
        this.sender = (ImageRequest) in.readParcelable(ImageRequest.class.getClassLoader());
        this.rank = in.readInt();
        this.retryCount = in.readInt();
        this.sticky = in.readByte() != 0;
        this.unreadCount = in.readInt();
        this.tags = in.createStringArrayList();
        this.flags = in.readInt();
        this.pinned4 = in.readByte() != 0;
        this.order = in.readInt();
        this.archived3 = in.readByte() != 0;
        this.itemType = in.readInt();
        this.iconRes = in.readInt();
        this.titleRes = in.readInt();
    }

    /**
     * Lets Parcel rebuild single messages and typed arrays of them.
     */
    public static final Creator<Message2> CREATOR = new Creator<Message2>() {
        @Override
        public Message2 createFromParcel(Parcel in) {
            return new Message2(in);
        }

        @Override
        public Message2[] newArray(int size) {
            return new Message2[size];
        }
    };
}
