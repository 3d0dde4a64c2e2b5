package unnamed;

import java.util.List;

/**
 * Retrofit-style endpoint declarations; each method returns an unexecuted call, and path
 * placeholders must match the ApiPath names exactly, including case ("branchid" and "branchId" are
 * distinct keys).
 */
public interface LineApi {

    /**
     * Same path and multipart parts as addLineView; only the declared response type differs.
     */
    @ApiPost("/v1/places/lines/bp/{bpId}/line")
    @ApiMultipart
    ApiCall<ApiResponse<CreatedLine>> createLine(
            @ApiPath("bpId") String bpId,
            @ApiPart("lineView") RequestPayload lineView,
            @ApiPart MediaTypes.FilePart medium

    );
    /**
     * Shares its endpoint with createLine but parses the response as LineSummary.
     */
    @ApiPost("/v1/places/lines/bp/{bpId}/line")
    @ApiMultipart
    ApiCall<ApiResponse<LineSummary>> addLineView(
            @ApiPath("bpId") String bpId,
            @ApiPart("lineView") RequestPayload lineView,
            @ApiPart MediaTypes.FilePart medium

    );



    /**
     * Same endpoint and parts as updateLineView, so the two are interchangeable at the wire level.
     */
    @ApiPut("/v1/places/lines/bp/{bpId}/line/{lineId}")
    @ApiMultipart
    ApiCall<ResponsePayload> updateLine(
            @ApiPath("bpId") String bpId,
            @ApiPath("lineId") String lineId,
            @ApiPart("lineView") RequestPayload lineView,
            @ApiPart MediaTypes.FilePart medium
    );

    @ApiPut("/v1/places/lines/bp/{bpId}/line/{lineId}")
    @ApiMultipart
    ApiCall<ResponsePayload> updateLineView(
            @ApiPath("bpId") String bpId,
            @ApiPath("lineId") String lineId,
            @ApiPart("lineView") RequestPayload lineView,
            @ApiPart MediaTypes.FilePart medium
    );

    @ApiDelete("/v1/places/lines/bp/{bpId}/line/{lineId}")
    ApiCall<ResponsePayload> deleteLine(@ApiPath("bpId") String bpId, @ApiPath("lineId") String lineId);

    /**
     * Latitude and longitude are primitive doubles, so they are always sent; a caller without a
     * position still has to pass a number.
     */
    @ApiGet("/v1/places/lines/bp/{bpId}/line/{lineId}")
    ApiCall<ApiResponse<LineDetails>> getLine(@ApiPath("bpId") String bpId, @ApiPath("lineId") String lineId, @ApiQuery("latitude") double latitude, @ApiQuery("longitude") double longitude);

    /**
     * Fetches the same details as getLine but addresses the line through a branch instead of a bp.
     */
    @ApiGet("/v1/places/lines/branch/{branchid}/line/{lineId}")
    ApiCall<ApiResponse<LineDetails>> getLineByBranch(@ApiPath("branchid") String branchId, @ApiPath("lineId") String lineId, @ApiQuery("latitude") double latitude, @ApiQuery("longitude") double longitude);

    @ApiGet("/v1/places/lines/bp/{bpId}/line/{lineId}/applicants/userinputvalue")
    ApiCall<ApiResponse<UserInputValues>> getUserInputValues(@ApiPath("bpId") String bpId, @ApiPath("lineId") String lineId);

    /**
     * Query order here is page then limit, unlike the neighbouring listings; keep argument order
     * in mind when calling.
     */
    @ApiPost("/v1/places/lines/bp/{bpId}/applicants/carousel/single")
    ApiCall<ApiResponse<CarouselApplicant>> listCarouselApplicants(@ApiPath("bpId") String bpId , @ApiQuery("page") int page, @ApiQuery("limit")int limit, @ApiBody ApplicantQuery condition);

    /**
     * Note limit comes before page in this signature.
     */
    @ApiPost("/v1/places/lines/bp/{bpId}/applicants/carousel/all")
    ApiCall<ApiResponse<CarouselApplicantPage>> listAllCarouselApplicants(@ApiPath("bpId") String bpId , @ApiQuery("limit") int limit, @ApiQuery("page") int page, @ApiBody ApplicantQuery condition);

