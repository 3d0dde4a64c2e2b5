package unnamed;

import com.google.gson.annotations.SerializedName;

/** How a business profile's subscription is billed: charged to its card, or invoiced. */
public enum CollectionMethod {
    @SerializedName("charge_automatically")
    CHARGE_AUTOMATICALLY,
    @SerializedName("send_invoice")
    SEND_INVOICE
}
