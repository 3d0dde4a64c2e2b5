/*
 * Declares the Retrofit service for the business-profile backend: each method maps one HTTP verb
 * and path to a Call, and no request is sent until a caller runs execute() or enqueue() on it.
 * Path placeholders are filled from @Path arguments, @Query arguments become query parameters,
 * @Body objects are serialized by the converter installed on the Retrofit instance, and @Multipart
 * methods send RequestBody and MultipartBody.Part values as form parts. Every path begins with a
 * slash, so it resolves against the host root of the base URL and drops any path segment in that
 * base.
 */
package unnamed;

import java.util.List;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import kotlin.Unit;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit.create(...) backs this interface with a dynamic proxy; it has no implementation of its
 * own, and every method carries exactly one HTTP verb annotation.
 */
public interface BusinessProfileApi {
    @GET("/v1/places/businessprofile/{bpId}/chips/missing")
    Call<ApiResponse<BPMissingFeaturesChipsDTO>> getMissingChips(@Path("bpId") String bpId);

    /**
     * page is a boxed Integer, so passing null makes Retrofit leave page out of the query string,
     * while the primitive limit is always sent.
     */
    @GET("/v1/places/businessprofile//branch/{bpId}/managers")
    Call<ApiResponse<GetBPManagersResponse>> getBranchManagers(@Path("bpId") String bpId, @Query("page") Integer page, @Query("limit") int limit);

    /**
     * accept travels as a route segment rather than a body, so whatever string the caller passes
     * is URL-encoded into the path.
     */
    @PUT("/v1/places/businessprofile/{id}/representative/{accept}")
    Call<Unit> updateRepresentative(@Path("id") String id, @Path("accept") String accept);

    /**
     * Same id/accept path shape as updateRepresentative, plus an AcceptTosRequest sent as the
     * request body.
     */
    @PUT("/v1/places/businessprofile/{id}/tos/{accept}")
    Call<Unit> updateTosAcceptance(@Path("id") String id, @Path("accept") String accept, @Body AcceptTosRequest acceptTosRequest);

    /**
     * The arguments come as limit then page, the reverse of getBranchManagers; both are primitives
     * and are always sent.
     */
    @GET("/v1/places/businessprofile/{id}/admins")
    Call<ApiResponse<AdminsResponse>> getBusinessProfileAdmins(@Path("id") String id, @Query("limit") int limit, @Query("page") int page);

    @PUT("/v1/places/businessprofile//{id}/representative/transfer")
    Call<Unit> transferRepresentative(@Path("id") String id, @Body LinkBranchRequest linkBranchRequest);

    @POST("/v1/places/businessprofile/{id}/admins")
    Call<Unit> addBusinessProfileAdmin(@Path("id") String id, @Body SendUserIdDTO sendUserIdDTO);

    @PUT("/v1/places/businessprofile/{id}/suppdocs/")
    @Multipart
    Call<Unit> uploadSuppDocs(@Path("id") String id, @Part List<MultipartBody.Part> list, @Part("description") RequestBody requestBody);

    @PUT("/v1/places/businessprofile/{id}/toggle/default")
    Call<Unit> toggleDefaultBusinessProfile(@Path("id") String id);

    @PUT("/v1/places/businessprofile/payout/{id}/disconnect/paypal")
    Call<Unit> disconnectPaypal(@Path("id") String id);

    /**
     * Arguments bind by annotation, not position, so id in last place still fills {id}; bpView
     * goes out as a named form part next to the file parts in list.
     */
    @PUT("/v1/places/businessprofile/{id}/")
    @Multipart
    Call<EntityWrapper> updateBusinessProfile(@Part("bpView") RequestBody requestBody, @Part List<MultipartBody.Part> list, @Path("id") String id);

    @PUT("/v3/places/businessprofile/{id}/getstart/")
    Call<ApiResponse<MaterializeResponse>> getStartedBusinessProfile(@Path("id") String id);

    /**
     * Same multipart shape as updateBusinessProfile but with no id, and it likewise decodes to
     * EntityWrapper rather than an ApiResponse.
     */
    @POST("/v1/places/businessprofile/")
    @Multipart
    Call<EntityWrapper> createBusinessProfile(@Part("bpView") RequestBody requestBody, @Part List<MultipartBody.Part> list);

    @DELETE("/v3/places/businessprofile/{id}")
    Call<Unit> deleteBusinessProfile(@Path("id") String id);

