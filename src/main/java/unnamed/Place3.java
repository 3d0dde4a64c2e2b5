/*
 * Holds one place record that Gson fills from JSON through the @SerializedName keys and that
 * Android passes between components as a Parcelable. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them, because a Parcel carries no field names; a new
 * parcelled field has to go in at the same position on both sides. On the way out, null Booleans
 * become false, null ratings -1, null counts and creation 0, and a null id "-1"; only the id is
 * turned back into null on the way in. Equality, hashing and ordering rest on the id alone.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Not written to the parcel, so an unparcelled copy holds defaults for them: mCheckIn, mPromos,
 * mLikedMeCount, mQuantityMale, mQuantityFemale, mCovidDTO, mBranchDTO, mTimestamp,
 * mPlaceShareWithDTO, mJobsQty, mIconBackground, mStaffDTO, mManagerDTOs and mTextFieldAddress.
 */
public class Place3 implements Comparable<Place3>, Parcelable {

    /**
     * Primitive, so JSON without this key leaves it false.
     */
    @SerializedName("isCheckIn")
    private boolean mCheckIn;
    @SerializedName("id")
    private String mId;
    /**
     * Starts false, but setBookMark accepts null, which is why writeToParcel checks for null
     * before unboxing.
     */
    @SerializedName("bookMark")
    private Boolean mBookMark = false;
    @SerializedName("promos")
    private List<BPPromoRemoteDTO> mPromos;
    @SerializedName("name")
    private String mName;
    @SerializedName("location")
    private GeoPointDto mLocation;
    /**
     * A null rating is parcelled as -1f and comes back as -1f, not null, so code reading an
     * unparcelled copy sees -1 for an absent rating.
     */
    @SerializedName("rating")
    private Float mRating;
    /**
     * Parcelled like mRating: null goes out as -1f and returns as -1f.
     */
    @SerializedName("averageRating")
    private Float mAverageRating;
    @SerializedName("contact")
    private ContactInfoDto mContactInfoDTO;
    @SerializedName("address")
    private AddressDTO mAddressDTO2;
    @SerializedName("categories")
    private List<CategoryDTO> mCategoryDTOS;
    @SerializedName("openingHours")
    private List<DailyHours> mOpeningHoursDTOs;
    @SerializedName("closingHours")
    private List<DailyHours> mClosingHoursDTOs;
    @SerializedName("profilePicture")
    private ProfilePicture mProfilePicture;
    @SerializedName("networks")
    private List<WifiNetwork> mNetworkDTOList;
    @SerializedName("moreInformation")
    private String mMoreInformation;
    @SerializedName("availableForCheckIn")
    private Boolean mAvailableForCheckIn;
    /**
     * Primitive and parcelled as is; 0 when the JSON has no distance.
     */
    @SerializedName("distance")
    private float mDistance;
    /**
     * Null is parcelled as 0L, so after a round trip 0 can mean either a real 0 or no value.
     */
    @SerializedName("creation")
    private Long mCreation;
    @SerializedName("isDeleted")
    private Boolean mIsDeleted;
    @SerializedName("isFollowing")
    private boolean mIsFollowing;
    /**
     * This and the other *Qty counts down to mShareWithNonActiveQty travel as plain ints, with
     * null written as 0, so they never come back null.
     */
    @SerializedName("wifiQty")
    private Integer mNetworksQty;
    @SerializedName("adminQty")
    private Integer mAdminsQty;
    @SerializedName("staffQty")
    private Integer mStaffQty;
    @SerializedName("followingQty")
    private Integer mFollowingQty;
    @SerializedName("shareWithActiveQty")
    private Integer mShareWithActiveQty;
    @SerializedName("shareWithNonActiveQty")
    private Integer mShareWithNonActiveQty;
    @SerializedName("hasAdvancedOptions")
    private Boolean mHasAdvancedOptions;
    @SerializedName("advancedOptions")
    private TabOptions mPlaceAdvancedOptionsDTO;
    @SerializedName("creator")
    private Person mCreator;
    @SerializedName("sharedBy")
    private Person mSharedBy;
    @SerializedName("nickname")
    private String mNickName;
    /**
     * Same type as the enclosing class; writeToParcel writes it through its own writeToParcel, so
     * the whole parent chain is parcelled, one nested level per parent.
     */
    @SerializedName("parent")
    private Place3 mParentPlaceDTO;


