/*
 * Holds one chat participant's profile and latest-message state, ordered and matched by id, and
 * passed between Android components as a Parcel. writeToParcel and the Parcel constructor must use
 * the same field order, because Parcel reads are positional. Only thirteen fields travel through
 * the Parcel. checkIn, valueEventListener, databaseReference and readTime come back null after
 * unparcelling, so any Firebase listener has to be attached again on the receiving side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public class ChatUser implements Comparable<ChatUser>, Parcelable {

    public static final Creator<ChatUser> CREATOR = new Creator<ChatUser>() {
        @Override
        public ChatUser createFromParcel(Parcel in) {
            return new ChatUser(in);
        }

        @Override
        public ChatUser[] newArray(int size) {
            return new ChatUser[size];
        }
    };
    public String id;
    public int seeingChat;
    public String lastMessage;
    public String lastMessageId;
    public long lastMessageTimestamp;
    public long lastReceivedMessageTimestamp;
    public long lastSeenTimestamp;
    public int role;
    public String name;
    public String lastname;
    public String picture;
    public int online;
    public CheckInInfo checkIn;
    public ValueEventListener valueEventListener;
    public DatabaseReference databaseReference;
    public Long readTime;
    public int isTyping;

    public ChatUser() {
    }

    /**
     * Two users are equal only when both ids are non-null and equal strings, so users with a null
     * id never match anything.
     */
    public boolean equals(Object o) {
        if (o instanceof ChatUser) {
            ChatUser cu = (ChatUser) o;
            return (id != null && cu.id != null && id.equals(cu.id));
        }
        return false;
    }

    /**
     * Uses String's natural order on id. A null id on either side makes this throw
     * NullPointerException, so sorted collections need ids set first.
     */
    public int compareTo(ChatUser user) {
        return id.compareTo(user.id);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * isTyping is written between role and name, not where it is declared, and the Parcel
     * constructor reads it back at that same place.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(seeingChat);
        dest.writeString(lastMessage);
        dest.writeString(lastMessageId);
        dest.writeLong(lastMessageTimestamp);
        dest.writeLong(lastReceivedMessageTimestamp);
        dest.writeLong(lastSeenTimestamp);
        dest.writeInt(role);
        dest.writeInt(isTyping);
        dest.writeString(name);
        dest.writeString(lastname);
        dest.writeString(picture);
        dest.writeInt(online);
    }

    /**
     * Reads exactly the sequence writeToParcel wrote. Moving or inserting one read shifts every
     * later value into the wrong field.
     */
    public ChatUser(Parcel in) {
        id = in.readString();
        seeingChat = in.readInt();
        lastMessage = in.readString();
        lastMessageId = in.readString();
        lastMessageTimestamp = in.readLong();
        lastReceivedMessageTimestamp = in.readLong();
        lastSeenTimestamp = in.readLong();
        role = in.readInt();
        isTyping = in.readInt();
        name = in.readString();
        lastname = in.readString();
        picture = in.readString();
        online = in.readInt();
    }
}
