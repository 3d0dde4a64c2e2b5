/*
 * Declares the server calls for business profiles and their branches, promotions, plans, taxes,
 * payments, analytics and contents, as one interface the use cases code against. Most methods
 * return their result directly and declare NetworkException. The Observable-returning ones take an
 * EventCodeResult and declare no checked exception. Several paged calls share BusinessPartnerPage,
 * which carries nextPage, noMoreData, totalCount and pendingCount beside the branch list.
 */
package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Observable;

import java.util.List;

/**
 * The business profile repository the screens' use cases reach through ApiService2: a profile's
 * branches, promotions, plans, taxes, payments and analytics on the server (BusinessProfileRepositoryImpl
 * answers each call from BpRepository). Written from its implementation's overrides.
 */
public interface BusinessProfileRepository2 {
    /**
     * Takes only the bp id and answers with a PayoutSourcesDTO.
     */
    PayoutSourcesDTO fetchBusinessProfile(String bpId) throws NetworkException;

    /**
     * submit, cancel, update, renew, upgrade and change each take a PlanSubscriptionRequestDto and
     * return one. createBpRequest and submitBpRequest take the same type but return a
     * RequestResultDto.
     */
    PlanSubscriptionRequestDto submitPlanSubscription(PlanSubscriptionRequestDto planSubscriptionDTO) throws NetworkException;

    /**
     * The page and page size go as plain ints next to the filter DTO, unlike the calls that page
     * through QueryParams.
     */
    BPTaxesResponse fetchTaxPage(String bpId, BPTaxFiltersDTO bpTaxFiltersDTO, int page, int pageSize) throws NetworkException;

    /**
     * The Place3 list returned here has the same element type that savePlaces takes.
     */
    List<Place3> fetchPlaces(PlaceSearchQuery params) throws NetworkException;

    void linkPromotion(String id, String promoId) throws NetworkException;

    /**
     * The content upload calls emit LegacyLineDetails through an Observable instead of returning a
     * value. The variants are with a flag, for a place and for a bp.
     */
    Observable<LegacyLineDetails> uploadContents(String id, List<? extends ContentItem> contentDTOS, EventCodeResult codeResult);

    /**
     * The promotion comes wrapped in ApiResponse, so the caller takes it out with getEntity.
     * fetchCoupon returns a bare BPPromoRemoteDTO instead.
     */
    ApiResponse<BPPromoRemoteDTO> fetchPromotion(String bpId, String promoId) throws NetworkException;

    PlanSubscriptionRequestDto cancelPlanSubscription(PlanSubscriptionRequestDto planSubscriptionDTO) throws NetworkException;

    RequestResultDto createBpRequest(PlanSubscriptionRequestDto requestDTO) throws NetworkException;

    /**
     * This call declares no NetworkException. materializeBp, materializeBranchWith and
     * materializeBpCopy do declare it, and each takes an extra id.
     */
    MaterializeResponse materializeBranch(String id, MaterializeRequestDto materializeDTO);

    BPMissingFeaturesChipsDTO fetchBpSummary(String bpId) throws NetworkException;

    Observable<LegacyLineDetails> createBranch(BpPromoData creationDTO, EventCodeResult codeResult);

    /**
     * unlinkCard and removeCard have the same signature: a bp id and a card id, with no result.
     */
    void unlinkCard(String bpId, String cardId) throws NetworkException;

    /**
     * addPaymentMethod and removePaymentMethod both take SetupIntentParams and both answer with an
     * AddPaymentMethodResponse.
     */
    AddPaymentMethodResponse addPaymentMethod(SetupIntentParams bpPaymentMethodDTO) throws NetworkException;

    /**
     * The four analytics calls take an AnalyticsFilter and declare no checked exception, so
     * callers need no try for NetworkException: fetchBpAnalytics, fetchBpFinancialReport,
     * fetchBpAnalyticsById and fetchBpAnalyticsReport.
     */
    AnalyticsCheckInsResponse fetchBpAnalytics(String bpId, AnalyticsFilter bpAnalyticsFilter, QueryParams params);

    BusinessPartnerPage fetchTaxForm(String bpId, String taxId, QueryParams params) throws NetworkException;

    AddPaymentMethodResponse removePaymentMethod(SetupIntentParams bpPaymentMethodDTO) throws NetworkException;

    GetBPManagersResponse fetchBpFinancials(String bpId, QueryParams params) throws NetworkException;

    BpStepsResponse fetchBpSettings() throws NetworkException;

    /**
     * removeUserFromBp and removeBpUser share one signature: a bp id and a user id.
     */
    void removeUserFromBp(String bpId, String userId) throws NetworkException;

    PromoResult updatePromotions(String bpId, PromoResult promotionsDTO) throws NetworkException;

    /**
     * Keyed by a branch id alone, and answers with a list of WifiNetwork.
     */
    List<WifiNetwork> fetchBranchUsers(String branchId) throws NetworkException;

    PromoResult replacePromotions(String bpId, PromoResult promotionsDTO) throws NetworkException;