    @SerializedName("placeType")
    private String mPlaceType;
    @SerializedName("likedMeCount")
    private int mLikedMeCount;
    @SerializedName("quantityMale")
    private int mQuantityMale;
    @SerializedName("quantityFemale")
    private int mQuantityFemale;
    /**
     * Null and false both parcel as byte 0 and both come back as false.
     */
    @SerializedName("isPublic")
    private Boolean mIsPublic;
    @SerializedName("covid")
    private CovidDTO mCovidDTO;
    @SerializedName("branch")
    private BranchDTO mBranchDTO;
    @SerializedName("timestamp")
    private Long mTimestamp;
    @SerializedName("shareWith")
    private ShareSettings mPlaceShareWithDTO;
    @SerializedName("quantityJobs")
    private Integer mJobsQty;

    @Exclude
    private int mIconBackground;

    @Exclude
    private List<ProfilePicture> mPictureDTOS;
    @Exclude
    private PlaceReview mMyReviewDTO;
    @Exclude
    private ShareSettings mStaffDTO;
    @Exclude
    private ShareSettings mManagerDTOs;
    @Exclude
    private List<ContentItem> mContentDTOS;
    @Exclude
    private int mPlaceHolder;
    @Exclude
    private String mTextFieldAddress;
    @Exclude
    private String mPin;
    @Exclude
    private String mParentStatus;
    @Exclude
    private PlaceDetailsPermVisibility mPlaceDetailsPermVisibility;
    @Exclude
    private PermissionStatus mNearbyInfoPermVisibility;

    /**
     * Gson can build instances through this no-arg constructor, so field initializers such as
     * mBookMark = false apply before JSON values are assigned.
     */
    public Place3() {
    }


    /**
     * Rebuilds a place from the values writeToParcel wrote, read back in the same order; each
     * Boolean byte becomes true only when non-zero, so a null Boolean written as 0 arrives as
     * false.
     */
    public Place3(Parcel in) {
        this.mId = in.readString();
        this.mBookMark = in.readByte() != 0;
        this.mPictureDTOS = in.createTypedArrayList(ProfilePicture.CREATOR);
        this.mName = in.readString();
        this.mLocation = in.readParcelable(GeoPointDto.class.getClassLoader());
        // A -1 here means the rating was null when written.
        this.mRating = in.readFloat();
        this.mPlaceType = in.readString();
        this.mIsPublic = in.readByte() != 0;
        this.mAverageRating = in.readFloat();
        this.mMyReviewDTO = in.readParcelable(PlaceReview.class.getClassLoader());
        this.mContactInfoDTO = in.readParcelable(ContactInfoDto.class.getClassLoader());
        this.mAddressDTO2 = in.readParcelable(AddressDTO.class.getClassLoader());
        this.mCategoryDTOS = in.createTypedArrayList(CategoryDTO.CREATOR);
        this.mOpeningHoursDTOs = in.createTypedArrayList(DailyHours.CREATOR);
        this.mClosingHoursDTOs = in.createTypedArrayList(DailyHours.CREATOR);
        this.mProfilePicture = in.readParcelable(ProfilePicture.class.getClassLoader());
        this.mNetworkDTOList = in.createTypedArrayList(WifiNetwork.CREATOR);
        this.mMoreInformation = in.readString();
        this.mAvailableForCheckIn = in.readByte() != 0;
        this.mDistance = in.readFloat();
        // Auto-boxed into a Long, so mCreation is never null after this read.
        this.mCreation = in.readLong();
        this.mIsDeleted = in.readByte() != 0;
        this.mPlaceHolder = in.readInt();
        this.mIsFollowing = in.readByte() != 0;
        this.mNetworksQty = in.readInt();
        this.mAdminsQty = in.readInt();
        this.mStaffQty = in.readInt();
        this.mFollowingQty = in.readInt();
        this.mShareWithActiveQty = in.readInt();
        this.mShareWithNonActiveQty = in.readInt();
        // Same test as the other Boolean bytes: 0 gives false, anything else true.
        this.mHasAdvancedOptions = in.readByte() == 0 ? false : true;
        this.mPlaceAdvancedOptionsDTO = in.readParcelable(TabOptions.class.getClassLoader());
        this.mCreator = in.readParcelable(Person.class.getClassLoader());
        this.mSharedBy = in.readParcelable(Person.class.getClassLoader());
        this.mContentDTOS = in.createTypedArrayList(ContentItem.CREATOR);
        this.mPin = in.readString();
        this.mNickName = in.readString();

        // "-1" is written in place of a null id
        if(mId.equals("-1")) {
            mId = null;
        }

        // The id check reads nothing from the parcel, so these reads still follow the nickname in
        // write order.
        this.mPlaceDetailsPermVisibility = in.readParcelable(PlaceDetailsPermVisibility.class.getClassLoader());
        this.mNearbyInfoPermVisibility = in.readParcelable(PermissionStatus.class.getClassLoader());
        // Goes through CREATOR and so back into this constructor for the parent, one level per
        // nested parent.
        this.mParentPlaceDTO = in.readParcelable(Place3.class.getClassLoader());
        this.mParentStatus = in.readString();

    }

