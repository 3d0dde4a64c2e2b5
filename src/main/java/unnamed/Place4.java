/*
 * Holds one place's data, filled from JSON by Gson through the @SerializedName keys and moved
 * between Android components as a Parcelable. countryId and countryName carry no annotation, so
 * Gson matches them by field name. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order: location, city, name, deleted, rating, id, countryId, countryName. Any
 * change to one must be mirrored in the other.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Place4 implements Parcelable {
    @SerializedName("placeLocation")
    private GeoPointDto locationDTO;
    @SerializedName("city")
    private
    City cityDTO;
    @SerializedName("placeName")
    private
    String name;
    @SerializedName("placeIsDeleted")
    private
    boolean deleted;
    @SerializedName("placeRating")
    private
    float rating;
    @SerializedName("placeId")
    private String id;
    private String countryId;
    private String countryName;

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * Lets Gson and setter-based callers create an empty instance.
     */
    public Place4() {
    }

    public City getCityDTO() {
        return cityDTO;
    }

    public void setCityDTO(City cityDTO) {
        this.cityDTO = cityDTO;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public GeoPointDto getLocationDTO() {
        return locationDTO;
    }

    public void setLocationDTO(GeoPointDto locationDTO) {
        this.locationDTO = locationDTO;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.locationDTO, flags);
        dest.writeParcelable(this.cityDTO, flags);
        dest.writeString(this.name);
        // The boolean travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte((byte) (this.deleted ? 1 : 0));
        dest.writeFloat(this.rating);
        // A null id is written as the string "-1", so this slot always holds a non-null string;
        // the reading side uses ParcelUtils.readNullableString for it.
        dest.writeString(this.id == null ? "-1" : this.id);
        dest.writeString(this.countryId);
        dest.writeString(this.countryName);
    }

    public Place4(Parcel in) {
        // Each nested Parcelable is read with its own class's loader so the framework can create
        // it.
        this.locationDTO = in.readParcelable(GeoPointDto.class.getClassLoader());
        this.cityDTO = in.readParcelable(City.class.getClassLoader());
        this.name = in.readString();
        this.deleted = in.readByte() != 0;
        this.rating = in.readFloat();
        String id = ParcelUtils.readNullableString(in);
        this.id = id;
        this.countryId = in.readString();
        this.countryName = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild single instances and typed arrays from a
     * parcel.
     */
    public static final Creator<Place4> CREATOR = new Creator<Place4>() {
        @Override
        public Place4 createFromParcel(Parcel source) {
            return new Place4(source);
        }

        @Override
        public Place4[] newArray(int size) {
            return new Place4[size];
        }
    };
}
