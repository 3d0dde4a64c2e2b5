/*
 * Declares the HTTP calls for queue lines, applicants, VIP and snooze flows, user inputs, option
 * groups, counter sessions, branch activation and user payment methods, using Retrofit annotations
 * that turn each method into a request. Identifiers go into path segments, paging and coordinates
 * into query parameters, and filters or payloads into bodies through the configured converter.
 * Most results are wrapped in ApiResponse, and methods returning Call<Unit> declare no response
 * model. Nothing is sent until the caller executes or enqueues the returned call.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit-style endpoint declarations; each method returns an unexecuted call, and path
 * placeholders must match the @Path names exactly, including case ("branchid" and "branchId" are
 * distinct keys).
 */
public interface LineApi {

    /**
     * Multipart create under a business partner: the named lineView part carries the line data,
     * and the unnamed medium part must be a MultipartBody.Part that carries its own part name.
     */
    @POST("/v1/places/lines/bp/{bpId}/line")
    @Multipart
    Call<ApiResponse<AddLineDTO>> createLine(
            @Path("bpId") String bpId,
            @Part("lineView") RequestBody lineView,
            @Part MultipartBody.Part medium

    );
    /**
     * Shares its endpoint with createLine but parses the response as QueueDetailsDTO.
     */
    @POST("/v1/places/lines/bp/{bpId}/line")
    @Multipart
    Call<ApiResponse<QueueDetailsDTO>> addLineView(
            @Path("bpId") String bpId,
            @Part("lineView") RequestBody lineView,
            @Part MultipartBody.Part medium

    );



    /**
     * Multipart update of an existing line, taking the same parts as createLine plus the lineId
     * path segment.
     */
    @PUT("/v1/places/lines/bp/{bpId}/line/{lineId}")
    @Multipart
    Call<Unit> updateLine(
            @Path("bpId") String bpId,
            @Path("lineId") String lineId,
            @Part("lineView") RequestBody lineView,
            @Part MultipartBody.Part medium
    );

    /**
     * Same method, path and parameters as updateLine, so either one sends the same update.
     */
    @PUT("/v1/places/lines/bp/{bpId}/line/{lineId}")
    @Multipart
    Call<Unit> updateLineView(
            @Path("bpId") String bpId,
            @Path("lineId") String lineId,
            @Part("lineView") RequestBody lineView,
            @Part MultipartBody.Part medium
    );

    /**
     * Removes the line named by both path segments; no body is sent.
     */
    @DELETE("/v1/places/lines/bp/{bpId}/line/{lineId}")
    Call<Unit> deleteLine(@Path("bpId") String bpId, @Path("lineId") String lineId);

    /** Submits a saved line as it stands (BpLineCompletable). Path a guess: no file names it. */
    @PUT("/v1/places/lines/bp/{bpId}/line/{lineId}/submit")
    Call<Unit> updateBpLine(@Path("bpId") String bpId, @Path("lineId") String lineId);

    /**
     * Deletes one application under the business partner by its applicationId.
     */
    @DELETE("/v1/places/lines/bp/{bpId}/application/{applicationId}")
    Call<Unit> deleteApplication(@Path("bpId") String bpId, @Path("applicationId") String applicationId);

    /**
     * Both coordinates are primitive doubles, so they are always added as query parameters.
     */
    @GET("/v1/places/lines/bp/{bpId}/line/{lineId}")
    Call<ApiResponse<QueueLine>> getLine(@Path("bpId") String bpId, @Path("lineId") String lineId, @Query("latitude") double latitude, @Query("longitude") double longitude);

    /**
     * Fetches a line through the branch path instead of the bp path; the placeholder here is
     * lowercase branchid.
     */
    @GET("/v1/places/lines/branch/{branchid}/line/{lineId}")
    Call<ApiResponse<QueueLine>> getLineByBranch(@Path("branchid") String branchId, @Path("lineId") String lineId, @Query("latitude") double latitude, @Query("longitude") double longitude);

