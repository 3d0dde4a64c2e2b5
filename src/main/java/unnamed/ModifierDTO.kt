/*
 * Lets a modifier group travel between screens as a Parcelable, and lets Gson fill it from the
 * serialized names. writeToParcel writes the id, the name, the sub-modifiers and the selected
 * flag, and CREATOR reads them back in that same order to rebuild the data class.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A modifier group of an item with its sub-modifiers; the ones chosen are marked selected.
 */
data class ModifierDTO(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("subModifiers")
        val subModifiers: List<SubModifierDTO> = emptyList(),
        @SerializedName("isSelected")
        val isSelected: Boolean? = null,
): Parcelable {
    /**
     * The write order here must match the read order in createFromParcel; changing one side only
     * would load values into the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeList(subModifiers)
        // writeValue keeps a null flag null on the reading side instead of turning it into false.
        out.writeValue(isSelected)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModifierDTO> = object : Parcelable.Creator<ModifierDTO> {
            override fun createFromParcel(`in`: Parcel): ModifierDTO {
                val id = `in`.readString()
                val name = `in`.readString()
                val subModifiers = ArrayList<SubModifierDTO>()
                @Suppress("DEPRECATION")
                `in`.readList(subModifiers, SubModifierDTO::class.java.classLoader)
                @Suppress("DEPRECATION")
                val isSelected = `in`.readValue(Boolean::class.java.classLoader) as Boolean?
                return ModifierDTO(id, name, subModifiers, isSelected)
            }

            override fun newArray(size: Int): Array<ModifierDTO?> = arrayOfNulls(size)
        }
    }
}