    @Override
    public boolean equals(Object item) {
        return item instanceof Place3 && getId() != null && ((Place3) item).getId() != null && getId().equals(((Place3) item).getId());
    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }

    public AddressDTO getAddressDTO2() {
        return mAddressDTO2;
    }

    public Float getAverageRating() {
        return mAverageRating;
    }

    public BranchDTO getBranchDTO() {
        return mBranchDTO;
    }

    public List<CategoryDTO> getCategoryDTOS() {
        return mCategoryDTOS;
    }

    public List<DailyHours> getClosingHoursDTOs() {
        return mClosingHoursDTOs;
    }

    public ContactInfoDto getContactInfoDTO() {
        return mContactInfoDTO;
    }

    public List<ContentItem> getContentDTOS() {
        return mContentDTOS;
    }

    public CovidDTO getCovidDTO() {
        return mCovidDTO;
    }

    public Long getCreation() {
        return mCreation;
    }

    public Person getCreator() {
        return mCreator;
    }

    public Boolean getDeleted() {
        return mIsDeleted;
    }

    public float getDistance() {
        return mDistance;
    }

    public Integer getFollowingQty() {
        return mFollowingQty;
    }

    /**
     * Joins the first category's name with the first subcategory's name; for example, "Food" and
     * "Pizza" give "Food - Pizza", a null category name with subcategory "Pizza" gives " - Pizza",
     * and a null or empty category list gives "". Entries after the first are ignored.
     */
    public String getFormattedCategory() {
        String subcategory = "";

        if (mCategoryDTOS != null && !mCategoryDTOS.isEmpty()) {
            if (mCategoryDTOS.get(0).getName() != null) {
                subcategory += mCategoryDTOS.get(0).getName();
            }

            // Requires a non-empty subcategory list and a non-null first name before appending, so
            // missing data adds nothing rather than throwing.
            if (mCategoryDTOS.get(0).getSubcategories() != null && !mCategoryDTOS.get(0).getSubcategories().isEmpty()
                    && mCategoryDTOS.get(0).getSubcategories().get(0).getName() != null) {
                subcategory += " - " + mCategoryDTOS.get(0).getSubcategories().get(0).getName();
            }
        }

        return subcategory;

    }

    public Boolean getHasAdvancedOptions() {
        return mHasAdvancedOptions;
    }

    public int getIconBackground() {
        return mIconBackground;
    }

    public String getId() {
        return mId;
    }

    public Integer getJobsQty() {
        return mJobsQty;
    }

    public int getLikedMeCount() {
        return mLikedMeCount;
    }

    public GeoPointDto getLocation() {
        return mLocation;
    }

    public ShareSettings getManagerDTOs() {
        return mManagerDTOs;
    }

