/*
 * Groups a place, a job and a branch read together from one JSON object under the keys place, job
 * and branch. All three are non-null, and toString labels the result JobsDTO.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A data class built for GSON.
 */
data class PlaceJobBranch(
		@SerializedName(value = "place")
		val placeDTO: Place3,

		@SerializedName(value = "job")
		val jobDTO: JobDetailsDTO,

		@SerializedName(value = "branch")
		val branchDTO: BranchDTO
) {

    override fun toString(): String {
        return "JobsDTO(" +
                "placeDTO=" + placeDTO +
                ", jobDTO=" + jobDTO +
                ", branchDTO=" + branchDTO +
                ")"
    }
}
