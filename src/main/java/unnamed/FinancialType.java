package unnamed;

import com.google.gson.annotations.SerializedName;

/** The kind of a business profile's financial record, and the filter over them. */
public enum FinancialType {
    @SerializedName("all")
    ALL,
    @SerializedName("invoice")
    INVOICE,
    @SerializedName("payout")
    PAYOUT,
    @SerializedName("creditnote")
    CREDITNOTE
}
