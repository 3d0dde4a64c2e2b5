/*
 * Holds a payment card's details for JSON mapping with Gson and for passing between Android
 * components as a Parcelable. The fields marked @Expose carry JSON names, while the card number,
 * CVC, expiration string, address fields, country and user have no JSON annotations and are
 * carried by the parcel format. Identity rests on the id alone, since equals, hashCode and
 * compareTo look only at it. The parcel constructor and writeToParcel must keep the same field
 * order, because a Parcel is read back strictly in sequence.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentCard implements Parcelable, Comparable<PaymentCard> {
    /**
     * Rebuilds cards through the parcel constructor, which reads the fields in the same order that
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<PaymentCard> CREATOR = new Parcelable.Creator<PaymentCard>() {
        @Override
        public PaymentCard createFromParcel(Parcel source) {
            return new PaymentCard(source);
        }

        @Override
        public PaymentCard[] newArray(int size) {
            return new PaymentCard[size];
        }
    };
    @Expose
    @SerializedName("brand")
    private String mBrand;
    @Expose
    @SerializedName("expiryMonth")
    private Long mExpiryMonth;
    @Expose
    @SerializedName("expiryYear")
    private Long mExpiryYear;
    @Expose
    @SerializedName("funding")
    private String mFunding;
    @Expose
    @SerializedName("id")
    private String mId;
    @Expose
    @SerializedName("name")
    private String mName;
    private String mCardNumber;
    private String mCVC;
    private String mExpirationDate;
    private String mAddressLine1;
    private String mAddressLine2;
    private String mCity;
    private String mStateProvince;
    private String mZipCode;
    private String mCountry;
    private Person mUserDTO;
    /**
     * Starts as FALSE for cards made with the no-argument constructor, but the parcel format can
     * also restore it as null.
     */
    @Expose
    @SerializedName("isDefault")
    private Boolean mIsDefault = Boolean.FALSE;
    @Expose
    @SerializedName("last4")
    private String mLast4Numbers;

    /**
     * Leaves every field null except mIsDefault, which is FALSE.
     */
    public PaymentCard() {
    }

    public PaymentCard(Parcel in) {
        this.mId = in.readString();
        this.mLast4Numbers = in.readString();
        this.mFunding = in.readString();
        // The default flag is read from one byte: 0 becomes null, 1 becomes TRUE and any other
        // value becomes FALSE. This matches the 0/1/2 encoding used in writeToParcel.
        byte tmpMIsDefault = in.readByte();
        this.mIsDefault = tmpMIsDefault == 0 ? null : Boolean.valueOf(tmpMIsDefault == 1);
        this.mBrand = in.readString();
        this.mName = in.readString();
        // Expiry values always come back as non-null Longs, so a value that was null when written
        // is restored as 0.
        this.mExpiryMonth = in.readLong();
        this.mExpiryYear = in.readLong();
        this.mCardNumber = in.readString();
        this.mCVC = in.readString();
        this.mExpirationDate = in.readString();
        this.mAddressLine1 = in.readString();
        this.mAddressLine2 = in.readString();
        this.mCity = in.readString();
        this.mStateProvince = in.readString();
        this.mZipCode = in.readString();
        // Person's class loader is passed so that the nested Parcelable can be created when it is
        // read.
        this.mUserDTO = in.readParcelable(Person.class.getClassLoader());
        this.mCountry = in.readString();
    }

    public String getAddressLine1() {
        return this.mAddressLine1;
    }

    public void setAddressLine1(String addressLine) {
        this.mAddressLine1 = addressLine;
    }

    public String getAddressLine2() {
        return this.mAddressLine2;
    }

    public void setAddressLine2(String addressLine) {
        this.mAddressLine2 = addressLine;
    }

    public String getBrand() {
        return this.mBrand;
    }

    public void setBrand(String mBrand) {
        this.mBrand = mBrand;
    }

    public String getCVC() {
        return this.mCVC;
    }

    public void setCVC(String mcvc) {
        this.mCVC = mcvc;
    }

    public String getCardNumber() {
        return this.mCardNumber;
    }

    public void setCardNumber(String mCardNumber) {
        this.mCardNumber = mCardNumber;
    }

    public String getCity() {
        return this.mCity;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    public String getCountry() {
        return this.mCountry;
    }

    public void setCountry(String country) {
        this.mCountry = country;
    }

    @Override
    public boolean equals(Object obj) {
        // Two cards are equal only when both ids are non-null and match. Other fields, such as the
        // number or brand, are ignored.
        boolean result = false;
        try {
            if ((obj instanceof PaymentCard)) {
                PaymentCard card = (PaymentCard) obj;
                // hashCode is derived from the id as well, so hashed collections group equal
                // cards.
                result = (this.mId != null) && (card.mId != null) && (card.mId.equals(this.mId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Every card without an id hashes to 0.
        return this.mId != null ? this.mId.hashCode() : 0;
    }

    public Boolean getDefault() {
        return this.mIsDefault;
    }

    public void setDefault(Boolean mIsDefault) {
        this.mIsDefault = mIsDefault;
    }

    public String getExpirationDate() {
        return this.mExpirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.mExpirationDate = expirationDate;
    }

    public Long getExpiryMonth() {
        return this.mExpiryMonth;
    }

    public void setExpiryMonth(Long mExpiryMonth) {
        this.mExpiryMonth = mExpiryMonth;
    }

    public Long getExpiryYear() {
        return this.mExpiryYear;
    }

    public void setExpiryYear(Long mExpiryYear) {
        this.mExpiryYear = mExpiryYear;
    }

    public String getFunding() {
        return this.mFunding;
    }

    public void setFunding(String mFunding) {
        this.mFunding = mFunding;
    }

    public String getId() {
        return this.mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getLast4Numbers() {
        return this.mLast4Numbers;
    }

    public void setLast4Numbers(String mLast4Numbers) {
        this.mLast4Numbers = mLast4Numbers;
    }

    public String getName() {
        return this.mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getStateProvince() {
        return this.mStateProvince;
    }

    public void setStateProvince(String stateProvince) {
        this.mStateProvince = stateProvince;
    }

    public Person getUserDTO() {
        return this.mUserDTO;
    }

    public void setUserDTO(Person mUserDTO) {
        this.mUserDTO = mUserDTO;
    }

    public String getZipCode() {
        return this.mZipCode;
    }

    public void setZipCode(String zipCode) {
        this.mZipCode = zipCode;
    }

    /**
     * No special objects such as file descriptors are written, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mLast4Numbers);
        dest.writeString(this.mFunding);
        // The nullable Boolean is packed into one byte: null is 0, TRUE is 1 and FALSE is 2. For
        // example, a card whose mIsDefault is FALSE writes 2, and the parcel constructor reads
        // that back as FALSE.
        dest.writeByte((byte) (this.mIsDefault == null ? 0 : this.mIsDefault ? 1 : 2));
        dest.writeString(this.mBrand);
        dest.writeString(this.mName);
        // A null expiry month or year is written as 0.
        dest.writeLong(this.mExpiryMonth != null ? this.mExpiryMonth : 0L);
        dest.writeLong(this.mExpiryYear != null ? this.mExpiryYear : 0L);
        dest.writeString(this.mCardNumber);
        dest.writeString(this.mCVC);
        dest.writeString(this.mExpirationDate);
        dest.writeString(this.mAddressLine1);
        dest.writeString(this.mAddressLine2);
        dest.writeString(this.mCity);
        dest.writeString(this.mStateProvince);
        dest.writeString(this.mZipCode);
        // The user is written with the same flags. Its position between the zip code and the
        // country must match the order the constructor reads in.
        dest.writeParcelable(this.mUserDTO, flags);
        dest.writeString(this.mCountry);
    }

    @Override
    public int compareTo(PaymentCard o) {
        // Orders cards by the natural String order of their ids. For example, an id of "a1" sorts
        // before "b2".
        return mId.compareTo(o.mId);
    }
}
