package unnamed

import com.garvenex.android.R

/**
 * The queue screen's serving section: the called applicants of one location as rows, its heading
 * ("Serving (n)") and total, the paging of the next page, and whether it comes from a fresh load
 * (isRefreshed) or from a local edit.
 */
data class ServingItem(
    val locationId: String,
    val heading: String,
    val participants: MutableList<QueueParticipant>,
    val count: Int,
    val noMoreData: Boolean = false,
    val page: Int = 1,
    val isRefreshed: Boolean = false,
    /** Set by the list (ContentListAdapter.setServingFlag) when a participant of it was just called. */
    val isCalled: Boolean = false,
) : ContentItem2() {

    companion object {
        /**
         * One page of a location's called applicants: each a row with its bell shown, the server's
         * total in the heading and the count.
         */
        @JvmStatic
        fun from(response: CalledQueueApplicantsResponse, locationId: String): ServingItem {
            val participants = QueueParticipant.Companion.fromQueueApplicants(
                response.applicants, locationId, true, response.totalCount
            )
            val heading = ResourceUtils.getString(R.string.serving) + " (" +
                ArabicDigits.INSTANCE.numberFormat.format(response.totalCount) + ")"
            return ServingItem(
                locationId,
                heading,
                participants.toMutableList(),
                response.totalCount,
                response.noMoreData,
                response.nextPage
            )
        }
    }
}
