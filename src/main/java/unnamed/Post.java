/*
 * Post model that Gson fills from the @SerializedName keys and that Android moves between
 * components as a Parcelable. With a plain new Gson(), as PlacePostsViewModel uses, @Expose has no
 * effect. Fields without @SerializedName, such as mFileName and mUploadStatus, are read and
 * written under their Java names. Only some fields are parceled, in a fixed order shared by
 * writeToParcel and the Parcel constructor. Equality, hashing and ordering all go by id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Represents a post document
 */
public class Post implements Comparable<Post>, Parcelable {

    @Expose
    @SerializedName("id")
    private String mId;

    @Expose
    @SerializedName("reactionId")
    private String mReactionId;

    @Expose
    @SerializedName("user")
    private Person mUserDTO;

    @Expose
    @SerializedName("content")
    private ContentItem mContentDTO;

    /**
     * Primitive, so a missing quantityReactions key leaves 0.
     */
    @Expose
    @SerializedName("quantityReactions")
    private int mLikesQuantity;

    @Expose
    @SerializedName("quantityComments")
    private int mQuantityComments;

    @Expose
    @SerializedName("delete_all")
    private boolean mDeleteAll;

    /**
     * Filled from the statusFriend JSON key and returned by getStatus.
     */
    @Expose
    @SerializedName("statusFriend")
    private String mStatus;

    @Expose
    @SerializedName("reacted")
    private boolean mReacted;

    /**
     * Boxed, so it stays null when the JSON lacks keepPostNhrs.
     */
    @SerializedName("keepPostNhrs")
    private Boolean mKeepForNHrs;

    @Expose
    @SerializedName("like")
    private Like mLikeDTO;

    @SerializedName("isPlacePic")
    private boolean mIsPlacePicture;

    @SerializedName("place")
    private Place3 mPlaceDTO;

    @SerializedName("city")
    private City mCity;

    @SerializedName("country")
    private Country mCountry;

    /**
     * Android looks up this static CREATOR by name to rebuild posts. newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<Post> CREATOR = new Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel source) {
            return new Post(source);
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };


    private String mFileName;


    /**
     * Starts as the COMPRESSING status string. The Parcel constructor or JSON with an
     * mUploadStatus key overwrites it.
     */
    private String mUploadStatus = UploadStatus.COMPRESSING.getStatus();


    private boolean isRetry = false;


    private String mOriginalFileName;

    /**
     * The key PlacePostsViewModel filters on; it is not parceled, so it is null after a Parcel
     * round trip.
     */
    @Expose
    @SerializedName("placeId")
    private String mPlaceID;

    private CameraContent mCameraContentDTO;

    /**
     * With this constructor present, Gson calls it, so mUploadStatus gets its COMPRESSING default
     * before the JSON values are applied.
     */
    public Post() {

    }

    /**
     * Get the ID of the post document
     *
     * @return The ID
     */
    public String getId() {
        return mId;
    }

    public String getReactionId() {
        return mReactionId;
    }

    /**
     * Get the user attached to the post document
     *
     * @return A {@link Person} representing the user
     */
    public Person getUserDTO() {
        return mUserDTO;
    }

    /**
     * Gets info about the media item in this post document
     *
     * @return A {@link ContentItem} representing the media item
     */
    public ContentItem getContentDTO() {
        return mContentDTO;
    }

    /**
     * Gets the number of likes for the post
     *
     * @return Number of likes
     */
    public int getLikesQuantity() {
        return mLikesQuantity;
    }

    /**
     * Gets the number of comments on the post
     *
     * @return Amount of comments
     * */
    public int getQuantityComments(){
        return mQuantityComments;
    };

    /**
     * Describes whether or not all posts
     * should be (un)deleted
     *
     * @return true or false
     */
    public boolean isDeleteAll() {
        return mDeleteAll;
    }

    /**
     * Set the boolean indicating whether or not a post
     * should be (un)deleted
     *
     * @param deleteAll true or false
     */
    public void setDeleteAll(boolean deleteAll) {
        mDeleteAll = deleteAll;
    }

    /**
     * Gets the status attached to the post
     *
     * @return A status
     */
    public String getStatus() {
        return mStatus;
    }

    /**
     * Measures if the current user has reacted to the post
     *
     * @return true or false
     */
    public boolean isReacted() {
        return mReacted;
    }

