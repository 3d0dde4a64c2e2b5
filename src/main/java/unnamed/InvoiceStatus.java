/*
 * Enum with one constant, which Gson reads and writes as "past_due_inv".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum InvoiceStatus
{
    @SerializedName(value = "past_due_inv")
    PAST_DUE_INVOICE
}
