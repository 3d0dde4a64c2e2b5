/*
 * Chat message model with four string fields. Gson fills it through SerializedName keys, and it is
 * Parcelable, with writeToParcel and the Parcel constructor agreeing on field order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatMessage3 implements Parcelable {
    @SerializedName("message")
    private String mMessage;

    /**
     * The JSON key is senderProfileUrl even though the field and its accessors use the profile
     * picture name.
     */
    @SerializedName("senderProfileUrl")
    private String mProfilePictureUrl;

    @SerializedName("userId")
    private String mUserId;

    @SerializedName("bpId")
    private String mBpId;

    public ChatMessage3() {
    }

    public String getBpId() {
        return mBpId;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getProfilePictureUrl() {
        return mProfilePictureUrl;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setBpId(String bpId) {
        mBpId = bpId;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        mProfilePictureUrl = profilePictureUrl;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is message, profile URL, user id, bp id. The Parcel constructor reads in the
        // same order, so both must change together.
        dest.writeString(mMessage);
        dest.writeString(mProfilePictureUrl);
        dest.writeString(mUserId);
        dest.writeString(mBpId);
    }

    /**
     * Used only by CREATOR. It reads the strings in the exact order writeToParcel wrote them.
     */
    public ChatMessage3(Parcel in) {
        mMessage = in.readString();
        mProfilePictureUrl = in.readString();
        mUserId = in.readString();
        mBpId = in.readString();
    }

    public static final Creator<ChatMessage3> CREATOR = new Creator<ChatMessage3>() {
        @Override
        public ChatMessage3 createFromParcel(Parcel in) {
            return new ChatMessage3(in);
        }

        @Override
        public ChatMessage3[] newArray(int size) {
            return new ChatMessage3[size];
        }
    };
}
