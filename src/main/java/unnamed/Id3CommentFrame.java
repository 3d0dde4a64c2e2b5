/*
 * An ID3 comment frame with id "COMM" that holds a language, a description and the comment text,
 * and travels as a Parcelable. writeToParcel and the Parcel constructor must handle the three
 * strings in the same order, and equals and hashCode use the same three fields.
 */
package unnamed;

import android.os.Parcel;
import androidx.media3.common.util.Util;
import android.os.Parcelable;

/**
 * Comment frame which contains a single comment.
 */
public final class Id3CommentFrame extends Id3Frame {

    public static final Parcelable.Creator<Id3CommentFrame> CREATOR = new Parcelable.Creator<Id3CommentFrame>() {

        @Override
        public Id3CommentFrame createFromParcel(Parcel in) {
            return new Id3CommentFrame(in);
        }

        @Override
        public Id3CommentFrame[] newArray(int size) {
            return new Id3CommentFrame[size];
        }

    };

    public final String language;
    public final String description;
    public final String text;

    public Id3CommentFrame(String language, String description, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text = text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Id3CommentFrame other = (Id3CommentFrame) obj;
        return Util.areEqual(description, other.description)
                && Util.areEqual(language, other.language)
                && Util.areEqual(text, other.text);
    }

    @Override
    public int hashCode() {
        // With all three fields null the result is 17·31·31·31 = 506447; each non-null field adds
        // its hash at its own power of 31.
        int result = 17;
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The comment text itself is left out of this string.
        return id + ": language=" + language + ", description=" + description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is language, description, text, matching the reads in the Parcel constructor;
        // changing one side alone swaps fields.
        dest.writeString(language);
        dest.writeString(description);
        dest.writeString(text);
    }

    public Id3CommentFrame(Parcel in) {
        super("COMM");
        language = Util.castNonNull(in.readString());
        description = Util.castNonNull(in.readString());
        text = Util.castNonNull(in.readString());
    }

}
