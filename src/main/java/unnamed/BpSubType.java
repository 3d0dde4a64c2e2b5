/*
 * Gson reads and writes each constant by the lowercase name in its SerializedName.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/** The kind of business profile. */
public enum BpSubType {
    @SerializedName("local_business")
    LOCAL_BUSINESS,
    @SerializedName("influencer")
    INFLUENCER,
    @SerializedName("wf_sales_ambassador")
    WF_SALES_AMBASSADOR
}
