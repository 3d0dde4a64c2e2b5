package unnamed;

import kotlin.Unit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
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

    /** One job of a business profile (the job form's load). Path guessed (no file names it). */
    @GET("v1/places/jobs/bp/{bpId}/job/{jobId}")
    Call<ApiResponse<JobDetailsDTO>> getBpJob(@Path("bpId") String bpId, @Path("jobId") String jobId);

    /**
     * Creates a job: its details as the "jobView" JSON part and, when it has one, its picture as a
     * file part (a null part is left out). Path guessed (no file names it).
     */
    @Multipart
    @POST("v1/places/jobs/bp/{bpId}/job")
    Call<ApiResponse<JobDetailsDTO>> postBpJob(@Path("bpId") String bpId, @Part("jobView") RequestBody job, @Part MultipartBody.Part picture);

    /** Saves an edited job, sent as postBpJob sends a new one. Path guessed (no file names it). */
    @Multipart
    @PUT("v1/places/jobs/bp/{bpId}/job")
    Call<ApiResponse<JobDetailsDTO>> putBpJob(@Path("bpId") String bpId, @Part("jobView") RequestBody job, @Part MultipartBody.Part picture);

    /** Deletes a job. Path guessed (no file names it). */
    @DELETE("v1/places/jobs/bp/{bpId}/job/{jobId}")
    Call<Unit> deleteBpJob(@Path("bpId") String bpId, @Path("jobId") String jobId);

    /**
     * One page of a business profile's jobs (JobAtPlaceRepository.getBpJobs; the business jobs
     * screen's list for all locations). Path guessed (no file names it), beside getJobBranchSelection.
     */
    @GET("v1/places/jobs/bp/{bpId}/jobs")
    Call<ApiResponse<JobsListDto>> getBpJobs(@Path("bpId") String bpId, @Query("limit") int limit, @Query("page") int page);

    /**
     * One page of the jobs of one location of a business profile (JobAtPlaceRepository
     * .getBranchJobsList; the same list filtered to a branch). Path guessed (no file names it).
     */
    @GET("v1/places/jobs/bp/{bpId}/branch/{branchId}/jobs")
    Call<ApiResponse<JobsListDto>> getBranchJobsList(@Path("bpId") String bpId, @Path("branchId") String branchId, @Query("limit") int limit, @Query("page") int page);

    /**
     * Saves which locations a job is offered at (JobAtPlaceRepository.updateSelection), the change
     * sent as the line, promotion and item activations send theirs. Path guessed (no file names it),
     * the PUT beside getJobBranchSelection's GET.
     */
    @PUT("v1/places/jobs/bp/{bpId}/job/{jobId}/branches/selection")
    Call<Unit> updateSelection(@Path("bpId") String bpId, @Path("jobId") String jobId, @Body SelectOperationsDto selection);

    /**
     * Reports a job at a place (JobAtPlaceRepository.reportJob; PlaceJobReportSingle). Path guessed
     * (no file names it), in the style of the comment and review reports.
     */
    @POST("v1/places/jobs/report/{placeId}")
    Call<Unit> reportJob(@Path("placeId") String placeId, @Body ReportJob reportJob);

    /**
     * One page of the jobs at a place, with its branch (JobAtPlaceRepository.getPlaceJobs;
     * PlaceDetailsSingle). Path guessed (no file names it).
     */
    @GET("v1/places/jobs/place/{placeId}")
    Call<ApiResponse<JobsAtPlaceDTO>> getPlaceJobs(@Path("placeId") String placeId, @Query("limit") int limit, @Query("page") int page);

    /**
     * One job at a branch, for the job seeker (JobAtPlaceRepository.getBranchJobDetails;
     * JobDetailSingle, JobFetchSingle). Path guessed (no file names it).
     */
    @GET("v1/places/jobs/branch/{branchId}/job/{jobId}")
    Call<ApiResponse<JobDetailsDTO>> getBranchJobDetails(@Path("branchId") String branchId, @Path("jobId") String jobId);

    /**
     * One page of the jobs at places near the user or anywhere (JobAtPlaceRepository
     * .searchJobsAtPlaces, its six values in this order; the jobs tab's JobsAtPlacesSingle). Path
     * guessed (no file names it); the query names are JobsAtPlacesQueryParams' own.
     */
    @GET("v1/places/jobs")
    Call<ApiResponse<JobsAtPlacesDTO>> searchJobsAtPlaces(@Query("limit") int limit, @Query("page") Integer page, @Query("initial_request") long initialRequest, @Query("filter_distance") String distanceFilter, @Query("latitude") Double latitude, @Query("longitude") Double longitude);

    /**
     * One job of a business profile at one of its branches (JobAtPlaceRepository.getBranchJobs, the
     * business side beside getBranchJobDetails). Path guessed (no file names it).
     */
    @GET("v1/places/jobs/bp/branch/{branchId}/job/{jobId}")
    Call<ApiResponse<JobDetailsDTO>> getBranchJobs(@Path("branchId") String branchId, @Path("jobId") String jobId);

    /**
     * One job application with its details (JobAtPlaceRepository.getJobApplicantDetails, beside
     * getJobApplicant). Path guessed (no file names it).
     */
    @GET("v1/places/jobs/application/{applicationId}/details")
    Call<ApiResponse<JobApplicant>> getJobApplicantDetails(@Path("applicationId") String applicationId);

    /**
     * A second page of a job's locations, asked as getJobBranchSelection is
     * (JobAtPlaceRepository.getJobApplicantsPageAlt). Path guessed (no file names it).
     */
    @GET("v1/places/jobs/bp/{bpId}/job/{jobId}/branches")
    Call<ApiResponse<BusinessPartnerPage>> getJobApplicantsPageAlt(@Path("bpId") String bpId, @Path("jobId") String jobId, @Query("limit") int limit, @Query("page") int page);
}
