package unnamed;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app server's jobs-at-places API (JobAtPlaceRepository's service). Only the calls that built
 * code makes are declared.
 */
public interface JobAtPlaceService {

    /**
     * A page of one job applicant's application history at a business profile (its notes, views
     * and status changes): JobAtPlaceRepository.getApplicant, the history screen's HistoryRequest.
     * Path guessed (no file names it).
     */
    @GET("v1/places/jobs/bp/{bpId}/applicant/{applicantId}/history")
    Call<ApiResponse<ApplicantDetailsDto>> getApplicant(@Path("applicantId") String applicantId, @Path("bpId") String bpId, @Query("limit") int limit, @Query("page") int page);

    /**
     * One page of a business profile's locations for the location picker opened for a job
     * (BranchSelectionController's JobApplicantsRequest). Path guessed (no file names it), in the
     * style of the promotion, plan, tax, item and line ".../branches/selection" calls.
     */
    @GET("v1/places/jobs/bp/{bpId}/job/{jobId}/branches/selection")
    Call<ApiResponse<BusinessPartnerPage>> getJobBranchSelection(@Path("bpId") String bpId, @Path("jobId") String jobId, @Query("limit") int limit, @Query("page") int page);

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

    /** One job application (the applicant list's refreshed row). Path guessed (no file names it). */
    @GET("v1/places/jobs/application/{applicationId}")
    Call<ApiResponse<JobApplicant>> getJobApplicant(@Path("applicationId") String applicationId);

    /** The user (profile) of one job application. Path guessed (no file names it). */
    @GET("v1/places/jobs/application/{applicationId}/user")
    Call<ApiResponse<Person>> getApplicationUser(@Path("applicationId") String applicationId);

    /**
     * One page of a business profile's job applicants under the filter (the applicants list of
     * BPJobApplicantsActivity). Path guessed: no file names it.
     */
    @POST("v1/places/jobs/bp/{bpId}/applicants")
    Call<ApiResponse<BPJobApplicantsDTO>> getApplicants(@Path("bpId") String bpId, @Query("limit") int limit, @Query("page") Integer page, @Body ApplicantsFilterDto filter);

    /** Saves a new note on a job application. Path guessed (no file names it). */
    @POST("v1/places/jobs/application/{applicationId}/notes")
    Call<ApiResponse<JobApplicationNotesDto>> saveNotes(@Path("applicationId") String applicationId, @Body JobApplicationNotesDto notes);

    /** Replaces the note of a job application. Path guessed (no file names it). */
    @PUT("v1/places/jobs/application/{applicationId}/notes")
    Call<ApiResponse<JobApplicationNotesDto>> updateNotes(@Path("applicationId") String applicationId, @Body JobApplicationNotesDto notes);

    /** Deletes a note. Path guessed (no file names it). */
    @DELETE("v1/places/jobs/application/notes/{id}")
    Call<Unit> deleteNotes(@Path("id") String id);
}