    /**
     * Reads the values applicants entered for this line's user inputs.
     */
    @GET("/v1/places/lines/bp/{bpId}/line/{lineId}/applicants/userinputvalue")
    Call<ApiResponse<UserInputValuesResponse>> getUserInputValues(@Path("bpId") String bpId, @Path("lineId") String lineId);

    /**
     * The filter goes in the body; page is the second parameter and limit the third, the reverse
     * of listAllCarouselApplicants.
     */
    @POST("/v1/places/lines/bp/{bpId}/applicants/carousel/single")
    Call<ApiResponse<QueueCarouselsDTO>> listCarouselApplicants(@Path("bpId") String bpId , @Query("page") int page, @Query("limit")int limit, @Body LineApplicantsFilterDTO condition);

    /**
     * Takes limit before page; the query names, not the positions, decide which value each
     * parameter carries.
     */
    @POST("/v1/places/lines/bp/{bpId}/applicants/carousel/all")
    Call<ApiResponse<QueueApplicantsCarouselsDTO>> listAllCarouselApplicants(@Path("bpId") String bpId , @Query("limit") int limit, @Query("page") int page, @Body LineApplicantsFilterDTO condition);

    /**
     * Lists applicants being called, filtered by a CalledQueueBranchDto body; limit comes before
     * page.
     */
    @POST("/v1/places/lines/bp/{bpId}/applicants/calling")
    Call<ApiResponse<CalledQueueApplicantsResponse>> listCallingApplicants(@Path("bpId") String bpId , @Query("limit") int limit, @Query("page") int page, @Body CalledQueueBranchDto condition);

    /**
     * Replaces the registered-user details on an existing application.
     */
    @PUT("/v1/places/lines/bp/{bpId}/application/{applicationId}/user")
    Call<ApiResponse<QueueApplicant>> updateUserApplication(@Path("bpId") String bpId, @Path("applicationId") String applicationId, @Body AddLineUserDTO user);

    /**
     * Guest counterpart of updateUserApplication, with an AddLineGuestDTO body.
     */
    @PUT("/v1/places/lines/bp/{bpId}/application/{applicationId}/guest")
    Call<ApiResponse<QueueApplicant>> updateGuestApplication(@Path("bpId") String bpId, @Path("applicationId") String applicationId, @Body AddLineGuestDTO guest);

    /**
     * Resolves to the same URL as joinLineUser, since branchid and branchId are only placeholder
     * names, but sends a different body and expects BranchLineResultDto.
     */
    @POST("/v1/places/lines/branch/{branchid}/line/{lineId}/application/user")
    Call<ApiResponse<BranchLineResultDto>> joinLineWithLocation(@Path("branchid") String branchId, @Path("lineId") String lineId, @Query("latitude") double latitude, @Query("longitude") double longitude, @Body AddUserToBranchLineDTO user);

    /**
     * Guest form of joinLineWithLocation; it shares its URL with joinLineAsGuest but differs in
     * body and result types.
     */
    @POST("/v1/places/lines/branch/{branchid}/line/{lineId}/application/guest")
    Call<ApiResponse<BranchLineResultDto>> joinLineAsGuestWithLocation(@Path("branchid") String branchId, @Path("lineId") String lineId, @Query("latitude") double latitude, @Query("longitude") double longitude, @Body AddGuestToBranchLineDto guest);

    /**
     * Joins a registered user to a branch line, with latitude and longitude as query parameters.
     */
    @POST("/v1/places/lines/branch/{branchId}/line/{lineId}/application/user")
    Call<ApiResponse<AddLineUserResult>> joinLineUser(@Path("branchId") String branchId, @Path("lineId") String lineId,  @Query("latitude") double latitude, @Query("longitude") double longitude, @Body AddLineUserDTO user);

    /**
     * Guest join on the same line, returning the same AddLineUserResult as joinLineUser.
     */
    @POST("/v1/places/lines/branch/{branchId}/line/{lineId}/application/guest")
    Call<ApiResponse<AddLineUserResult>> joinLineAsGuest(@Path("branchId") String branchId, @Path("lineId") String lineId,  @Query("latitude") double latitude, @Query("longitude") double longitude, @Body AddLineGuestDTO guest);

