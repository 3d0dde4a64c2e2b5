/*
 * Gson reads and writes the two coordinates by their serialized names, and the whole point,
 * including the title, address and rating, also travels as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package unnamed;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A point on the map as the server sends and takes it: latitude and longitude in degrees.
 */
public class GeoPointDto implements Parcelable {
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    /** Set on the location a chat message shares: the place's name and address, shown on its marker. */
    private String title;

    private String address;

    /** The shared place's average rating, sent with a chat location (-1 when it has none). */
    private Float rating;

    /**
     * Leaves the point at 0,0 with no title, address or rating.
     */
    public GeoPointDto() {
    }

    public GeoPointDto(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Copies only the latitude and longitude; the location's other values are dropped.
     */
    public GeoPointDto(Location location) {
        this(location.getLatitude(), location.getLongitude());
    }

    /**
     * Reads latitude, longitude, title, address and rating, in exactly the order writeToParcel
     * writes them.
     */
    protected GeoPointDto(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.title = in.readString();
        this.address = in.readString();
        // readValue pairs with writeValue and restores a null rating as null instead of failing on
        // it.
        this.rating = (Float) in.readValue(Float.class.getClassLoader());
    }

    public static final Creator<GeoPointDto> CREATOR = new Creator<GeoPointDto>() {
        @Override
        public GeoPointDto createFromParcel(Parcel in) {
            return new GeoPointDto(in);
        }

        @Override
        public GeoPointDto[] newArray(int size) {
            return new GeoPointDto[size];
        }
    };

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(title);
        dest.writeString(address);
        // writeValue writes a type tag before the value, so a null rating can be written and read
        // back.
        dest.writeValue(rating);
    }
}
