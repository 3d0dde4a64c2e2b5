package unnamed;

import java.util.List;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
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
 * Retrofit declaration of business profile, branch, promotion, plan, tax and stats endpoints.
 * Paths are relative to the base URL of the Retrofit instance that builds this interface; each
 * call returns an ApiCall that the caller must execute.
 */
public interface BusinessProfileApi {
    @GET("/v1/places/businessprofile/{bpId}/chips/missing")
    ApiCall<GenericResponse<BPMissingFeaturesChipsDTO>> getMissingChips(@Path("bpId") String bpId);

    /**
     * The path holds a double slash before "branch", and the server is reached with that exact
     * path, so collapsing it changes the request URL.
     */
    @GET("/v1/places/businessprofile//branch/{bpId}/managers")
    ApiCall<GenericResponse<GetBPManagersResponse>> getBranchManagers(@Path("bpId") String bpId, @Query("page") Integer page, @Query("limit") int limit);

    @PUT("/v1/places/businessprofile/{id}/representative/{accept}")
    ApiCall<jld> updateRepresentative(@Path("id") String id, @Path("accept") String accept);

    @PUT("/v1/places/businessprofile/{id}/tos/{accept}")
    ApiCall<jld> updateTosAcceptance(@Path("id") String id, @Path("accept") String accept, @Body AcceptTosRequest acceptTosRequest);

    @GET("/v1/places/businessprofile/{id}/admins")
    ApiCall<GenericResponse<AdminsResponse>> getBusinessProfileAdmins(@Path("id") String id, @Query("limit") int limit, @Query("page") int page);

    /**
     * This path also holds a double slash before the id; keep it byte for byte unless the server
     * accepts the single-slash form.
     */
    @PUT("/v1/places/businessprofile//{id}/representative/transfer")
    ApiCall<jld> transferRepresentative(@Path("id") String id, @Body LinkBranchRequest linkBranchRequest);

    @POST("/v1/places/businessprofile/{id}/admins")
    ApiCall<jld> addBusinessProfileAdmin(@Path("id") String id, @Body SendUserIdDTO sendUserIdDTO);

    /**
     * Multipart upload: every entry in the list is sent as its own part next to a "description"
     * text part; an empty list sends only the description.
     */
    @PUT("/v1/places/businessprofile/{id}/suppdocs/")
    @Multipart
    ApiCall<jld> uploadSuppDocs(@Path("id") String id, @Part List<MultipartBody.Part> list, @Part("description") RequestBody requestBody);

    @PUT("/v1/places/businessprofile/{id}/toggle/default")
    ApiCall<jld> toggleDefaultBusinessProfile(@Path("id") String id);

    @PUT("/v1/places/businessprofile/payout/{id}/disconnect/paypal")
    ApiCall<jld> disconnectPaypal(@Path("id") String id);

    /**
     * The profile JSON travels as the "bpView" part next to any file parts; the id is placed in
     * the path, so its position among the parameters does not matter to Retrofit.
     */
    @PUT("/v1/places/businessprofile/{id}/")
    @Multipart
    ApiCall<EntityWrapper> updateBusinessProfile(@Part("bpView") RequestBody requestBody, @Part List<MultipartBody.Part> list, @Path("id") String id);

    @PUT("/v3/places/businessprofile/{id}/getstart/")
    ApiCall<GenericResponse<MaterializeResponse>> getStartedBusinessProfile(@Path("id") String id);

    /**
     * Same multipart layout as the update call, but without an id, since the server assigns it on
     * creation.
     */
    @POST("/v1/places/businessprofile/")
    @Multipart
    ApiCall<EntityWrapper> createBusinessProfile(@Part("bpView") RequestBody requestBody, @Part List<MultipartBody.Part> list);

    @DELETE("/v3/places/businessprofile/{id}")
    ApiCall<jld> deleteBusinessProfile(@Path("id") String id);

