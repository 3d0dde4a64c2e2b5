/*
 * Holds one city's nine text fields behind getter and setter pairs and carries them between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. The two lists
 * must always change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city as the server sends it with places, posts and chat locations; its fields are those of
 * the City table (CityEntity).
 */
public class City implements Parcelable {
    private String cityHash;
    private String country;
    private String name;
    private String state;
    private String locality;
    private String adminAreaLevelOne;
    private String adminAreaLevelTwo;
    private String adminAreaLevelThree;
    private String lang;

    /**
     * Leaves every field null until the setters fill it in.
     */
    public City() {
    }

    /**
     * A Parcel holds no field names, so each readString takes the value of the matching
     * writeString in writeToParcel. A field added to one list and not the other shifts every later
     * value.
     */
    protected City(Parcel in) {
        cityHash = in.readString();
        country = in.readString();
        name = in.readString();
        state = in.readString();
        locality = in.readString();
        adminAreaLevelOne = in.readString();
        adminAreaLevelTwo = in.readString();
        adminAreaLevelThree = in.readString();
        lang = in.readString();
    }

    /**
     * Android finds this static field by name when it unparcels a City. createFromParcel delegates
     * to the protected constructor, and newArray returns an array of the requested size with every
     * slot null.
     */
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    public String getCityHash() {
        return cityHash;
    }

    public void setCityHash(String cityHash) {
        this.cityHash = cityHash;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getAdminAreaLevelOne() {
        return adminAreaLevelOne;
    }

    public void setAdminAreaLevelOne(String adminAreaLevelOne) {
        this.adminAreaLevelOne = adminAreaLevelOne;
    }

    public String getAdminAreaLevelTwo() {
        return adminAreaLevelTwo;
    }

    public void setAdminAreaLevelTwo(String adminAreaLevelTwo) {
        this.adminAreaLevelTwo = adminAreaLevelTwo;
    }

    public String getAdminAreaLevelThree() {
        return adminAreaLevelThree;
    }

    public void setAdminAreaLevelThree(String adminAreaLevelThree) {
        this.adminAreaLevelThree = adminAreaLevelThree;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * 0 means the parcel holds no file descriptors; all nine fields are strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is cityHash, country, name, state, locality, the three admin area levels, then
     * lang. A null field is written as a null string and reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityHash);
        dest.writeString(country);
        dest.writeString(name);
        dest.writeString(state);
        dest.writeString(locality);
        dest.writeString(adminAreaLevelOne);
        dest.writeString(adminAreaLevelTwo);
        dest.writeString(adminAreaLevelThree);
        dest.writeString(lang);
    }
}
