/*
 * Carries the location query for promotions at places; Gson names its fields, and it travels
 * between Android components as a Parcelable. writeToParcel and CREATOR must keep the same field
 * order: latitude, longitude, initialRequest, then filterDistance. Each nullable number is
 * preceded by an int flag, 0 for absent and 1 for present. filterDistance defaults to the string
 * form of LocationScope.NEARBY.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PromotionsAtPlacesQueryParams(
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("initial_request") var initialRequest: Long? = null,
    @SerializedName("filter_distance") val filterDistance: String = LocationScope.NEARBY.toString()
) : QueryParams(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionsAtPlacesQueryParams> = object : Parcelable.Creator<PromotionsAtPlacesQueryParams> {

            // Reads in the order written, and any nonzero flag counts as present. readString()!!
            // would throw on a null string, which writeToParcel never writes because
            // filterDistance is non-null.
            override fun createFromParcel(source: Parcel): PromotionsAtPlacesQueryParams {
                return PromotionsAtPlacesQueryParams(
                    when(source.readInt()) {
                        0 -> null
                        else ->  source.readDouble()
                    },
                    when(source.readInt()) {
                        0 -> null
                        else ->  source.readDouble()
                    },
                    when(source.readInt()) {
                        0 -> null
                        else ->  source.readLong()
                    },
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PromotionsAtPlacesQueryParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: latitude 1.5, longitude null and initialRequest 7 write 1, 1.5, 0, 1, 7, then the
     * filter string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        latitude.let {
            when(it) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    dest.writeDouble(it)
                }
            }
        }

        longitude.let {
            when(it) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    dest.writeDouble(it)
                }
            }
        }

        initialRequest.let {
            when(it) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    dest.writeLong(it)
                }
            }
        }

        dest.writeString(filterDistance)
    }
}