    public String getMoreInformation() {
        return mMoreInformation;
    }

    public PlaceReview getMyReviewDTO() {
        return mMyReviewDTO;
    }

    public String getName() {
        return mName;
    }

    public PermissionStatus getNearbyInfoPermVisibility() {
        return mNearbyInfoPermVisibility;
    }

    public List<WifiNetwork> getNetworkDTOList() {
        return mNetworkDTOList;
    }

    public Integer getNetworksQty() {
        return mNetworksQty;
    }

    public String getNickName() {
        return mNickName;
    }

    public List<DailyHours> getOpeningHoursDTOs() {
        return mOpeningHoursDTOs;
    }

    public Place3 getParentPlaceDTO() {
        return mParentPlaceDTO;
    }

    public String getParentStatus() {
        return mParentStatus;
    }

    public List<ProfilePicture> getPictureDTOS() {
        return mPictureDTOS;
    }

    public String getPin() {
        return mPin;
    }

    public TabOptions getPlaceAdvancedOptionsDTO() {
        return mPlaceAdvancedOptionsDTO;
    }

    public PlaceDetailsPermVisibility getPlaceDetailsPermVisibility() {
        return mPlaceDetailsPermVisibility;
    }

    public int getPlaceHolder() {
        return mPlaceHolder;
    }

    public ShareSettings getPlaceShareWithDTO() {
        return mPlaceShareWithDTO;
    }

    public String getPlaceType() {
        return mPlaceType;
    }

    public ProfilePicture getProfilePicture() {
        return mProfilePicture;
    }

    public List<BPPromoRemoteDTO> getPromos() {
        return mPromos;
    }

    public int getQuantityFemale() {
        return mQuantityFemale;
    }

    public int getQuantityMale() {
        return mQuantityMale;
    }

    public Float getRating() {
        return mRating;
    }

    public Integer getShareWithActiveQty() {
        return mShareWithActiveQty;
    }

    public Integer getShareWithNonActiveQty() {
        return mShareWithNonActiveQty;
    }

    public Person getSharedBy() {
        return mSharedBy;
    }

    public ShareSettings getStaffDTO() {
        return mStaffDTO;
    }

    public Integer getStaffQty() {
        return mStaffQty;
    }

    public String getTextFieldAddress() {
        return mTextFieldAddress;
    }

    public Long getTimestamp() {
        return mTimestamp;
    }

    public Boolean isAvailableForCheckIn() {
        return mAvailableForCheckIn;
    }

    public Boolean isBookMark() {
        return mBookMark;
    }

    public boolean isCheckIn() {
        return mCheckIn;
    }

    public boolean isFollowing() {
        return mIsFollowing;
    }

    public Boolean isPublic() {
        return mIsPublic;
    }

    public void setAddressDTO2(AddressDTO mAddressDTO2) {
        this.mAddressDTO2 = mAddressDTO2;
    }

    public void setAverageRating(Float mAverageRating) {
        this.mAverageRating = mAverageRating;
    }

    /**
     * Null is accepted here; writeToParcel parcels it as false.
     */
    public void setBookMark(Boolean bookMark) {
        mBookMark = bookMark;
    }

    public void setBranchDTO(BranchDTO mBranchDTO) {
        this.mBranchDTO = mBranchDTO;
    }

    public void setCategoryDTOS(List<CategoryDTO> mCategoryDTOS) {
        this.mCategoryDTOS = mCategoryDTOS;
    }

    public void setCheckIn(boolean checkIn) {
        mCheckIn = checkIn;
    }

    public void setClosingHoursDTOs(List<DailyHours> mClosingHoursDTOs) {
        this.mClosingHoursDTOs = mClosingHoursDTOs;
    }

    public void setContactInfoDTO(ContactInfoDto mContactInfoDTO) {
        this.mContactInfoDTO = mContactInfoDTO;
    }

    public void setContentDTOS(List<ContentItem> mContentDTOS) {
        this.mContentDTOS = mContentDTOS;
    }

    public void setCovidDTO(CovidDTO mCovidDTO) {
        this.mCovidDTO = mCovidDTO;
    }

