/*
 * Holds one call's details as read from JSON through Gson's SerializedName keys: the two people, a
 * token, a turn username and password, the room, the media intent, the calling time and a ttl. It
 * can also pass between Android components as a Parcelable. For that, writeToParcel and the Parcel
 * constructor must handle the nine fields in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CallDetails implements Parcelable {

    @SerializedName("userFrom")
    private Person userFrom;

    @SerializedName("vcToken")
    private String vcToken;

    @SerializedName("turnUsername")
    private String turnUsername;

    @SerializedName("callingTime")
    private long callingTime;

    @SerializedName("turnPassword")
    private String turnPassword;

    @SerializedName("ttl")
    private long ttl;

    @SerializedName("userTo")
    private Person userTo;

    @SerializedName("roomId")
    private String roomId;

    @SerializedName("mediaIntent")
    private String mediaIntent;

    public CallDetails() {
    }

    public long getCallingTime() {
        return this.callingTime;
    }

    public String getMediaIntent() {
        return this.mediaIntent;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public String getTurnPassword() {
        return this.turnPassword;
    }

    public String getTurnUsername() {
        return this.turnUsername;
    }

    public Person getUserFrom() {
        return this.userFrom;
    }

    public Person getUserTo() {
        return this.userTo;
    }

    public String getVcToken() {
        return this.vcToken;
    }

    /**
     * The order here is the wire format. The Parcel constructor reads the same nine values in
     * exactly this sequence. Adding, removing or reordering a field must be done in both places,
     * or every later value is read from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(userFrom, flags);
        parcel.writeString(vcToken);
        parcel.writeString(turnUsername);
        parcel.writeLong(callingTime);
        parcel.writeString(turnPassword);
        parcel.writeLong(ttl);
        parcel.writeParcelable(userTo, flags);
        parcel.writeString(roomId);
        parcel.writeString(mediaIntent);
    }

    public static final Parcelable.Creator<CallDetails> CREATOR = new Parcelable.Creator<CallDetails>() {
        @Override
        public CallDetails createFromParcel(Parcel in) {
            return new CallDetails(in);
        }

        @Override
        public CallDetails[] newArray(int size) {
            return new CallDetails[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public CallDetails(Parcel in) {
        // Person's class loader is passed so the nested Parcelable class can be found. A null
        // person that was written comes back as null.
        this.userFrom = in.readParcelable(Person.class.getClassLoader());
        this.vcToken = in.readString();
        this.turnUsername = in.readString();
        this.callingTime = in.readLong();
        this.turnPassword = in.readString();
        this.ttl = in.readLong();
        this.userTo = in.readParcelable(Person.class.getClassLoader());
        this.roomId = in.readString();
        this.mediaIntent = in.readString();
    }
}
