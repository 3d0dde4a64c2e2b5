/*
 * Gson-mapped holder of queue lines and a branch, plus the noMoreData and nextPage paging fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LinesAtPlaceDTO (

	@SerializedName("noMoreData")
	val noMoreData: Boolean,
	@SerializedName("nextPage")
	val nextPage: Int,
	@SerializedName("lines")
	val linesDTOS: List<QueueLine>,
	@SerializedName("branch")
	val branch: BranchDTO
)