    /**
     * deleteBranch, removeBranch and removeBranchByOwner each take a single id and return nothing.
     */
    void deleteBranch(String id) throws NetworkException;

    Observable<LegacyLineDetails> createBp(BpPromoData creationDTO, EventCodeResult codeResult);

    /**
     * The plan call answers with ApiResponse wrapping a BusinessProfile, which the caller unwraps.
     */
    ApiResponse<BusinessProfile> fetchBpPlan(String id) throws NetworkException;

    BusinessPartnerPage fetchPromoDetails(String bpId, String promoId, QueryParams params) throws NetworkException;

    Observable<LegacyLineDetails> associateBranch(AssociateBranchDto associateBranchDTO, EventCodeResult codeResult);

    BranchCouponsResponse fetchBpFinancialReport(String bpId, AnalyticsFilter bpAnalyticsFilter, QueryParams params);

    Observable<LegacyLineDetails> uploadContentsWithFlag(String id, List<? extends ContentItem> contents, boolean flag, EventCodeResult codeResult);

    BusinessPartnerPage fetchBpPlans(String bpId, QueryParams params) throws NetworkException;

    Observable<LegacyLineDetails> createBpWithCode(BpCreationDto bpCreationDTO, EventCodeResult codeResult);

    BusinessPartnerPage fetchBpPlanHistory(String bpId, QueryParams params) throws NetworkException;

    void removeBranch(String branchId) throws NetworkException;

    MaterializeResponse fetchMaterialized(String id) throws NetworkException;

    BusinessPartnerPage fetchBpPlanById(String bpId, String planId, QueryParams params) throws NetworkException;

    /**
     * Takes the current BusinessProfile together with the accepted flag and returns a
     * BusinessProfile. acceptTos takes a flag as well but returns nothing.
     */
    BusinessProfile acceptRepresentative(LinkBranchRequest acceptDTO, boolean accepted, BusinessProfile bpDTO) throws NetworkException;

    void updateBp(BusinessProfile bpDTO) throws NetworkException;

    AnalyticsPollsResponse fetchBpAnalyticsById(String bpId, AnalyticsFilter bpAnalyticsFilter, QueryParams params, String id);

    BusinessPartnerPage fetchBpStatus(String bpId, QueryParams params) throws NetworkException;

    BpAnalyticsDTO fetchBpBalance(String id, AnalyticsFilter bpAnalyticsFilter) throws NetworkException;

    PlanSubscriptionRequestDto updatePlanSubscription(PlanSubscriptionRequestDto planSubscriptionDTO) throws NetworkException;

    AdminsResponse fetchBpReport(String bpId, QueryParams params) throws NetworkException;

    void selectOperations(String bpId, String promoId, SelectOperationsDto selectOperationsDTO) throws NetworkException;

    Observable<LegacyLineDetails> uploadPlaceContents(String placeId, List<? extends ContentItem> contents, EventCodeResult codeResult);

    void savePlaces(List<Place3> placeDTOs);

    PlanSubscriptionRequestDto renewPlanSubscription(PlanSubscriptionRequestDto planSubscriptionDTO) throws NetworkException;

    PromoResult fetchBranchDetails(String id) throws NetworkException;

    void addRepresentative(String bpId, LinkBranchRequest representativeDTO) throws NetworkException;

    /**
     * The locations of a profile come back one BusinessPartnerPage at a time, with the branch
     * list, nextPage and noMoreData for asking the next one.
     */
    BusinessPartnerPage fetchBpBranches(String bpId, QueryParams params) throws NetworkException;

    BranchDTO fetchPlace(String id) throws NetworkException;

    BusinessPartnerPage fetchBpPromotion(String bpId, String promoId, QueryParams params) throws NetworkException;

    AddTaxResponse saveBpTaxForm(String bpId, BPTaxFormDTO bpTaxFormDTO);

    Observable<LegacyLineDetails> createBranchAsync(AssociateBranchDto creationDTO, EventCodeResult codeResult);

    void addBpPaymentMethod(String bpId, AddPaymentMethodResponse addBPPaymentMethodResponse) throws NetworkException;

    ApiResponse<ResponseEntity> fetchPlanCatalog(QueryParams params) throws NetworkException;

    /**
     * postPayVerify, verifyPostPay and confirmPostPay all take SetupRequestData. Only
     * verifyPostPay returns a value, a boolean.
     */
    void postPayVerify(SetupRequestData postPayVerifyCode) throws NetworkException;

    void removeBranchByOwner(String branchId) throws NetworkException;

    BranchDTO fetchPlaceById(String id) throws NetworkException;

    MaterializeResult materializeBp(String bpId, MaterializeRequestDto materializeDTO, String extraId) throws NetworkException;

    /**
     * Both matrix calls answer with a BusinessPartnerForm: this one and fetchMatrixCost. In that
     * form a field is null when not asked for, false when optional and true when mandatory.
     */
    BusinessPartnerForm fetchMatrixDemand(MatrixDemandRequest matrixDemandRequest) throws NetworkException;

    PlanSubscriptionRequestDto upgradePlanSubscription(PlanSubscriptionRequestDto planSubscriptionDTO) throws NetworkException;

