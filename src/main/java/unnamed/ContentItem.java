/*
 * Holds one media or text post item as mutable fields that Gson fills from the JSON keys named by
 * @SerializedName, and that Android can pass between components as a Parcelable. writeToParcel and
 * the Parcel constructor must list fields in the same order and types, because a Parcel is read
 * positionally. Identity is the string id: equals, hashCode and compareTo all use it, so items
 * with equal ids collapse in sets and sort by id. clone builds a new instance through the setters
 * rather than copying memory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentItem implements Parcelable, Cloneable, Comparable<ContentItem>, Identifiable {

    /**
     * Values compared against mContentType; getContentUrl only checks VIDEO.
     */
    public static final String IMAGE = "img";
    public static final String VIDEO = "video";
    public static final String AUDIO = "audio";
    public static final String TEXT = "txt";
    public static final String NEW_TEXT = "new_text";
    public static final String PDF = "pdf";

    /**
     * Public as well as settable through setId; hashCode, compareTo and the Identifiable getId all
     * read it.
     */
    @Expose
    @SerializedName("id")
    public String mId;
    @Expose
    @SerializedName("contentType")
    private String mContentType;
    @Expose
    @SerializedName("contentUrl")
    private String mUrl;
    @Expose
    @SerializedName("width")
    private int mWidth;
    @Expose
    @SerializedName("height")
    private int mHeight;
    /**
     * Stored as given, not computed from mWidth and mHeight.
     */
    @Expose
    @SerializedName("aspectRatio")
    private float mAspectRatio;
    private String mLocalPath;
    @Expose
    @SerializedName("resolution")
    private int mResolution;
    @Expose
    @SerializedName("thumbUrl")
    private String mThumbnailUrl;
    @Expose
    @SerializedName("text")
    private String mText;
    @Expose
    @SerializedName("alreadyLiked")
    private boolean mAlreadyLiked;
    @Expose
    @SerializedName("comments")
    private int mComments;
    @Expose
    @SerializedName("likes")
    private int mLikes;
    @Expose
    @SerializedName("likeId")
    private String mLikeId;
    @Expose
    @SerializedName("tookAt")
    private long mTookAt;
    @Expose
    @SerializedName("privacyType")
    private String mPrivacyType;
    @Expose
    @SerializedName("duration")
    private float mDuration;
    @Expose
    @SerializedName("contentSubtype")
    private String mContentSubtype;
    @Expose
    @SerializedName("placeId")
    private String mPlaceId;
    @Expose
    @SerializedName("place")
    private Place3 mPlace;
    @Expose
    @SerializedName("city")
    private City mCity;
    @Expose
    @SerializedName("country")
    private Country mCountry;
    @SerializedName("isPrimary")
    private boolean mPrimary;
    /**
     * Set only through setUri; like mLocalPath it is carried in parcels and clones.
     */
    private String mUri;
    /**
     * Boxed so it can stay null when the key is absent; it is neither written to the parcel nor
     * copied by clone, so both yield null.
     */
    @Expose
    @SerializedName("keepPostNhrs")
    private Boolean mKeepForNHrs;

    /**
     * Used by clone, and by Gson when it builds items from JSON; every field starts null, 0 or
     * false.
     */
    public ContentItem() {

    }

    /**
     * Fills the fields a feed entry arrives with; subtype, privacy, duration, city, country, local
     * path, resolution, primary flag, uri and mKeepForNHrs stay at their defaults.
     */
    public ContentItem(String id, String mContentType, String url, int width,
                       int height, float aspectRatio, String mThumbnailUrl,
                       long tookAt,
                       String placeId, Place3 place,
                       String text, int comments, int likes, boolean alreadyLiked
            , String likeId) {
        super();
        mId = id;
        this.mContentType = mContentType;
        this.mUrl = url;
        this.mWidth = width;
        this.mHeight = height;
        this.mAspectRatio = aspectRatio;
        this.mThumbnailUrl = mThumbnailUrl;
        this.mTookAt = tookAt;
        this.mPlaceId = placeId;
        this.mPlace = place;
        this.mText = text;
        this.mComments = comments;
        this.mLikes = likes;
        this.mAlreadyLiked = alreadyLiked;
        this.mLikeId = likeId;
    }

    public float getAspectRatio() {
        return mAspectRatio;
    }

    public City getCity() {
        return mCity;
    }

    public int getComments() {
        return mComments;
    }

    public String getContentSubtype() {
        return mContentSubtype;
    }

    public String getContentType() {
        return mContentType;
    }

    /**
     * For videos the image to show is the thumbnail, so a VIDEO item returns mThumbnailUrl; every
     * other type, including a null type, returns mUrl.
     */
    public String getContentUrl() {
        if (VIDEO.equals(mContentType))
            return this.mThumbnailUrl;
        return mUrl;
    }

    public Country getCountry() {
        return mCountry;
    }

    public float getDuration() {
        return mDuration;
    }

    public int getHeight() {
        return mHeight;
    }

    public Boolean getKeepForNHrs() {
        return mKeepForNHrs;
    }

    public String getLikeId() {
        return mLikeId;
    }

    public int getLikes() {
        return mLikes;
    }

    public String getLocalPath() {
        return mLocalPath;
    }

    public Place3 getPlace() {
        return mPlace;
    }

    public String getPlaceId() {
        return mPlaceId;
    }

    public String getPrivacyType() {
        return mPrivacyType;
    }

    public int getResolution() {
        return mResolution;
    }

    public String getText() {
        return mText;
    }

    public String getThumbnailUrl() {
        return mThumbnailUrl;
    }

    public long getTookAt() {
        return mTookAt;
    }

    public String getUri() {
        return mUri;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getWidth() {
        return mWidth;
    }

    public boolean isAlreadyLiked() {
        return mAlreadyLiked;
    }

    public boolean isPrimary() {
        return mPrimary;
    }

    public void setAlreadyLiked(boolean mAlreadyLiked) {
        this.mAlreadyLiked = mAlreadyLiked;
    }

    public void setAspectRatio(float mAspectRatio) {
        this.mAspectRatio = mAspectRatio;
    }

    public void setCity(City mCity) {
        this.mCity = mCity;
    }

    public void setComments(int mComments) {
        this.mComments = mComments;
    }

    public void setContentSubtype(String mContentSubtype) {
        this.mContentSubtype = mContentSubtype;
    }

    public void setContentType(String mContentType) {
        this.mContentType = mContentType;
    }

    public void setCountry(Country mCountry) {
        this.mCountry = mCountry;
    }

    public void setDuration(float mDuration) {
        this.mDuration = mDuration;
    }

    public void setHeight(int mHeight) {
        this.mHeight = mHeight;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public void setKeepForNHrs(Boolean mKeepForNHrs) {
        this.mKeepForNHrs = mKeepForNHrs;
    }

    public void setLikeId(String mLikeId) {
        this.mLikeId = mLikeId;
    }

    public void setLikes(int mLikes) {
        this.mLikes = mLikes;
    }

    public void setLocalPath(String mLocationPath) {
        this.mLocalPath = mLocationPath;
    }

    public void setPlace(Place3 mPlace) {
        this.mPlace = mPlace;
    }

    public void setPlaceId(String mPlaceId) {
        this.mPlaceId = mPlaceId;
    }

    public void setPrimary(boolean mPrimary) {
        this.mPrimary = mPrimary;
    }

    public void setPrivacyType(String mPrivacyType) {
        this.mPrivacyType = mPrivacyType;
    }

    public void setResolution(int mResolution) {
        this.mResolution = mResolution;
    }

    public void setText(String mText) {
        this.mText = mText;
    }

    public void setThumbnailUrl(String mThumbnailUrl) {
        this.mThumbnailUrl = mThumbnailUrl;
    }

    public void setTookAt(long mTookAt) {
        this.mTookAt = mTookAt;
    }

    public void setUri(String mUri) {
        this.mUri = mUri;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public void setWidth(int mWidth) {
        this.mWidth = mWidth;
    }


    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format: the Parcel constructor reads the same sequence, so
     * adding, removing or reordering a write needs the matching read change.
     */
    public void writeToParcel(Parcel out, int flags) {
        // A null id is written as "-1", so after a round trip the item has a non-null id and two
        // such items compare equal.
        out.writeString(mId != null ? mId : "-1");
        out.writeString(mContentType);
        out.writeString(mUrl);
        out.writeInt(this.mWidth);
        out.writeInt(this.mHeight);
        out.writeFloat(this.mAspectRatio);
        out.writeString(mLocalPath);
        out.writeInt(this.mResolution);
        out.writeString(mThumbnailUrl);
        out.writeString(this.mText);
        // Booleans go as a byte 1 or 0, and the constructor reads them back as != 0.
        out.writeByte((byte) (mAlreadyLiked ? 1 : 0));
        out.writeInt(this.mComments);
        out.writeInt(this.mLikes);
        out.writeString(this.mLikeId);
        out.writeLong(this.mTookAt);
        out.writeString(mPrivacyType);
        out.writeFloat(mDuration);
        out.writeString(mContentSubtype);
        out.writeString(mPlaceId);
        // Nested objects are written by their own Parcelable code and need their class loaders
        // when read.
        out.writeParcelable(mPlace, flags);
        out.writeParcelable(mCity, flags);
        out.writeParcelable(mCountry, flags);
        out.writeByte((byte) (mPrimary ? 1 : 0));
        out.writeString(mUri);
    }

    /**
     * Copies through setters; the liked flag, like id, comment and like counts and mKeepForNHrs
     * are not copied and keep their defaults, and place, city and country are the same references
     * as in this item.
     */
    public ContentItem clone() {
        ContentItem instance = new ContentItem();
        try {
            super.clone();
            instance.setId(mId);
            instance.setContentType(mContentType);
            instance.setUrl(mUrl);
            instance.setWidth(mWidth);
            instance.setHeight(mHeight);
            instance.setAspectRatio(mAspectRatio);
            instance.setLocalPath(mLocalPath);
            instance.setResolution(mResolution);
            instance.setThumbnailUrl(mThumbnailUrl);
            instance.setText(mText);
            instance.setTookAt(mTookAt);
            instance.setPrivacyType(mPrivacyType);
            instance.setDuration(mDuration);
            instance.setContentSubtype(mContentSubtype);
            instance.setPlaceId(mPlaceId);
            instance.setPrimary(mPrimary);
            instance.setPlace(mPlace);
            instance.setCity(mCity);
            instance.setCountry(mCountry);
            instance.setUri(mUri);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return instance;
    }

    @Override
    public boolean equals(Object obj) {
        // Two items are equal only when both ids are non-null and match; an item with a null id is
        // unequal even to itself. hashCode is derived from the id so hash-based collections
        // follow this rule.
        if (obj instanceof ContentItem) {
            ContentItem that = (ContentItem) obj;
            if (this.getId() != null && that.getId() != null) {
                return this.getId().equals(that.getId());
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which fits equals treating such an item as equal to nothing.
        return mId != null ? mId.hashCode() : 0;
    }

    @Override
    public int compareTo(ContentItem another) {
        // Orders by natural String order of ids; both ids must be non-null, or a
        // NullPointerException is thrown.
        return this.getId().compareTo(another.getId());
    }

    @Override
    public String getId() {
        return mId;
    }

    /**
     * Android looks up this static field by name to recreate items, and arrays of items, from a
     * Parcel.
     */
    public static final Creator<ContentItem> CREATOR = new Creator<ContentItem>() {
        public ContentItem createFromParcel(Parcel in) {
            return new ContentItem(in);
        }

        public ContentItem[] newArray(int size) {
            return new ContentItem[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes; mKeepForNHrs is not in the parcel and stays
     * null.
     */
    public ContentItem(Parcel in) {
        mId = in.readString();
        mContentType = in.readString();
        mUrl = in.readString();
        mWidth = in.readInt();
        mHeight = in.readInt();
        mAspectRatio = in.readFloat();
        mLocalPath = in.readString();
        mResolution = in.readInt();
        mThumbnailUrl = in.readString();
        mText = in.readString();
        mAlreadyLiked = in.readByte() != 0;
        mComments = in.readInt();
        mLikes = in.readInt();
        mLikeId = in.readString();
        mTookAt = in.readLong();
        mPrivacyType = in.readString();
        mDuration = in.readFloat();
        mContentSubtype = in.readString();
        mPlaceId = in.readString();
        // Each nested type is read with its own class loader so the Parcel can instantiate it.
        mPlace = in.readParcelable(Place3.class.getClassLoader());
        mCity = in.readParcelable(City.class.getClassLoader());
        mCountry = in.readParcelable(Country.class.getClassLoader());
        mPrimary = in.readByte() != 0;
        mUri = in.readString();
    }
}
