/*
 * A fixed set of constants that Gson writes and reads as the snake_case strings in their
 * @SerializedName annotations, not as their Java names.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum BpPermissionType
{
    /**
     * When reading, Gson matches incoming strings against these annotation values, and a string
     * matching none of them becomes null.
     */
    @SerializedName("place_details")
    PLACE_DETAILS,

    @SerializedName("posts")
    POSTS,

    @SerializedName("nearby_info")
    NEARBY_INFO,

    @SerializedName("bp_location")
    BP_LOCATION,

    @SerializedName("bp_analytics")
    BP_ANALYTICS,

    @SerializedName("bp_profile")
    BP_PROFILE,

    @SerializedName("bp_financials")
    BP_FINANCIALS,

    @SerializedName("bp_profit_sharing")
    BP_PROFIT_SHARING,

    @SerializedName("bp_products")
    BP_PRODUCTS,

    @SerializedName("bp_lines")
    BP_LINES,

    @SerializedName("bp_promotions")
    BP_PROMOTIONS,

    @SerializedName("bp_jobs")
    BP_JOBS,

    @SerializedName("bp_credit_card")
    BP_CREDIT_CARD,

    @SerializedName("bp_payout")
    BP_PAYOUT,

    @SerializedName("bp_administrators")
    BP_ADMINISTRATORS,

    @SerializedName("bp_transfer")
    BP_TRANSFER,

    /**
     * The JSON value is bp_shop, not bp_shopping, so renaming the constant keeps the wire format
     * but editing the annotation changes it.
     */
    @SerializedName("bp_shop")
    BP_SHOPPING,

    @SerializedName("bp_promotion_item")
    BP_PROMOTION_ITEM,

    @SerializedName("bp_line_item")
    BP_LINE_ITEM,

    @SerializedName("bp_job_item")
    BP_JOB_ITEM,

    /**
     * The JSON value is likewise bp_shop_item, which differs from the constant name.
     */
    @SerializedName("bp_shop_item")
    BP_SHOPPING_ITEM,

    @SerializedName("bp_taxes")
    BP_TAXES
}
