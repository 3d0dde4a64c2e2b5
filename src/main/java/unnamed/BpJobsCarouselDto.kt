/*
 * Gson-mapped page of job carousel items, with paging fields noMoreData and nextPage; the JSON key
 * "jobs" fills bpJobCarouselItemsDTOS.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BpJobsCarouselDto(
    @SerializedName("noMoreData") val noMoreData: Boolean,
    @SerializedName("nextPage") val nextPage: Int,
    @SerializedName("jobs") val bpJobCarouselItemsDTOS: List<BPJobCarouselItemDTO>
) {
    override fun toString(): String =
        "BPJobsCarouselDTO(noMoreData=$noMoreData, nextPage=$nextPage, bpJobCarouselItemsDTOS=$bpJobCarouselItemsDTOS)"
}
