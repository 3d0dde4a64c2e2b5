/*
 * Holds one page of coupon results: paging fields that default to null and a coupon list that
 * defaults to empty.
 */
package unnamed

data class BranchCouponsResponse (

    val nextPage: Int? = null,
    val noMoreData: Boolean? = null,
    val totalQuantity: Int? = null,
    val coupons: List<AnalyticsCouponsRdmDTO> = emptyList()
)
{

    override fun toString(): String {
        return "AnalyticsCouponsRdmResponse(nextPage=$nextPage, noMoreData=$noMoreData, totalQuantity=$totalQuantity, coupons=$coupons)"
    }
}