    /**
     * The VIP join adds "/vip" to the user join path and reuses AddLineUserDTO as the
     * body.
     */
    @POST("/v1/places/lines/branch/{branchId}/line/{lineId}/application/user/vip")
    Call<ApiResponse<AddLineUserResult>> joinLineAsVip(@Path("branchId") String branchId, @Path("lineId") String lineId,  @Query("latitude") double latitude, @Query("longitude") double longitude, @Body AddLineUserDTO user);

    /**
     * Though it only queries eligibility, this is a POST because the LineApplicantsFilterDTO filter travels
     * in the body.
     */
    @POST("/v1/places/lines/bp/{bpId}/branch/{branchid}/applicant/all/transfer/eligible")
    Call<ApiResponse<List<QueueDetailsDTO>>> getTransferEligible(@Path("bpId") String bpId, @Path("branchid") String branchId, @Body LineApplicantsFilterDTO eligible);

    /**
     * Lists lines for a VIP upgrade of one application, narrowed by the VipQueuesForSelectionDto
     * body.
     */
    @POST("/v1/places/lines/bp/{bpId}/application/{applicationId}/user/vip/upgrade/eligible")
    Call<ApiResponse<List<QueueLine>>> getUpgradeEligible(@Path("bpId") String bpId, @Path("applicationId") String applicationId, @Body VipQueuesForSelectionDto condition);

    /**
     * Single-line variant of getTransferEligible, addressed by branch and line instead of bp and
     * branch.
     */
    @POST("/v1/places/lines/branch/{branchid}/line/{lineId}/applicant/transfer/eligible")
    Call<ApiResponse<List<QueueDetailsDTO>>> getTransferEligibleApplicant(@Path("branchid") String branchId, @Path("lineId") String lineId, @Body LineApplicantsFilterDTO channel);

    /**
     * Bulk transfer on the applicant/all path, scoped by the filter body and answered with a
     * QPFailAndSuccessResponseDTO.
     */
    @POST("/v1/places/lines/bp/{bpId}/branch/{branchid}/applicant/all/transfer")
    Call<ApiResponse<QPFailAndSuccessResponseDTO>> transferAllApplicants(@Path("bpId") String bpId, @Path("branchid") String branchId, @Body LineApplicantsFilterDTO condition);

    /**
     * Unlike the other bulk actions, this returns a raw payload instead of an
     * QPFailAndSuccessResponseDTO.
     */
    @POST("/v1/places/lines/bp/{bpId}/branch/{branchid}/applicant/all/serve")
    Call<Unit> serveAllApplicants(@Path("bpId") String bpId, @Path("branchid") String branchId, @Body LineApplicantsFilterDTO condition);

    /**
     * Bulk call that takes the same filter shape as transferAllApplicants and serveAllApplicants.
     */
    @POST("/v1/places/lines/bp/{bpId}/branch/{branchid}/applicant/all/call")
    Call<ApiResponse<QPFailAndSuccessResponseDTO>> callAllApplicants(@Path("bpId") String bpId, @Path("branchid") String branchId, @Body LineApplicantsFilterDTO condition);

    /**
     * Transfers applicants from one line as described by a TransferQueueParticipantDto body.
     */
    @POST("/v1/places/lines/branch/{branchId}/line/{lineId}/applicant/transfer")
    Call<ApiResponse<QPFailAndSuccessResponseDTO>> transferApplicant(@Path("branchId") String branchId, @Path("lineId") String lineId, @Body TransferQueueParticipantDto channel);

    /**
     * Sends applicants on one line back, chosen by the filter body.
     */
    @POST("/v1/places/lines/branch/{branchid}/line/{lineId}/applicant/sendback")
    Call<ApiResponse<QPFailAndSuccessResponseDTO>> sendBackApplicant(@Path("branchid") String branchId, @Path("lineId") String lineId, @Body LineApplicantsFilterDTO channel);