    /**
     * A null page leaves the page parameter out of the query string; limit is a primitive and is
     * always sent.
     */
    @GET("/v1/places/businessprofile/all/byuser")
    ApiCall<GenericResponse<ResponseEntity>> getBusinessProfilesByUser(@Query("page") Integer page, @Query("limit") int limit);

    @GET("/v1/places/businessprofile/steps/current")
    ApiCall<GenericResponse<BpStepsResponse>> getCurrentSteps();

    @POST("/v1/places/businessprofile/tos/")
    ApiCall<TosResponse> acceptTos(@Body TermsDto termsDto);

    @GET("/v1/places/businessprofile/supported/specifications/")
    ApiCall<GenericResponse<SupportingSpecs>> getSupportedSpecifications();

    @PUT("/v3/places/businessprofile/{id}/revieworder/")
    ApiCall<GenericResponse<MaterializeResponse>> updateBusinessProfileReviewOrder(@Path("id") String id, @Body MaterializeRequestDto materializeRequestDto);

    @GET("/v1/places/businessprofile/card/bp/{id}/stripe/cards")
    ApiCall<GenericResponse<StripeCardsResponse>> getStripeCards(@Path("id") String id, @Query("page") Integer page, @Query("limit") int limit);

    @DELETE("/v1/places/businessprofile/card/bp/{bpId}/stripe/paymentmethod/{id}")
    ApiCall<jld> deleteStripePaymentMethod(@Path("bpId") String bpId, @Path("id") String id);

    @POST("/v1/places/businessprofile/card/bp/{bpId}/stripe/setupintent/confirm")
    ApiCall<jld> confirmStripeSetupIntent(@Path("bpId") String bpId, @Body AddPaymentMethodResponse addPaymentMethodResponse);

    @POST("/v1/places/businessprofile/card/bp/{bpId}/stripe/paymentmethod")
    ApiCall<GenericResponse<AddPaymentMethodResponse>> createStripePaymentMethod(@Path("bpId") String bpId, @Body SetupIntentParams setupIntentParams);

    @POST("/v1/places/businessprofile/card/bp/{bpId}/stripe/customerwithpaymentmethod")
    ApiCall<GenericResponse<AddPaymentMethodResponse>> createStripeCustomerWithPaymentMethod(@Path("bpId") String bpId, @Body SetupIntentParams setupIntentParams);

    @PUT("/v1/places/businessprofile/approve/postpay")
    ApiCall<jld> approvePostpay(@Body SetupRequestData setupRequestData);

    @PUT("/v1/places/businessprofile/approve/autopay")
    ApiCall<jld> approveAutopay(@Body SetupRequestData setupRequestData);

    @PUT("/v1/places/businessprofile/card/bp/{bpId}/stripe/cards/{id}")
    ApiCall<jld> updateStripeCard(@Path("bpId") String bpId, @Path("id") String id);

    /**
     * POST carrying a filter body while paging goes through the query string instead of the body.
     */
    @POST("/v1/places/businessprofile/financials")
    ApiCall<GenericResponse<FinancialsDto>> listFinancials(@Query("page") Integer page, @Query("limit") int limit, @Body BpFinancialsFilter bpFinancialsFilter);

    @POST("/v1/places/businessprofile/payout/{bpId}/stripe/connect")
    ApiCall<GenericResponse<BpSummaryDto>> connectStripe(@Path("bpId") String bpId);

    @POST("/v1/places/businessprofile/payout/{id}/connect/paypal")
    ApiCall<PayPalResponse> connectPaypal(@Path("id") String id, @Body PayPalAuthDto payPalAuthDto);

    @DELETE("/v1/places/businessprofile/{bpId}/admins/{userId}")
    ApiCall<jld> removeBusinessProfileAdmin(@Path("bpId") String bpId, @Path("userId") String userId);

    @POST("/v1/places/businessprofile/supported/matrix/demand/")
    ApiCall<GenericResponse<MatrixDemandResponse>> createSupportedMatrixDemand(@Body MatrixDemandRequest matrixDemandRequest);

