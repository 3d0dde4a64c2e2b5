/*
 * Holds a tax rule read from JSON through Gson's SerializedName keys. The name and id fields
 * default to empty strings, while the other fields default to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AddTaxResponse(
        @SerializedName("taxRuleType")
        val taxRuleType: TaxRuleType? = null,
        @SerializedName("name")
        val name: String? = "",
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("id")
        val id: String? = "",
        @SerializedName("value")
        val value: Float? = null
) {
    /**
     * Replaces the data class default so the output is labelled BPAddTaxResponse rather than the
     * class name.
     */
    override fun toString(): String {
        return "BPAddTaxResponse(" +
                "taxRuleType=" + taxRuleType +
                ", name=" + name +
                ", description=" + description +
                ", id=" + id +
                ", value=" + value +
                ")"
    }
}
