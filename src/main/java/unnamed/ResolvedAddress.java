/*
 * Holds the parts of a resolved address as nullable strings. Gson fills them from JSON keys, and
 * an Android Parcel carries them between components. The Parcel constructor and writeToParcel
 * handle the same seventeen fields in the same order, and only that order ties the two together.
 * CREATOR is the entry point the platform uses to rebuild an instance from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResolvedAddress  implements Parcelable {

    /**
     * Each field maps to the JSON key named in its annotation, not to the Java field name; for
     * most fields the two match.
     */
    @SerializedName("lang")
    @Expose
    private String lang;
    @SerializedName("formattedAddress")
    @Expose
    private String formattedAddress;
    /**
     * The key is subLocalityLevelOne with a capital L, while the field and its accessors spell it
     * sublocalityLevelOne.
     */
    @SerializedName("subLocalityLevelOne")
    @Expose
    private String sublocalityLevelOne;
    @SerializedName("locality")
    @Expose
    private String locality;
    @SerializedName("adminAreaLevelThree")
    @Expose
    private String adminAreaLevelThree;
    @SerializedName("adminAreaLevelTwo")
    @Expose
    private String adminAreaLevelTwo;
    @SerializedName("adminAreaLevelOne")
    @Expose
    private String adminAreaLevelOne;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("neighborhood")
    @Expose
    private String neighborhood;
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("streetNumber")
    @Expose
    private String streetNumber;
    @SerializedName("suite")
    @Expose
    private String suite;
    /**
     * The JSON key is all lower case, hometown, while the field is homeTown.
     */
    @SerializedName("hometown")
    @Expose
    private String homeTown;
    @SerializedName("zipcode")
    @Expose
    private String zipcode;
    @SerializedName("zipcodeSuffix")
    @Expose
    private String zipcodeSuffix;
    @SerializedName("countryLongName")
    @Expose
    private String countryLongName;
    @SerializedName("premise")
    private String premise;

    /**
     * This no-argument constructor lets Gson create the object and then set fields from JSON;
     * every field starts null.
     */
    public ResolvedAddress() {}

    /**
     * Reads the strings in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in one place but not the other shifts every later value into the wrong
     * field.
     */
    public ResolvedAddress(Parcel parcel) {
        lang = parcel.readString();
        formattedAddress = parcel.readString();
        sublocalityLevelOne = parcel.readString();
        locality = parcel.readString();
        adminAreaLevelThree = parcel.readString();
        adminAreaLevelTwo = parcel.readString();
        adminAreaLevelOne = parcel.readString();
        country = parcel.readString();
        neighborhood = parcel.readString();
        street = parcel.readString();
        streetNumber = parcel.readString();
        suite = parcel.readString();
        homeTown = parcel.readString();
        zipcode = parcel.readString();
        zipcodeSuffix = parcel.readString();
        countryLongName = parcel.readString();
        // premise is read last because writeToParcel writes it last.
        premise = parcel.readString();
    }

    /**
     *
     * @return
     *     The lang
     */
    public String getLang() {
        return lang;
    }

    /**
     *
     * @param lang
     *     The lang
     */
    public void setLang(String lang) {
        // Setters store the value as given, null included, and change nothing else.
        this.lang = lang;
    }

    /**
     *
     * @return
     *     The formattedAddress
     */
    public String getFormattedAddress() {
        return formattedAddress;
    }

    /**
     *
     * @param formattedAddress
     *     The formattedAddress
     */
    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    /**
     *
     * @return
     *     The sublocalityLevelOne
     */
    public String getSublocalityLevelOne() {
        // Accessors use the field's spelling, not the JSON key's.
        return sublocalityLevelOne;
    }

    /**
     *
     * @param sublocalityLevelOne
     *     The subLocalityLevelOne
     */
    public void setSublocalityLevelOne(String sublocalityLevelOne) {
        this.sublocalityLevelOne = sublocalityLevelOne;
    }

    /**
     *
     * @return
     *     The locality
     */
    public String getLocality() {
        return locality;
    }

    /**
     *
     * @param locality
     *     The locality
     */
    public void setLocality(String locality) {
        this.locality = locality;
    }

    /**
     *
     * @return
     *     The adminAreaLevelThree
     */
    public String getAdminAreaLevelThree() {
        return adminAreaLevelThree;
    }

    /**
     *
     * @param adminAreaLevelThree
     *     The adminAreaLevelThree
     */
    public void setAdminAreaLevelThree(String adminAreaLevelThree) {
        this.adminAreaLevelThree = adminAreaLevelThree;
    }

    /**
     *
     * @return
     *     The adminAreaLevelTwo
     */
    public String getAdminAreaLevelTwo() {
        return adminAreaLevelTwo;
    }

    /**
     *
     * @param adminAreaLevelTwo
     *     The adminAreaLevelTwo
     */
    public void setAdminAreaLevelTwo(String adminAreaLevelTwo) {
        this.adminAreaLevelTwo = adminAreaLevelTwo;
    }

    /**
     *
     * @return
     *     The adminAreaLevelOne
     */
    public String getAdminAreaLevelOne() {
        return adminAreaLevelOne;
    }

    /**
     *
     * @param adminAreaLevelOne
     *     The adminAreaLevelOne
     */
    public void setAdminAreaLevelOne(String adminAreaLevelOne) {
        this.adminAreaLevelOne = adminAreaLevelOne;
    }

    /**
     *
     * @return
     *     The country
     */
    public String getCountry() {
        return country;
    }

    /**
     *
     * @param country
     *     The country
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     *
     * @return
     *     The neighborhood
     */
    public String getNeighborhood() {
        return neighborhood;
    }

    /**
     *
     * @param neighborhood
     *     The neighborhood
     */
    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    /**
     *
     * @return
     *     The street
     */
    public String getStreet() {
        return street;
    }

    /**
     *
     * @param street
     *     The street
     */
    public void setStreet(String street) {
        this.street = street;
    }

    /**
     *
     * @return
     *     The streetNumber
     */
    public String getStreetNumber() {
        return streetNumber;
    }

    /**
     *
     * @param streetNumber
     *     The streetNumber
     */
    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    /**
     *
     * @return
     *     The suite
     */
    public String getSuite() {
        return suite;
    }

    /**
     *
     * @param suite
     *     The suite
     */
    public void setSuite(String suite) {
        this.suite = suite;
    }

    /**
     *
     * @return
     *     The homeTown
     */
    public String getHomeTown() {
        return homeTown;
    }

    /**
     *
     * @param homeTown
     *     The homeTown
     */
    public void setHomeTown(String homeTown) {
        this.homeTown = homeTown;
    }

    /**
     *
     * @return
     *     The zipcode
     */
    public String getZipcode() {
        return zipcode;
    }

    /**
     *
     * @param zipcode
     *     The zipcode
     */
    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    /**
     *
     * @return
     *     The zipcodeSuffix
     */
    public String getZipcodeSuffix() {
        return zipcodeSuffix;
    }

    /**
     *
     * @param zipcodeSuffix
     *     The zipcodeSuffix
     */
    public void setZipcodeSuffix(String zipcodeSuffix) {
        this.zipcodeSuffix = zipcodeSuffix;
    }

    /**
     *
     * @return
     *     The countryLongName
     */
    public String getCountryLongName() {
        return countryLongName;
    }

    /**
     *
     * @param countryLongName
     *     The countryLongName
     */
    public void setCountryLongName(String countryLongName) {
        this.countryLongName = countryLongName;
    }

    /**
     * Plain accessor pair for premise, with no validation; null is allowed.
     */
    public String getPremise() {
        return premise;
    }

    public void setPremise(String premise) {
        this.premise = premise;
    }

    @Override
    public int describeContents() {
        // Returns zero because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset fields survive the
        // round trip.
        dest.writeString(lang);
        dest.writeString(formattedAddress);
        dest.writeString(sublocalityLevelOne);
        dest.writeString(locality);
        dest.writeString(adminAreaLevelThree);
        dest.writeString(adminAreaLevelTwo);
        dest.writeString(adminAreaLevelOne);
        dest.writeString(country);
        dest.writeString(neighborhood);
        dest.writeString(street);
        dest.writeString(streetNumber);
        dest.writeString(suite);
        dest.writeString(homeTown);
        dest.writeString(zipcode);
        dest.writeString(zipcodeSuffix);
        dest.writeString(countryLongName);
        // This is the last write, and it must stay aligned with the final read in the Parcel
        // constructor.
        dest.writeString(premise);

    }

    /**
     * Parcelable requires this static field; readParcelable and bundle extras call it to rebuild
     * instances.
     */
    public static final Parcelable.Creator<ResolvedAddress> CREATOR = new Parcelable.Creator<ResolvedAddress>() {
        @Override
        public ResolvedAddress createFromParcel(Parcel in) {
            return new ResolvedAddress(in);
        }

        @Override
        public ResolvedAddress[] newArray(int size) {
            // Returns an array of nulls of the given size, as Parcel expects for typed arrays.
            return new ResolvedAddress[size];
        }
    };
}