    /**
     * A null page is omitted from the query, leaving the server to choose the page.
     */
    @GET("/v1/places/businessprofile/all/byuser")
    Call<ApiResponse<ResponseEntity>> getBusinessProfilesByUser(@Query("page") Integer page, @Query("limit") int limit);

    @GET("/v1/places/businessprofile/steps/current")
    Call<ApiResponse<BpStepsResponse>> getCurrentSteps();

    @POST("/v1/places/businessprofile/tos/")
    Call<TosResponse> acceptTos(@Body TermsDto termsDto);

    @GET("/v1/places/businessprofile/supported/specifications/")
    Call<ApiResponse<SupportingSpecs>> getSupportedSpecifications();

    @PUT("/v3/places/businessprofile/{id}/revieworder/")
    Call<ApiResponse<MaterializeResponse>> updateBusinessProfileReviewOrder(@Path("id") String id, @Body MaterializeRequestDto materializeRequestDto);

    @GET("/v1/places/businessprofile/card/bp/{id}/stripe/cards")
    Call<ApiResponse<CardsEntity>> getStripeCards(@Path("id") String id, @Query("page") Integer page, @Query("limit") int limit);

    @DELETE("/v1/places/businessprofile/card/bp/{bpId}/stripe/paymentmethod/{id}")
    Call<Unit> deleteStripePaymentMethod(@Path("bpId") String bpId, @Path("id") String id);

    /**
     * The body type is the payload that createStripePaymentMethod and
     * createStripeCustomerWithPaymentMethod return inside ApiResponse, so either result can be
     * passed straight back here.
     */
    @POST("/v1/places/businessprofile/card/bp/{bpId}/stripe/setupintent/confirm")
    Call<Unit> confirmStripeSetupIntent(@Path("bpId") String bpId, @Body AddPaymentMethodResponse addPaymentMethodResponse);

    @POST("/v1/places/businessprofile/card/bp/{bpId}/stripe/paymentmethod")
    Call<ApiResponse<AddPaymentMethodResponse>> createStripePaymentMethod(@Path("bpId") String bpId, @Body SetupIntentParams setupIntentParams);

    @POST("/v1/places/businessprofile/card/bp/{bpId}/stripe/customerwithpaymentmethod")
    Call<ApiResponse<AddPaymentMethodResponse>> createStripeCustomerWithPaymentMethod(@Path("bpId") String bpId, @Body SetupIntentParams setupIntentParams);

    /**
     * approvePostpay, approveAutopay and verifyAdmin all send a SetupRequestData body and differ
     * only in path and result type.
     */
    @PUT("/v1/places/businessprofile/approve/postpay")
    Call<Unit> approvePostpay(@Body SetupRequestData setupRequestData);

    @PUT("/v1/places/businessprofile/approve/autopay")
    Call<Unit> approveAutopay(@Body SetupRequestData setupRequestData);

    @PUT("/v1/places/businessprofile/card/bp/{bpId}/stripe/cards/{id}")
    Call<Unit> updateStripeCard(@Path("bpId") String bpId, @Path("id") String id);

    /**
     * A POST used as a filtered list: page and limit travel in the query string and the filter in
     * the body; a null page is omitted.
     */
    @POST("/v1/places/businessprofile/financials")
    Call<ApiResponse<FinancialsDto>> listFinancials(@Query("page") Integer page, @Query("limit") int limit, @Body BpFinancialsFilter bpFinancialsFilter);

    @POST("/v1/places/businessprofile/payout/{bpId}/stripe/connect")
    Call<ApiResponse<BpSummaryDto>> connectStripe(@Path("bpId") String bpId);

    /**
     * Returns PayPalResponse without the ApiResponse wrapper; its counterpart disconnectPaypal is
     * a body-less PUT on a sibling payout path.
     */
    @POST("/v1/places/businessprofile/payout/{id}/connect/paypal")
    Call<PayPalResponse> connectPaypal(@Path("id") String id, @Body PayPalAuthDTO payPalAuthDto);

    @DELETE("/v1/places/businessprofile/{bpId}/admins/{userId}")
    Call<Unit> removeBusinessProfileAdmin(@Path("bpId") String bpId, @Path("userId") String userId);

    /**
     * The create and upgrade calls share request and response types and differ only by the
     * /upgrade suffix.
     */
    @POST("/v1/places/businessprofile/supported/matrix/demand/")
    Call<ApiResponse<MatrixDemandResponse>> createSupportedMatrixDemand(@Body MatrixDemandRequest matrixDemandRequest);