    @ApiPost("/v1/places/lines/bp/{bpId}/applicants/calling")
    ApiCall<ApiResponse<CallingApplicantPage>> listCallingApplicants(@ApiPath("bpId") String bpId , @ApiQuery("limit") int limit, @ApiQuery("page") int page, @ApiBody CallingQuery condition);

    @ApiPut("/v1/places/lines/bp/{bpId}/application/{applicationId}/user")
    ApiCall<ApiResponse<ApplicationDetails>> updateUserApplication(@ApiPath("bpId") String bpId, @ApiPath("applicationId") String applicationId, @ApiBody UserApplicationRequest user);

    @ApiPut("/v1/places/lines/bp/{bpId}/application/{applicationId}/guest")
    ApiCall<ApiResponse<ApplicationDetails>> updateGuestApplication(@ApiPath("bpId") String bpId, @ApiPath("applicationId") String applicationId, @ApiBody GuestApplicationRequest guest);

    /**
     * Shares its path with joinLineUser but uses a different request and response type; the key
     * "branchid" versus "branchId" does not change the URL produced.
     */
    @ApiPost("/v1/places/lines/branch/{branchid}/line/{lineId}/application/user")
    ApiCall<ApiResponse<JoinResult>> joinLineWithLocation(@ApiPath("branchid") String branchId, @ApiPath("lineId") String lineId, @ApiQuery("latitude") double latitude, @ApiQuery("longitude") double longitude, @ApiBody UserJoinRequest user);

    /**
     * Same endpoint as joinLineAsGuest, differing only in body and result types.
     */
    @ApiPost("/v1/places/lines/branch/{branchid}/line/{lineId}/application/guest")
    ApiCall<ApiResponse<JoinResult>> joinLineAsGuestWithLocation(@ApiPath("branchid") String branchId, @ApiPath("lineId") String lineId, @ApiQuery("latitude") double latitude, @ApiQuery("longitude") double longitude, @ApiBody GuestJoinRequest guest);

    @ApiPost("/v1/places/lines/branch/{branchId}/line/{lineId}/application/user")
    ApiCall<ApiResponse<ApplicationResult>> joinLineUser(@ApiPath("branchId") String branchId, @ApiPath("lineId") String lineId,  @ApiQuery("latitude") double latitude, @ApiQuery("longitude") double longitude, @ApiBody UserApplicationRequest user);

    @ApiPost("/v1/places/lines/branch/{branchId}/line/{lineId}/application/guest")
    ApiCall<ApiResponse<ApplicationResult>> joinLineAsGuest(@ApiPath("branchId") String branchId, @ApiPath("lineId") String lineId,  @ApiQuery("latitude") double latitude, @ApiQuery("longitude") double longitude, @ApiBody GuestApplicationRequest guest);

    /**
     * The VIP join adds "/vip" to the user join path and reuses UserApplicationRequest as the
     * body.
     */
    @ApiPost("/v1/places/lines/branch/{branchId}/line/{lineId}/application/user/vip")
    ApiCall<ApiResponse<ApplicationResult>> joinLineAsVip(@ApiPath("branchId") String branchId, @ApiPath("lineId") String lineId,  @ApiQuery("latitude") double latitude, @ApiQuery("longitude") double longitude, @ApiBody UserApplicationRequest user);

    /**
     * Though it only queries eligibility, this is a POST because the ApplicantQuery filter travels
     * in the body.
     */
    @ApiPost("/v1/places/lines/bp/{bpId}/branch/{branchid}/applicant/all/transfer/eligible")
    ApiCall<ApiResponse<List<LineSummary>>> getTransferEligible(@ApiPath("bpId") String bpId, @ApiPath("branchid") String branchId, @ApiBody ApplicantQuery eligible);

    @ApiPost("/v1/places/lines/bp/{bpId}/application/{applicationId}/user/vip/upgrade/eligible")
    ApiCall<ApiResponse<List<LineDetails>>> getUpgradeEligible(@ApiPath("bpId") String bpId, @ApiPath("applicationId") String applicationId, @ApiBody VipUpgradeEligibilityRequest condition);

    @ApiPost("/v1/places/lines/branch/{branchid}/line/{lineId}/applicant/transfer/eligible")
    ApiCall<ApiResponse<List<LineSummary>>> getTransferEligibleApplicant(@ApiPath("branchid") String branchId, @ApiPath("lineId") String lineId, @ApiBody ApplicantQuery channel);

