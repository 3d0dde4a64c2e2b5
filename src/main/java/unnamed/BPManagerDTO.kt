/*
 * An immutable manager record with a derived full name. It is parcelled by a companion CREATOR,
 * which reads the fields back in the same order writeToParcel writes them: id, first name, last
 * name, creation date, picture.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class BPManagerDTO(val id: String,
                        val firstName: String,
                        val lastName: String,
                        val creationDate: Long,
                        val profilePicture: ContentItem?) : Parcelable {
    /**
     * This is computed on each access by joining the names with one space, for example "Ann" and
     * "Lee" give "Ann Lee".
     */
    val fullName: String
        get() = "$firstName $lastName"


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(firstName)
            writeString(lastName)
            writeLong(creationDate)
            writeParcelable(profilePicture, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BPManagerDTO> {
        override fun createFromParcel(parcel: Parcel): BPManagerDTO {
            return with(parcel) {
                // The !! operators throw if a string comes back null. This matches the non-null id
                // and name fields written by writeToParcel.
                BPManagerDTO(
                        readString()!!, readString()!!, readString()!!, readLong(),
                        readParcelable(BPManagerDTO::class.java.classLoader)
                )
            }
        }

        override fun newArray(size: Int): Array<BPManagerDTO?> {
            return arrayOfNulls(size)
        }
    }

}