    @POST("/v1/places/businessprofile/supported/matrix/demand/upgrade")
    Call<ApiResponse<MatrixDemandResponse>> upgradeSupportedMatrixDemand(@Body MatrixDemandRequest matrixDemandRequest);

    @GET("/v1/places/businessprofile/payout/{id}/sources")
    Call<ApiResponse<PayoutSourcesDTO>> getPayoutSources(@Path("id") String id);

    /**
     * A GET with a Unit result, so only the HTTP status tells the caller anything.
     */
    @GET("/v1/places/businessprofile/payout/{bpId}/stripe/onboarding/verify")
    Call<Unit> verifyStripeOnboarding(@Path("bpId") String bpId);

    @POST("/v1/places/businessprofile/verify/admin")
    Call<ApiResponse<Boolean>> verifyAdmin(@Body SetupRequestData setupRequestData);


    // Branch
    @GET("/v1/places/temporal/businessprofile/branch/{id}/single/")
    Call<BranchResponse> getTemporalSingleBranch(@Path("id") String id);

    /**
     * Same route as the temporal single-branch GET above without the /temporal segment; both
     * decode straight into BranchResponse with no ApiResponse wrapper.
     */
    @GET("/v1/places/businessprofile/branch/{id}/single/")
    Call<BranchResponse> getSingleBranch(@Path("id") String id);

    @DELETE("/v2/places/businessprofile/branch/{id}/single/")
    Call<Unit> deleteSingleBranchV2(@Path("id") String id);

    /**
     * deleteSingleBranch targets the temporal v1 route while deleteSingleBranchV2 targets the
     * non-temporal v2 route; the names do not show the temporal difference.
     */
    @DELETE("/v1/places/temporal/businessprofile/branch/{id}/single/")
    Call<Unit> deleteSingleBranch(@Path("id") String id);

    @PUT("/v1/places/businessprofile/branch")
    Call<BranchResponse> updateBranch(@Body AssociateBranchDto associateBranchDto);

    @PUT("/v1/places/temporal/businessprofile/branch")
    Call<BranchResponse> updateTemporalBranch(@Body AssociateBranchDto associateBranchDto);

    @POST("/v1/places/temporal/businessprofile/branch")
    Call<BranchResponse> createTemporalBranch(@Body AssociateBranchDto associateBranchDto);

    @PUT("/v1/places/temporal/businessprofile/branch/{id}/pending/materialize")
    Call<ApiResponse<MaterializeResult>> materializeTemporalPendingBranch(@Path("id") String id, @Body MaterializeRequestDto materializeRequestDto);

    @PUT("/v1/places/businessprofile/branch/{id}/pending/materialize")
    Call<ApiResponse<MaterializeResult>> materializePendingBranch(@Path("id") String id, @Body MaterializeRequestDto materializeRequestDto);

    /**
     * materializePendingBranchInvoice is the temporal route and materializeInvoicePendingBranch
     * the non-temporal one; the names differ only in word order, so choose by path.
     */
    @PUT("/v1/places/temporal/businessprofile/branch/{id}/{invoiceId}/pending/materialize")
    Call<ApiResponse<MaterializeResult>> materializePendingBranchInvoice(@Path("id") String id, @Path("invoiceId") String invoiceId, @Body MaterializeRequestDto materializeRequestDto);

    @PUT("/v1/places/businessprofile/branch/{id}/{invoiceId}/pending/materialize")
    Call<ApiResponse<MaterializeResult>> materializeInvoicePendingBranch(@Path("id") String id, @Path("invoiceId") String invoiceId, @Body MaterializeRequestDto materializeRequestDto);

    @GET("/v1/places/temporal/businessprofile/branch/{id}/advancedoptions")
    Call<ApiResponse<TabOptions>> getAdvancedOptions(@Path("id") String id);

    /**
     * The placeholder is spelled branchid to match the annotation; a null nameFilter leaves
     * name_filter out of the query.
     */
    @GET("/v1/places/businessprofile/branch/{branchid}/people")
    Call<ApiResponse<PeopleAtPlacesPage>> getBranchPeople(@Path("branchid") String branchId, @Query("page") int page, @Query("limit") int limit, @Query("name_filter") String nameFilter);

    @GET("/v1/places/temporal/businessprofile/branch/{id}/networks")
    Call<NetworkListResponse> getBranchNetworks(@Path("id") String id);



    // Business profile branches
    @GET("/v1/places/temporal/businessprofile/branch/all/{id}/pending")
    Call<ApiResponse<BusinessPartnerPage>> getPendingBranches(@Path("id") String id, @Query("page") int page, @Query("limit") int limit);

