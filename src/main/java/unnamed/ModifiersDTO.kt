/*
 * Parcelable wrapper for a list of ModifierDTO, written as a count followed by each modifier's own
 * parcel record.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ModifiersDTO(@SerializedName("modifiers") val modifiers: List<ModifierDTO>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count must come first because createFromParcel reads it to learn how many records
        // follow; for two modifiers the parcel holds 2, then two ModifierDTO records.
        parcel.writeInt(modifiers.size)
        for (modifier in modifiers) {
            modifier.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModifiersDTO> {
        override fun createFromParcel(parcel: Parcel): ModifiersDTO {
            val count = parcel.readInt()
            val modifiers = ArrayList<ModifierDTO>(count)
            for (i in 0 until count) {
                // Reads must follow the write order exactly; any mismatch shifts every later
                // field.
                modifiers.add(ModifierDTO.CREATOR.createFromParcel(parcel))
            }
            return ModifiersDTO(modifiers)
        }

        override fun newArray(size: Int): Array<ModifiersDTO?> {
            return arrayOfNulls(size)
        }
    }
}
