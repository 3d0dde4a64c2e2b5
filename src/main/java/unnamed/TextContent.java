/*
 * A Parcelable holder of one optional string, written to and read back from a Parcel as a single
 * string entry.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class TextContent implements Parcelable {

    private String mContent;

    /**
     * Leaves the content null until setContent is called.
     */
    public TextContent() {}

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public static final Parcelable.Creator<TextContent> CREATOR = new Parcelable.Creator<TextContent>() {

        @Override
        public TextContent createFromParcel(Parcel parcel) {
            return new TextContent(parcel);
        }

        @Override
        public TextContent[] newArray(int i) {
            return new TextContent[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must stay in step with the Parcel constructor, which reads the same single string; null
        // is written and read back as null.
        parcel.writeString(mContent);
    }

    public TextContent(Parcel parcel) {
        mContent = parcel.readString();
    }
}