    /**
     * Each branch-listing call below takes primitive page and limit, so both are always sent; only
     * the path suffix picks the subset.
     */
    @GET("/v1/places/businessprofile/branch/all/{id}/active/simple")
    Call<ApiResponse<BusinessPartnerPage>> getActiveBranchesSimple(@Path("id") String id, @Query("page") int page, @Query("limit") int limit);

    @GET("/v1/places/businessprofile/branch/all/{id}/simple")
    Call<ApiResponse<BusinessPartnerPage>> getSimpleBranches(@Path("id") String id, @Query("page") int page, @Query("limit") int limit);

    @GET("/v1/places/businessprofile/branch/all/{bpId}/active/counter")
    Call<ApiResponse<BranchLineSummaryDto>> getActiveBranchCounter(@Path("bpId") String bpId);

    @GET("/v1/places/businessprofile/branch/all/{id}/")
    Call<ApiResponse<BusinessPartnerPage>> getAllBranches(@Path("id") String id, @Query("page") int page, @Query("limit") int limit);

    /**
     * The doubles are turned to strings for the path, e.g. 40.5 and -3.7 give
     * /location/40.5/-3.7/nearby/branch; a null measureBox or distanceBox is left out of the
     * query.
     */
    @GET("/v1/places/location/{latitude}/{longitude}/nearby/branch")
    Call<ApiResponse<PlacesResponse2>> getNearbyBranches(@Path("latitude") double latitude, @Path("longitude") double longitude, @Query("measure_box") String measureBox, @Query("distance_box") Double distanceBox);

    @GET("/v1/places/businessprofile/branch/all/{bpId}/branches/selection")
    Call<ApiResponse<BusinessPartnerPage>> getBranchSelection(@Path("bpId") String bpId, @Query("page") int page, @Query("limit") int limit);


    /** One page of a business profile's locations for the location picker opened for a line (BpLinesRequest). */
    @GET("/v1/places/lines/bp/{bpId}/line/{lineId}/branches/selection")
    Call<ApiResponse<BusinessPartnerPage>> getLineBranchSelection(@Path("bpId") String bpId, @Path("lineId") String lineId, @Query("limit") int limit, @Query("page") int page);

    // PROMO
    @GET("/v1/places/promotions/bp/{bpId}/promo/{promoId}/branches/activation")
    Call<ApiResponse<BusinessPartnerPage>> getPromotionActivationBranches(@Path("bpId") String bpId, @Path("promoId") String promoId, @Query("page") int page, @Query("limit") int limit);

    /**
     * These promotion calls take page then limit, whereas getLineBranchSelection and
     * getPlanBranchSelection take limit then page.
     */
    @GET("/v1/places/promotions/bp/{bpId}/promo/{promoId}/branches/selection")
    Call<ApiResponse<BusinessPartnerPage>> getPromotionBranchSelection(@Path("bpId") String bpId, @Path("promoId") String promoId, @Query("page") int page, @Query("limit") int limit);

    /**
     * Sends the same SelectOperationsDto body type that getTaxLineBranches posts.
     */
    @POST("/v1/places/promotions/bp/{bpId}/promo/{promoId}/branches/activation")
    Call<Unit> activatePromotionBranches(@Path("bpId") String bpId, @Path("promoId") String promoId, @Body SelectOperationsDto selectOperationsDto);

    @GET("/v1/places/businessprofile/single/{id}")
    Call<ApiResponse<BusinessProfile>> getSingleBusinessProfile(@Path("id") String id);

    /**
     * Arguments come as limit then page; swapping them at a call site compiles silently because
     * both are ints.
     */
    @GET("/v1/places/plansproducts/bp/{bpId}/plan/{planId}/branches/selection")
    Call<ApiResponse<BusinessPartnerPage>> getPlanBranchSelection(@Path("bpId") String bpId, @Path("planId") String planId, @Query("limit") int limit, @Query("page") int page);



    @POST("/v2/places/plansproducts/payment/subscription/operations/revieworder")
    Call<ApiResponse<BPOrderDTO>> reviewSubscriptionOrder(@Body PlanSubscriptionRequestDto planSubscriptionRequests);

    /**
     * This v2 charge takes the invoice id in the path, while the v1 chargeSubscription below sends
     * only the BPMaterializeForProductDTO body.
     */
    @PUT("/v2/places/plansproducts/payment/{invoiceId}/subscription/operations/charge")
    Call<ApiResponse<MaterializeResult>> chargeSubscriptionInvoice(@Path("invoiceId") String invoiceId, @Body BPMaterializeForProductDTO orderId);