    /**
     * Fetches the price range for one branch of the business partner.
     */
    @GET("/v1/places/lines/bp/{bpId}/branch/{branchId}/pricerange")
    Call<ApiResponse<PriceRangeDTO>> getPriceRange(@Path("bpId") String bpId, @Path("branchId") String branchId);

    /**
     * Triggers a calling notification for one application; the POST carries no body.
     */
    @POST("/v1/places/lines/bp/{bpId}/application/{applicationId}/notify/calling")
    Call<Unit> notifyCalling(@Path("bpId") String bpId, @Path("applicationId") String applicationId);

    /**
     * Creates a user input; here the userinput segment comes before the bp segment.
     */
    @POST("/v1/places/lines/userinput/bp/{bpId}")
    Call<ApiResponse<UserInputDTO>> createUserInput(@Path("bpId") String bpId, @Body UserInputDTO userInput);

    /**
     * Sends a custom notification described by CustomMessageDto.
     */
    @POST("/v1/places/lines/bp/{bpId}/notify/custom")
    Call<Unit> notifyCustom(@Path("bpId") String bpId, @Body CustomMessageDto condition);

    /**
     * Updates one user input by id; create and update use the same DTO type.
     */
    @PUT("/v1/places/lines/userinput/bp/{bpId}/single/{id}")
    Call<Unit> updateUserInput(@Path("bpId") String bpId, @Path("id") String id, @Body UserInputDTO userInput);

    /**
     * Deletes one user input by id.
     */
    @DELETE("/v1/places/lines/userinput/bp/{bpId}/single/{id}")
    Call<Unit> deleteUserInput(@Path("bpId") String bpId, @Path("id") String id);

    /**
     * Pages through the partner's user inputs, with limit before page.
     */
    @GET("/v1/places/lines/userinput/bp/{bpId}/all")
    Call<ApiResponse<BPUserInputsDTO>> getUserInputs(@Path("bpId") String bpId, @Query("limit") int limit, @Query("page") int page);

    /**
     * Posts one QueueOptionDTO to the option-group collection path and receives one back.
     */
    @POST("/v1/places/lines/optiongroup/bp/{bpId}")
    Call<ApiResponse<QueueOptionDTO>> searchOptionGroups(@Path("bpId") String bpId, @Body QueueOptionDTO optionGroup);

    /**
     * Replaces one option group by id and returns a QueueOptionDTO.
     */
    @PUT("/v1/places/lines/optiongroup/bp/{bpId}/single/{id}")
    Call<ApiResponse<QueueOptionDTO>> updateOptionGroup(@Path("bpId") String bpId, @Path("id") String id, @Body QueueOptionDTO optionGroup);

    /**
     * Deletes one option group by id.
     */
    @DELETE("/v1/places/lines/optiongroup/bp/{bpId}/single/{id}")
    Call<Unit> deleteOptionGroup(@Path("bpId") String bpId, @Path("id") String id);

    /**
     * Pages through option groups, with limit before page.
     */
    @GET("/v1/places/lines/optiongroup/bp/{bpId}/all")
    Call<ApiResponse<QueueOptionsDto>> getOptionGroups(@Path("bpId") String bpId, @Query("limit") int limit, @Query("page") int page);

    /**
     * Fetches one option group by id.
     */
    @GET("/v1/places/lines/optiongroup/bp/{bpId}/single/{id}")
    Call<ApiResponse<QueueOptionDTO>> getOptionGroup(@Path("bpId") String bpId, @Path("id") String id);

    /**
     * The place identifier travels in a place header rather than in the path.
     */
    @GET("/v1/places/lines/forplace")
    Call<ApiResponse<LinesAtPlaceDTO>> searchLinesForPlace(@Header("place") String place, @Query("limit") int limit, @Query("page") int page, @Query("latitude") double latitude, @Query("longitude") double longitude);

    /**
     * Pages through all lines of a business partner, with coordinates as query parameters.
     */
    @GET("/v1/places/lines/bp/{bpId}/all")
    Call<ApiResponse<LinesPageDto>> getAllLines(@Path("bpId") String bpId, @Query("limit") int limit, @Query("page") int page, @Query("latitude") double latitude, @Query("longitude") double longitude);

