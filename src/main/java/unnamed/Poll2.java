/*
 * Holds a poll as exchanged through Gson under the SerializedName keys, and as passed between
 * Android components through a Parcel. writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order and with the same marker bytes, since the Parcel carries no
 * field names; CREATOR rebuilds instances through that constructor. Setters store values as given,
 * except that answer tags and the correct-answer tag are stored in lower case.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Poll2 implements Parcelable {

    @SerializedName("id")
    private String mId;
    @SerializedName("placeId")
    private String mPlaceId;
    @SerializedName("questionText")
    private String mQuestion;
    @SerializedName("answers")
    private List<PollAnswer2> mAnswers;
    @SerializedName("correctTag")
    private String mCorrectAnswerTag;
    @SerializedName("fileName")
    private String mFileName;
    /**
     * These Long fields are boxed, so Gson leaves them null when their key is absent from the
     * input.
     */
    @SerializedName("responseTime")
    private Long mTimeToRespond;
    @SerializedName("expirationTime")
    private Long mTimeToExpiry;
    private ImageRequest mImageRequest;
    @SerializedName("picture")
    private ContentItem mPollPicture;
    @SerializedName("toPublish")
    private Boolean mToPublish;
    @SerializedName("creator")
    private Person mCreatedBy;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("expirationDate")
    private Long mCompletedAt;
    private ProfilePicture mPictureToUpload;
    private boolean mIsSeen;
    @SerializedName("mobileLocalId")
    private long mLocalId;
    @SerializedName("participantsQty")
    private int mParticipantsQty;

    /**
     * GSON
     */
    public Poll2() {}

    public int getParticipantsQty() {
        return mParticipantsQty;
    }

    public void setParticipantsQty(int participantsQty) {
        mParticipantsQty = participantsQty;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getPlaceId() {
        return mPlaceId;
    }

    public void setPlaceId(String placeId) {
        mPlaceId = placeId;
    }

    public String getQuestion() {
        return mQuestion;
    }

    public void setQuestion(String question) {
        mQuestion = question;
    }

    public List<PollAnswer2> getAnswers() {
        return mAnswers;
    }

    public void setAnswers(List<PollAnswer2> answers) {
        // Lowercases the tag of each non-null answer in place, so the caller's PollAnswer2 objects
        // change too; null or empty lists are stored unchanged, and the list itself is kept rather
        // than copied.
        if (answers != null && !answers.isEmpty()) {
            for (PollAnswer2 answer : answers) {
                if (answer != null && answer.getTag() != null) {
                    answer.setTag(answer.getTag().toLowerCase());
                }
            }
        }
        mAnswers = answers;
    }

    public String getCorrectAnswerTag() {
        return mCorrectAnswerTag;
    }

    /**
     * Keeps the tag in lower case; null clears it.
     */
    public void setCorrectAnswerTag(String correctAnswerTag) {
        mCorrectAnswerTag = correctAnswerTag != null ? correctAnswerTag.toLowerCase() : null;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    /**
     * Unboxes mTimeToRespond, so it needs a value set; a null left by Gson or the Parcel throws
     * NullPointerException here.
     */
    public long getTimeToRespond() {
        return mTimeToRespond;
    }

    /**
     * Both overloads store the same field; this one boxes its primitive argument.
     */
    public void setTimeToRespond(long timeToRespond) {
        mTimeToRespond = timeToRespond;
    }

    public void setTimeToRespond(Long timeToRespond) {
        mTimeToRespond = timeToRespond;
    }

    public Long getTimeToExpiry() {
        return mTimeToExpiry;
    }

    public void setTimeToExpiry(Long timeToExpiry) {
        mTimeToExpiry = timeToExpiry;
    }

    public ImageRequest getImageRequest() {
        return mImageRequest;
    }

    public void setImageRequest(ImageRequest imageRequest) {
        mImageRequest = imageRequest;
    }

    public ContentItem getPollPicture() {
        return mPollPicture;
    }

    public void setPollPicture(ContentItem pollPicture) {
        mPollPicture = pollPicture;
    }

    public Boolean getToPublish() {
        return mToPublish;
    }

    public void setToPublish(Boolean toPublish) {
        mToPublish = toPublish;
    }

    public Person getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(Person createdBy) {
        mCreatedBy = createdBy;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public Long getCompletedAt() {
        return mCompletedAt;
    }

    public void setCompletedAt(Long completedAt) {
        mCompletedAt = completedAt;
    }

    public ProfilePicture getPictureToUpload() {
        return mPictureToUpload;
    }

    public void setPictureToUpload(ProfilePicture pictureToUpload) {
        mPictureToUpload = pictureToUpload;
    }

    public boolean isSeen() {
        return mIsSeen;
    }

    public void setSeen(boolean seen) {
        mIsSeen = seen;
    }

    public long getLocalId() {
        return mLocalId;
    }

    public void setLocalId(long localId) {
        this.mLocalId = localId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mPlaceId);
        dest.writeString(this.mQuestion);
        dest.writeTypedList(this.mAnswers);
        dest.writeString(this.mCorrectAnswerTag);
        dest.writeString(this.mFileName);
        // Nullable Long fields get a marker byte, 0 for null or 1 followed by the value, so null
        // survives the round trip; the reader tests the same byte before reading a long.
        if (this.mTimeToRespond == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.mTimeToRespond);
        }
        if (this.mTimeToExpiry == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.mTimeToExpiry);
        }
        dest.writeParcelable(this.mImageRequest, flags);
        dest.writeParcelable(this.mPollPicture, flags);
        // Boolean with three states in one byte: null is 0, true is 1, false is 2.
        dest.writeByte((byte) (mToPublish == null ? 0 : mToPublish ? 1 : 2));
        dest.writeParcelable(this.mCreatedBy, flags);
        dest.writeString(this.mStatus);
        if (this.mCompletedAt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.mCompletedAt);
        }
        dest.writeParcelable(this.mPictureToUpload, flags);
        // mIsSeen is a primitive, so a single byte of 1 or 0 is enough.
        dest.writeByte((byte) (this.mIsSeen ? 1 : 0));
        // mParticipantsQty is written between mIsSeen and mLocalId.
        dest.writeInt(mParticipantsQty);
        dest.writeLong(mLocalId);
    }

    public Poll2(Parcel in) {
        this.mId = in.readString();
        this.mPlaceId = in.readString();
        this.mQuestion = in.readString();
        // Reads the list written by writeTypedList using PollAnswer2.CREATOR; a list written as
        // null reads back as null.
        this.mAnswers = in.createTypedArrayList(PollAnswer2.CREATOR);
        this.mCorrectAnswerTag = in.readString();
        this.mFileName = in.readString();
        if (in.readByte() == 0) {
            this.mTimeToRespond = null;
        } else {
            this.mTimeToRespond = in.readLong();
        }
        if (in.readByte() == 0) {
            this.mTimeToExpiry = null;
        } else {
            this.mTimeToExpiry = in.readLong();
        }
        // Each nested Parcelable is read with its declared class's loader, in the same slot order
        // as written.
        this.mImageRequest = in.readParcelable(ImageRequest.class.getClassLoader());
        this.mPollPicture = in.readParcelable(ContentItem.class.getClassLoader());
        byte tmpMToPublish = in.readByte();
        // Decodes the byte from writeToParcel: 0 gives null, 1 gives true, and 2 gives false
        // because it is not 1.
        this.mToPublish = tmpMToPublish == 0 ? null : tmpMToPublish == 1;
        this.mCreatedBy = in.readParcelable(Person.class.getClassLoader());
        this.mStatus = in.readString();
        if (in.readByte() == 0) {
            this.mCompletedAt = null;
        } else {
            this.mCompletedAt = in.readLong();
        }
        this.mPictureToUpload = in.readParcelable(ProfilePicture.class.getClassLoader());
        this.mIsSeen = in.readByte() != 0;
        // Read between mIsSeen and mLocalId to mirror the write order; swapping these two reads
        // would misalign the int and the long.
        this.mParticipantsQty = in.readInt();
        this.mLocalId = in.readLong();
    }

    public static final Creator<Poll2> CREATOR = new Creator<Poll2>() {
        // Delegates to the Parcel constructor; newArray only allocates an empty array of the
        // requested size.
        @Override public Poll2 createFromParcel(Parcel source) {return new Poll2(source);}

        @Override public Poll2[] newArray(int size) {return new Poll2[size];}
    };
}