    /**
     * Acts on every applicant matching the condition in the branch, not a single one.
     */
    @ApiPost("/v1/places/lines/bp/{bpId}/branch/{branchid}/applicant/all/transfer")
    ApiCall<ApiResponse<ApplicantActionResult>> transferAllApplicants(@ApiPath("bpId") String bpId, @ApiPath("branchid") String branchId, @ApiBody ApplicantQuery condition);

    /**
     * Unlike the other bulk actions, this returns a raw payload instead of an
     * ApplicantActionResult.
     */
    @ApiPost("/v1/places/lines/bp/{bpId}/branch/{branchid}/applicant/all/serve")
    ApiCall<ResponsePayload> serveAllApplicants(@ApiPath("bpId") String bpId, @ApiPath("branchid") String branchId, @ApiBody ApplicantQuery condition);

    @ApiPost("/v1/places/lines/bp/{bpId}/branch/{branchid}/applicant/all/call")
    ApiCall<ApiResponse<ApplicantActionResult>> callAllApplicants(@ApiPath("bpId") String bpId, @ApiPath("branchid") String branchId, @ApiBody ApplicantQuery condition);

    @ApiPost("/v1/places/lines/branch/{branchId}/line/{lineId}/applicant/transfer")
    ApiCall<ApiResponse<ApplicantActionResult>> transferApplicant(@ApiPath("branchId") String branchId, @ApiPath("lineId") String lineId, @ApiBody TransferRequest channel);

    @ApiPost("/v1/places/lines/branch/{branchid}/line/{lineId}/applicant/sendback")
    ApiCall<ApiResponse<ApplicantActionResult>> sendBackApplicant(@ApiPath("branchid") String branchId, @ApiPath("lineId") String lineId, @ApiBody ApplicantQuery channel);

    @ApiGet("/v1/places/lines/bp/{bpId}/branch/{branchId}/pricerange")
    ApiCall<ApiResponse<PriceRange>> getPriceRange(@ApiPath("bpId") String bpId, @ApiPath("branchId") String branchId);

    @ApiPost("/v1/places/lines/bp/{bpId}/application/{applicationId}/notify/calling")
    ApiCall<ResponsePayload> notifyCalling(@ApiPath("bpId") String bpId, @ApiPath("applicationId") String applicationId);

    @ApiPost("/v1/places/lines/userinput/bp/{bpId}")
    ApiCall<ApiResponse<UserInput>> createUserInput(@ApiPath("bpId") String bpId, @ApiBody UserInput userInput);

    @ApiPost("/v1/places/lines/bp/{bpId}/notify/custom")
    ApiCall<ResponsePayload> notifyCustom(@ApiPath("bpId") String bpId, @ApiBody CustomNotificationRequest condition);

    @ApiPut("/v1/places/lines/userinput/bp/{bpId}/single/{id}")
    ApiCall<ResponsePayload> updateUserInput(@ApiPath("bpId") String bpId, @ApiPath("id") String id, @ApiBody UserInput userInput);

    @ApiDelete("/v1/places/lines/userinput/bp/{bpId}/single/{id}")
    ApiCall<ResponsePayload> deleteUserInput(@ApiPath("bpId") String bpId, @ApiPath("id") String id);

    @ApiGet("/v1/places/lines/userinput/bp/{bpId}/all")
    ApiCall<ApiResponse<UserInputPage>> getUserInputs(@ApiPath("bpId") String bpId, @ApiQuery("limit") int limit, @ApiQuery("page") int page);

    @ApiPost("/v1/places/lines/optiongroup/bp/{bpId}")
    ApiCall<ApiResponse<OptionGroup>> searchOptionGroups(@ApiPath("bpId") String bpId, @ApiBody OptionGroup optionGroup);

    @ApiPut("/v1/places/lines/optiongroup/bp/{bpId}/single/{id}")
    ApiCall<ApiResponse<OptionGroup>> updateOptionGroup(@ApiPath("bpId") String bpId, @ApiPath("id") String id, @ApiBody OptionGroup optionGroup);

    @ApiDelete("/v1/places/lines/optiongroup/bp/{bpId}/single/{id}")
    ApiCall<ResponsePayload> deleteOptionGroup(@ApiPath("bpId") String bpId, @ApiPath("id") String id);