    public void setCreation(Long mCreation) {
        this.mCreation = mCreation;
    }

    public void setCreator(Person mCreator) {
        this.mCreator = mCreator;
    }

    public void setDeleted(Boolean deleted) {
        mIsDeleted = deleted;
    }

    public void setDistance(float mDistance) {
        this.mDistance = mDistance;
    }

    public void setFollowing(boolean following) {
        mIsFollowing = following;
    }

    public void setIconBackground(int iconBackground) {
        mIconBackground = iconBackground;
    }

    /**
     * The id drives equals, hashCode and compareTo, so changing it changes this place's identity,
     * including in any set or map that already holds it.
     */
    public void setId(String id) {
        mId = id;
    }

    public void setJobsQty(Integer mJobsQty) {
        this.mJobsQty = mJobsQty;
    }

    public void setLocation(GeoPointDto mLocation) {
        this.mLocation = mLocation;
    }

    public void setManagerDTOs(ShareSettings mManagerDTOs) {
        this.mManagerDTOs = mManagerDTOs;
    }

    public void setMyReviewDTO(PlaceReview mMyReviewDTO) {
        this.mMyReviewDTO = mMyReviewDTO;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setNearbyInfoPermVisibility(PermissionStatus mNearbyInfoPermVisibility) {
        this.mNearbyInfoPermVisibility = mNearbyInfoPermVisibility;
    }

    public void setNetworkDTOList(List<WifiNetwork> mNetworkDTOList) {
        this.mNetworkDTOList = mNetworkDTOList;
    }

    public void setNickName(String mNickName) {
        this.mNickName = mNickName;
    }

    public void setOpeningHoursDTOs(List<DailyHours> mOpeningHoursDTOs) {
        this.mOpeningHoursDTOs = mOpeningHoursDTOs;
    }

    public void setParentPlaceDTO(Place3 mParentPlaceDTO) {
        this.mParentPlaceDTO = mParentPlaceDTO;
    }

    public void setParentStatus(String mParentStatus) {
        this.mParentStatus = mParentStatus;
    }

    public void setPictureDTOS(List<ProfilePicture> mPictureDTOS) {
        this.mPictureDTOS = mPictureDTOS;
    }

    public void setPin(String mPin) {
        this.mPin = mPin;
    }

    public void setPlaceAdvancedOptionsDTO(TabOptions mPlaceAdvancedOptionsDTO) {
        this.mPlaceAdvancedOptionsDTO = mPlaceAdvancedOptionsDTO;
    }

    public void setPlaceDetailsPermVisibility(PlaceDetailsPermVisibility mPlaceDetailsPermVisibility) {
        this.mPlaceDetailsPermVisibility = mPlaceDetailsPermVisibility;
    }

    public void setPlaceHolder(int placeHolder) {
        mPlaceHolder = placeHolder;
    }

    public void setPlaceShareWithDTO(ShareSettings mPlaceShareWithDTO) {
        this.mPlaceShareWithDTO = mPlaceShareWithDTO;
    }

    public void setPlaceType(String mPlaceType) {
        this.mPlaceType = mPlaceType;
    }

    public void setPromos(List<BPPromoRemoteDTO> mPromos) {
        this.mPromos = mPromos;
    }

    public void setPublic(Boolean aPublic) {
        mIsPublic = aPublic;
    }

    public void setQuantityFemale(int mQuantityFemale) {
        this.mQuantityFemale = mQuantityFemale;
    }

    public void setQuantityMale(int mQuantityMale) {
        this.mQuantityMale = mQuantityMale;
    }

    /**
     * A null set here is parcelled as -1f.
     */
    public void setRating(Float mRating) {
        this.mRating = mRating;
    }

    public void setShareWithActiveQty(Integer mShareWithActiveQty) {
        this.mShareWithActiveQty = mShareWithActiveQty;
    }

    public void setShareWithNonActiveQty(Integer mShareWithNonActiveQty) {
        this.mShareWithNonActiveQty = mShareWithNonActiveQty;
    }

    public void setStaffDTO(ShareSettings mStaffDTO) {
        this.mStaffDTO = mStaffDTO;
    }

    public void setTextFieldAddress(String mTextFieldAddress) {
        this.mTextFieldAddress = mTextFieldAddress;
    }

    public void setTimestamp(Long mTimestamp) {
        this.mTimestamp = mTimestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write must stay at the same position as the matching read in the Parcel constructor;
     * reordering one side shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // "-1" marks a null id; the Parcel constructor maps it back to null.
        dest.writeString(mId == null ? "-1" : mId);
        // Null and false both become byte 0.
        dest.writeByte((byte) (mBookMark != null && mBookMark ? 1 : 0));
        dest.writeTypedList(this.mPictureDTOS);
        dest.writeString(this.mName);
        dest.writeParcelable(this.mLocation, flags);
        // Null ratings go out as -1f.
        dest.writeFloat(mRating != null ? mRating : -1);
        dest.writeString(this.mPlaceType);
        dest.writeByte((byte) (mIsPublic != null && mIsPublic ? 1 : 0));
        dest.writeFloat(mAverageRating != null ?  mAverageRating : -1);
        dest.writeParcelable(this.mMyReviewDTO, flags);
        dest.writeParcelable(this.mContactInfoDTO, flags);
        dest.writeParcelable(this.mAddressDTO2, flags);
        dest.writeTypedList(this.mCategoryDTOS);
        dest.writeTypedList(this.mOpeningHoursDTOs);
        dest.writeTypedList(this.mClosingHoursDTOs);
        dest.writeParcelable(this.mProfilePicture, flags);
        dest.writeTypedList(this.mNetworkDTOList);
        dest.writeString(this.mMoreInformation);
        dest.writeByte((byte) (mAvailableForCheckIn != null && mAvailableForCheckIn ? 1 : 0));
        dest.writeFloat(this.mDistance);
        // Null creation goes out as 0L.
        dest.writeLong(mCreation != null ?  mCreation : 0);
        dest.writeByte((byte) (mIsDeleted != null && mIsDeleted ? 1 : 0));
        dest.writeInt(this.mPlaceHolder);
        dest.writeByte((byte) (mIsFollowing ? 1 : 0));
        // Null counts go out as 0, here and in the next five writes.
        dest.writeInt(mNetworksQty != null ?  mNetworksQty : 0);
        dest.writeInt(mAdminsQty != null ?  mAdminsQty : 0);
        dest.writeInt(mStaffQty != null ?  mStaffQty : 0);
        dest.writeInt(mFollowingQty != null ?  mFollowingQty :0);
        dest.writeInt(mShareWithActiveQty != null ?  mShareWithActiveQty :0);
        dest.writeInt(mShareWithNonActiveQty != null ?  mShareWithNonActiveQty :0);
        // Written as 1 only when the Boolean is non-null and true.
        dest.writeByte((byte) (mHasAdvancedOptions == null || !mHasAdvancedOptions ? 0 : 1));
        dest.writeParcelable(this.mPlaceAdvancedOptionsDTO, flags);
        dest.writeParcelable(this.mCreator, flags);
        dest.writeParcelable(this.mSharedBy, flags);
        dest.writeTypedList(this.mContentDTOS);
        dest.writeString(this.mPin);
        dest.writeString(this.mNickName);
        dest.writeParcelable(this.mPlaceDetailsPermVisibility, flags);
        dest.writeParcelable(this.mNearbyInfoPermVisibility, flags);
        // Writes the parent with its own writeToParcel, nesting the whole parent chain.
        dest.writeParcelable(this.mParentPlaceDTO, flags);
        dest.writeString(this.mParentStatus);
    }

    @Override
    public int compareTo(Place3 place) {
        return mId.compareTo(place.getId());
    }

    /**
     * Android rebuilds parcelled places through this field; createFromParcel hands the parcel to
     * the Parcel constructor.
     */
    public static final Creator<Place3> CREATOR = new Creator<Place3>() {
        @Override
        public Place3 createFromParcel(Parcel in) {
            return new Place3(in);
        }

        @Override
        public Place3[] newArray(int size) {
            // Slots start out null.
            return new Place3[size];
        }
    };
}
