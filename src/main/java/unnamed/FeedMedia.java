/*
 * Feed item that extends ChatMessage3 with content links, a thumbnail, like and comment counts,
 * the viewer's like state, an aspect ratio, an origin and text. Gson fills it from JSON, and
 * Parcelable lets it move between Android components: writeToParcel writes the parent's data first
 * and then each field in a fixed order, and the Parcel constructor reads them back in exactly that
 * order. Any field added to one side must be added at the same position on the other, or every
 * later value is read into the wrong field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FeedMedia extends ChatMessage3 implements Parcelable {

    private String contentId;

    private String contentType;

    private String contentUrl;

    private String thumbUrl;

    private int likesQty;

    private int commentsQty;

    private boolean alreadyLiked;

    private String likeId;

    private float aspectRatio;

    private String origin;

    /**
     * Gson maps this field to the JSON key text; the other fields use their own names as keys.
     */
    @SerializedName("text")
    private String mText;
    /***
     Parcelable
     ***/
    public static final Parcelable.Creator<FeedMedia> CREATOR = new Parcelable.Creator<FeedMedia>() {
        // Rebuilds the item through the Parcel constructor, which reads the same sequence that
        // writeToParcel wrote.
        public FeedMedia createFromParcel(Parcel in) {
            return new FeedMedia(in);
        }

        public FeedMedia[] newArray(int size) {
            return new FeedMedia[size];
        }
    };

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parent's data goes first because the Parcel constructor calls super(in) before it
        // reads any field here.
        super.writeToParcel(out, flags);
        out.writeString(this.contentId);
        out.writeString(this.contentType);
        out.writeString(this.contentUrl);
        out.writeString(this.thumbUrl);
        out.writeInt(this.likesQty);
        out.writeInt(this.commentsQty);
        // A boolean is stored as one byte, 1 or 0; on reading, any nonzero byte counts as true.
        out.writeByte((byte) (this.alreadyLiked ? 1 : 0));
        out.writeString(this.likeId);
        out.writeFloat(this.aspectRatio);
        out.writeString(this.origin);
        out.writeString(this.mText);
    }

    /**
     * Leaves strings null, the counts and aspect ratio zero and alreadyLiked false until Gson or
     * the setters fill them.
     */
    public FeedMedia() {}

    public FeedMedia(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this. contentType = in.readString();
        this. contentUrl = in.readString();
        this.thumbUrl = in.readString();
        this. likesQty = in.readInt();
        this. commentsQty = in.readInt();
        // Mirrors the byte written for alreadyLiked: 1 reads back as true, 0 as false.
        this. alreadyLiked = in.readByte() != 0;
        this.likeId = in.readString();
        this.aspectRatio = in.readFloat();
        this.origin = in.readString();
        this. mText = in.readString();
    }


    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }

    /***
      Getters and Setters
     ***/

    public float getAspectRatio()
    { return aspectRatio; }

    public void setAspectRatio(float value)
    {
      aspectRatio = value;
     }

    public int getCommentsQty()
    { return commentsQty; }

    /**
     * The setters store values as given, with no range check, so negative counts are kept.
     */
    public void setCommentsQty(int value)
    {
      commentsQty = value;
     }

    public String getContentId()
    { return contentId; }

    public void setContentId(String value)
    {
      contentId = value;
     }

    public String getContentType()
    { return contentType; }

    public void setContentType(String value)
    {
      contentType = value;
     }

    public String getContentUrl()
    { return contentUrl; }

    public void setContentUrl(String value)
    {
      contentUrl = value;
     }

    public String getLikeId()
    { return likeId; }

    public void setLikeId(String value)
    {
      likeId = value;
     }

    public int getLikesQty()
    { return likesQty; }

    public void setLikesQty(int value)
    {
      likesQty = value;
     }

    public String getOrigin()
    { return origin; }

    public void setOrigin(String value)
    {
      origin = value;
     }

    public String getThumbUrl()
    { return thumbUrl; }

    public void setThumbUrl(String value)
    {
      thumbUrl = value;
     }

    public boolean isAlreadyLiked()
    { return alreadyLiked; }

    /**
     * Only the flag changes; likesQty and likeId are not adjusted here and must be updated by the
     * caller.
     */
    public void setAlreadyLiked(boolean value)
    {
      alreadyLiked = value;
     }
}
