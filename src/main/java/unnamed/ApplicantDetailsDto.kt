package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A page of one job applicant's application history (the notes, views and status changes the
 * business made), as the history screen lists it.
 */
data class ApplicantDetailsDto(
    @SerializedName("history")
    val history: List<ApplicationHistoryDto> = emptyList(),
    @SerializedName("nextPage")
    val nextPage: Int? = null,
    @SerializedName("noMoreData")
    val noMoreData: Boolean = false
)
