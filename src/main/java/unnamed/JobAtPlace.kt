package unnamed

/**
 * One row of the jobs tab (JobsAtPlacesViewModel's list; JobsAtPlacesSingle builds a page of
 * them): a job with the place and the branch that offer it.
 */
data class JobAtPlace(
    val id: String,
    val jobTitle: String,
    val placeDTO: Place3,
    val jobDTO: JobDetailsDTO,
    val branchDTO: BranchDTO
) {
    companion object {
        /** One row per job of the page, in the server's order. */
        fun toResult(response: JobsAtPlacesDTO): List<JobAtPlace> =
            response.jobsDTOS.map { JobAtPlace(it.jobDTO.id, it.jobDTO.title, it.placeDTO, it.jobDTO, it.branchDTO) }
    }
}