    @ApiGet("/v1/places/lines/optiongroup/bp/{bpId}/all")
    ApiCall<ApiResponse<OptionGroupPage>> getOptionGroups(@ApiPath("bpId") String bpId, @ApiQuery("limit") int limit, @ApiQuery("page") int page);

    @ApiGet("/v1/places/lines/optiongroup/bp/{bpId}/single/{id}")
    ApiCall<ApiResponse<OptionGroup>> getOptionGroup(@ApiPath("bpId") String bpId, @ApiPath("id") String id);

    /**
     * The place identifier is sent as a request header, not a path segment.
     */
    @ApiGet("/v1/places/lines/forplace")
    ApiCall<ApiResponse<PlaceLinesPage>> searchLinesForPlace(@ApiHeader("place") String place, @ApiQuery("limit") int limit, @ApiQuery("page") int page, @ApiQuery("latitude") double latitude, @ApiQuery("longitude") double longitude);

    @ApiGet("/v1/places/lines/bp/{bpId}/all")
    ApiCall<ApiResponse<LinePage>> getAllLines(@ApiPath("bpId") String bpId, @ApiQuery("limit") int limit, @ApiQuery("page") int page, @ApiQuery("latitude") double latitude, @ApiQuery("longitude") double longitude);

    @ApiGet("/v1/places/lines/bp/{bpId}/carousel")
    ApiCall<ApiResponse<LinePage>> getCarousel(@ApiPath("bpId") String bpId, @ApiQuery("limit") int limit, @ApiQuery("page") int page);

    @ApiGet("/v1/places/lines/bp/{bpId}/branch/{branchid}/all")
    ApiCall<ApiResponse<LinePage>> getBranchAll(@ApiPath("bpId") String bpId, @ApiPath("branchid") String branchId, @ApiQuery("limit") int limit, @ApiQuery("page") int page, @ApiQuery("latitude") double latitude, @ApiQuery("longitude") double longitude);

    /**
     * Path parameters are declared branch first then bp, the reverse of the URL; callers must
     * follow the signature order.
     */
    @ApiPost("/v1/places/lines/bp/{bpId}/branch/{branchid}/carousel")
    ApiCall<ApiResponse<LinePage>> getCarouselBranch(@ApiPath("branchid") String branchId, @ApiPath("bpId") String bpId, @ApiQuery("limit") int limit, @ApiQuery("page") int page, @ApiBody CarouselRequest lineTag);

    /**
     * Get, update and create counter session share one path and are told apart only by HTTP
     * method.
     */
    @ApiGet("/v1/places/lines/bp/{bpId}/branch/{branchid}/countersession")
    ApiCall<ApiResponse<CounterSession>> getCounterSession(@ApiPath("branchid") String branchId, @ApiPath("bpId") String bpId);

    @ApiPut("/v1/places/lines/bp/{bpId}/branch/{branchid}/countersession")
    ApiCall<ApiResponse<CounterSession>> updateCounterSession(@ApiPath("branchid") String branchId, @ApiPath("bpId") String bpId, @ApiBody CounterSession counterSession);

    @ApiPost("/v1/places/lines/bp/{bpId}/branch/{branchid}/countersession")
    ApiCall<ApiResponse<CounterSession>> createCounterSession(@ApiPath("branchid") String branchId, @ApiPath("bpId") String bpId, @ApiBody CounterSession counterSession);

    /**
     * Body is an untyped Object, so any serialisable value is accepted.
     */
    @ApiPost("/v1/places/lines/bp/{bpId}/branch/{branchid}/carousel/counter")
    ApiCall<ApiResponse<CarouselCounter>> getCarouselCounter(@ApiPath("branchid") String branchId, @ApiPath("bpId") String bpId, @ApiBody Object object);

    /**
     * Payment methods live under the users service, not places, so these paths start with
     * "/v1/users".
     */
    @ApiPost("/v1/users/paymentmethod/user/{userId}/stripe/paymentmethod")
    ApiCall<ResponsePayload> createPaymentMethod(@ApiPath("userId") String userId, @ApiBody PaymentMethodRequest paymentMethodReq);

    @ApiPut("/v1/users/paymentmethod/user/{userId}/stripe/paymentmethod/{paymentMethodId}/default")
    ApiCall<ResponsePayload> setDefaultPaymentMethod(@ApiPath("userId") String userId, @ApiPath("paymentMethodId") String paymentMethodId);

