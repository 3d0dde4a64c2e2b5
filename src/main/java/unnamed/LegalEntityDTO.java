/*
 * Carries a legal entity's details for JSON, with each field bound by Gson annotations to a named
 * key, and for Android parceling between components. writeToParcel and the Parcel constructor must
 * stay in step: they write and read the same fields in the same order, which differs from the
 * declaration order. The nullable Boolean travels as a single byte with three states.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LegalEntityDTO implements Parcelable {
    @Expose
    @SerializedName("logoContent")
    private ContentItem mLogoContent;

    @Expose
    @SerializedName("countryCode")
    private String mCountryCode;

    @Expose
    @SerializedName("name")
    private String mName;

    @Expose
    @SerializedName("legalType")
    private String mLegalType;

    @Expose
    @SerializedName("taxId")
    private String mTaxId;

    @Expose
    @SerializedName("generatedReferralId")
    private String mGeneratedReferralId;

    @Expose
    @SerializedName("address")
    private AddressDTOForSales mBPAddressDTO;

    @Expose
    @SerializedName("websiteUrl")
    private String mWebSite;

    /**
     * Bound to the JSON key owners, not to a key matching the field name.
     */
    @Expose
    @SerializedName("owners")
    private List<ShareHolderDTO> mAdditionalOwners;

    @Expose
    @SerializedName("phones")
    private List<PhoneDto> phones;

    @Expose
    @SerializedName("directors")
    private List<BpDirectorDto> directors;

    /**
     * Boxed so that an absent value stays null, apart from false.
     */
    @Expose
    @SerializedName("noOwnersMore25")
    private Boolean noOwnersMore25;

    /**
     * Leaves every field null; used when instances are built empty and filled by setters or Gson.
     */
    public LegalEntityDTO() {
    }

    public List<ShareHolderDTO> getAdditionalOwners() {
        return mAdditionalOwners;
    }

    public AddressDTOForSales getBPAddressDTO() {
        return mBPAddressDTO;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public List<BpDirectorDto> getDirectors() {
        return directors;
    }

    public String getGeneratedReferralId() {
        return mGeneratedReferralId;
    }

    public String getLegalType() {
        return mLegalType;
    }

    public ContentItem getLogoContent() {
        return mLogoContent;
    }

    public String getName() {
        return mName;
    }

    public Boolean getNoOwnersMore25() {
        return noOwnersMore25;
    }

    public List<PhoneDto> getPhones() {
        return phones;
    }

    public String getTaxId() {
        return mTaxId;
    }

    public String getWebSite() {
        return mWebSite;
    }

    public void setAdditionalOwners(List<ShareHolderDTO> additionalOwners) {
        mAdditionalOwners = additionalOwners;
    }

    public void setBPAddressDTO(AddressDTOForSales BPAddressDTO) {
        mBPAddressDTO = BPAddressDTO;
    }

    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
    }

    public void setDirectors(List<BpDirectorDto> directors) {
        this.directors = directors;
    }

    public void setGeneratedReferralId(String generatedReferralId) {
        mGeneratedReferralId = generatedReferralId;
    }

    public void setLegalType(String businessType) {
        mLegalType = businessType;
    }

    public void setLogoContent(ContentItem logoContent) {
        mLogoContent = logoContent;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setNoOwnersMore25(Boolean noOwnersMore25) {
        this.noOwnersMore25 = noOwnersMore25;
    }

    public void setPhones(List<PhoneDto> phones) {
        this.phones = phones;
    }

    public void setTaxId(String taxId) {
        mTaxId = taxId;
    }

    public void setWebSite(String webSite) {
        mWebSite = webSite;
    }

    @Override
    public int describeContents() {
        // No special contents such as file descriptors are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel carries no field names, so the order below is the format; the constructor must
        // read in exactly this sequence.
        dest.writeParcelable(mLogoContent, flags);
        dest.writeString(mLegalType);
        dest.writeString(mCountryCode);
        dest.writeString(mTaxId);
        dest.writeString(mGeneratedReferralId);
        dest.writeString(mName);
        // Each list is written with its element type's own writer and rebuilt with that type's
        // CREATOR.
        dest.writeTypedList(phones);
        dest.writeTypedList(mAdditionalOwners);
        dest.writeString(mWebSite);
        dest.writeParcelable(mBPAddressDTO, flags);
        dest.writeTypedList(directors);
        // Encodes the nullable Boolean into one byte: null as 0, true as 1, false as 2.
        dest.writeByte((byte) (noOwnersMore25 == null ? 0 : noOwnersMore25 ? 1 : 2));
    }

    /**
     * Adding a field means adding it at the same position here and in writeToParcel.
     */
    public LegalEntityDTO(Parcel parcel) {
        // Passing the declared type's class loader lets the parcel find that Parcelable's creator.
        mLogoContent = parcel.readParcelable(ContentItem.class.getClassLoader());
        mLegalType = parcel.readString();
        mCountryCode = parcel.readString();
        mTaxId = parcel.readString();
        mGeneratedReferralId = parcel.readString();
        mName = parcel.readString();
        phones = parcel.createTypedArrayList(PhoneDto.CREATOR);
        mAdditionalOwners = parcel.createTypedArrayList(ShareHolderDTO.CREATOR);
        mWebSite = parcel.readString();
        mBPAddressDTO = parcel.readParcelable(AddressDTOForSales.class.getClassLoader());
        directors = parcel.createTypedArrayList(BpDirectorDto.CREATOR);
        byte tmpNoOwnersMore25 = parcel.readByte();
        // 0 restores null; 1 gives true, and 2 or any other nonzero byte gives false.
        noOwnersMore25 = tmpNoOwnersMore25 == 0 ? null : tmpNoOwnersMore25 == 1;
    }

    /**
     * Lets Android rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<LegalEntityDTO> CREATOR = new Parcelable.Creator<LegalEntityDTO>() {
        @Override
        public LegalEntityDTO createFromParcel(Parcel parcel) {
            return new LegalEntityDTO(parcel);
        }

        @Override
        public LegalEntityDTO[] newArray(int size) {
            // The array holds nulls of the requested size.
            return new LegalEntityDTO[size];
        }
    };
}
