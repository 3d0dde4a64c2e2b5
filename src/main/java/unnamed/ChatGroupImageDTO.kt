/*
 * Carries a chat image's url, chat id and path, all nullable, and moves them between Android
 * components through a Parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ChatGroupImageDTO @JvmOverloads constructor(
    val url: String? = null,
    val chatId: String? = null,
    val path: String? = null
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the three strings in the same order createFromParcel reads them back, so changing one
     * order without the other swaps fields.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(url)
        out.writeString(chatId)
        out.writeString(path)
    }

    class ChatGroupImageCreator : Parcelable.Creator<ChatGroupImageDTO> {
        override fun createFromParcel(parcel: Parcel): ChatGroupImageDTO {
            return ChatGroupImageDTO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChatGroupImageDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<ChatGroupImageDTO> = ChatGroupImageCreator()
    }

}