    @POST("/v1/places/businessprofile/supported/matrix/demand/upgrade")
    ApiCall<GenericResponse<MatrixDemandResponse>> upgradeSupportedMatrixDemand(@Body MatrixDemandRequest matrixDemandRequest);

    @GET("/v1/places/businessprofile/payout/{id}/sources")
    ApiCall<GenericResponse<BpInfoDto>> getPayoutSources(@Path("id") String id);

    @GET("/v1/places/businessprofile/payout/{bpId}/stripe/onboarding/verify")
    ApiCall<jld> verifyStripeOnboarding(@Path("bpId") String bpId);

    @POST("/v1/places/businessprofile/verify/admin")
    ApiCall<GenericResponse<Boolean>> verifyAdmin(@Body SetupRequestData setupRequestData);


    // Branch
    @GET("/v1/places/temporal/businessprofile/branch/{id}/single/")
    ApiCall<BranchResponse> getTemporalSingleBranch(@Path("id") String id);

    @GET("/v1/places/businessprofile/branch/{id}/single/")
    ApiCall<BranchResponse> getSingleBranch(@Path("id") String id);

    /**
     * Version 2 path; the temporal delete below stays on v1.
     */
    @DELETE("/v2/places/businessprofile/branch/{id}/single/")
    ApiCall<jld> deleteSingleBranchV2(@Path("id") String id);

    @DELETE("/v1/places/temporal/businessprofile/branch/{id}/single/")
    ApiCall<jld> deleteSingleBranch(@Path("id") String id);

    @PUT("/v1/places/businessprofile/branch")
    ApiCall<BranchResponse> updateBranch(@Body AssociateBranchDto associateBranchDto);

    @PUT("/v1/places/temporal/businessprofile/branch")
    ApiCall<BranchResponse> updateTemporalBranch(@Body AssociateBranchDto associateBranchDto);

    @POST("/v1/places/temporal/businessprofile/branch")
    ApiCall<BranchResponse> createTemporalBranch(@Body AssociateBranchDto associateBranchDto);

    @PUT("/v1/places/temporal/businessprofile/branch/{id}/pending/materialize")
    ApiCall<GenericResponse<MaterializeResult>> materializeTemporalPendingBranch(@Path("id") String id, @Body MaterializeRequestDto materializeRequestDto);

    @PUT("/v1/places/businessprofile/branch/{id}/pending/materialize")
    ApiCall<GenericResponse<MaterializeResult>> materializePendingBranch(@Path("id") String id, @Body MaterializeRequestDto materializeRequestDto);

    /**
     * Temporal invoice materialize; the non-temporal twin below differs only in the prefix, while
     * its method name reverses the word order.
     */
    @PUT("/v1/places/temporal/businessprofile/branch/{id}/{invoiceId}/pending/materialize")
    ApiCall<GenericResponse<MaterializeResult>> materializePendingBranchInvoice(@Path("id") String id, @Path("invoiceId") String invoiceId, @Body MaterializeRequestDto materializeRequestDto);

    @PUT("/v1/places/businessprofile/branch/{id}/{invoiceId}/pending/materialize")
    ApiCall<GenericResponse<MaterializeResult>> materializeInvoicePendingBranch(@Path("id") String id, @Path("invoiceId") String invoiceId, @Body MaterializeRequestDto materializeRequestDto);

    @GET("/v1/places/temporal/businessprofile/branch/{id}/advancedoptions")
    ApiCall<GenericResponse<TabOptions>> getAdvancedOptions(@Path("id") String id);

    @GET("/v1/places/businessprofile/branch/{branchid}/people")
    ApiCall<GenericResponse<PeopleAtPlacesPage>> getBranchPeople(@Path("branchid") String branchId, @Query("page") int page, @Query("limit") int limit, @Query("name_filter") String nameFilter);

    @GET("/v1/places/temporal/businessprofile/branch/{id}/networks")
    ApiCall<NetworkListResponse> getBranchNetworks(@Path("id") String id);