    /**
     * This path uses "paymentmethods" (plural) while create and set-default use the singular.
     */
    @ApiDelete("/v1/users/paymentmethod/user/{userId}/stripe/paymentmethods/{paymentMethodId}")
    ApiCall<ResponsePayload> deletePaymentMethod(@ApiPath("userId") String userId, @ApiPath("paymentMethodId") String paymentMethodId);

    @ApiPost("/v1/places/lines/bp/{bpId}/notify/calling/near")
    ApiCall<ResponsePayload> notifyNear(@ApiPath("bpId") String bpId, @ApiBody ApplicantQuery condition);

    @ApiPost("/v1/places/lines/bp/{bpId}/application/{applicationId}/user/vip/upgrade")
    ApiCall<ApiResponse<ApplicationResult>> upgradeToVip(@ApiPath("bpId") String bpId, @ApiPath("applicationId") String applicationId, @ApiBody UserApplicationRequest user);

    @ApiPut("/v1/places/lines/bp/{bpId}/application/{applicationId}/user/vip")
    ApiCall<ApiResponse<ApplicationResult>> updateVip(@ApiPath("bpId") String bpId, @ApiPath("applicationId") String applicationId, @ApiBody UserApplicationRequest user);

    /**
     * POST creates a snooze, PUT on the same path updates it and DELETE (cancelSnooze) removes it.
     */
    @ApiPost("/v1/places/lines/bp/{bpId}/application/{applicationId}/user/snooze")
    ApiCall<ApiResponse<LineDetails>> snoozeApplicant(@ApiPath("bpId") String bpId, @ApiPath("applicationId") String applicationId, @ApiBody UserApplicationRequest user);

    @ApiPut("/v1/places/lines/bp/{bpId}/application/{applicationId}/user/snooze")
    ApiCall<ApiResponse<LineDetails>> updateSnooze(@ApiPath("bpId") String bpId, @ApiPath("applicationId") String applicationId, @ApiBody UserApplicationRequest user);

    @ApiPost("/v1/places/lines/bp/{bpId}/application/{applicationId}/user/vip/reconfirmpayment")
    ApiCall<ResponsePayload> confirmVipPayment(@ApiPath("bpId") String bpId, @ApiPath("applicationId") String applicationId, @ApiBody ReconfirmPaymentRequest request);

    @ApiPost("/v1/places/lines/bp/{bpId}/application/{applicationId}/user/vip/proceed")
    ApiCall<ApiResponse<VipPaymentResult>> proceedVip(@ApiPath("bpId") String bpId, @ApiPath("applicationId") String applicationId, @ApiBody VipProceedRequest request);

    @ApiPost("/v1/places/lines/branch/{branchid}/line/{lineId}/application/user/vip/proceed")
    ApiCall<ApiResponse<VipPaymentResult>> proceedVipForLine(@ApiPath("branchid") String branchId, @ApiPath("lineId") String lineId, @ApiQuery("latitude") double latitude, @ApiQuery("longitude") double longitude, @ApiBody VipProceedRequest request);

    /**
     * DELETE with a body needs the generic ApiHttp annotation with hasBody set, since the plain
     * delete form carries no body.
     */
    @ApiHttp(hasBody = true, method = "DELETE", path = "/v1/places/lines/branch/{branchid}/line/{lineId}/applicant")
    ApiCall<ApiResponse<LineDetails>> cancelApplicant(@ApiPath("branchid") String branchId, @ApiPath("lineId") String lineId, @ApiBody LeaveLineRequest channel, @ApiQuery("latitude") double latitude, @ApiQuery("longitude") double longitude);

    /**
     * Same endpoint as cancelApplicant, but boxed Double coordinates let them be null, typically
     * leaving the query parameter out.
     */
    @ApiHttp(hasBody = true, method = "DELETE", path = "/v1/places/lines/branch/{branchId}/line/{lineId}/applicant")
    ApiCall<ResponsePayload> cancelApplicantByLocation(@ApiPath("branchId") String branchId, @ApiPath("lineId") String lineId,  @ApiQuery("latitude") Double latitude, @ApiQuery("longitude") Double longitude, @ApiBody LeaveLineRequest request);

    @ApiHttp(hasBody = true, method = "DELETE", path = "/v1/places/lines/bp/{bpId}/application/{applicationId}/user/snooze")
    ApiCall<ApiResponse<LineDetails>> cancelSnooze(@ApiPath("bpId") String bpId, @ApiPath("applicationId") String applicationId, @ApiBody UserApplicationRequest user);