    BPPromoRemoteDTO fetchCoupon(String couponId);

    BusinessPartnerPage applyOperations(String bpId, QueryParams params, String id, SelectOperationsDto selectOperationsDTO) throws NetworkException;

    boolean verifyPostPay(SetupRequestData postPayVerifyCode) throws NetworkException;

    Observable<LegacyLineDetails> createBpAsync(BpCreationDto bpCreationDTO, EventCodeResult codeResult);

    void deleteBp(String bpId) throws NetworkException;

    PromoListResponse fetchBpByQuery(String id, QueryParams queryParams) throws NetworkException;

    /**
     * Takes the type and subType strings, the page and page size as ints, and a body DTO naming
     * the item or queue.
     */
    FeaturesPageResponse fetchBpTaxItems(String bpId, String type, String subType, int page, int pageSize, BPItemOrQueueForTaxDTO bpItemOrQueueForTaxDTO) throws NetworkException;

    PeopleAtPlacesPage fetchPeopleAtBranch(String branchId, PeopleAtBranchQueryParams peopleAtBranchQueryParams) throws NetworkException;

    void removeCard(String bpId, String cardId) throws NetworkException;

    void acceptTos(AcceptTosRequest acceptTOSDTO, boolean accepted) throws NetworkException;

    /**
     * This tax summary call declares no checked exception, unlike fetchTaxPage.
     */
    ApiResponse<BPTaxDetailsResponse> fetchTaxSummary(String bpId, String taxId);

    PlanSubscriptionRequestDto changePlanSubscription(PlanSubscriptionRequestDto planSubscriptionDTO) throws NetworkException;

    Observable<LegacyLineDetails> createBpContents(BpCreationDto bpCreationDTO, EventCodeResult codeResult);

    PromoListResponse fetchBranchByQuery(String bpId, String branchId, QueryParams queryParams) throws NetworkException;

    /**
     * Answers with a BranchLineSummaryDto, whose single counter defaults to 0 when the server
     * omits it.
     */
    BranchLineSummaryDto fetchBpInfo(String bpId) throws NetworkException;

    RequestResultDto submitBpRequest(PlanSubscriptionRequestDto requestDTO) throws NetworkException;

    BpSummaryDto fetchBpPricing(String bpId) throws NetworkException;

    MaterializeResult materializeBranchWith(String bpId, MaterializeRequestDto materializeDTO, String extraId) throws NetworkException;

    /**
     * fetchBpConfig and fetchBpSettings take no arguments.
     */
    SupportingSpecs fetchBpConfig() throws NetworkException;

    BusinessPartnerPage fetchBpBalanceHistory(String bpId, QueryParams params) throws NetworkException;

    void confirmPostPay(SetupRequestData postPayVerifyCode) throws NetworkException;

    PromoResult fetchPlan(String id) throws NetworkException;

    void suspendBp(String bpId) throws NetworkException;

    FinancialsDto fetchBpFinancialsFiltered(QueryParams params, BpFinancialsFilter bpFinancialsFilter) throws NetworkException;

    PayPalDTO linkPayPal(String bpId, PayPalAuthDTO payPalAuthDTO) throws NetworkException;

    void removeBpUser(String bpId, String userId) throws NetworkException;

    /**
     * Unlike the other unlink and remove calls here, this one declares no NetworkException.
     */
    void unlinkTax(String bpId, String taxId);

    BPOrderDTO subscribePlan(PlanSubscriptionRequestDto bpPlanSubscriptionRequestDTO) throws NetworkException;

    Observable<LegacyLineDetails> uploadBpContents(String id, QueryParams params, EventCodeResult codeResult);

    Observable<LegacyLineDetails> createBpUploads(BpCreationDto bpCreationDTO, EventCodeResult codeResult);

    /**
     * Same arguments as saveBpTaxForm, but this one declares NetworkException.
     */
    AddTaxResponse saveTaxFormAsync(String bpId, BPTaxFormDTO bpTaxFormDTO) throws NetworkException;

    AnalyticsPollParticipantsResponse fetchBpAnalyticsReport(String bpId, AnalyticsFilter bpAnalyticsFilter, QueryParams params);

    LegalInfoDTO fetchCountryInfo(String countryShortCode) throws NetworkException;

    /**
     * Keyed only by the branch id and the EventCodeResult, with the result streamed as
     * LegacyLineDetails.
     */
    Observable<LegacyLineDetails> fetchBranchContents(String branchId, EventCodeResult eventCodeResult);

    TosResponse fetchAccount(TermsDto requestDTO) throws NetworkException;

    MaterializeResult materializeBpCopy(String bpId, BPMaterializeForProductDTO materializeDTO, String extraId) throws NetworkException;

    BusinessPartnerForm fetchMatrixCost(MatrixDemandRequest matrixDemandRequest) throws NetworkException;

    /**
     * Same parameters as associateBranch; both return an Observable of LegacyLineDetails.
     */
    Observable<LegacyLineDetails> associateBranchAsync(AssociateBranchDto associateBranchDTO, EventCodeResult codeResult);
}