    // Business profile branches
    @GET("/v1/places/temporal/businessprofile/branch/all/{id}/pending")
    ApiCall<GenericResponse<BusinessPartnerPage>> getPendingBranches(@Path("id") String id, @Query("page") int page, @Query("limit") int limit);

    @GET("/v1/places/businessprofile/branch/all/{id}/active/simple")
    ApiCall<GenericResponse<BusinessPartnerPage>> getActiveBranchesSimple(@Path("id") String id, @Query("page") int page, @Query("limit") int limit);

    @GET("/v1/places/businessprofile/branch/all/{id}/simple")
    ApiCall<GenericResponse<BusinessPartnerPage>> getSimpleBranches(@Path("id") String id, @Query("page") int page, @Query("limit") int limit);

    @GET("/v1/places/businessprofile/branch/all/{bpId}/active/counter")
    ApiCall<GenericResponse<BusinessPartnerDto>> getActiveBranchCounter(@Path("bpId") String bpId);

    @GET("/v1/places/businessprofile/branch/all/{id}/")
    ApiCall<GenericResponse<BusinessPartnerPage>> getAllBranches(@Path("id") String id, @Query("page") int page, @Query("limit") int limit);

    /**
     * Coordinates are doubles placed straight into the path, so they are written in Java's default
     * decimal form; a null distanceBox is left out of the query.
     */
    @GET("/v1/places/location/{latitude}/{longitude}/nearby/branch")
    ApiCall<GenericResponse<PlacesResponse2>> getNearbyBranches(@Path("latitude") double latitude, @Path("longitude") double longitude, @Query("measure_box") String measureBox, @Query("distance_box") Double distanceBox);

    @GET("/v1/places/businessprofile/branch/all/{bpId}/branches/selection")
    ApiCall<GenericResponse<BusinessPartnerPage>> getBranchSelection(@Path("bpId") String bpId, @Query("page") int page, @Query("limit") int limit);


    // PROMO
    @GET("/v1/places/promotions/bp/{bpId}/promo/{promoId}/branches/activation")
    ApiCall<GenericResponse<BusinessPartnerPage>> getPromotionActivationBranches(@Path("bpId") String bpId, @Path("promoId") String promoId, @Query("page") int page, @Query("limit") int limit);

    @GET("/v1/places/promotions/bp/{bpId}/promo/{promoId}/branches/selection")
    ApiCall<GenericResponse<BusinessPartnerPage>> getPromotionBranchSelection(@Path("bpId") String bpId, @Path("promoId") String promoId, @Query("page") int page, @Query("limit") int limit);

    @POST("/v1/places/promotions/bp/{bpId}/promo/{promoId}/branches/activation")
    ApiCall<jld> activatePromotionBranches(@Path("bpId") String bpId, @Path("promoId") String promoId, @Body SelectOperationsDto selectOperationsDto);

    @GET("/v1/places/businessprofile/single/{id}")
    ApiCall<DetailResponse<BusinessProfile>> getSingleBusinessProfile(@Path("id") String id);

    /**
     * Here limit comes before page in the signature, unlike most calls; check the argument order
     * when calling.
     */
    @GET("/v1/places/plansproducts/bp/{bpId}/plan/{planId}/branches/selection")
    ApiCall<GenericResponse<BusinessPartnerPage>> getPlanBranchSelection(@Path("bpId") String bpId, @Path("planId") String planId, @Query("limit") int limit, @Query("page") int page);



    @POST("/v2/places/plansproducts/payment/subscription/operations/revieworder")
    ApiCall<GenericResponse<BPOrderDTO>> reviewSubscriptionOrder(@Body PlanSubscriptionRequestDto planSubscriptionRequests);

    /**
     * The body parameter is named orderId but is a full BPMaterializeForProductDTO object.
     */
    @PUT("/v2/places/plansproducts/payment/{invoiceId}/subscription/operations/charge")
    ApiCall<GenericResponse<MaterializeResult>> chargeSubscriptionInvoice(@Path("invoiceId") String invoiceId, @Body BPMaterializeForProductDTO orderId);

