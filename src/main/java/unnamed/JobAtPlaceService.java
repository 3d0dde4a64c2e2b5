package unnamed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app server's jobs-at-places API (JobAtPlaceRepository's service). Only the calls that built
 * code makes are declared.
 */
public interface JobAtPlaceService {

    /**
     * One page of a business profile's jobs for the job applicants screen's filter carousel.
     * Path guessed (no file names it), in the style of LineApi's business-profile carousel.
     */
    @GET("v1/places/jobs/bp/{bpId}/carousel")
    Call<ApiResponse<BpJobsCarouselDto>> getBpJobsCarousel(@Path("bpId") String bpId, @Query("limit") int limit, @Query("page") int page);

    /**
     * The benefits a business can offer on a job (the job form's benefit picker); the body is the
     * bare UserJobsDto, not an ApiResponse (JobAtPlaceRepository.getUserJobs reads it so). Path
     * guessed (no file names it).
     */
    @GET("v1/places/jobs/benefits")
    Call<UserJobsDto> getUserJobs();
}
