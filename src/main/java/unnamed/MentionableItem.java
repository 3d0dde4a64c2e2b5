/*
 * An immutable mention entry that Gson reads and writes under fixed JSON keys and that crosses a
 * Parcel as three strings.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A user mentioned in a comment: the user's id stands in the raw comment text and is shown as the
 * first and last name.
 */
public class MentionableItem implements Parcelable {
    /**
     * Gson uses these keys both ways, so renaming a Java field leaves the stored format unchanged.
     */
    @SerializedName("userId")
    public final String userId;
    @SerializedName("firstName")
    public final String firstName;
    @SerializedName("lastName")
    public final String lastName;

    public MentionableItem(String userId, String firstName, String lastName) {
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order is userId, firstName, lastName, and createFromParcel reads in that same
        // order, so both must change together.
        out.writeString(userId);
        out.writeString(firstName);
        out.writeString(lastName);
    }

    public static final Parcelable.Creator<MentionableItem> CREATOR = new Parcelable.Creator<MentionableItem>() {
        @Override
        public MentionableItem createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads fill userId, firstName
            // and lastName in the order they were written.
            return new MentionableItem(in.readString(), in.readString(), in.readString());
        }

        @Override
        public MentionableItem[] newArray(int size) {
            return new MentionableItem[size];
        }
    };
}
