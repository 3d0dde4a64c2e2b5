/*
 * Holds a tax entry mapped by Gson: name, description, numeric value, rule type and the add/remove
 * operations attached to it.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BPTaxFormDTO(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("value")
    val value: Double? = 0.0,
    @SerializedName("taxRuleType")
    val taxRuleType: String = "",
    @SerializedName("taxAddRemoveOperations")
    val taxAddRemoveOperations: TaxAddRemoveOperationsDTO
)