    /**
     * createProfitSharing and createPlanPaymentWithSubscriptions share body and result types and
     * differ only in path.
     */
    @POST("/v1/places/plansproducts/profitsharing/withsubscriptions/")
    Call<ApiResponse<RequestResultDto>> createProfitSharing(@Body PlanSubscriptionRequestDto requestDto);

    /**
     * type is a caller-chosen path segment; create and update share path and body and differ only
     * in POST versus PUT.
     */
    @POST("/v1/places/plansproducts/{type}/subscription")
    Call<Unit> createPlanSubscription(@Body PlanSubscriptionRequestDto planSubscriptionRequestDto, @Path("type") String type);

    @PUT("/v1/places/plansproducts/{type}/subscription")
    Call<Unit> updatePlanSubscription(@Body PlanSubscriptionRequestDto planSubscriptionRequestDto, @Path("type") String type);

    @PUT("/v1/places/plansproducts/payment/subscription/operations/charge")
    Call<ApiResponse<MaterializeResult>> chargeSubscription(@Body BPMaterializeForProductDTO bPMaterializeForProductDTO);

    @POST("/v1/places/plansproducts/payment/withsubscriptions/")
    Call<ApiResponse<RequestResultDto>> createPlanPaymentWithSubscriptions(@Body PlanSubscriptionRequestDto requestDto);

    @GET("/v1/places/promotions/bp/{id}/all/")
    Call<ApiResponse<PromoListResponse>> getAllPromotions(@Path("id") String id, @Query("page") Integer page, @Query("limit") int limit);

    @GET("/v1/places/promotions/bp/{id}/templates/garvenex/")
    Call<ApiResponse<PromoResult>> getGarvenexTemplates(@Path("id") String id);

    @GET("/v1/places/promotions/bp/{id}/garvenex/")
    Call<ApiResponse<PromoResult>> getGarvenexContents(@Path("id") String id);

    /**
     * Update and create hit the same nocontents path, PUT versus POST, and both send and receive a
     * PromoResult.
     */
    @PUT("/v1/places/promotions/bp/{id}/garvenex/nocontents/")
    Call<ApiResponse<PromoResult>> updateGarvenexNoContents(@Body PromoResult promoResult, @Path("id") String id);

    @POST("/v1/places/promotions/bp/{id}/garvenex/nocontents/")
    Call<ApiResponse<PromoResult>> createGarvenexNoContents(@Body PromoResult promoResult, @Path("id") String id);

    /**
     * Exactly one file part per call, passed as a single MultipartBody.Part beside the named
     * promotionView part.
     */
    @Multipart
    @PUT("/v1/places/promotions/bp/{id}/")
    Call<Unit> updatePromotion(@Path("id") String id, @Part("promotionView") RequestBody requestBody, @Part MultipartBody.Part part);

    @Multipart
    @POST("/v1/places/promotions/bp/{id}/custom/")
    Call<ApiResponse<BPPromoRemoteDTO>> createCustomPromotion(@Path("id") String id, @Part("promotionView") RequestBody requestBody, @Part MultipartBody.Part part);

    @DELETE("/v1/places/promotions/bp/{id}/promo/{promoId}")
    Call<Unit> deletePromotion(@Path("id") String id, @Path("promoId") String promoId);

    @GET("/v1/places/promotions/bp/{businessProfileId}/promo/{id}")
    Call<ApiResponse<BPPromoRemoteDTO>> getPromo(@Path("businessProfileId") String businessProfileId, @Path("id") String id);

    /**
     * Arguments come as limit then page.
     */
    @GET("/v1/places/promotions/bp/{bpId}/branch/{branchid}")
    Call<ApiResponse<PromoListResponse>> getPromotionBranches(@Path("bpId") String bpId, @Path("branchid") String branchId, @Query("limit") int limit, @Query("page") int page);


    // other
    @GET("/v1/users/legalinfo/{country}/")
    Call<ApiResponse<LegalInfoDTO>> getLegalInfo(@Path("country") String country);

    /**
     * Mixes two path segments, three query parameters and a body; a null taxId is omitted from the
     * query.
     */
    @POST("/v1/places/taxes/bp/{bpId}/{type}")
    Call<ApiResponse<FeaturesPageResponse>> listTaxesByType(@Path("bpId") String bpId, @Path("type") String type, @Query("taxid") String taxId, @Query("limit") int limit, @Query("page") int page, @Body BPItemOrQueueForTaxDTO bpItemOrQueueForTaxDto);

