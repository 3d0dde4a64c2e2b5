/*
 * BusinessProfile holds one business profile as read from JSON by Gson, where each @SerializedName
 * gives the JSON key and the last six properties fall back to their own names. It also carries a
 * hand-written equals, hashCode and toString over every constructor property, and hand-written
 * Parcelable support so Android can pass a profile between components. writeToParcel and
 * CREATOR.createFromParcel form one pair: the reader must take values in exactly the order and
 * shape the writer puts them, or every later field is read from the wrong bytes. Nullable values
 * that are not Strings get an int marker first, with 0 for null and 1 for a value that follows.
 * Enums travel as their constant names.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Kotlin uses the explicit equals, hashCode and toString below in place of the ones it would
 * generate for a data class, while copy and componentN are still generated. Because every property
 * is a var except billing, an instance's equality and hash change whenever a field is reassigned.
 */
public data class BusinessProfile(
    @SerializedName(value = "id")
    var id: String = "",
    @SerializedName(value = "active")
    var active: Boolean? = null,
    @SerializedName(value = "bpReferralId")
    var bpReferralId: String? = null,
    @SerializedName(value = "createdAt")
    var createdAt: Long? = null,
    @SerializedName(value = "capabilities")
    var capabilities: Map<String, BpCapability?>? = HashMap(),
    @SerializedName(value = "defaultPayoutMethod")
    var defaultPayoutMethod: PayoutMethod? = null,
    @SerializedName(value = "hasTosVersionChanged")
    var hasTosVersionChanged: Boolean? = null,
    @SerializedName(value = "isDefault")
    var default: Boolean? = null,
    @SerializedName(value = "modifiedAt")
    var modifiedAt: Long? = null,
    @SerializedName(value = "legalEntity")
    var legalEntityDTO: LegalEntityDTO? = null,
    @SerializedName(value = "representative")
    var representativeDTO: RepresentativeDTO? = null,
    @SerializedName(value = "status")
    var status: String = "inc",
    @SerializedName(value = "statusReason")
    var statusReason: InvoiceStatus? = null,
    @SerializedName(value = "steps")
    var stepDTOS: List<ProcessStatus> = ArrayList(),
    @SerializedName(value = "supportingDocs")
    var supportingDocs: List<ContentDTO> = ArrayList(),
    @SerializedName(value = "subType")
    var subType: BpSubType = BpSubType.LOCAL_BUSINESS,
    @SerializedName(value = "tosVersion")
    var tosVersion: String? = null,
    @SerializedName(value = "timeZone")
    var timeZoneId: String? = null,
    @SerializedName(value = "verificationStatus")
    var verificationStatus: VerificationStatus? = null,
    @SerializedName(value = "wfVerificationStatus")
    var wfVerificationStatus: VerificationStatus? = null,
    @SerializedName(value = "billing")
    val billing: BillingDTO? = null,
    var preferredLanguage: String? = null,
    var deleted: Boolean? = null,
    var isSalesProfile: Boolean = false,
    var isEdit: Boolean = false,
    var isClientProfile: Boolean = false,
    var upgradeMatrix: Boolean = false,
    var privileges: List<LineDto>? = null
) : Parcelable {

    // Returns true only when every constructor property is equal under ==, checked one by one in
    // declaration order. The first difference returns false. Nested maps and lists compare by
    // content, and nested DTOs compare by their own equals.
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // This check also smart-casts other, so the comparisons below can read its properties
        // directly; null lands here and gives false.
        if (other !is BusinessProfile) {
            return false
        }

        if (this.id != other.id) {
            return false
        }
        if (this.active != other.active) {
            return false
        }
        if (this.bpReferralId != other.bpReferralId) {
            return false
        }
        if (this.createdAt != other.createdAt) {
            return false
        }
        // Map equality ignores entry order, so {"a"->x,"b"->y} equals {"b"->y,"a"->x}; a null map
        // equals only another null map, never an empty one.
        if (this.capabilities != other.capabilities) {
            return false
        }
        if (this.defaultPayoutMethod != other.defaultPayoutMethod) {
            return false
        }
        if (this.hasTosVersionChanged != other.hasTosVersionChanged) {
            return false
        }
        if (this.default != other.default) {
            return false
        }
        if (this.modifiedAt != other.modifiedAt) {
            return false
        }
        if (this.legalEntityDTO != other.legalEntityDTO) {
            return false
        }
        if (this.representativeDTO != other.representativeDTO) {
            return false
        }
        if (this.status != other.status) {
            return false
        }
        if (this.statusReason != other.statusReason) {
            return false
        }
        // List equality depends on order, so the same steps in a different sequence make two
        // profiles unequal.
        if (this.stepDTOS != other.stepDTOS) {
            return false
        }
        if (this.supportingDocs != other.supportingDocs) {
            return false
        }
        if (this.subType != other.subType) {
            return false
        }
        if (this.tosVersion != other.tosVersion) {
            return false
        }
        if (this.timeZoneId != other.timeZoneId) {
            return false
        }
        if (this.verificationStatus != other.verificationStatus) {
            return false
        }
        if (this.wfVerificationStatus != other.wfVerificationStatus) {
            return false
        }
        if (this.billing != other.billing) {
            return false
        }
        if (this.preferredLanguage != other.preferredLanguage) {
            return false
        }
        if (this.deleted != other.deleted) {
            return false
        }
        if (this.isSalesProfile !=
            other.isSalesProfile
        ) {
            return false
        }
        if (this.isEdit !=
            other.isEdit
        ) {
            return false
        }
        if (this.isClientProfile !=
            other.isClientProfile
        ) {
            return false
        }
        if (this.upgradeMatrix !=
            other.upgradeMatrix
        ) {
            return false
        }
        if (this.privileges !=
            other.privileges
        ) {
            return false
        }

        return true
    }

    // Folds each property into the result as result*31+hash, in the same order equals checks them,
    // so equal profiles give equal hashes. Int overflow wraps silently. A null property adds 0, so
    // for a default instance the first two steps give 0*31+"".hashCode() = 0 and then 0*31+0 = 0.
    public override fun hashCode(): Int {
        var result = 0
        result = result * 31 + id.hashCode()
        result = result * 31 + (active?.hashCode() ?: 0)
        result = result * 31 + (bpReferralId?.hashCode() ?: 0)
        result = result * 31 + (createdAt?.hashCode() ?: 0)
        result = result * 31 + (capabilities?.hashCode() ?: 0)
        result = result * 31 + (defaultPayoutMethod?.hashCode() ?: 0)
        result = result * 31 + (hasTosVersionChanged?.hashCode() ?: 0)
        result = result * 31 + (default?.hashCode() ?: 0)
        result = result * 31 + (modifiedAt?.hashCode() ?: 0)
        result = result * 31 + (legalEntityDTO?.hashCode() ?: 0)
        result = result * 31 + (representativeDTO?.hashCode() ?: 0)
        result = result * 31 + status.hashCode()
        result = result * 31 + (statusReason?.hashCode() ?: 0)
        result = result * 31 + stepDTOS.hashCode()
        result = result * 31 + supportingDocs.hashCode()
        result = result * 31 + subType.hashCode()
        result = result * 31 + (tosVersion?.hashCode() ?: 0)
        result = result * 31 + (timeZoneId?.hashCode() ?: 0)
        result = result * 31 + (verificationStatus?.hashCode() ?: 0)
        result = result * 31 + (wfVerificationStatus?.hashCode() ?: 0)
        result = result * 31 + (billing?.hashCode() ?: 0)
        result = result * 31 + (preferredLanguage?.hashCode() ?: 0)
        result = result * 31 + (deleted?.hashCode() ?: 0)
        // Booleans add 1 or 0 rather than Boolean.hashCode's 1231 or 1237, so these hashes differ
        // from a generated data-class hash but stay consistent with equals.
        result = result * 31 + (if (isSalesProfile) 1 else 0)
        result = result * 31 + (if (isEdit) 1 else 0)
        result = result * 31 + (if (isClientProfile) 1 else 0)
        result = result * 31 + (if (upgradeMatrix) 1 else 0)
        result = result * 31 + (privileges?.hashCode() ?: 0)

        return result
    }

    // The label reads BPDTO rather than the class name. Nested values appear through their own
    // toString, so the output can grow long when capabilities, steps, documents or privileges are
    // large.
    public override fun toString(): String = "BPDTO(id=" + id + ", " +
            "active=" + active + ", " +
            "bpReferralId=" + bpReferralId + ", " +
            "createdAt=" + createdAt + ", " +
            "capabilities=" + capabilities + ", " +
            "defaultPayoutMethod=" + defaultPayoutMethod + ", " +
            "hasTosVersionChanged=" + hasTosVersionChanged + ", " +
            "default=" + default + ", " +
            "modifiedAt=" + modifiedAt + ", " +
            "legalEntityDTO=" + legalEntityDTO + ", " +
            "representativeDTO=" + representativeDTO + ", " +
            "status=" + status + ", " +
            "statusReason=" + statusReason + ", " +
            "stepDTOS=" + stepDTOS + ", " +
            "supportingDocs=" + supportingDocs + ", " +
            "subType=" + subType + ", " +
            "tosVersion=" + tosVersion + ", " +
            "timeZoneId=" + timeZoneId + ", " +
            "verificationStatus=" + verificationStatus + ", " +
            "wfVerificationStatus=" + wfVerificationStatus + ", " +
            "billing=" + billing + ", " +
            "preferredLanguage=" + preferredLanguage + ", " +
            "deleted=" + deleted + ", " +
            "isSalesProfile=" + isSalesProfile + ", " +
            "isEdit=" + isEdit + ", " +
            "isClientProfile=" + isClientProfile + ", " +
            "upgradeMatrix=" + upgradeMatrix + ", " +
            "privileges=" + privileges + ")"

    // 0 means the parcel content holds no file descriptors.
    public override fun describeContents(): Int = 0

    // Writes every field in constructor order. A String goes straight through writeString, which
    // accepts null, so String fields get no marker. Other nullable fields get the 0/1 marker
    // described above, and non-null primitives are written bare.
    public override fun writeToParcel(out: Parcel, flags: Int) {
        // id is non-null, and the reader depends on that because it applies !! to this string.
        out.writeString(id)
        if (active == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Booleans travel as ints, so true becomes 1 and false 0, and the reader maps any
            // non-zero value back to true.
            out.writeInt(if (active!!) 1 else 0)
        }
        out.writeString(bpReferralId)
        if (createdAt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(createdAt!!)
        }
        // Layout is marker, entry count, then for each entry the key string, a value marker and
        // the enum name when present. For example {"a"->null} writes 1, 1, "a", 0.
        if (capabilities == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(capabilities!!.size)
            val entries_capabilities = capabilities!!.entries
            for (entry in entries_capabilities) {
                out.writeString(entry.key)
                if (entry.value == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    // Writing the constant name means that renaming a BpCapability constant makes
                    // older parcels unreadable, because valueOf on the reading side will not find
                    // the old name.
                    out.writeString(entry.value!!.name)
                }
            }
        }
        if (defaultPayoutMethod == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(defaultPayoutMethod!!.name)
        }
        if (hasTosVersionChanged == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (hasTosVersionChanged!!) 1 else 0)
        }
        if (default == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (default!!) 1 else 0)
        }
        if (modifiedAt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(modifiedAt!!)
        }
        // writeParcelable records the class name and handles null on its own, so no marker is
        // written; the reader pairs it with readParcelable.
        out.writeParcelable(legalEntityDTO, flags)
        if (representativeDTO == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // RepresentativeDTO writes itself inline without a class name, so the reader must call
            // RepresentativeDTO.CREATOR directly at this same position.
            representativeDTO!!.writeToParcel(out, flags)
        }
        // status is non-null and written bare; the reader applies !!.
        out.writeString(status)
        if (statusReason == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(statusReason!!.name)
        }
        // Each list is written as its size followed by each element through writeParcelable, which
        // stores the element's class name and tolerates null elements.
        out.writeInt(stepDTOS.size)
        for (`val` in stepDTOS) {
            out.writeParcelable(`val`, flags)
        }
        out.writeInt(supportingDocs.size)
        for (`val` in supportingDocs) {
            out.writeParcelable(`val`, flags)
        }
        // subType is non-null, so only its name is written, with no marker.
        out.writeString(subType.name)
        // tosVersion and timeZoneId are nullable Strings, so they rely on writeString's own null
        // handling.
        out.writeString(tosVersion)
        out.writeString(timeZoneId)
        if (verificationStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(verificationStatus!!.name)
        }
        if (wfVerificationStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(wfVerificationStatus!!.name)
        }
        if (billing == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // billing is a val, so the null check above smart-casts it and no !! is needed here.
            billing.writeToParcel(out, flags)
        }
        out.writeString(preferredLanguage)
        if (deleted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (deleted!!) 1 else 0)
        }
        // These four non-null flags are written as bare ints with no marker, and the reader takes
        // them in the same order.
        out.writeInt(if (isSalesProfile) 1 else 0)
        out.writeInt(if (isEdit) 1 else 0)
        out.writeInt(if (isClientProfile) 1 else 0)
        out.writeInt(if (upgradeMatrix) 1 else 0)
        // Layout is marker, count, then each LineDto written inline without a class name, which is
        // why the reader calls LineDto.CREATOR directly.
        if (privileges == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(privileges!!.size)
            for (`val` in privileges!!) {
                `val`.writeToParcel(out, flags)
            }
        }
    }

    // Android finds a Parcelable's creator through a static field named CREATOR, which @JvmField
    // exposes from the companion.
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<BusinessProfile> = object : Parcelable.Creator<BusinessProfile> {
            // The suppression covers the unchecked casts of the map and the two lists when the
            // constructor is called at the end.
            @Suppress("UNCHECKED_CAST")
            public override fun createFromParcel(parcel: Parcel): BusinessProfile {
                // !! throws NullPointerException if this slot holds null, which writeToParcel
                // never writes for id.
                val id_ = parcel.readString()!!
                // Reads the marker first; only a non-zero marker means a second int carrying the
                // boolean value follows.
                val active_ = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val bpReferralId_ = parcel.readString()
                val createdAt_ = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }
                // A LinkedHashMap keeps entries in the order they were written. Its keys are
                // declared String? because readString may return null, and the map is cast to the
                // declared key type only when the constructor is called.
                val capabilities_ = if (parcel.readInt() == 0) {
                    null
                } else {
                    val capabilities_size = parcel.readInt()
                    val capabilities_ = LinkedHashMap<String?, BpCapability?>(capabilities_size)
                    for (i in 0 until capabilities_size) {
                        val capabilities_key = parcel.readString()
                        val capabilities_value = if (parcel.readInt() == 0) {
                            null
                        } else {
                            // valueOf throws IllegalArgumentException for a name that no constant
                            // matches, which aborts the whole read.
                            BpCapability.valueOf(parcel.readString()!!)
                        }
                        capabilities_[capabilities_key] = capabilities_value
                    }
                    capabilities_
                }
                val defaultPayoutMethod_ = if (parcel.readInt() == 0) {
                    null
                } else {
                    PayoutMethod.valueOf(parcel.readString()!!)
                }
                val hasTosVersionChanged_ = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val default_ = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val modifiedAt_ = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }
                // The loader is taken from BusinessProfile's class, which readParcelable needs in order to
                // resolve the LegalEntityDTO class it finds in the stream.
                val legalEntityDTO_ =
                    parcel.readParcelable<LegalEntityDTO>(BusinessProfile::class.java.classLoader)
                // Matches the marker-then-inline layout that writeToParcel uses for
                // representativeDTO.
                val representativeDTO_ = if (parcel.readInt() == 0) {
                    null
                } else {
                    RepresentativeDTO.CREATOR.createFromParcel(parcel)
                }
                // status is read with !! to match the non-null string the writer always puts here.
                val status_ = parcel.readString()!!
                val statusReason_ = if (parcel.readInt() == 0) {
                    null
                } else {
                    InvoiceStatus.valueOf(parcel.readString()!!)
                }
                // The size read here sets both the loop count and the initial capacity; a size of
                // 0 yields an empty list, never null.
                val stepDTOS_size = parcel.readInt()
                // The list is built as ArrayList<ProcessStatus?> because readParcelable returns a nullable
                // value. The unchecked cast to List<ProcessStatus> does not check elements, so a null
                // element surfaces only when it is used.
                val stepDTOS_ = ArrayList<ProcessStatus?>(stepDTOS_size)
                for (i in 0 until stepDTOS_size) {
                    stepDTOS_.add(parcel.readParcelable<ProcessStatus>(BusinessProfile::class.java.classLoader))
                }
                val supportingDocs_size = parcel.readInt()
                val supportingDocs_ = ArrayList<ContentDTO?>(supportingDocs_size)
                for (i in 0 until supportingDocs_size) {
                    supportingDocs_.add(
                        parcel.readParcelable<ContentDTO>(BusinessProfile::class.java.classLoader)
                    )
                }
                // subType has no marker, so this string must be present, and an unknown name
                // throws from valueOf.
                val subType_ = BpSubType.valueOf(parcel.readString()!!)
                val tosVersion_ = parcel.readString()
                val timeZoneId_ = parcel.readString()
                // Both verification statuses use the same enum type but are separate
                // marker-and-name pairs, read in writer order.
                val verificationStatus_ = if (parcel.readInt() == 0) {
                    null
                } else {
                    VerificationStatus.valueOf(parcel.readString()!!)
                }
                val wfVerificationStatus_ = if (parcel.readInt() == 0) {
                    null
                } else {
                    VerificationStatus.valueOf(parcel.readString()!!)
                }
                val billing_ = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Mirrors billing.writeToParcel, which is called directly, so BillingDTO.CREATOR
                    // must read exactly what that call wrote.
                    BillingDTO.CREATOR.createFromParcel(parcel)
                }
                val preferredLanguage_ = parcel.readString()
                val deleted_ = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                // Plain booleans without markers; any non-zero int reads as true.
                val isSalesProfile_ = parcel.readInt() != 0
                val isEdit_ = parcel.readInt() != 0
                val isClientProfile_ = parcel.readInt() != 0
                val upgradeMatrix_ = parcel.readInt() != 0
                // A 0 marker restores privileges as null rather than an empty list, preserving the
                // distinction equals relies on.
                val privileges_ = if (parcel.readInt() == 0) {
                    null
                } else {
                    val privileges_size = parcel.readInt()
                    val privileges_ = ArrayList<LineDto>(privileges_size)
                    for (i in 0 until privileges_size) {
                        privileges_.add(
                            LineDto.CREATOR.createFromParcel(parcel)
                        )
                    }
                    privileges_
                }
                // Arguments are positional, so they must match the constructor's parameter order.
                // Neighbouring values of the same type, such as the Boolean? flags or tosVersion
                // and timeZoneId, would compile even if swapped and silently land in the wrong
                // fields.
                return BusinessProfile(
                    id_,
                    active_,
                    bpReferralId_,
                    createdAt_,
                    capabilities_ as Map<String, BpCapability?>?,
                    defaultPayoutMethod_,
                    hasTosVersionChanged_,
                    default_,
                    modifiedAt_,
                    legalEntityDTO_,
                    representativeDTO_,
                    status_,
                    statusReason_,
                    stepDTOS_ as List<ProcessStatus>,
                    supportingDocs_ as List<ContentDTO>,
                    subType_,
                    tosVersion_,
                    timeZoneId_,
                    verificationStatus_,
                    wfVerificationStatus_,
                    billing_,
                    preferredLanguage_,
                    deleted_,
                    isSalesProfile_,
                    isEdit_,
                    isClientProfile_,
                    upgradeMatrix_,
                    privileges_
                )
            }

            // Parcelable arrays start with all slots null, to be filled later by createFromParcel.
            public override fun newArray(size: Int): Array<BusinessProfile?> = arrayOfNulls(size)
        }
    }
}
