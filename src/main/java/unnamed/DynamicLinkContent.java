/*
 * Holds a link preview's title, description and image URL. Gson fills it from JSON through the
 * serialized names, and it travels between Android components as a Parcelable. The parcel
 * constructor and writeToParcel must handle the three strings in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Preview of a link sent in a chat text message: its title, description and image.
 */
public class DynamicLinkContent implements Parcelable {
    /**
     * The serialized names must match the JSON keys. With no setters, these fields are filled only
     * by Gson or by the parcel constructor.
     */
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("imageUrl")
    private String imageUrl;

    public DynamicLinkContent() {
    }

    /**
     * Reads in the order writeToParcel writes: title, description, then imageUrl. Changing one
     * order without the other shifts values into the wrong fields.
     */
    protected DynamicLinkContent(Parcel in) {
        title = in.readString();
        description = in.readString();
        imageUrl = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(imageUrl);
    }

    /**
     * Android uses this to rebuild instances from a parcel, and newArray lets it create typed
     * arrays of them.
     */
    public static final Creator<DynamicLinkContent> CREATOR = new Creator<DynamicLinkContent>() {
        @Override
        public DynamicLinkContent createFromParcel(Parcel in) {
            return new DynamicLinkContent(in);
        }

        @Override
        public DynamicLinkContent[] newArray(int size) {
            return new DynamicLinkContent[size];
        }
    };
}
