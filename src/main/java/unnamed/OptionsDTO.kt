/*
 * Wraps a list of options mapped from JSON and lets it travel through an Android Parcel as a count
 * followed by each option's own parcel data, read back in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class OptionsDTO(
        @SerializedName("options")
        val options: List<Option>
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count comes first so the reader knows how many options to decode; an empty list
        // writes just 0.
        out.writeInt(options.size)
        options.forEach {
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionsDTO> = object : Parcelable.Creator<OptionsDTO> {
            override fun createFromParcel(`in`: Parcel): OptionsDTO {
                val size = `in`.readInt()
                val options = ArrayList<Option>(size)
                for (i in 0 until size) {
                    options.add(Option.CREATOR.createFromParcel(`in`))
                }
                return OptionsDTO(
                        options = options
                )
            }

            override fun newArray(size: Int): Array<OptionsDTO?> = arrayOfNulls(size)
        }
    }
}
