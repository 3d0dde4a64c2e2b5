/*
 * Holds one director's details and passes them between Android components as a Parcelable.
 * writeToParcel and CREATOR must handle fields in the same order. Nullable Long and Boolean fields
 * are written as a presence int followed by the value. equals and hashCode cover all seven fields,
 * id and deleted included.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class BpDirectorDto(
        @Exclude var id: String? = null,
        @Expose val firstName: String,
        @Expose val lastName: String,
        @Expose val birthDate: Long?,
        @Expose val email: String?,
        @Expose val title: String?,
        @Exclude var deleted: Boolean? = null
): Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BpDirectorDto) return false

        if (id != other.id) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (birthDate != other.birthDate) return false
        if (email != other.email) return false
        if (title != other.title) return false
        if (deleted != other.deleted) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier fold, with each null field adding 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + (birthDate?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (deleted?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BpDirectorDto(id=$id, firstName=$firstName, lastName=$lastName, birthDate=$birthDate, " +
                "email=$email, title=$title, deleted=$deleted)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.firstName)
        dest.writeString(this.lastName)
        // In the presence flag, 0 means null with nothing after it, and 1 means a long follows.
        if (this.birthDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.birthDate)
        }
        dest.writeString(this.email)
        dest.writeString(this.title)
        if (this.deleted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A set deleted takes two ints: false is written as 1 then 0, and null as a single 0.
            dest.writeInt(if (this.deleted == true) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<BpDirectorDto> {
            override fun createFromParcel(parcel: Parcel): BpDirectorDto {
                // Kotlin evaluates these arguments left to right, which keeps the reads in
                // writeToParcel's order; a null first or last name in the parcel throws here
                // because of !!.
                return BpDirectorDto(
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<BpDirectorDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