    /**
     * The status string becomes a path segment, so it selects which action endpoint is hit.
     */
    @ApiPost("/v1/places/lines/branch/{branchid}/line/{lineId}/applicant/{status}")
    ApiCall<ResponsePayload> updateApplicantStatus(@ApiPath("branchid") String branchId, @ApiPath("lineId") String lineId, @ApiPath("status") String statusString, @ApiBody ApplicantStatusRequest channel);

    @ApiPost("/v1/places/report/place")
    ApiCall<ResponsePayload> reportPlace(@ApiHeader("place") String place, @ApiBody PlaceReport report);


    @ApiPost("/v1/places/lines/bp/{bpId}/branch/{branchid}/applicant/all/sendback")
    ApiCall<ApiResponse<ApplicantActionResult>> sendBackAllApplicants(@ApiPath("bpId") String bpId, @ApiPath("branchid") String branchId, @ApiBody ApplicantQuery condition);

    @ApiPost("/v1/places/lines/bp/{bpId}/branch/{branchid}/applicant/all/noshow")
    ApiCall<ResponsePayload> markAllNoShow(@ApiPath("bpId") String bpId, @ApiPath("branchid") String branchId, @ApiBody ApplicantQuery condition);

    /**
     * Deletes all matching applicants; the condition in the body bounds what is removed.
     */
    @ApiHttp(hasBody = true, method = "DELETE", path = "/v1/places/lines/bp/{bpId}/branch/{branchid}/applicant/all")
    ApiCall<ResponsePayload> deleteAllApplicants(@ApiPath("bpId") String bpId, @ApiPath("branchid") String branchId, @ApiBody ApplicantQuery condition);

    /**
     * POST with no body; partySize and paging go in the query.
     */
    @ApiPost("/v1/places/lines/branch/{branchId}/line/{lineId}/availabledates")
    ApiCall<ApiResponse<AvailableDatesPage>> getAvailableDates(@ApiPath("branchId") String branchId, @ApiPath("lineId") String lineId, @ApiQuery("partySize") int partySize, @ApiQuery("limit") int limit, @ApiQuery("page") int page );

    @ApiPost("/v1/places/lines/branch/{branchId}/line/{lineId}/slotinterval")
    ApiCall<ApiResponse<SlotIntervalPage>> getSlotIntervals(@ApiPath("branchId") String branchId, @ApiPath("lineId") String lineId, @ApiQuery("limit") int limit, @ApiQuery("page") int page, @ApiBody SlotIntervalRequest day);

    @ApiGet("/v1/places/lines/bp/{bpId}/line/{lineId}/branches/activation")
    ApiCall<ApiResponse<BranchActivationPage>> getBranchActivation(@ApiPath("bpId") String bpId, @ApiPath("lineId") String lineId, @ApiQuery("limit") int limit, @ApiQuery("page") int page);

    @ApiGet("/v1/places/lines/bp/{bpId}/line/{lineId}/branches/selection")
    ApiCall<ApiResponse<BranchActivationPage>> getBranchSelection(@ApiPath("bpId") String bpId, @ApiPath("lineId") String lineId, @ApiQuery("limit") int limit, @ApiQuery("page") int page);

   /**
    * Writes the activation set that getBranchActivation reads from the same path.
    */
   @ApiPost("/v1/places/lines/bp/{bpId}/line/{lineId}/branches/activation")
   ApiCall<ResponsePayload> updateLineBranchActivation(@ApiPath("bpId") String bpId, @ApiPath("lineId") String lineId, @ApiBody BranchActivationRequest branchActivation );

    /**
     * Page precedes limit in this signature.
     */
    @ApiGet("/v1/places/lines/branch/{branchid}/line/{lineId}/users")
    ApiCall<ApiResponse<LineUsersPage>> getLineUsers(@ApiPath("branchid") String branchId, @ApiPath("lineId") String lineId, @ApiQuery("page") int page, @ApiQuery("limit") int limit);

    @ApiPost("/v1/places/lines/branch/{branchid}/line/{lineId}/stats")
    ApiCall<ApiResponse<LineStats>> getLineStats(@ApiPath("branchid") String branchId, @ApiPath("lineId") String lineId, @ApiBody LineStatsRequest item);





}
