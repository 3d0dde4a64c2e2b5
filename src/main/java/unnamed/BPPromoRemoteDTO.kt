/*
 * Holds one promotion record as Gson maps it from JSON, and lets Android pass that record between
 * components as a Parcelable. Gson fills the properties through their SerializedName keys. The
 * secondary constructor rebuilds an instance from a Parcel that writeToParcel produced, so both
 * must handle the same fields in the same order and encoding; after the first mismatch, every
 * later value is read from the wrong bytes. Android calls the CREATOR companion to turn parcel
 * data back into instances.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Several JSON keys differ from their property names: touText fills termOfUse and
 * business_profiles_key fills businessProfileDTO. Gson matches privileges, status and
 * mAvailableForAllBranches by their own field names, since they have no SerializedName. Most
 * properties default to null, so a missing key stays absent rather than becoming zero. The branch
 * counts and the two limit-exceeded flags default to 0 or false.
 */
data class BPPromoRemoteDTO(
    @SerializedName("promoType")
    var promoType: String? = null,
    @SerializedName("wfPromoType")
    var wfPromoType: String? = null,
    @SerializedName("validFrom")
    var validFrom: String? = null,
    @SerializedName("validTo")
    var validTo: String? = null,
    @SerializedName("daysOfWeek")
    var daysOfWeek: List<String?>? = null,
    @SerializedName("picture")
    var picture: ContentItem? = null,
    @SerializedName("allDay")
    var allDay: Boolean? = null,
    @SerializedName("minSpend")
    var minSpend: Long? = null,
    @SerializedName("maxSpend")
    var maxSpend: Long? = null,
    @SerializedName("deleted")
    var deleted: Boolean? = null,
    @SerializedName("maxVal")
    var maxVal: Long? = null,
    @SerializedName("minVal")
    var minVal: Long? = null,
    @SerializedName("business_profiles_key")
    var businessProfileDTO: BusinessProfile? = null,
    @SerializedName("gtc")
    var gtc: Boolean? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("currency")
    var currency: CurrencyDTO? = null,
    @SerializedName("perms")
    var perms: Map<String, PermissionDTO>? = null,
    @SerializedName("promoSubtype")
    var promoSubtype: String? = null,
    @SerializedName("touText")
    var termOfUse: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("branchOperations")
    var selectOperationsDTO: SelectOperationsDto? = null,
    @SerializedName("startTime")
    var startTime: String? = null,
    @SerializedName("endTime")
    var endTime: String? = null,
    @SerializedName("qtySelectedBranches")
    var selectedBranchesQty: Int = 0,
    @SerializedName("place")
    var placeDTO: Place3? = null,
    @SerializedName("isRedeemable")
    var redeemable: Boolean? = null,
    @SerializedName("qtyTotalBranches")
    var qtyTotalBranches: Int = 0,
    @SerializedName("qtyActiveBranches")
    var qtyActiveBranches: Int = 0,
    @SerializedName("requestTableNumber")
    var requestTableNumber: Boolean? = false,
    @SerializedName("maxBusinessLimit")
    var maxBusinessLimit: Int? = null,
    @SerializedName("maxBusinessLimitUnit")
    var maxBusinessLimitUnit: String? = null,
    @SerializedName("maxUserLimit")
    var maxUserLimit: Int? = null,
    @SerializedName("maxUserLimitUnit")
    var maxUserLimitUnit: String? = null,
    @SerializedName("maxBusinessLimitExceeded")
    var maxBusinessLimitExceeded: Boolean = false,
    @SerializedName("maxUserLimitExceeded")
    var maxUserLimitExceeded: Boolean = false,
    @SerializedName("automaticValidateCoupons")
    var automaticValidateCoupons: Boolean? = false,
    var privileges: List<LineDto>? = null,
    var status: PromoStatus? = null,
    val mAvailableForAllBranches: Boolean? = null
) : Parcelable {

    // Passes values by position, so each read must line up with both the primary constructor's
    // property order and the write order in writeToParcel. Nullable scalars and nested objects
    // first read a presence int. For allDay, a parcel holding 1 then 0 yields false, while a
    // single 0 yields null and consumes nothing more.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readParcelable(BPPromoRemoteDTO::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else BusinessProfile.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else CurrencyDTO.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The entry count comes right after the presence flag, followed by that many key and
            // value pairs.
            val size = parcel.readInt()
            // A LinkedHashMap keeps entries in the order they were written, and the initial
            // capacity avoids resizing for the known count.
            val map = LinkedHashMap<String?, PermissionDTO?>(size)
            for (i in 0 until size) {
                // Values use readParcelable because writeToParcel stores them with
                // writeParcelable, which records the class name before the content; the class
                // loader given here resolves that name.
                map[parcel.readString()] = parcel.readParcelable(BPPromoRemoteDTO::class.java.classLoader)
            }
            // The cast is not checked at runtime, so the map is handed over as declared without
            // building a new one.
            @Suppress("UNCHECKED_CAST")
            (map as Map<String, PermissionDTO>)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else SelectOperationsDto.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readParcelable(BPPromoRemoteDTO::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            // Privileges are written without per-element flags, so the count alone tells how many
            // LineDto records to build with its CREATOR.
            val list = ArrayList<LineDto>(size)
            for (i in 0 until size) {
                list.add(LineDto.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else PromoStatus.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    // Reports no special contents, so the parcel is treated as holding no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every field in declaration order. Plain Ints and the two limit-exceeded Booleans go
    // out as single ints with no flag. Other Booleans go out as 1 or 0 after a flag. Nested
    // objects are written either through writeParcelable, which handles null itself, or through
    // their own writeToParcel behind a presence flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
        dest.writeString(promoType)
        dest.writeString(wfPromoType)
        dest.writeString(validFrom)
        dest.writeString(validTo)
        // writeStringList encodes a null list as a length of -1, which createStringArrayList reads
        // back as null, so no separate flag is needed here.
        dest.writeStringList(daysOfWeek)
        dest.writeParcelable(picture, flags)

        val allDay = this.allDay
        if (allDay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (allDay) 1 else 0)
        }

        val minSpend = this.minSpend
        if (minSpend == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(minSpend)
        }

        val maxSpend = this.maxSpend
        if (maxSpend == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(maxSpend)
        }

        val deleted = this.deleted
        if (deleted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (deleted) 1 else 0)
        }

        val maxVal = this.maxVal
        if (maxVal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(maxVal)
        }

        val minVal = this.minVal
        if (minVal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(minVal)
        }

        val businessProfileDTO = this.businessProfileDTO
        if (businessProfileDTO == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline without a class name, so after seeing the flag the reader must call
            // BusinessProfile.CREATOR directly.
            businessProfileDTO.writeToParcel(dest, flags)
        }

        val gtc = this.gtc
        if (gtc == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (gtc) 1 else 0)
        }

        dest.writeString(name)

        val currency = this.currency
        if (currency == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            currency.writeToParcel(dest, flags)
        }

        val perms = this.perms
        if (perms == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the pairs so the reader knows how many to read. An empty map
            // writes 1 then 0 and reads back as an empty map, distinct from null.
            dest.writeInt(perms.size)

            val elements = perms.entries
            for (element in elements) {
                dest.writeString(element.key)
                // Each value goes through writeParcelable, matching the readParcelable call in the
                // parcel constructor.
                dest.writeParcelable(element.value, flags)
            }
        }

        dest.writeString(promoSubtype)
        dest.writeString(termOfUse)
        dest.writeString(id)

        val selectOperationsDTO = this.selectOperationsDTO
        if (selectOperationsDTO == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            selectOperationsDTO.writeToParcel(dest, flags)
        }

        dest.writeString(startTime)
        dest.writeString(endTime)
        dest.writeInt(selectedBranchesQty)
        // Like picture, the place is written with its class name, so it can be null without a
        // presence flag.
        dest.writeParcelable(placeDTO, flags)

        val redeemable = this.redeemable
        if (redeemable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (redeemable) 1 else 0)
        }

        dest.writeInt(qtyTotalBranches)
        dest.writeInt(qtyActiveBranches)

        val requestTableNumber = this.requestTableNumber
        if (requestTableNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (requestTableNumber) 1 else 0)
        }

        val maxBusinessLimit = this.maxBusinessLimit
        if (maxBusinessLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxBusinessLimit)
        }

        dest.writeString(maxBusinessLimitUnit)

        val maxUserLimit = this.maxUserLimit
        if (maxUserLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxUserLimit)
        }

        dest.writeString(maxUserLimitUnit)
        // These two are non-null, so they are written as a bare 1 or 0 and read back with
        // readInt() != 0.
        dest.writeInt(if (maxBusinessLimitExceeded) 1 else 0)
        dest.writeInt(if (maxUserLimitExceeded) 1 else 0)

        val automaticValidateCoupons = this.automaticValidateCoupons
        if (automaticValidateCoupons == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (automaticValidateCoupons) 1 else 0)
        }

        val privileges = this.privileges
        if (privileges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(privileges.size)
            for (privilege in privileges) {
                // Each element is written inline with no null flag, which relies on the list type
                // holding non-null LineDto values.
                privilege.writeToParcel(dest, flags)
            }
        }

        val status = this.status
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by its name. On read, PromoStatus.valueOf throws
            // IllegalArgumentException if the name matches no constant.
            dest.writeString(status.name)
        }

        val mAvailableForAllBranches = this.mAvailableForAllBranches
        if (mAvailableForAllBranches == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (mAvailableForAllBranches) 1 else 0)
        }
    }

    // Named CREATOR so Android finds it as the static field that Parcelable requires; it only
    // delegates to the parcel constructor.
    companion object CREATOR : Parcelable.Creator<BPPromoRemoteDTO> {
        override fun createFromParcel(parcel: Parcel): BPPromoRemoteDTO {
            return BPPromoRemoteDTO(parcel)
        }

        override fun newArray(size: Int): Array<BPPromoRemoteDTO?> {
            // Array slots start as null for the caller to fill.
            return arrayOfNulls(size)
        }
    }
}