    /**
     * Set the reacted boolean
     *
     * @param reacted Reacted or not
     */
    public void setReacted(boolean reacted) {
        mReacted = reacted;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setReactionId(String id) {
        mReactionId = id;
    }

    public void setLikesQuantity(int quantity) {
        mLikesQuantity = quantity;
    }

    public void setQuantityComments(int quantity){mQuantityComments = quantity;}

    public void setStatus(String status) {
        mStatus = status;
    }

    public Boolean getKeepForNHrs() {
        return mKeepForNHrs;
    }

    public void setKeepForNHrs(Boolean mKeepForNHrs) {
        this.mKeepForNHrs = mKeepForNHrs;
    }

    public Like getLikeDTO() {
        return mLikeDTO;
    }

    public void setLikeDTO(Like mLikeDTO) {
        this.mLikeDTO = mLikeDTO;
    }

    public boolean isPlacePicture() {
        return mIsPlacePicture;
    }

    public void setPlacePicture(boolean placePicture) {
        mIsPlacePicture = placePicture;
    }

    public Place3 getPlaceDTO() {
        return mPlaceDTO;
    }

    public void setmPlaceDTO(Place3 mPlaceDTO) {
        this.mPlaceDTO = mPlaceDTO;
    }

    public City getCity() {
        return mCity;
    }

    public void setCity(City city) {
        mCity = city;
    }

    public Country getCountry() {
        return mCountry;
    }

    public void setCountry(Country country) {
        mCountry = country;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public String getUploadStatus() {

        return mUploadStatus;
    }

    public void setUploadStatus(String uploadStatus) {
        mUploadStatus = uploadStatus;
    }

    public boolean isRetry() {
        return isRetry;
    }

    public void setRetry(boolean retry) {
        isRetry = retry;
    }

    public CameraContent getCameraContentDTO() {
        return mCameraContentDTO;
    }

    public void setCameraContentDTO(CameraContent cameraContent) {
        this.mCameraContentDTO = cameraContent;
    }

    public String getOriginalFileName() {
        return mOriginalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.mOriginalFileName = originalFileName;
    }

    public void setUserDTO(Person mUserDTO) {
        this.mUserDTO = mUserDTO;
    }

    public void setContentDTO(ContentItem mContentDTO) {
        this.mContentDTO = mContentDTO;
    }

    public String getPlaceID() {
        return mPlaceID;
    }

    public void setPlaceID(String mPlaceID) {
        this.mPlaceID = mPlaceID;
    }

    public String getText() {
        return mText;
    }

    public void setText(String mText) {
        this.mText = mText;
    }

    @Expose
    @SerializedName("text")
    private String mText;

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value. Fields that are not parceled come back null: keepForNHrs, like, place,
     * city, country, placeID, text and camera content.
     */
    public Post(Parcel in) {
        mId = GarveNexUtils.readNullableString(in);
        mReactionId = GarveNexUtils.readNullableString(in);
        // readParcelable uses Person's class loader to rebuild the nested object; a null user
        // written by writeParcelable reads back as null.
        mUserDTO = in.readParcelable(Person.class.getClassLoader());
        mContentDTO = in.readParcelable(ContentItem.class.getClassLoader());
        mLikesQuantity = in.readInt();
        mQuantityComments = in.readInt();
        // Each boolean travels as one byte: any nonzero value means true, matching the 1 or 0 that
        // writeToParcel writes.
        mDeleteAll = in.readByte() != 0;
        mStatus = in.readString();
        mReacted = in.readByte() != 0;
        mFileName = in.readString();
        mIsPlacePicture = in.readByte() != 0;
        mUploadStatus = in.readString();
        isRetry = in.readByte() != 0;
        mOriginalFileName = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        // Two posts are equal only when both ids are non-null and equal. A post with a null id
        // equals no post, itself included.
        if (o instanceof Post) {
            Post p = (Post) o;
            return getId() != null && p.getId() != null && getId().equals(p.getId());
        }

        return false;
    }

    @Override
    public int hashCode() {
        // The hash is 0 for a null id, which stays consistent with equals because such a post
        // matches nothing.
        return getId() == null ? 0 : getId().hashCode();
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id or reaction id is written as "-1", not null. The Parcel constructor reads
        // these two slots with GarveNexUtils.readNullableString.
        dest.writeString(mId == null ? "-1" : mId);
        dest.writeString(mReactionId == null ? "-1" : mReactionId);
        dest.writeParcelable(mUserDTO, flags);
        dest.writeParcelable(mContentDTO, flags);
        dest.writeInt(mLikesQuantity);
        dest.writeInt(mQuantityComments);
        dest.writeByte((byte) (mDeleteAll ? 1 : 0));
        dest.writeString(mStatus);
        dest.writeByte((byte) (mReacted ? 1 : 0));
        // mFileName, mUploadStatus and mOriginalFileName go through writeString, so null values
        // survive the round trip.
        dest.writeString(mFileName);
        dest.writeByte((byte) (mIsPlacePicture ? 1 : 0));
        dest.writeString(mUploadStatus);
        dest.writeByte((byte) (isRetry ? 1 : 0));
        dest.writeString(mOriginalFileName);
    }

    @Override
    public int compareTo(Post p) {
        // Both ids must be non-null, since String.compareTo dereferences them. Order is
        // lexicographic, so id "10" sorts before "9".
        return getId().compareTo(p.getId());
    }
}