    /**
     * Carousel listing for the partner, paged but without coordinates.
     */
    @GET("/v1/places/lines/bp/{bpId}/carousel")
    Call<ApiResponse<LinesPageDto>> getCarousel(@Path("bpId") String bpId, @Query("limit") int limit, @Query("page") int page);

    /**
     * Lists the lines of one branch, paged and with coordinates.
     */
    @GET("/v1/places/lines/bp/{bpId}/branch/{branchid}/all")
    Call<ApiResponse<LinesPageDto>> getBranchAll(@Path("bpId") String bpId, @Path("branchid") String branchId, @Query("limit") int limit, @Query("page") int page, @Query("latitude") double latitude, @Query("longitude") double longitude);

    /**
     * Takes the branch id first and the bp id second, the reverse of their order in the path, and
     * sends a PriorityDTO body.
     */
    @POST("/v1/places/lines/bp/{bpId}/branch/{branchid}/carousel")
    Call<ApiResponse<LinesPageDto>> getCarouselBranch(@Path("branchid") String branchId, @Path("bpId") String bpId, @Query("limit") int limit, @Query("page") int page, @Body PriorityDTO lineTag);

    /**
     * Reads the counter session; like the other counter-session calls, it takes branchId before
     * bpId.
     */
    @GET("/v1/places/lines/bp/{bpId}/branch/{branchid}/countersession")
    Call<ApiResponse<CounterDTO>> getCounterSession(@Path("branchid") String branchId, @Path("bpId") String bpId);

    /**
     * PUT on the counter-session path with the given CounterDTO.
     */
    @PUT("/v1/places/lines/bp/{bpId}/branch/{branchid}/countersession")
    Call<ApiResponse<CounterDTO>> updateCounterSession(@Path("branchid") String branchId, @Path("bpId") String bpId, @Body CounterDTO counterSession);

    /**
     * POST form of the same counter-session path, sending a CounterDTO.
     */
    @POST("/v1/places/lines/bp/{bpId}/branch/{branchid}/countersession")
    Call<ApiResponse<CounterDTO>> createCounterSession(@Path("branchid") String branchId, @Path("bpId") String bpId, @Body CounterDTO counterSession);

    /**
     * The body type is Object, so any value the configured converter can serialize is accepted.
     */
    @POST("/v1/places/lines/bp/{bpId}/branch/{branchid}/carousel/counter")
    Call<ApiResponse<BranchLineSummaryDto>> getCarouselCounter(@Path("branchid") String branchId, @Path("bpId") String bpId, @Body Object object);

    /**
     * Leaves the places/lines tree for the user payment-method resource.
     */
    @POST("/v1/users/paymentmethod/user/{userId}/stripe/paymentmethod")
    Call<Unit> createPaymentMethod(@Path("userId") String userId, @Body AddPaymentMethodDto paymentMethodReq);

    /**
     * Marks one saved payment method as the user's default; no body is sent.
     */
    @PUT("/v1/users/paymentmethod/user/{userId}/stripe/paymentmethod/{paymentMethodId}/default")
    Call<Unit> setDefaultPaymentMethod(@Path("userId") String userId, @Path("paymentMethodId") String paymentMethodId);

    /**
     * Removes a payment method by id for the given user.
     */
    @DELETE("/v1/users/paymentmethod/user/{userId}/stripe/paymentmethods/{paymentMethodId}")
    Call<Unit> deletePaymentMethod(@Path("userId") String userId, @Path("paymentMethodId") String paymentMethodId);

    /**
     * Notifies applicants selected by the filter body, under the calling/near path.
     */
    @POST("/v1/places/lines/bp/{bpId}/notify/calling/near")
    Call<Unit> notifyNear(@Path("bpId") String bpId, @Body LineApplicantsFilterDTO condition);

    /**
     * POST on the VIP upgrade path, reusing AddLineUserDTO as its body.
     */
    @POST("/v1/places/lines/bp/{bpId}/application/{applicationId}/user/vip/upgrade")
    Call<ApiResponse<AddLineUserResult>> upgradeToVip(@Path("bpId") String bpId, @Path("applicationId") String applicationId, @Body AddLineUserDTO user);

