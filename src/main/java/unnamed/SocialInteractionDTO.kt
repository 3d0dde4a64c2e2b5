/*
 * Holds the counters of one piece of content, read from JSON by Gson and passed between Android
 * components through a hand-written Parcelable. writeToParcel and CREATOR must agree on field
 * order and encoding. Booleans travel as ints.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The social counters of one content: its comments and likes, whether the user liked it (and the
 * like's id), and whether it may be shared.
 */
data class SocialInteractionDTO(
    @SerializedName("comments")
    val comments: Int = 0,
    @SerializedName("likes")
    val likes: Int = 0,
    @SerializedName("alreadyLiked")
    val alreadyLiked: Boolean = false,
    @SerializedName("likeId")
    val likeId: String? = null,
    @SerializedName("contentShareable")
    val contentShareable: Boolean = true
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes in the order comments, likes, alreadyLiked, likeId, contentShareable, and
     * createFromParcel reads in that same order. Adding a field means changing both sides.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(comments)
        out.writeInt(likes)
        out.writeInt(if (alreadyLiked) 1 else 0)
        out.writeString(likeId)
        out.writeInt(if (contentShareable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialInteractionDTO> = object : Parcelable.Creator<SocialInteractionDTO> {
            // Any nonzero int reads back as true. writeString and readString carry a null likeId
            // through as null.
            override fun createFromParcel(parcel: Parcel): SocialInteractionDTO = SocialInteractionDTO(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<SocialInteractionDTO?> = arrayOfNulls(size)
        }
    }
}
