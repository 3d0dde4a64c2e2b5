/*
 * Gives each financial record status its server spelling, so statuses are read and written in JSON
 * through these names.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/** The state of a financial record (invoice, payout or credit note). */
public enum FinancialStatus {
    /**
     * Gson maps the lowercase value to this constant; a status string not listed here is read as
     * null.
     */
    @SerializedName("success")
    SUCCESS,
    @SerializedName("paid")
    PAID,
    @SerializedName("open")
    OPEN,
    @SerializedName("created")
    CREATED,
    @SerializedName("failed")
    FAILED,
    @SerializedName("pending")
    PENDING,
    @SerializedName("unclaimed")
    UNCLAIMED,
    @SerializedName("returned")
    RETURNED,
    @SerializedName("onhold")
    ONHOLD,
    @SerializedName("blocked")
    BLOCKED,
    @SerializedName("refunded")
    REFUNDED,
    @SerializedName("reversed")
    REVERSED,
    @SerializedName("credit")
    CREDIT,
    @SerializedName("refund")
    REFUND
}
