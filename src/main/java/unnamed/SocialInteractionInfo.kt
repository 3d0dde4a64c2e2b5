/*
 * Lets a content item's like and comment counts, like state, like id and shareable flag be read
 * from JSON by their Gson names and passed between Android components as a Parcelable.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Likes and comments on a piece of content or a comment, and whether the user already liked it
 * (with the id of that like).
 */
data class SocialInteractionInfo(
    @SerializedName("likes") var likes: Int = 0,
    @SerializedName("comments") var comments: Int = 0,
    @SerializedName("alreadyLiked") var alreadyLiked: Boolean = false,
    @SerializedName("likeId") var likeId: String? = null,
    @SerializedName("contentShareable") var contentShareable: Boolean = true
) : Parcelable {

    /**
     * Booleans go as ints, 1 or 0, since the reader restores them with != 0; this write order is
     * the read order of createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(likes)
        dest.writeInt(comments)
        dest.writeInt(if (alreadyLiked) 1 else 0)
        dest.writeString(likeId)
        dest.writeInt(if (contentShareable) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialInteractionInfo> = object : Parcelable.Creator<SocialInteractionInfo> {
            // Reads positionally, so a new field must go at the same place in both methods.
            override fun createFromParcel(source: Parcel): SocialInteractionInfo = SocialInteractionInfo(
                source.readInt(),
                source.readInt(),
                source.readInt() != 0,
                source.readString(),
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<SocialInteractionInfo?> = arrayOfNulls(size)
        }
    }
}
