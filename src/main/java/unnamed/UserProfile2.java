/*
 * Holds one user's profile as Gson reads it from JSON: names, phones, tags, picture, place, a
 * check-in type and many nullable Boolean flags. It also carries the profile between Android
 * components as a Parcelable. Gson fills fields through their @SerializedName keys, while
 * writeToParcel and the Parcel constructor copy every instance field in one fixed sequence, so the
 * two must be edited together. Nullable Booleans travel as a three-valued byte and the nullable
 * Long as a presence byte plus value. Two derived accessors build display names by joining first
 * and last names and passing the result through NameFormatter.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserProfile2 implements Parcelable
{

    public static final String FRIENDSHIP_ADD = "add";
    public static final String FRIENDSHIP_PENDING = "pending";
    public static final String ALREADY_FOLLOWING = "already_following";
    public static final String TO_ADD = "to_add";
    public static final String TO_FOLLOW = "to_follow";

    private String id;
    @SerializedName("firstName") private String mFirstName;
    @SerializedName("lastName") private String mLastName;
    @SerializedName("gender") private String mGender;
    @SerializedName("hometown") private String mHometown;
    @SerializedName("phones") private List<PhoneDto> mPhones;
    /**
     * Flags are boxed so a key missing from the JSON stays null, and the parcel code keeps null as
     * a third state instead of collapsing it to false.
     */
    @SerializedName("likeIconEnabled") private Boolean mLikeIconEnabled;
    @SerializedName("likeValue") private Boolean mLikeValue;
    @SerializedName("invisibleIconEnabled") private Boolean mInvisibleIconEnabled;
    @SerializedName("personLikeMeIconEnabled") private Boolean mPersonLikeMeIconEnabled;
    @SerializedName("linkedInIconEnabled") private Boolean mLinkedInIconEnabled;
    @SerializedName("isMyReferral") private Boolean mIsMyReferral;
    @SerializedName("chatValue") private Boolean mChatValue;
    @SerializedName("friendshipValue") private String mFriendshipValue;
    @SerializedName("addAsFriendContextualOption") private String mAddAsFriendContextualOption;
    @SerializedName("followContextualOption") private String mFollowContextualOption;
    @SerializedName("friendshipIconEnabled") private Boolean mFriendshipIconEnabled;
    @SerializedName("sourcesFriend") private List<SocialSource> mSourcesFriend;
    @SerializedName("profilePicture") private ProfilePicture mPictureDTO;
    @SerializedName("anyMatchIconEnabled") private Boolean mAnyMatchIconEnabled;
    @SerializedName("chatIconEnabled") private Boolean mChatIconEnabled;
    @SerializedName("invisibleValue") private Boolean mInvisibleValue;
    @SerializedName("checkinType") private String mCheckinType;
    @SerializedName("place") private Place3 mPlaceDTO;
    @SerializedName("isSelected") private Boolean mSelected;
    @SerializedName("canBeAdded") private Boolean mCanBeAdded;
    /**
     * Both tag lists can be null after Gson parsing; their getters hide that by returning an empty
     * list.
     */
    @SerializedName("interestTags") private List<Tag2> mInterestsTags;
    @SerializedName("studyTags") private List<Tag2> mStudiesTags;
    /**
     * Boxed so an absent timestamp stays null; writeToParcel puts a presence byte before the long
     * so the reader knows whether one follows.
     */
    @SerializedName("likedAt") private Long mLikedAt;

    public String getAddAsFriendContextualOption()
    {
        return mAddAsFriendContextualOption;
    }

    public Boolean getAnyMatchIconEnabled()
    {
        return mAnyMatchIconEnabled;
    }

    public Boolean getCanBeAdded()
    {
        return mCanBeAdded;
    }

    public Boolean getChatIconEnabled()
    {
        return mChatIconEnabled;
    }

    public Boolean getChatValue()
    {
        return mChatValue;
    }

    public String getCheckInType()
    {
        return mCheckinType;
    }

    /**
     * Builds "first L." from the first name and the last name's initial, then formats and trims
     * it; for first "Anna" and last "Smith" the formatter gets "Anna S.", and for a null first
     * name it gets " S.".
     */
    public String getCutFullName()
    {
        String firstName = mFirstName == null ? "" : mFirstName;
        // The isEmpty check is needed because substring(0, 1) on an empty string throws
        // StringIndexOutOfBoundsException; null and empty last names both drop out entirely.
        String lastName = mLastName == null || mLastName.isEmpty() ? "" : mLastName.substring(0, 1) + ".";
        String fullname = firstName + " " + lastName;
        // The space is always inserted, even when a part is empty, so trim runs on the formatter's
        // result to strip any space left at either end.
        return NameFormatter.format(fullname).trim();
    }

    public String getFirstName()
    {
        return mFirstName;
    }

    public String getFollowContextualOption()
    {
        return mFollowContextualOption;
    }

    public Boolean getFriendshipIconEnabled()
    {
        return mFriendshipIconEnabled;
    }

    public String getFriendshipValue()
    {
        return mFriendshipValue;
    }

    /**
     * Same join as getCutFullName but with the whole last name; nulls become empty strings, so a
     * profile with only "Anna" set passes "Anna " to the formatter before trimming.
     */
    public String getFullName()
    {
        String firstName = mFirstName == null ? "" : mFirstName;
        String lastName = mLastName == null ? "" : mLastName;
        return NameFormatter.format(firstName + " " + lastName).trim();
    }

    public String getGender()
    {
        return mGender;
    }

    public String getHometown()
    {
        return mHometown;
    }

    public String getId()
    {
        return id;
    }

    /**
     * When the list is null this returns a fresh empty list that is not stored, so items added to
     * it are lost; use setInterestsTags to keep changes.
     */
    public List<Tag2> getInterestsTags()
    {
        return mInterestsTags == null ? new ArrayList<Tag2>() : mInterestsTags;
    }

    public Boolean getInvisibleIconEnabled()
    {
        return mInvisibleIconEnabled;
    }

    public Boolean getInvisibleValue()
    {
        return mInvisibleValue;
    }

    public Boolean getIsMyReferral()
    {
        return mIsMyReferral;
    }

    public String getLastName()
    {
        return mLastName;
    }

    public Boolean getLikeIconEnabled()
    {
        return mLikeIconEnabled;
    }

    public Boolean getLikeValue()
    {
        return mLikeValue;
    }

    public Long getLikedAt()
    {
        return mLikedAt;
    }

    public Boolean getLinkedInIconEnabled()
    {
        return mLinkedInIconEnabled;
    }

    public Boolean getPersonLikeMeIconEnabled()
    {
        return mPersonLikeMeIconEnabled;
    }

    /**
     * Unlike the tag getters this can return null, for example when the JSON had no phones; after
     * unparcelling it is never null because the Parcel constructor creates the list.
     */
    public List<PhoneDto> getPhones()
    {
        return mPhones;
    }

    public ProfilePicture getPictureDTO()
    {
        return mPictureDTO;
    }

    public Place3 getPlaceDTO()
    {
        return mPlaceDTO;
    }

    public Boolean getSelected()
    {
        return mSelected;
    }

    public List<SocialSource> getSourcesFriend()
    {
        return mSourcesFriend;
    }

    public List<Tag2> getStudiesTags()
    {
        // Same fallback as getInterestsTags: a new unstored empty list when the field is null.
        return mStudiesTags == null ? new ArrayList<Tag2>() : mStudiesTags;
    }

    public void setAddAsFriendContextualOption(String addAsFriendContextualOption)
    {
        this.mAddAsFriendContextualOption = addAsFriendContextualOption;
    }

    public void setAnyMatchIconEnabled(Boolean anyMatchIconEnabled)
    {
        this.mAnyMatchIconEnabled = anyMatchIconEnabled;
    }

    public void setCanBeAdded(Boolean canBeAdded)
    {
        this.mCanBeAdded = canBeAdded;
    }

    public void setChatIconEnabled(Boolean chatIconEnabled)
    {
        this.mChatIconEnabled = chatIconEnabled;
    }

    public void setChatValue(Boolean chatValue)
    {
        this.mChatValue = chatValue;
    }

    public void setCheckinType(String checkinType)
    {
        this.mCheckinType = checkinType;
    }

    public void setFirstName(String firstName)
    {
        this.mFirstName = firstName;
    }

    public void setFollowContextualOption(String followContextualOption)
    {
        this.mFollowContextualOption = followContextualOption;
    }

    public void setFriendshipIconEnabled(Boolean friendshipIconEnabled)
    {
        this.mFriendshipIconEnabled = friendshipIconEnabled;
    }

    public void setFriendshipValue(String friendshipValue)
    {
        this.mFriendshipValue = friendshipValue;
    }

    public void setGender(String gender)
    {
        this.mGender = gender;
    }

    public void setHometown(String hometown)
    {
        this.mHometown = hometown;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * Stores the reference as given; null is accepted because getInterestsTags substitutes an
     * empty list.
     */
    public void setInterestsTags(List<Tag2> interestsTags)
    {
        this.mInterestsTags = interestsTags;
    }

    public void setInvisibleIconEnabled(Boolean invisibleIconEnabled)
    {
        this.mInvisibleIconEnabled = invisibleIconEnabled;
    }

    public void setInvisibleValue(Boolean invisibleValue)
    {
        this.mInvisibleValue = invisibleValue;
    }

    public void setLastName(String lastName)
    {
        this.mLastName = lastName;
    }

    public void setLikeIconEnabled(Boolean likeIconEnabled)
    {
        this.mLikeIconEnabled = likeIconEnabled;
    }

    public void setLikeValue(Boolean likeValue)
    {
        this.mLikeValue = likeValue;
    }

    public void setLikedAt(Long likedAt)
    {
        this.mLikedAt = likedAt;
    }

    public void setLinkedInIconEnabled(Boolean linkedInIconEnabled)
    {
        this.mLinkedInIconEnabled = linkedInIconEnabled;
    }

    public void setPersonLikeMeIconEnabled(Boolean personLikeMeIconEnabled)
    {
        this.mPersonLikeMeIconEnabled = personLikeMeIconEnabled;
    }

    public void setPhones(List<PhoneDto> phones)
    {
        this.mPhones = phones;
    }

    public void setPictureDTO(ProfilePicture pictureDTO)
    {
        this.mPictureDTO = pictureDTO;
    }

    public void setPlaceDTO(Place3 placeDTO)
    {
        this.mPlaceDTO = placeDTO;
    }

    public void setSelected(Boolean selected)
    {
        this.mSelected = selected;
    }

    public void setSourcesFriend(List<SocialSource> sourcesFriend)
    {
        this.mSourcesFriend = sourcesFriend;
    }

    public void setStudiesTags(List<Tag2> studiesTags)
    {
        this.mStudiesTags = studiesTags;
    }

    /**
     * An explicit no-argument constructor is needed because declaring the Parcel constructor
     * removes the implicit one, and code creating an empty profile relies on it.
     */
    public UserProfile2()
    {
    }

    /**
     * Writes fields in a sequence that differs from their declaration order (for example
     * mPersonLikeMeIconEnabled before mInvisibleIconEnabled); the Parcel constructor reads in
     * exactly this sequence, so adding, removing or moving a write without the matching read
     * shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.id);
        dest.writeString(this.mFirstName);
        dest.writeString(this.mLastName);
        dest.writeString(this.mGender);
        dest.writeString(this.mHometown);
        dest.writeList(this.mPhones);
        // Each nullable Boolean becomes one byte: 0 for null, 1 for true, 2 for false; for example
        // Boolean.FALSE writes 2, which the reader decodes back to false.
        dest.writeByte((byte) (this.mLikeIconEnabled == null ? 0 : this.mLikeIconEnabled ? 1 : 2));
        dest.writeByte((byte) (this.mLikeValue == null ? 0 : this.mLikeValue ? 1 : 2));
        dest.writeByte((byte) (this.mPersonLikeMeIconEnabled == null ? 0 : this.mPersonLikeMeIconEnabled ? 1 : 2));
        dest.writeByte((byte) (this.mInvisibleIconEnabled == null ? 0 : this.mInvisibleIconEnabled ? 1 : 2));
        dest.writeByte((byte) (this.mLinkedInIconEnabled == null ? 0 : this.mLinkedInIconEnabled ? 1 : 2));
        dest.writeByte((byte) (this.mChatValue == null ? 0 : this.mChatValue ? 1 : 2));
        dest.writeByte((byte) (this.mFriendshipIconEnabled == null ? 0 : this.mFriendshipIconEnabled ? 1 : 2));
        dest.writeByte((byte) (this.mIsMyReferral == null ? 0 : this.mIsMyReferral ? 1 : 2));
        dest.writeString(this.mFriendshipValue);
        dest.writeString(this.mAddAsFriendContextualOption);
        dest.writeString(this.mFollowContextualOption);
        dest.writeList(this.mSourcesFriend);
        // A null picture or place is written as a null Parcelable, so readParcelable returns null
        // for it on the other side.
        dest.writeParcelable(this.mPictureDTO, flags);
        dest.writeByte((byte) (this.mAnyMatchIconEnabled == null ? 0 : this.mAnyMatchIconEnabled ? 1 : 2));
        dest.writeByte((byte) (this.mChatIconEnabled == null ? 0 : this.mChatIconEnabled ? 1 : 2));
        dest.writeByte((byte) (this.mInvisibleValue == null ? 0 : this.mInvisibleValue ? 1 : 2));
        dest.writeString(this.mCheckinType);
        dest.writeParcelable(this.mPlaceDTO, flags);
        dest.writeByte((byte) (this.mSelected == null ? 0 : this.mSelected ? 1 : 2));
        dest.writeByte((byte) (this.mCanBeAdded == null ? 0 : this.mCanBeAdded ? 1 : 2));
        dest.writeList(this.mInterestsTags);
        dest.writeList(this.mStudiesTags);
        // The presence byte comes first so the reader knows whether to consume the eight-byte
        // long; without it a null timestamp could not be told apart.
        if (this.mLikedAt == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeLong(this.mLikedAt);
        }
    }

    /**
     * Rebuilds a profile by reading values in the same sequence writeToParcel wrote them; used
     * through CREATOR.
     */
    public UserProfile2(Parcel in)
    {
        this.id = in.readString();
        this.mFirstName = in.readString();
        this.mLastName = in.readString();
        this.mGender = in.readString();
        this.mHometown = in.readString();
        // A new list is created before readList fills it, so every list field is non-null after
        // unparcelling, even if null was written.
        this.mPhones = new ArrayList<PhoneDto>();
        in.readList(this.mPhones, PhoneDto.class.getClassLoader());
        byte tmpLikeIconEnabled = in.readByte();
        // Decodes the three-valued byte: 0 gives null, 1 gives true and any other value gives
        // false, so the 2 written for false maps back to false.
        this.mLikeIconEnabled = (tmpLikeIconEnabled == 0) ? null : (tmpLikeIconEnabled == 1);
        byte tmpLikeValue = in.readByte();
        this.mLikeValue = (tmpLikeValue == 0) ? null : (tmpLikeValue == 1);
        byte tmpPersonLikeMeIconEnabled = in.readByte();
        this.mPersonLikeMeIconEnabled = (tmpPersonLikeMeIconEnabled == 0) ? null : (tmpPersonLikeMeIconEnabled == 1);
        byte tmpInvisibleIconEnabled = in.readByte();
        this.mInvisibleIconEnabled = (tmpInvisibleIconEnabled == 0) ? null : (tmpInvisibleIconEnabled == 1);
        byte tmpLinkedInIconEnabled = in.readByte();
        this.mLinkedInIconEnabled = (tmpLinkedInIconEnabled == 0) ? null : (tmpLinkedInIconEnabled == 1);
        byte tmpChatValue = in.readByte();
        this.mChatValue = (tmpChatValue == 0) ? null : (tmpChatValue == 1);
        byte tmpFriendshipIconEnabled = in.readByte();
        this.mFriendshipIconEnabled = (tmpFriendshipIconEnabled == 0) ? null : (tmpFriendshipIconEnabled == 1);
        byte tmpIsMyReferral = in.readByte();
        this.mIsMyReferral = (tmpIsMyReferral == 0) ? null : (tmpIsMyReferral == 1);
        this.mFriendshipValue = in.readString();
        this.mAddAsFriendContextualOption = in.readString();
        this.mFollowContextualOption = in.readString();
        this.mSourcesFriend = new ArrayList<SocialSource>();
        in.readList(this.mSourcesFriend, SocialSource.class.getClassLoader());
        this.mPictureDTO = in.readParcelable(ProfilePicture.class.getClassLoader());
        byte tmpAnyMatchIconEnabled = in.readByte();
        this.mAnyMatchIconEnabled = (tmpAnyMatchIconEnabled == 0) ? null : (tmpAnyMatchIconEnabled == 1);
        byte tmpChatIconEnabled = in.readByte();
        this.mChatIconEnabled = (tmpChatIconEnabled == 0) ? null : (tmpChatIconEnabled == 1);
        byte tmpInvisibleValue = in.readByte();
        this.mInvisibleValue = (tmpInvisibleValue == 0) ? null : (tmpInvisibleValue == 1);
        this.mCheckinType = in.readString();
        this.mPlaceDTO = in.readParcelable(Place3.class.getClassLoader());
        byte tmpSelected = in.readByte();
        this.mSelected = (tmpSelected == 0) ? null : (tmpSelected == 1);
        byte tmpCanBeAdded = in.readByte();
        this.mCanBeAdded = (tmpCanBeAdded == 0) ? null : (tmpCanBeAdded == 1);
        this.mInterestsTags = new ArrayList<Tag2>();
        in.readList(this.mInterestsTags, Tag2.class.getClassLoader());
        this.mStudiesTags = new ArrayList<Tag2>();
        in.readList(this.mStudiesTags, Tag2.class.getClassLoader());
        // Reads the presence byte written last; 0 means no timestamp followed, otherwise the next
        // long is the value.
        if (in.readByte() == 0)
        {
            this.mLikedAt = null;
        }
        else
        {
            this.mLikedAt = in.readLong();
        }
    }

    /**
     * Returns 0 because none of the written values are special objects such as file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to unparcel the class;
     * createFromParcel just delegates to the Parcel constructor.
     */
    public static final Creator<UserProfile2> CREATOR = new Creator<UserProfile2>()
    {
        @Override
        public UserProfile2 createFromParcel(Parcel source)
        {
            return new UserProfile2(source);
        }

        // Returns an array of the requested size filled with nulls, which Android uses when
        // unparcelling arrays of profiles.
        @Override
        public UserProfile2[] newArray(int size)
        {
            return new UserProfile2[size];
        }
    };


}