    /**
     * PUT on the VIP path for an existing application, with the same body type.
     */
    @PUT("/v1/places/lines/bp/{bpId}/application/{applicationId}/user/vip")
    Call<ApiResponse<AddLineUserResult>> updateVip(@Path("bpId") String bpId, @Path("applicationId") String applicationId, @Body AddLineUserDTO user);

    /**
     * Snooze uses POST to start, PUT to update and a DELETE with a body to cancel, all on this
     * path and all with AddLineUserDTO.
     */
    @POST("/v1/places/lines/bp/{bpId}/application/{applicationId}/user/snooze")
    Call<ApiResponse<QueueLine>> snoozeApplicant(@Path("bpId") String bpId, @Path("applicationId") String applicationId, @Body AddLineUserDTO user);

    /**
     * Updates an existing snooze, with the same path and body as snoozeApplicant.
     */
    @PUT("/v1/places/lines/bp/{bpId}/application/{applicationId}/user/snooze")
    Call<ApiResponse<QueueLine>> updateSnooze(@Path("bpId") String bpId, @Path("applicationId") String applicationId, @Body AddLineUserDTO user);

    /**
     * Reconfirms a VIP payment for an application; no response model is parsed.
     */
    @POST("/v1/places/lines/bp/{bpId}/application/{applicationId}/user/vip/reconfirmpayment")
    Call<Unit> confirmVipPayment(@Path("bpId") String bpId, @Path("applicationId") String applicationId, @Body ReconfirmVipPaymentDto request);

    /**
     * Proceeds an existing application into VIP, keyed by bp and application.
     */
    @POST("/v1/places/lines/bp/{bpId}/application/{applicationId}/user/vip/proceed")
    Call<ApiResponse<ProceedAddUserToVipResponse>> proceedVip(@Path("bpId") String bpId, @Path("applicationId") String applicationId, @Body VipLineProceedDTO request);

    /**
     * Line-scoped VIP proceed keyed by branch and line, with coordinates as query parameters.
     */
    @POST("/v1/places/lines/branch/{branchid}/line/{lineId}/application/user/vip/proceed")
    Call<ApiResponse<ProceedAddUserToVipResponse>> proceedVipForLine(@Path("branchid") String branchId, @Path("lineId") String lineId, @Query("latitude") double latitude, @Query("longitude") double longitude, @Body VipLineProceedDTO request);

    /**
     * DELETE with a body needs the generic @HTTP annotation with hasBody set, since the plain
     * delete form carries no body.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "/v1/places/lines/branch/{branchid}/line/{lineId}/applicant")
    Call<ApiResponse<QueueLine>> cancelApplicant(@Path("branchid") String branchId, @Path("lineId") String lineId, @Body UserFromLine channel, @Query("latitude") double latitude, @Query("longitude") double longitude);

    /**
     * Boxed Double coordinates may be null, and Retrofit leaves a null query parameter out of the
     * URL.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "/v1/places/lines/branch/{branchId}/line/{lineId}/applicant")
    Call<Unit> cancelApplicantByLocation(@Path("branchId") String branchId, @Path("lineId") String lineId,  @Query("latitude") Double latitude, @Query("longitude") Double longitude, @Body UserFromLine request);

    /**
     * Cancels a snooze, sending the AddLineUserDTO body with the DELETE.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "/v1/places/lines/bp/{bpId}/application/{applicationId}/user/snooze")
    Call<ApiResponse<QueueLine>> cancelSnooze(@Path("bpId") String bpId, @Path("applicationId") String applicationId, @Body AddLineUserDTO user);

    /**
     * The status string fills a path segment; Retrofit URL-encodes it, so a character such as a
     * slash does not add a segment.
     */
    @POST("/v1/places/lines/branch/{branchid}/line/{lineId}/applicant/{status}")
    Call<Unit> updateApplicantStatus(@Path("branchid") String branchId, @Path("lineId") String lineId, @Path("status") String statusString, @Body CallParticipantsDto channel);

