package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * id is the only field equals and hashCode use. The JSON key "chatId" maps to id.
 */
public class ChatThread implements Parcelable, Comparable<ChatThread> {

    public static final Parcelable.Creator<ChatThread> CREATOR = new Parcelable.Creator<ChatThread>() {
        @Override
        public ChatThread createFromParcel(final Parcel source) {
            return new ChatThread(source);
        }
        @Override
        public ChatThread[] newArray(final int size) {
            return new ChatThread[size];
        }
    };

    @SerializedName("chatId")
    private       String id;
    private       long   startAt;

    public ChatThread() {}

    @Override
    public boolean equals(final Object object) {
        if(!(object instanceof ChatThread))
            return false;
        final ChatThread chat = (ChatThread) object;
        // Both ids must be non-null and equal; startAt plays no part. When either id is null the
        // result is false, even when an object is compared with itself.
        return this.getId() != null && chat.getId() != null && this.getId().equals(chat.getId());
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0. Otherwise the hash is the id's String hash, which matches equals.
        return this.getId() == null ? 0 : this.getId().hashCode();
    }

    public String getId() { return id; }

    public long getStartAt() { return startAt; }

    public void setId(final String id) {this.id = id;}

    public void setStartAt(final long startAt) {this.startAt = startAt;}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // Writes id and then startAt; the Parcel constructor reads them back in that order, so
        // both must change together.
        parcel.writeString(this.id);
        parcel.writeLong(this.startAt);
    }

    public ChatThread(final Parcel parcel) {
        id = parcel.readString();
        startAt = parcel.readLong();
    }

    @Override
    public int compareTo(final ChatThread that) {
        // Orders threads by id with String.compareTo. A null id on either side throws
        // NullPointerException.
        return this.id.compareTo(that.id);
    }
}
