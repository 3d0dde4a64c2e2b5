package unnamed

import com.google.gson.annotations.SerializedName

/** A financial record of a business profile: an invoice, a payout or a credit note. */
data class FinancialRemoteDto(
    @SerializedName("number")
    var number: String? = null,
    @SerializedName("type")
    var financialType: FinancialType? = null,
    @SerializedName("amount")
    var amount: Double? = null,
    @SerializedName("currency")
    var currency: CurrencyDTO? = null,
    @SerializedName("status")
    var status: FinancialStatus? = null,
    @SerializedName("creationDate")
    var creationDate: String? = null,
    @SerializedName("dueDate")
    var dueDate: String? = null,
    @SerializedName("processingDate")
    var processingDate: String? = null,
    @SerializedName("hostedUrl")
    var hostedUrl: String? = null
)