    /**
     * Reports a place named by the place header, with the details in ReportLineDTO.
     */
    @POST("/v1/places/report/place")
    Call<Unit> reportPlace(@Header("place") String place, @Body ReportLineDTO report);


    /**
     * Bulk send-back with the shared LineApplicantsFilterDTO body.
     */
    @POST("/v1/places/lines/bp/{bpId}/branch/{branchid}/applicant/all/sendback")
    Call<ApiResponse<QPFailAndSuccessResponseDTO>> sendBackAllApplicants(@Path("bpId") String bpId, @Path("branchid") String branchId, @Body LineApplicantsFilterDTO condition);

    /**
     * Bulk no-show marking over the same filter.
     */
    @POST("/v1/places/lines/bp/{bpId}/branch/{branchid}/applicant/all/noshow")
    Call<Unit> markAllNoShow(@Path("bpId") String bpId, @Path("branchid") String branchId, @Body LineApplicantsFilterDTO condition);

    @HTTP(hasBody = true, method = "DELETE", path = "/v1/places/lines/bp/{bpId}/branch/{branchid}/applicant/all")
    Call<Unit> deleteAllApplicants(@Path("bpId") String bpId, @Path("branchid") String branchId, @Body LineApplicantsFilterDTO condition);

    /**
     * POST without a body: partySize, limit and page all travel as query parameters.
     */
    @POST("/v1/places/lines/branch/{branchId}/line/{lineId}/availabledates")
    Call<ApiResponse<LineAvailableDatesDto>> getAvailableDates(@Path("branchId") String branchId, @Path("lineId") String lineId, @Query("partySize") int partySize, @Query("limit") int limit, @Query("page") int page );

    /**
     * The day to query goes in the LineAvailableIntervalsDTO body, and paging goes in the query.
     */
    @POST("/v1/places/lines/branch/{branchId}/line/{lineId}/slotinterval")
    Call<ApiResponse<AvailableIntervalsResponse>> getSlotIntervals(@Path("branchId") String branchId, @Path("lineId") String lineId, @Query("limit") int limit, @Query("page") int page, @Body LineAvailableIntervalsDTO day);

    /**
     * Pages the branches on the activation path for one line.
     */
    @GET("/v1/places/lines/bp/{bpId}/line/{lineId}/branches/activation")
    Call<ApiResponse<BusinessPartnerPage>> getBranchActivation(@Path("bpId") String bpId, @Path("lineId") String lineId, @Query("limit") int limit, @Query("page") int page);

    /**
     * Same paging and response type as getBranchActivation, on the selection path.
     */
    @GET("/v1/places/lines/bp/{bpId}/line/{lineId}/branches/selection")
    Call<ApiResponse<BusinessPartnerPage>> getBranchSelection(@Path("bpId") String bpId, @Path("lineId") String lineId, @Query("limit") int limit, @Query("page") int page);

   /**
    * Writes branch activation for the line from a SelectOperationsDto, on the same path that
    * getBranchActivation reads.
    */
   @POST("/v1/places/lines/bp/{bpId}/line/{lineId}/branches/activation")
   Call<Unit> updateLineBranchActivation(@Path("bpId") String bpId, @Path("lineId") String lineId, @Body SelectOperationsDto branchActivation );

    /**
     * Pages a line's users, with page before limit here.
     */
    @GET("/v1/places/lines/branch/{branchid}/line/{lineId}/users")
    Call<ApiResponse<AttendeesPage>> getLineUsers(@Path("branchid") String branchId, @Path("lineId") String lineId, @Query("page") int page, @Query("limit") int limit);

    /**
     * Fetches line stats; the selection travels as a POST body.
     */
    @POST("/v1/places/lines/branch/{branchid}/line/{lineId}/stats")
    Call<ApiResponse<UserLinePreferencesDto>> getLineStats(@Path("branchid") String branchId, @Path("lineId") String lineId, @Body UserLinePreferencesSelectionDto item);





}
