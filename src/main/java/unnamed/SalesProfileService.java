package unnamed;

import java.util.List;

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
 * The sales-profile part of the server (a sales representative's own profile): no file of the
 * code names its paths, so they follow BusinessProfileApi's (v1/places/businessprofile/...) with
 * "salesprofile" in place of "businessprofile". Paths guessed: no file names them.
 */
public interface SalesProfileService {

    /** A reminder from the sales representative about one business profile. Path guessed. */
    @POST("/v1/places/salesprofile/{bpId}/reminder")
    Call<Unit> sendReminder(@Path("bpId") String bpId, @Body ReminderDTO reminderDTO);

    /** Same multipart layout as BusinessProfileApi.createBusinessProfile. Path guessed. */
    @POST("/v1/places/salesprofile/")
    @Multipart
    Call<EntityWrapper> createBp(@Part("bpView") RequestBody requestBody, @Part List<MultipartBody.Part> list);

    /** Same multipart layout as BusinessProfileApi.updateBusinessProfile. Path guessed. */
    @PUT("/v1/places/salesprofile/{id}/")
    @Multipart
    Call<EntityWrapper> updateBp(@Part("bpView") RequestBody requestBody, @Part List<MultipartBody.Part> list, @Path("id") String id);

    /**
     * The sales profile's figures, the twin of BusinessProfileApi.getStatsInfo (POST
     * v1/places/stats/bp/{bpId}/info/). Path guessed.
     */
    @POST("/v1/places/stats/sp/{spId}/info/")
    Call<BpAnalyticsResponse> getSalesAnalytics(@Path("spId") String spId, @Body AnalyticsFilter filter);

    /** Same multipart layout as BusinessProfileApi.uploadSuppDocs. Path guessed. */
    @PUT("/v1/places/salesprofile/{id}/suppdocs/")
    @Multipart
    Call<Unit> uploadSuppDocs(@Path("id") String id, @Part List<MultipartBody.Part> list, @Part("description") RequestBody requestBody);

    /** The user's own sales profile (entity null when there is none); path guessed, as above. */
    @GET("/v1/places/salesprofile/")
    Call<ApiResponse<BusinessProfile>> getSalesProfile();

    /** The steps a new sales profile goes through, the twin of BusinessProfileApi.getCurrentSteps; path guessed. */
    @GET("/v1/places/salesprofile/steps/current")
    Call<ApiResponse<BpStepsResponse>> getCurrentSteps();

    /** Deletes the sales profile, the twin of BusinessProfileApi.deleteBusinessProfile; path guessed. */
    @DELETE("/v1/places/salesprofile/{id}")
    Call<Unit> deleteSalesProfile(@Path("id") String id);

    // Path and query names guessed in this file's style (BpRepository2 calls it with id, limit, page and the
    // filter's name, transfer status and profile status).
    @GET("/v1/places/salesprofile/{id}/clients")
    Call<ApiResponse<ClientsProfilesEntity>> getClientsProfiles(@Path("id") String id, @Query("limit") int limit,
            @Query("page") int page, @Query("name") String name, @Query("transferStatus") String transferStatus,
            @Query("profileStatus") String profileStatus);

    // The sales profile's plan requests (BpRepository sends a profile's own plan subscription and
    // payment request here when it is a sales profile). No file names these paths: guessed as the
    // business profile API's plansproducts paths, which take the same bodies.
    @POST("/v1/places/plansproducts/profitsharing/withsubscriptions/")
    Call<ApiResponse<RequestResultDto>> createProfitSharing(@Body PlanSubscriptionRequestDto requestDto);

    @POST("/v1/places/plansproducts/{type}/subscription")
    Call<Unit> createPlanSubscription(@Body PlanSubscriptionRequestDto planSubscriptionRequestDto, @Path("type") String type);

    @PUT("/v1/places/plansproducts/{type}/subscription")
    Call<Unit> updatePlanSubscription(@Body PlanSubscriptionRequestDto planSubscriptionRequestDto, @Path("type") String type);

    // A sales profile's representative (BpRepository2.sendRepresentative: 201 is success). No file
    // names this path: guessed beside the reminder's.
    @POST("/v1/places/salesprofile/{bpId}/representative")
    Call<Unit> sendRepresentative(@Path("bpId") String bpId, @Body LinkBranchRequest representativeDTO);
}