    @POST("/v1/places/taxes/bp/{bpId}/lines/branches")
    Call<ApiResponse<BusinessPartnerPage>> getTaxLineBranches(@Path("bpId") String bpId, @Query("page") int page, @Query("limit") int limit, @Query("taxid") String taxId, @Body SelectOperationsDto selectOperationsDto);

    /**
     * page is nullable here and dropped from the query when null, while limit is always sent.
     */
    @GET("/v1/places/taxes/bp/{bpId}/tax/{taxId}/branches/selection")
    Call<ApiResponse<BusinessPartnerPage>> getTaxBranchSelection(@Path("bpId") String bpId, @Path("taxId") String taxId, @Query("limit") int limit, @Query("page") Integer page);

    /**
     * createTax and updateTax share path, body and result and differ only in POST versus PUT.
     */
    @POST("/v1/places/taxes/bp/{bpId}/tax")
    Call<ApiResponse<AddTaxResponse>> createTax(@Path("bpId") String bpId, @Body BPTaxFormDTO bpTaxFormDto);

    @PUT("/v1/places/taxes/bp/{bpId}/tax")
    Call<ApiResponse<AddTaxResponse>> updateTax(@Path("bpId") String bpId, @Body BPTaxFormDTO bpTaxFormDto);

    @GET("/v1/places/taxes/bp/{bpId}/tax/{taxId}")
    Call<ApiResponse<BPTaxDetailsResponse>> getTax(@Path("bpId") String bpId, @Path("taxId") String taxId);

    @DELETE("/v1/places/taxes/bp/{bpId}/tax/{taxId}")
    Call<Unit> deleteTax(@Path("bpId") String bpId, @Path("taxId") String taxId);

    @POST("/v1/places/taxes/bp/{bpId}/all")
    Call<ApiResponse<BPTaxesResponse>> listTaxes(@Path("bpId") String bpId, @Body BPTaxFiltersDTO bpTaxFiltersDto, @Query("limit") int limit, @Query("page") int page);

    /**
     * The branch pictures go as the unnamed list parts, with description as a named form part.
     */
    @Multipart
    @POST("/v1/places/temporal/businessprofile/branch/{id}/multipictures")
    Call<PictureUploadResponse> uploadBranchPictures(@Path("id") String id, @Part("description") RequestBody requestBody, @Part List<MultipartBody.Part> list);

    @POST("/v1/places/stats/bp/{bpId}/coupons")
    Call<ApiResponse<BranchCouponsResponse>> getCouponStats(@Path("bpId") String bpId, @Body AnalyticsFilter analyticsFilter, @Query("page") int page, @Query("limit") int limit);

    /**
     * The stats calls all post an AnalyticsFilter body; this one adds userId, which is omitted
     * when null.
     */
    @POST("/v1/places/stats/bp/{bpId}/polls")
    Call<ApiResponse<AnalyticsPollsResponse>> getStatsPolls(@Path("bpId") String bpId, @Body AnalyticsFilter analyticsFilter, @Query("page") int page, @Query("limit") int limit, @Query("userId") String userId);

    @POST("/v1/places/stats/bp/{bpId}/checkins")
    Call<ApiResponse<AnalyticsCheckInsResponse>> getStatsCheckins(@Path("bpId") String bpId, @Body AnalyticsFilter analyticsFilter, @Query("page") int page, @Query("limit") int limit);

    @POST("/v1/places/stats/bp/{bpId}/info/")
    Call<BpAnalyticsResponse> getStatsInfo(@Path("bpId") String bpId, @Body AnalyticsFilter analyticsFilter);

    /**
     * The coupon goes out as an HTTP header named coupon, not in body or query; Retrofit leaves
     * the header out when the value is null.
     */
    @POST("/v1/places/couponsteps/validate/stats")
    Call<ApiResponse<VerifyCouponResponse>> validateCouponStats(@Header("coupon") String coupon);

    /**
     * A null filter is left out of the query, while page and limit are always sent.
     */
    @POST("/v1/places/stats/bp/{bpId}/pollparticipants")
    Call<ApiResponse<AnalyticsPollParticipantsResponse>> getPollParticipants(@Path("bpId") String bpId, @Body AnalyticsFilter analyticsFilter, @Query("page") int page, @Query("limit") int limit, @Query("filter") String filter);

}
