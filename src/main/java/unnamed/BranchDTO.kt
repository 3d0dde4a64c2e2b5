/*
 * Carries a branch as Gson reads it and as it passes between screens in a Parcel. writeToParcel
 * and CREATOR move the fields one by one in constructor order, so the two must change together, or
 * later fields are read into the wrong slots.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/** A location (branch) of a business profile: its place, nickname, PIN, state and counts. */
data class BranchDTO(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("businessProfileId")
    var businessProfileId: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("pin")
    var pin: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("active")
    var active: Boolean? = null,
    @SerializedName("selected")
    var selected: Boolean? = null,
    @SerializedName("place")
    var placeDTO: Place3? = null,
    @SerializedName("parentBranch")
    var parentPlaceDTO: BranchDTO? = null,
    @SerializedName("managerOperations")
    var managerOperations: ManagerOperationsDTO? = null,
    @SerializedName("promotions")
    var promoRemoteDTOS: List<BPPromoRemoteDTO>? = null,
    @SerializedName("managersQty")
    var managersQty: Int = 0,
    @SerializedName("jobsQty")
    var jobsQty: Int = 0,
    @SerializedName("itemsQty")
    var itemsQty: Int = 0,
    @SerializedName("linesQty")
    var linesQty: Int = 0,
    @SerializedName("promosQty")
    var promosQty: Int = 0
) : Parcelable {

    /**
     * writeValue tags each value with its type, so a null field comes back as null; every field is
     * written, the counts included.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(id)
        out.writeValue(businessProfileId)
        out.writeValue(nickname)
        out.writeValue(pin)
        out.writeValue(status)
        out.writeValue(active)
        out.writeValue(selected)
        out.writeValue(placeDTO)
        // The parent is itself a BranchDTO, so its whole parcel, with its own parent, is nested
        // here.
        out.writeValue(parentPlaceDTO)
        out.writeValue(managerOperations)
        out.writeValue(promoRemoteDTOS)
        // writeValue boxes the counts; since they are never null, they read back through the plain
        // Int cast.
        out.writeValue(managersQty)
        out.writeValue(jobsQty)
        out.writeValue(itemsQty)
        out.writeValue(linesQty)
        out.writeValue(promosQty)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        /**
         * Android looks up a static CREATOR field on Parcelable classes; JvmField makes this
         * companion property that field.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<BranchDTO> {
            // The cast to List<BPPromoRemoteDTO> cannot be checked at runtime, because generic
            // types are erased.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = BranchDTO(
                parcel.readValue(BranchDTO::class.java.classLoader) as String?,
                parcel.readValue(BranchDTO::class.java.classLoader) as String?,
                parcel.readValue(BranchDTO::class.java.classLoader) as String?,
                parcel.readValue(BranchDTO::class.java.classLoader) as String?,
                parcel.readValue(BranchDTO::class.java.classLoader) as String?,
                parcel.readValue(BranchDTO::class.java.classLoader) as Boolean?,
                parcel.readValue(BranchDTO::class.java.classLoader) as Boolean?,
                parcel.readValue(BranchDTO::class.java.classLoader) as Place3?,
                parcel.readValue(BranchDTO::class.java.classLoader) as BranchDTO?,
                parcel.readValue(BranchDTO::class.java.classLoader) as ManagerOperationsDTO?,
                parcel.readValue(BranchDTO::class.java.classLoader) as List<BPPromoRemoteDTO>?,
                parcel.readValue(BranchDTO::class.java.classLoader) as Int,
                parcel.readValue(BranchDTO::class.java.classLoader) as Int,
                parcel.readValue(BranchDTO::class.java.classLoader) as Int,
                parcel.readValue(BranchDTO::class.java.classLoader) as Int,
                parcel.readValue(BranchDTO::class.java.classLoader) as Int
            )

            // Arrays of BranchDTO for Parcel's array reads start with every slot null.
            override fun newArray(size: Int) = arrayOfNulls<BranchDTO>(size)
        }
    }
}
