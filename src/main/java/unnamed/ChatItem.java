/*
 * Holds one chat as a mutable bean with a getter and setter per field. It moves between Android
 * components as a Parcelable whose constructor reads the fields in the exact order writeToParcel
 * writes them. The database references and listeners stay with the live object only and are not
 * written to the parcel. Identity rests on the id alone, through equals and hashCode.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A chat room as the app holds it: the fields of its node under "chats" (see ChatRoomInfo), the
 * current user's own flags for it (blocked, muted until, subscribed), its members, and the
 * listeners attached to its nodes. Two chats are equal when their ids are.
 */
public class ChatItem implements Parcelable {
    private String id;
    private String name;
    private String avatar;
    private int type;
    private String createdBy;
    private long createdAt;
    private int status;
    /**
     * An int used as a flag rather than a boolean, as are isBlocked and isSubscribed; the parcel
     * writes each of them as an int.
     */
    private int isBombMode;
    private String requestedBy;
    private int strangerMessageSent;
    private int strangerStickerSent;
    private int isBlocked;
    /**
     * A long, unlike the other flags, because it holds the muted-until value; it is parceled with
     * writeLong and read back with readLong.
     */
    private long isMuted;
    private int isSubscribed;
    private boolean deleted;
    /**
     * Starts as an empty list, but a setter or an unparceled null list can replace it with null:
     * Parcel writes a null typed list as -1, and createTypedArrayList returns null for it.
     */
    private List<ChatUser> memberNodeDTOs = new ArrayList<>();
    /**
     * Marked transient and left out of writeToParcel, so a chat rebuilt from a parcel comes back
     * with all four of these null and no listener attached.
     */
    private transient DatabaseReference databaseReference;
    private transient ValueEventListener valueEventListener;
    private transient DatabaseReference memberDatabaseReference;
    private transient ValueEventListener memberValueEventListener;

    public ChatItem() {
    }

    /**
     * Reads must mirror writeToParcel field by field; adding, removing or reordering a field on
     * only one side would shift every later read.
     */
    protected ChatItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        avatar = in.readString();
        type = in.readInt();
        createdBy = in.readString();
        createdAt = in.readLong();
        status = in.readInt();
        isBombMode = in.readInt();
        requestedBy = in.readString();
        strangerMessageSent = in.readInt();
        strangerStickerSent = in.readInt();
        isBlocked = in.readInt();
        isMuted = in.readLong();
        isSubscribed = in.readInt();
        // The boolean travels as one byte, 1 for true, and any nonzero byte reads back as true.
        deleted = in.readByte() != 0;
        memberNodeDTOs = in.createTypedArrayList(ChatUser.CREATOR);
    }

    /**
     * Android looks this field up by name to rebuild the object, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<ChatItem> CREATOR = new Creator<ChatItem>() {
        @Override
        public ChatItem createFromParcel(Parcel in) {
            return new ChatItem(in);
        }

        @Override
        public ChatItem[] newArray(int size) {
            return new ChatItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsBombMode() {
        return isBombMode;
    }

    public void setIsBombMode(int isBombMode) {
        this.isBombMode = isBombMode;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public int getStrangerMessageSent() {
        return strangerMessageSent;
    }

    public void setStrangerMessageSent(int strangerMessageSent) {
        this.strangerMessageSent = strangerMessageSent;
    }

    public int getStrangerStickerSent() {
        return strangerStickerSent;
    }

    public void setStrangerStickerSent(int strangerStickerSent) {
        this.strangerStickerSent = strangerStickerSent;
    }

    public int getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(int isBlocked) {
        this.isBlocked = isBlocked;
    }

    public long getIsMuted() {
        return isMuted;
    }

    public void setIsMuted(long isMuted) {
        this.isMuted = isMuted;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public List<ChatUser> getMemberNodeDTOs() {
        return memberNodeDTOs;
    }

    /**
     * Stores the given list itself without copying, so later changes the caller makes to it show
     * up here.
     */
    public void setMemberNodeDTOs(List<ChatUser> memberNodeDTOs) {
        this.memberNodeDTOs = memberNodeDTOs;
    }

    public DatabaseReference getDatabaseReference() {
        return databaseReference;
    }

    public void setDatabaseReference(DatabaseReference databaseReference) {
        this.databaseReference = databaseReference;
    }

    public ValueEventListener getValueEventListener() {
        return valueEventListener;
    }

    public void setValueEventListener(ValueEventListener valueEventListener) {
        this.valueEventListener = valueEventListener;
    }

    public DatabaseReference getMemberDatabaseReference() {
        return memberDatabaseReference;
    }

    public void setMemberDatabaseReference(DatabaseReference memberDatabaseReference) {
        this.memberDatabaseReference = memberDatabaseReference;
    }

    public ValueEventListener getMemberValueEventListener() {
        return memberValueEventListener;
    }

    public void setMemberValueEventListener(ValueEventListener memberValueEventListener) {
        this.memberValueEventListener = memberValueEventListener;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also accepts subclasses, so a subclass instance with the same id compares
        // equal.
        if (!(o instanceof ChatItem)) {
            return false;
        }
        // Only the id counts: two chats with the same id but different names or flags are equal,
        // and two chats whose ids are both null are equal too.
        return Objects.equals(id, ((ChatItem) o).id);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the id; a null id hashes to 0.
        return Objects.hashCode(id);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeInt(type);
        dest.writeString(createdBy);
        dest.writeLong(createdAt);
        dest.writeInt(status);
        dest.writeInt(isBombMode);
        dest.writeString(requestedBy);
        dest.writeInt(strangerMessageSent);
        dest.writeInt(strangerStickerSent);
        dest.writeInt(isBlocked);
        dest.writeLong(isMuted);
        dest.writeInt(isSubscribed);
        dest.writeByte((byte) (deleted ? 1 : 0));
        // Written last, so the constructor reads the member list last as well.
        dest.writeTypedList(memberNodeDTOs);
    }
}
