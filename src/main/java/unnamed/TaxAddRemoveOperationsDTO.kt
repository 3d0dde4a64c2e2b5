/*
 * A tax's scope that Gson maps from JSON and Android passes through a Parcel. writeToParcel writes
 * the six properties in order, and createFromParcel reads them back in the same order, passing
 * them by position to the constructor. A property that is added or moved must change in both lists
 * at the same position, or values land in the wrong fields.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/** What a tax applies to: the locations, the items and the queues chosen, and its special rule. */
data class TaxAddRemoveOperationsDTO(
    @SerializedName("bpId")
    var bpId: String? = null,
    @SerializedName("branchOperations")
    var branchOperations: SelectTaxOperationsDTO? = null,
    @SerializedName("itemOperations")
    var itemOperations: SelectTaxOperationsDTO? = null,
    @SerializedName("queueOperations")
    var queueOperations: SelectTaxOperationsDTO? = null,
    @SerializedName("specialTaxRuleType")
    var specialTaxRuleType: String? = null,
    @SerializedName("taxRuleType")
    var taxRuleType: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeValue writes a type tag before each value, so readValue can restore nulls and the
        // right type for each property.
        out.writeValue(bpId)
        out.writeValue(branchOperations)
        out.writeValue(itemOperations)
        out.writeValue(queueOperations)
        out.writeValue(specialTaxRuleType)
        out.writeValue(taxRuleType)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TaxAddRemoveOperationsDTO> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = TaxAddRemoveOperationsDTO(
                parcel.readValue(TaxAddRemoveOperationsDTO::class.java.classLoader) as String?,
                parcel.readValue(TaxAddRemoveOperationsDTO::class.java.classLoader) as SelectTaxOperationsDTO?,
                parcel.readValue(TaxAddRemoveOperationsDTO::class.java.classLoader) as SelectTaxOperationsDTO?,
                parcel.readValue(TaxAddRemoveOperationsDTO::class.java.classLoader) as SelectTaxOperationsDTO?,
                parcel.readValue(TaxAddRemoveOperationsDTO::class.java.classLoader) as String?,
                parcel.readValue(TaxAddRemoveOperationsDTO::class.java.classLoader) as String?
            )

            override fun newArray(size: Int) = arrayOfNulls<TaxAddRemoveOperationsDTO>(size)
        }
    }
}