    @POST("/v1/places/plansproducts/profitsharing/withsubscriptions/")
    ApiCall<ProfitSharingResponse> createProfitSharing(@Body RequestDto requestDto);

    /**
     * type is a path segment, so the same body is sent to a different endpoint for each value.
     */
    @POST("/v1/places/plansproducts/{type}/subscription")
    ApiCall<jld> createPlanSubscription(@Body PlanSubscriptionRequestDto planSubscriptionRequestDto, @Path("type") String type);

    @PUT("/v1/places/plansproducts/{type}/subscription")
    ApiCall<jld> updatePlanSubscription(@Body PlanSubscriptionRequestDto planSubscriptionRequestDto, @Path("type") String type);

    @PUT("/v1/places/plansproducts/payment/subscription/operations/charge")
    ApiCall<GenericResponse<MaterializeResult>> chargeSubscription(@Body BPMaterializeForProductDTO bPMaterializeForProductDTO);

    @POST("/v1/places/plansproducts/payment/withsubscriptions/")
    ApiCall<GenericResponse<RequestResultDto>> createPlanPaymentWithSubscriptions(@Body RequestDto requestDto);

    @GET("/v1/places/promotions/bp/{id}/all/")
    ApiCall<GenericResponse<PromoListResponse>> getAllPromotions(@Path("id") String id, @Query("page") Integer page, @Query("limit") int limit);

    @GET("/v1/places/promotions/bp/{id}/templates/garvenex/")
    ApiCall<GenericResponse<PromoResult>> getGarvenexTemplates(@Path("id") String id);

    @GET("/v1/places/promotions/bp/{id}/garvenex/")
    ApiCall<GenericResponse<PromoResult>> getGarvenexContents(@Path("id") String id);

    @PUT("/v1/places/promotions/bp/{id}/garvenex/nocontents/")
    ApiCall<GenericResponse<PromoResult>> updateGarvenexNoContents(@Body PromoResult promoResult, @Path("id") String id);

    @POST("/v1/places/promotions/bp/{id}/garvenex/nocontents/")
    ApiCall<GenericResponse<PromoResult>> createGarvenexNoContents(@Body PromoResult promoResult, @Path("id") String id);

    /**
     * Single optional file part next to the "promotionView" JSON part.
     */
    @Multipart
    @PUT("/v1/places/promotions/bp/{id}/")
    ApiCall<jld> updatePromotion(@Path("id") String id, @Part("promotionView") RequestBody requestBody, @Part MultipartBody.Part part);

    @Multipart
    @POST("/v1/places/promotions/bp/{id}/custom/")
    ApiCall<GenericResponse<BPPromoRemoteDTO>> createCustomPromotion(@Path("id") String id, @Part("promotionView") RequestBody requestBody, @Part MultipartBody.Part part);

    @DELETE("/v1/places/promotions/bp/{id}/promo/{promoId}")
    ApiCall<jld> deletePromotion(@Path("id") String id, @Path("promoId") String promoId);

    @GET("/v1/places/promotions/bp/{businessProfileId}/promo/{id}")
    ApiCall<GenericResponse<BPPromoRemoteDTO>> getPromo(@Path("businessProfileId") String businessProfileId, @Path("id") String id);

    @GET("/v1/places/promotions/bp/{bpId}/branch/{branchid}")
    ApiCall<GenericResponse<PromoListResponse>> getPromotionBranches(@Path("bpId") String bpId, @Path("branchid") String branchId, @Query("limit") int limit, @Query("page") int page);


    // other
    @GET("/v1/users/legalinfo/{country}/")
    ApiCall<GenericResponse<LegalInfoDTO>> getLegalInfo(@Path("country") String country);

    /**
     * POST with a body used for listing; taxId rides in the query and is dropped when null.
     */
    @POST("/v1/places/taxes/bp/{bpId}/{type}")
    ApiCall<GenericResponse<BpItemDto>> listTaxesByType(@Path("bpId") String bpId, @Path("type") String type, @Query("taxid") String taxId, @Query("limit") int limit, @Query("page") int page, @Body BpItemOrQueueForTaxDto bpItemOrQueueForTaxDto);

