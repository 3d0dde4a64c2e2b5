/*
 * Carries an option between screens as a Parcelable. writeToParcel flattens the fields in a fixed
 * order, handing each sub-option to SubOptionDTO, and CREATOR.createFromParcel reads them back in
 * that same order, so the two methods must change together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * An option of an item (with its sub-options, the ones selected marked) or of a line (with the
 * option group it belongs to).
 */
data class Option(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("subOptions")
        val subOptions: List<SubOptionDTO> = emptyList(),
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("isSelected")
        val isSelected: Boolean? = null,
        @SerializedName("lineOptionGroupId")
        val lineOptionGroupId: String? = null,
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        // The count goes first so the reader knows how many SubOptionDTO records follow; an empty
        // list writes 0 and nothing after it.
        out.writeInt(subOptions.size)
        subOptions.forEach { it.writeToParcel(out, flags) }
        out.writeString(id)
        // 0 for null, else 1 followed by the flag as 1 or 0, as SubOptionDTO writes it.
        if (isSelected == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isSelected) 1 else 0)
        }
        out.writeString(lineOptionGroupId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Option> = object : Parcelable.Creator<Option> {
            override fun createFromParcel(`in`: Parcel): Option {
                val name = `in`.readString()
                val size = `in`.readInt()
                // Presizing with the count read just above avoids growth while the loop reads
                // exactly that many sub-options.
                val subOptions = ArrayList<SubOptionDTO>(size)
                for (i in 0 until size) {
                    subOptions.add(SubOptionDTO.CREATOR.createFromParcel(`in`))
                }
                return Option(
                        name = name,
                        subOptions = subOptions,
                        id = `in`.readString(),
                        isSelected = if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                        lineOptionGroupId = `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<Option?> = arrayOfNulls(size)
        }
    }
}
