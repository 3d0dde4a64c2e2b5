/*
 * Holds one place review, with its date as a long, id, rating, text and author, through plain
 * getters and setters, and copies itself to and from an Android Parcel. writeToParcel and the
 * Parcel constructor must keep the same field order, and CREATOR is what Android uses to rebuild
 * instances and arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class PlaceReview implements Parcelable {

    private long date;
    private String id;
    private float rating;
    private String review;
    @SerializedName("user")
    private Person user;

    public PlaceReview() {

    }

    public long getDate() {
        return date;
    }

    public DateTime getDateTime() {
        // Converts the stored long on each call through toDateTimeWithOffset; nothing is cached.
        return GarveNexUtils.toDateTimeWithOffset(date);
    }

    public String getId() {
        return id;
    }

    public float getRating() {
        return rating;
    }

    public String getReview() {
        return review;
    }

    public Person getUser() {
        return user;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public void setUser(Person user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(date);
        dest.writeString(review);
        dest.writeFloat(rating);
        dest.writeParcelable(user, flags);
        // A null id is written as "-1" and turned back into null on reading, so an id that really
        // is "-1" also comes back as null.
        dest.writeString(id == null ? "-1" : id);
    }

    public static final Creator<PlaceReview> CREATOR = new Creator<PlaceReview>() {
        @Override
        public PlaceReview createFromParcel(Parcel source) {
            return new PlaceReview(source);
        }

        @Override
        public PlaceReview[] newArray(int size) {
            return new PlaceReview[size];
        }
    };

    public PlaceReview(Parcel source) {
        date = source.readLong();
        review = source.readString();
        rating = source.readFloat();
        // The author is read with Person's class loader and comes back null if null was written.
        user = source.readParcelable(Person.class.getClassLoader());
        id = source.readString();
        if (id.equals("-1")) id = null;
    }
}