    @POST("/v1/places/taxes/bp/{bpId}/lines/branches")
    ApiCall<GenericResponse<BusinessPartnerPage>> getTaxLineBranches(@Path("bpId") String bpId, @Query("page") int page, @Query("limit") int limit, @Query("taxid") String taxId, @Body SelectOperationsDto selectOperationsDto);

    @GET("/v1/places/taxes/bp/{bpId}/tax/{taxId}/branches/selection")
    ApiCall<GenericResponse<BusinessPartnerPage>> getTaxBranchSelection(@Path("bpId") String bpId, @Path("taxId") String taxId, @Query("limit") int limit, @Query("page") Integer page);

    @POST("/v1/places/taxes/bp/{bpId}/tax")
    ApiCall<GenericResponse<AddTaxResponse>> createTax(@Path("bpId") String bpId, @Body BpTaxFormDto bpTaxFormDto);

    @PUT("/v1/places/taxes/bp/{bpId}/tax")
    ApiCall<GenericResponse<AddTaxResponse>> updateTax(@Path("bpId") String bpId, @Body BpTaxFormDto bpTaxFormDto);

    @GET("/v1/places/taxes/bp/{bpId}/tax/{taxId}")
    ApiCall<GenericResponse<BPTaxDetailsResponse>> getTax(@Path("bpId") String bpId, @Path("taxId") String taxId);

    @DELETE("/v1/places/taxes/bp/{bpId}/tax/{taxId}")
    ApiCall<jld> deleteTax(@Path("bpId") String bpId, @Path("taxId") String taxId);

    @POST("/v1/places/taxes/bp/{bpId}/all")
    ApiCall<GenericResponse<TaxListResponse>> listTaxes(@Path("bpId") String bpId, @Body BpTaxFiltersDto bpTaxFiltersDto, @Query("limit") int limit, @Query("page") int page);

    @Multipart
    @POST("/v1/places/temporal/businessprofile/branch/{id}/multipictures")
    ApiCall<MultiPicturesResponse> uploadBranchPictures(@Path("id") String id, @Part("description") RequestBody requestBody, @Part List<MultipartBody.Part> list);

    @POST("/v1/places/stats/bp/{bpId}/coupons")
    ApiCall<GenericResponse<BranchCouponsResponse>> getCouponStats(@Path("bpId") String bpId, @Body AnalyticsFilter analyticsFilter, @Query("page") int page, @Query("limit") int limit);

    @POST("/v1/places/stats/bp/{bpId}/polls")
    ApiCall<GenericResponse<AnalyticsPollsResponse>> getStatsPolls(@Path("bpId") String bpId, @Body AnalyticsFilter analyticsFilter, @Query("page") int page, @Query("limit") int limit, @Query("userId") String userId);

    @POST("/v1/places/stats/bp/{bpId}/checkins")
    ApiCall<GenericResponse<AnalyticsCheckInsResponse>> getStatsCheckins(@Path("bpId") String bpId, @Body AnalyticsFilter analyticsFilter, @Query("page") int page, @Query("limit") int limit);

    @POST("/v1/places/stats/bp/{bpId}/info/")
    ApiCall<BpAnalyticsResponse> getStatsInfo(@Path("bpId") String bpId, @Body AnalyticsFilter analyticsFilter);

    /**
     * The coupon code is sent as a request header, not in the body, and the call has no body.
     */
    @POST("/v1/places/couponsteps/validate/stats")
    ApiCall<GenericResponse<VerifyCouponResponse>> validateCouponStats(@Header("coupon") String coupon);

    @POST("/v1/places/stats/bp/{bpId}/pollparticipants")
    ApiCall<GenericResponse<AnalyticsPollParticipantsResponse>> getPollParticipants(@Path("bpId") String bpId, @Body AnalyticsFilter analyticsFilter, @Query("page") int page, @Query("limit") int limit, @Query("filter") String filter);

}
