/*
 * Adapts a repository interface onto two collaborators. Almost every method checks its object
 * arguments for null and then forwards them unchanged to the remote BpRepository. It returns
 * whatever that call yields, a value or an Observable, as is. The PlaceRepository is written only
 * through savePlaces, which fetchBpBranches calls after a remote page arrives, once toPlaceDtos
 * has turned the page's branches into places. No state is kept beyond the two collaborator
 * references, so calls need no particular order, and a NetworkException from the remote source
 * reaches the caller untouched.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Nearly every interface method here is a thin delegate. The Intrinsics checks throw at the call
 * boundary, before any remote request is made, when a checked argument is null.
 */
public final class BusinessProfileRepositoryImpl implements BusinessProfileRepository2 {
    /**
     * Receives every forwarding call except savePlaces; all network work and its exceptions come
     * from here.
     */
    public final BpRepository remoteDataSource;
    /**
     * Written only by savePlaces; nothing in this class reads places back from it.
     */
    public final PlaceRepository localDataSource;

    /**
     * Both collaborators are required and checked here, so later methods use the fields without
     * further null checks.
     */
    public BusinessProfileRepositoryImpl(BpRepository remoteDataSource, PlaceRepository localDataSource) {
        Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
        Intrinsics.checkNotNullParameter(localDataSource, "localDataSource");
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;
    }

    /**
     * A single remote lookup by bpId through getBpDetail; its NetworkException propagates
     * directly.
     */
    @Override
    public PayoutSourcesDTO fetchBusinessProfile(String bpId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        return this.remoteDataSource.getBpDetail(bpId);
    }

    /**
     * Goes to submitProfitSharing and returns the DTO that call hands back, not the argument
     * passed in.
     */
    @Override
    public PlanSubscriptionRequestDto submitPlanSubscription(PlanSubscriptionRequestDto planSubscriptionDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(planSubscriptionDTO, "planSubscriptionDTO");
        return this.remoteDataSource.submitProfitSharing(planSubscriptionDTO);
    }

    /**
     * page and pageSize are forwarded unvalidated, so zero, negative or oversized values are for
     * getBpTaxes to handle.
     */
    @Override
    public BPTaxesResponse fetchTaxPage(String bpId, BPTaxFiltersDTO bpTaxFiltersDTO, int page, int pageSize) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(bpTaxFiltersDTO, "bpTaxFiltersDTO");
        return this.remoteDataSource.getBpTaxes(bpId, bpTaxFiltersDTO, page, pageSize);
    }

    /**
     * searchPlaces results are returned without being stored locally, unlike the branch page path
     * in fetchBpBranches.
     */
    @Override
    public List<Place3> fetchPlaces(PlaceSearchQuery params) throws NetworkException {
        Intrinsics.checkNotNullParameter(params, "params");
        return this.remoteDataSource.searchPlaces(params);
    }

    /**
     * Sends the pair to the remote removePromo and returns nothing, so success is signalled only
     * by no exception being thrown.
     */
    @Override
    public void linkPromotion(String id, String promoId) throws NetworkException {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(promoId, "promoId");
        this.remoteDataSource.removePromo(id, promoId);
    }

    /**
     * Returns the remote Observable without subscribing to it or adding operators, so the caller
     * owns subscription and threading.
     */
    @Override
    public Observable<LegacyLineDetails> uploadContents(String id, List<? extends ContentItem> contentDTOS, EventCodeResult codeResult) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(contentDTOS, "contentDTOS");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");
        return this.remoteDataSource.createContentsFromDtos(id, contentDTOS, codeResult);
    }

    /**
     * The ApiResponse envelope is built by getPromo2, not here.
     */
    @Override
    public ApiResponse<BPPromoRemoteDTO> fetchPromotion(String bpId, String promoId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(promoId, "promoId");
        return this.remoteDataSource.getPromo2(bpId, promoId);
    }

    /**
     * Delegates to enableProfitSharing and returns that call's DTO.
     */
    @Override
    public PlanSubscriptionRequestDto cancelPlanSubscription(PlanSubscriptionRequestDto planSubscriptionDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(planSubscriptionDTO, "planSubscriptionDTO");
        return this.remoteDataSource.enableProfitSharing(planSubscriptionDTO);
    }

    /**
     * Takes the plan subscription DTO type but calls postBpRequest and returns a RequestResultDto;
     * submitBpRequest takes the same type and uses requestInnerResponse instead.
     */
    @Override
    public RequestResultDto createBpRequest(PlanSubscriptionRequestDto requestDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(requestDTO, "requestDTO");
        return this.remoteDataSource.postBpRequest(requestDTO);
    }

    /**
     * Uses the two-argument materialize overload, which yields a MaterializeResponse, and declares
     * no NetworkException, unlike the three-argument variants further down.
     */
    @Override
    public MaterializeResponse materializeBranch(String id, MaterializeRequestDto materializeDTO) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(materializeDTO, "materializeDTO");
        return this.remoteDataSource.materialize(id, materializeDTO);
    }

    /**
     * Returns the chips DTO from fetchSummary for bpId.
     */
    @Override
    public BPMissingFeaturesChipsDTO fetchBpSummary(String bpId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        return this.remoteDataSource.fetchSummary(bpId);
    }

    /**
     * Calls the remote createBranch and passes its Observable through; createBp takes the same
     * argument types but calls createBpFromDto.
     */
    @Override
    public Observable<LegacyLineDetails> createBranch(BpPromoData creationDTO, EventCodeResult codeResult) {
        Intrinsics.checkNotNullParameter(creationDTO, "creationDTO");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");
        return this.remoteDataSource.createBranch(creationDTO, codeResult);
    }

    /**
     * Calls the remote removeCard; the later removeCard method takes the same arguments but calls
     * removeCard2.
     */
    @Override
    public void unlinkCard(String bpId, String cardId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        this.remoteDataSource.removeCard(bpId, cardId);
    }

    /**
     * Calls createPaymentMethod; removePaymentMethod takes the same DTO type but calls
     * updatePaymentMethod.
     */
    @Override
    public AddPaymentMethodResponse addPaymentMethod(SetupIntentParams bpPaymentMethodDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpPaymentMethodDTO, "bpPaymentMethodDTO");
        return this.remoteDataSource.createPaymentMethod(bpPaymentMethodDTO);
    }

    /**
     * All three arguments are required; the result comes from listTransactions, and no
     * NetworkException is declared.
     */
    @Override
    public AnalyticsCheckInsResponse fetchBpAnalytics(String bpId, AnalyticsFilter bpAnalyticsFilter, QueryParams params) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(bpAnalyticsFilter, "bpAnalyticsFilter");
        Intrinsics.checkNotNullParameter(params, "params");
        return this.remoteDataSource.listTransactions(bpId, bpAnalyticsFilter, params);
    }

    /**
     * bpId, taxId and params all go to the remote fetchTaxPage, which returns the page type shared
     * by several fetch methods here.
     */
    @Override
    public BusinessPartnerPage fetchTaxForm(String bpId, String taxId, QueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(taxId, "taxId");
        Intrinsics.checkNotNullParameter(params, "params");
        return this.remoteDataSource.fetchTaxPage(bpId, taxId, params);
    }

    /**
     * Delegates to updatePaymentMethod and returns its response.
     */
    @Override
    public AddPaymentMethodResponse removePaymentMethod(SetupIntentParams bpPaymentMethodDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpPaymentMethodDTO, "bpPaymentMethodDTO");
        return this.remoteDataSource.updatePaymentMethod(bpPaymentMethodDTO);
    }

    /**
     * Returns the managers response from fetchBpPage2 for bpId and params.
     */
    @Override
    public GetBPManagersResponse fetchBpFinancials(String bpId, QueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(params, "params");
        return this.remoteDataSource.fetchBpPage2(bpId, params);
    }

    /**
     * Takes no arguments, so nothing is checked; the result comes from the no-argument
     * fetchBusinessProfile on the remote source.
     */
    @Override
    public BpStepsResponse fetchBpSettings() throws NetworkException {
        return this.remoteDataSource.fetchBusinessProfile();
    }

    /**
     * Calls the remote removeUser; removeBpUser further down reaches a different remote method of
     * that same name.
     */
    @Override
    public void removeUserFromBp(String bpId, String userId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.remoteDataSource.removeUser(bpId, userId);
    }

    /**
     * Calls updatePromotions; replacePromotions has the same shape but calls updatePromotions2,
     * and each returns the remote result rather than the input.
     */
    @Override
    public PromoResult updatePromotions(String bpId, PromoResult promotionsDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(promotionsDTO, "promotionsDTO");
        return this.remoteDataSource.updatePromotions(bpId, promotionsDTO);
    }

    /**
     * Returns the WifiNetwork list that getBranchNetworks yields for branchId.
     */
    @Override
    public List<WifiNetwork> fetchBranchUsers(String branchId) throws NetworkException {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        return this.remoteDataSource.getBranchNetworks(branchId);
    }

    /**
     * Routed to updatePromotions2; see updatePromotions for its sibling.
     */
    @Override
    public PromoResult replacePromotions(String bpId, PromoResult promotionsDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(promotionsDTO, "promotionsDTO");
        return this.remoteDataSource.updatePromotions2(bpId, promotionsDTO);
    }

    /**
     * Calls the remote removeItem; removeBranch and removeBranchByOwner call removeBranch and
     * disableBranch instead.
     */
    @Override
    public void deleteBranch(String id) throws NetworkException {
        Intrinsics.checkNotNullParameter(id, "id");
        this.remoteDataSource.removeItem(id);
    }

    /**
     * Uses createBpFromDto; the Observable is passed through unsubscribed.
     */
    @Override
    public Observable<LegacyLineDetails> createBp(BpPromoData creationDTO, EventCodeResult codeResult) {
        Intrinsics.checkNotNullParameter(creationDTO, "creationDTO");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");
        return this.remoteDataSource.createBpFromDto(creationDTO, codeResult);
    }

    /**
     * Returns the ApiResponse from fetchCustomer for id.
     */
    @Override
    public ApiResponse<BusinessProfile> fetchBpPlan(String id) throws NetworkException {
        Intrinsics.checkNotNullParameter(id, "id");
        return this.remoteDataSource.fetchCustomer(id);
    }

    /**
     * Calls fetchPromoBpPageDirect; fetchBpPromotion takes the same parameters but calls
     * fetchPromoBpPage.
     */
    @Override
    public BusinessPartnerPage fetchPromoDetails(String bpId, String promoId, QueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(promoId, "promoId");
        Intrinsics.checkNotNullParameter(params, "params");
        return this.remoteDataSource.fetchPromoBpPageDirect(bpId, promoId, params);
    }

    /**
     * Calls associateBranch2. createBranchAsync and associateBranchAsync take the same DTO type
     * but reach associateBranch and associateBranchWithCallback.
     */
    @Override
    public Observable<LegacyLineDetails> associateBranch(AssociateBranchDto associateBranchDTO, EventCodeResult codeResult) {
        Intrinsics.checkNotNullParameter(associateBranchDTO, "associateBranchDTO");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");
        return this.remoteDataSource.associateBranch2(associateBranchDTO, codeResult);
    }

    /**
     * Result comes from listAnalyticsSummaries; no NetworkException is declared.
     */
    @Override
    public BranchCouponsResponse fetchBpFinancialReport(String bpId, AnalyticsFilter bpAnalyticsFilter, QueryParams params) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(bpAnalyticsFilter, "bpAnalyticsFilter");
        Intrinsics.checkNotNullParameter(params, "params");
        return this.remoteDataSource.listAnalyticsSummaries(bpId, bpAnalyticsFilter, params);
    }

    /**
     * flag goes to createBpContents as given; contents may be empty, since nothing here checks its
     * size.
     */
    @Override
    public Observable<LegacyLineDetails> uploadContentsWithFlag(String id, List<? extends ContentItem> contents, boolean flag, EventCodeResult codeResult) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(contents, "contents");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");
        return this.remoteDataSource.createBpContents(id, contents, flag, codeResult);
    }

    /**
     * Calls fetchBranchPage; unlike fetchBpBranches, it does not save the places in this page
     * locally.
     */
    @Override
    public BusinessPartnerPage fetchBpPlans(String bpId, QueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(params, "params");
        return this.remoteDataSource.fetchBranchPage(bpId, params);
    }

    /**
     * Four methods take a BpCreationDto and an EventCodeResult, and each reaches a different
     * remote creator. This one uses createBusinessProfile; createBpAsync, createBpContents and
     * createBpUploads use the other three.
     */
    @Override
    public Observable<LegacyLineDetails> createBpWithCode(BpCreationDto bpCreationDTO, EventCodeResult codeResult) {
        Intrinsics.checkNotNullParameter(bpCreationDTO, "bpCreationDTO");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");
        return this.remoteDataSource.createBusinessProfile(bpCreationDTO, codeResult);
    }

    /**
     * Calls fetchPageForBp with bpId and params.
     */
    @Override
    public BusinessPartnerPage fetchBpPlanHistory(String bpId, QueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(params, "params");
        return this.remoteDataSource.fetchPageForBp(bpId, params);
    }

    /**
     * Calls the remote removeBranch with branchId.
     */
    @Override
    public void removeBranch(String branchId) throws NetworkException {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        this.remoteDataSource.removeBranch(branchId);
    }

    /**
     * Reads back through getMaterializedItem and returns the same response type as
     * materializeBranch.
     */
    @Override
    public MaterializeResponse fetchMaterialized(String id) throws NetworkException {
        Intrinsics.checkNotNullParameter(id, "id");
        return this.remoteDataSource.getMaterializedItem(id);
    }

    /**
     * Calls fetchPlanBpPage; all three arguments are required.
     */
    @Override
    public BusinessPartnerPage fetchBpPlanById(String bpId, String planId, QueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(planId, "planId");
        Intrinsics.checkNotNullParameter(params, "params");
        return this.remoteDataSource.fetchPlanBpPage(bpId, planId, params);
    }

    /**
     * accepted is a primitive and needs no check. Both objects and the flag go to acceptOrReject,
     * and the BusinessProfile it returns is passed on.
     */
    @Override
    public BusinessProfile acceptRepresentative(LinkBranchRequest acceptDTO, boolean accepted, BusinessProfile bpDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(acceptDTO, "acceptDTO");
        Intrinsics.checkNotNullParameter(bpDTO, "bpDTO");
        return this.remoteDataSource.acceptOrReject(acceptDTO, accepted, bpDTO);
    }

    /**
     * Only the id of bpDTO is used: it is read with getId and sent to removeItem2, so the
     * profile's other fields play no part. A null id is not checked here.
     */
    @Override
    public void updateBp(BusinessProfile bpDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpDTO, "bpDTO");
        this.remoteDataSource.removeItem2(bpDTO.getId());
    }

    /**
     * The last parameter, id, is not null-checked and may reach the four-argument fetchBpPage as
     * null; the other three are required.
     */
    @Override
    public AnalyticsPollsResponse fetchBpAnalyticsById(String bpId, AnalyticsFilter bpAnalyticsFilter, QueryParams params, String id) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(bpAnalyticsFilter, "bpAnalyticsFilter");
        Intrinsics.checkNotNullParameter(params, "params");
        return this.remoteDataSource.fetchBpPage(bpId, bpAnalyticsFilter, params, id);
    }

    /**
     * Calls listPromos and returns its page.
     */
    @Override
    public BusinessPartnerPage fetchBpStatus(String bpId, QueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(params, "params");
        return this.remoteDataSource.listPromos(bpId, params);
    }

    /**
     * Both arguments are required; the result comes from fetchBpAnalyticsDto.
     */
    @Override
    public BpAnalyticsDTO fetchBpBalance(String id, AnalyticsFilter bpAnalyticsFilter) throws NetworkException {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(bpAnalyticsFilter, "bpAnalyticsFilter");
        return this.remoteDataSource.fetchBpAnalyticsDto(id, bpAnalyticsFilter);
    }

    /**
     * Calls submitPlanProfitSharing. Six methods take and return a PlanSubscriptionRequestDto, and
     * each reaches a different remote call, so the method chosen decides which remote call is
     * made.
     */
    @Override
    public PlanSubscriptionRequestDto updatePlanSubscription(PlanSubscriptionRequestDto planSubscriptionDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(planSubscriptionDTO, "planSubscriptionDTO");
        return this.remoteDataSource.submitPlanProfitSharing(planSubscriptionDTO);
    }

    /**
     * Returns the AdminsResponse from listBranches.
     */
    @Override
    public AdminsResponse fetchBpReport(String bpId, QueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(params, "params");
        return this.remoteDataSource.listBranches(bpId, params);
    }

    /**
     * Returns nothing; success is only that the remote selectOperations threw no exception.
     */
    @Override
    public void selectOperations(String bpId, String promoId, SelectOperationsDto selectOperationsDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(promoId, "promoId");
        Intrinsics.checkNotNullParameter(selectOperationsDTO, "selectOperationsDTO");
        this.remoteDataSource.selectOperations(bpId, promoId, selectOperationsDTO);
    }

    /**
     * Calls uploadPlacePicturesAsync; the local place store is not touched.
     */
    @Override
    public Observable<LegacyLineDetails> uploadPlaceContents(String placeId, List<? extends ContentItem> contents, EventCodeResult codeResult) {
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        Intrinsics.checkNotNullParameter(contents, "contents");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");
        return this.remoteDataSource.uploadPlacePicturesAsync(placeId, contents, codeResult);
    }

    /**
     * Maps each branch to its place in input order, one element per branch.
     * collectionSizeOrDefault returns the list's own size because a List is a Collection, so three
     * branches give capacity 3 and a three-element result. Whatever getPlaceDTO returns, null
     * included, is added as is. toList then copies into a read-only list, and an empty input
     * yields an empty list.
     */
    public final List<Place3> toPlaceDtos(List<? extends BranchDTO> branches) {
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(branches, 10));
        Iterator<? extends BranchDTO> it = branches.iterator();
        while (it.hasNext()) {
            Place3 placeDTO = it.next().getPlaceDTO();
            destination.add(placeDTO);
        }
        return CollectionsKt.toList(destination);
    }

    /**
     * The only use of the local source: the whole list goes to fillPlacesCategories, empty lists
     * included.
     */
    @Override
    public void savePlaces(List<Place3> placeDTOs) {
        Intrinsics.checkNotNullParameter(placeDTOs, "placeDTOs");
        this.localDataSource.fillPlacesCategories(placeDTOs);
    }

    /**
     * Calls activatePayment.
     */
    @Override
    public PlanSubscriptionRequestDto renewPlanSubscription(PlanSubscriptionRequestDto planSubscriptionDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(planSubscriptionDTO, "planSubscriptionDTO");
        return this.remoteDataSource.activatePayment(planSubscriptionDTO);
    }

    /**
     * Calls getDetail and returns its PromoResult.
     */
    @Override
    public PromoResult fetchBranchDetails(String id) throws NetworkException {
        Intrinsics.checkNotNullParameter(id, "id");
        return this.remoteDataSource.getDetail(id);
    }

    /**
     * Calls updateRepresentative and returns nothing.
     */
    @Override
    public void addRepresentative(String bpId, LinkBranchRequest representativeDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(representativeDTO, "representativeDTO");
        this.remoteDataSource.updateRepresentative(bpId, representativeDTO);
    }

    /**
     * The one method that also writes locally, and the order matters. The remote page is fetched
     * first, so a NetworkException leaves the local store untouched. Its branches are then
     * converted and saved before the page is returned, so if saving throws, the caller gets no
     * page.
     */
    @Override
    public BusinessPartnerPage fetchBpBranches(String bpId, QueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(params, "params");
        BusinessPartnerPage businessPartnerPage = this.remoteDataSource.fetchBpPageAlternate(bpId, params);
        // Store the places of the fetched branches locally
        savePlaces(toPlaceDtos(businessPartnerPage.getBranchDTOS()));
        return businessPartnerPage;
    }

    /**
     * Calls fetchBranch; fetchPlaceById has the same shape but calls getBranch.
     */
    @Override
    public BranchDTO fetchPlace(String id) throws NetworkException {
        Intrinsics.checkNotNullParameter(id, "id");
        return this.remoteDataSource.fetchBranch(id);
    }

    /**
     * Calls fetchPromoBpPage.
     */
    @Override
    public BusinessPartnerPage fetchBpPromotion(String bpId, String promoId, QueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(promoId, "promoId");
        Intrinsics.checkNotNullParameter(params, "params");
        return this.remoteDataSource.fetchPromoBpPage(bpId, promoId, params);
    }

    /**
     * Declares no NetworkException and calls updateBpTaxForm, whereas saveTaxFormAsync calls
     * submitBpTaxForm.
     */
    @Override
    public AddTaxResponse saveBpTaxForm(String bpId, BPTaxFormDTO bpTaxFormDTO) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(bpTaxFormDTO, "bpTaxFormDTO");
        return this.remoteDataSource.updateBpTaxForm(bpId, bpTaxFormDTO);
    }

    /**
     * Calls the remote associateBranch.
     */
    @Override
    public Observable<LegacyLineDetails> createBranchAsync(AssociateBranchDto creationDTO, EventCodeResult codeResult) {
        Intrinsics.checkNotNullParameter(creationDTO, "creationDTO");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");
        return this.remoteDataSource.associateBranch(creationDTO, codeResult);
    }

    /**
     * Passes bpId and the response object to the remote addPaymentMethod and returns nothing.
     */
    @Override
    public void addBpPaymentMethod(String bpId, AddPaymentMethodResponse addBPPaymentMethodResponse) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(addBPPaymentMethodResponse, "addBPPaymentMethodResponse");
        this.remoteDataSource.addPaymentMethod(bpId, addBPPaymentMethodResponse);
    }

    /**
     * Only params is required; the result comes from fetchPagedResults.
     */
    @Override
    public ApiResponse<ResponseEntity> fetchPlanCatalog(QueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(params, "params");
        return this.remoteDataSource.fetchPagedResults(params);
    }

    /**
     * Calls verifyPostPayCode2 and returns nothing, while verifyPostPay and confirmPostPay use
     * verifyPostPayCode.
     */
    @Override
    public void postPayVerify(SetupRequestData postPayVerifyCode) throws NetworkException {
        Intrinsics.checkNotNullParameter(postPayVerifyCode, "postPayVerifyCode");
        this.remoteDataSource.verifyPostPayCode2(postPayVerifyCode);
    }

    /**
     * Calls disableBranch.
     */
    @Override
    public void removeBranchByOwner(String branchId) throws NetworkException {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        this.remoteDataSource.disableBranch(branchId);
    }

    /**
     * Calls getBranch.
     */
    @Override
    public BranchDTO fetchPlaceById(String id) throws NetworkException {
        Intrinsics.checkNotNullParameter(id, "id");
        return this.remoteDataSource.getBranch(id);
    }

    /**
     * extraId is not null-checked and goes to materializeSecondary as given.
     */
    @Override
    public MaterializeResult materializeBp(String bpId, MaterializeRequestDto materializeDTO, String extraId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(materializeDTO, "materializeDTO");
        return this.remoteDataSource.materializeSecondary(bpId, materializeDTO, extraId);
    }

    /**
     * Calls fetchMatrixDemandFields; fetchMatrixCost takes the same request type but calls
     * getMatrixDemand.
     */
    @Override
    public BusinessPartnerForm fetchMatrixDemand(MatrixDemandRequest matrixDemandRequest) throws NetworkException {
        Intrinsics.checkNotNullParameter(matrixDemandRequest, "matrixDemandRequest");
        return this.remoteDataSource.fetchMatrixDemandFields(matrixDemandRequest);
    }

    /**
     * Calls activateProfitSharing.
     */
    @Override
    public PlanSubscriptionRequestDto upgradePlanSubscription(PlanSubscriptionRequestDto planSubscriptionDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(planSubscriptionDTO, "planSubscriptionDTO");
        return this.remoteDataSource.activateProfitSharing(planSubscriptionDTO);
    }

    /**
     * Declares no NetworkException and calls fetchPromo with couponId.
     */
    @Override
    public BPPromoRemoteDTO fetchCoupon(String couponId) {
        Intrinsics.checkNotNullParameter(couponId, "couponId");
        return this.remoteDataSource.fetchPromo(couponId);
    }

    /**
     * id is the one unchecked parameter and is passed through to fetchSelectedBpPage, possibly as
     * null.
     */
    @Override
    public BusinessPartnerPage applyOperations(String bpId, QueryParams params, String id, SelectOperationsDto selectOperationsDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(selectOperationsDTO, "selectOperationsDTO");
        return this.remoteDataSource.fetchSelectedBpPage(bpId, params, id, selectOperationsDTO);
    }

    /**
     * Returns the boolean from verifyPostPayCode; confirmPostPay makes the same call and discards
     * it.
     */
    @Override
    public boolean verifyPostPay(SetupRequestData postPayVerifyCode) throws NetworkException {
        Intrinsics.checkNotNullParameter(postPayVerifyCode, "postPayVerifyCode");
        return this.remoteDataSource.verifyPostPayCode(postPayVerifyCode);
    }

    /**
     * Calls createBusinessProfileSimple.
     */
    @Override
    public Observable<LegacyLineDetails> createBpAsync(BpCreationDto bpCreationDTO, EventCodeResult codeResult) {
        Intrinsics.checkNotNullParameter(bpCreationDTO, "bpCreationDTO");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");
        return this.remoteDataSource.createBusinessProfileSimple(bpCreationDTO, codeResult);
    }

    /**
     * Calls removeBp; suspendBp calls deleteBp instead.
     */
    @Override
    public void deleteBp(String bpId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        this.remoteDataSource.removeBp(bpId);
    }

    /**
     * Calls listItems.
     */
    @Override
    public PromoListResponse fetchBpByQuery(String id, QueryParams queryParams) throws NetworkException {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(queryParams, "queryParams");
        return this.remoteDataSource.listItems(id, queryParams);
    }

    /**
     * subType is not checked and may be forwarded as null; page and pageSize reach
     * getBpItemsOrQueuesForTax unvalidated.
     */
    @Override
    public FeaturesPageResponse fetchBpTaxItems(String bpId, String type, String subType, int page, int pageSize, BPItemOrQueueForTaxDTO bpItemOrQueueForTaxDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(bpItemOrQueueForTaxDTO, "bpItemOrQueueForTaxDTO");
        return this.remoteDataSource.getBpItemsOrQueuesForTax(bpId, type, subType, page, pageSize, bpItemOrQueueForTaxDTO);
    }

    /**
     * Calls getPeopleAtBranch.
     */
    @Override
    public PeopleAtPlacesPage fetchPeopleAtBranch(String branchId, PeopleAtBranchQueryParams peopleAtBranchQueryParams) throws NetworkException {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(peopleAtBranchQueryParams, "peopleAtBranchQueryParams");
        return this.remoteDataSource.getPeopleAtBranch(branchId, peopleAtBranchQueryParams);
    }

    /**
     * Calls removeCard2.
     */
    @Override
    public void removeCard(String bpId, String cardId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        this.remoteDataSource.removeCard2(bpId, cardId);
    }

    /**
     * Passes the request and the flag to acceptOrRejectRequest and returns nothing.
     */
    @Override
    public void acceptTos(AcceptTosRequest acceptTOSDTO, boolean accepted) throws NetworkException {
        Intrinsics.checkNotNullParameter(acceptTOSDTO, "acceptTOSDTO");
        this.remoteDataSource.acceptOrRejectRequest(acceptTOSDTO, accepted);
    }

    /**
     * Declares no NetworkException and calls getBpTax.
     */
    @Override
    public ApiResponse<BPTaxDetailsResponse> fetchTaxSummary(String bpId, String taxId) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(taxId, "taxId");
        return this.remoteDataSource.getBpTax(bpId, taxId);
    }

    /**
     * Calls activatePaymentSubscription.
     */
    @Override
    public PlanSubscriptionRequestDto changePlanSubscription(PlanSubscriptionRequestDto planSubscriptionDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(planSubscriptionDTO, "planSubscriptionDTO");
        return this.remoteDataSource.activatePaymentSubscription(planSubscriptionDTO);
    }

    /**
     * Calls createBusinessPartner.
     */
    @Override
    public Observable<LegacyLineDetails> createBpContents(BpCreationDto bpCreationDTO, EventCodeResult codeResult) {
        Intrinsics.checkNotNullParameter(bpCreationDTO, "bpCreationDTO");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");
        return this.remoteDataSource.createBusinessPartner(bpCreationDTO, codeResult);
    }

    /**
     * All three arguments are required; calls fetchBranchResults.
     */
    @Override
    public PromoListResponse fetchBranchByQuery(String bpId, String branchId, QueryParams queryParams) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(queryParams, "queryParams");
        return this.remoteDataSource.fetchBranchResults(bpId, branchId, queryParams);
    }

    /**
     * Calls getBusinessPartner.
     */
    @Override
    public BranchLineSummaryDto fetchBpInfo(String bpId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        return this.remoteDataSource.getBusinessPartner(bpId);
    }

    /**
     * Calls requestInnerResponse.
     */
    @Override
    public RequestResultDto submitBpRequest(PlanSubscriptionRequestDto requestDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(requestDTO, "requestDTO");
        return this.remoteDataSource.requestInnerResponse(requestDTO);
    }

    /**
     * Calls getBpSummary.
     */
    @Override
    public BpSummaryDto fetchBpPricing(String bpId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        return this.remoteDataSource.getBpSummary(bpId);
    }

    /**
     * Calls the three-argument materialize with a MaterializeRequestDto. materializeBpCopy reaches
     * the overload for BPMaterializeForProductDTO, chosen by the argument's static type. extraId
     * is not checked.
     */
    @Override
    public MaterializeResult materializeBranchWith(String bpId, MaterializeRequestDto materializeDTO, String extraId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(materializeDTO, "materializeDTO");
        return this.remoteDataSource.materialize(bpId, materializeDTO, extraId);
    }

    /**
     * Takes no arguments and returns the result of getConfig.
     */
    @Override
    public SupportingSpecs fetchBpConfig() throws NetworkException {
        return this.remoteDataSource.getConfig();
    }

    /**
     * Uses the two-argument fetchBpPage, a different overload from the four-argument one used by
     * fetchBpAnalyticsById.
     */
    @Override
    public BusinessPartnerPage fetchBpBalanceHistory(String bpId, QueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(params, "params");
        return this.remoteDataSource.fetchBpPage(bpId, params);
    }

    /**
     * The boolean from verifyPostPayCode is dropped, so only an exception tells the caller
     * anything.
     */
    @Override
    public void confirmPostPay(SetupRequestData postPayVerifyCode) throws NetworkException {
        Intrinsics.checkNotNullParameter(postPayVerifyCode, "postPayVerifyCode");
        this.remoteDataSource.verifyPostPayCode(postPayVerifyCode);
    }

    /**
     * Calls fetchById.
     */
    @Override
    public PromoResult fetchPlan(String id) throws NetworkException {
        Intrinsics.checkNotNullParameter(id, "id");
        return this.remoteDataSource.fetchById(id);
    }

    /**
     * Calls the remote deleteBp.
     */
    @Override
    public void suspendBp(String bpId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        this.remoteDataSource.deleteBp(bpId);
    }

    /**
     * Takes no bpId; both arguments are required and go to getBpFinancials.
     */
    @Override
    public FinancialsDto fetchBpFinancialsFiltered(QueryParams params, BpFinancialsFilter bpFinancialsFilter) throws NetworkException {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(bpFinancialsFilter, "bpFinancialsFilter");
        return this.remoteDataSource.getBpFinancials(params, bpFinancialsFilter);
    }

    /**
     * Calls fetchPayPal and returns its PayPalDTO.
     */
    @Override
    public PayPalDTO linkPayPal(String bpId, PayPalAuthDTO payPalAuthDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(payPalAuthDTO, "payPalAuthDTO");
        return this.remoteDataSource.fetchPayPal(bpId, payPalAuthDTO);
    }

    /**
     * Calls the remote removeBpUser.
     */
    @Override
    public void removeBpUser(String bpId, String userId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.remoteDataSource.removeBpUser(bpId, userId);
    }

    /**
     * Declares no NetworkException and calls removeTaxId.
     */
    @Override
    public void unlinkTax(String bpId, String taxId) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(taxId, "taxId");
        this.remoteDataSource.removeTaxId(bpId, taxId);
    }

    /**
     * Calls subscribeBpPlan, which returns a BPOrderDTO rather than the request type.
     */
    @Override
    public BPOrderDTO subscribePlan(PlanSubscriptionRequestDto bpPlanSubscriptionRequestDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpPlanSubscriptionRequestDTO, "bpPlanSubscriptionRequestDTO");
        return this.remoteDataSource.subscribeBpPlan(bpPlanSubscriptionRequestDTO);
    }

    /**
     * Calls observeBpCodes.
     */
    @Override
    public Observable<LegacyLineDetails> uploadBpContents(String id, QueryParams params, EventCodeResult codeResult) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");
        return this.remoteDataSource.observeBpCodes(id, params, codeResult);
    }

    /**
     * Calls createBpObservable.
     */
    @Override
    public Observable<LegacyLineDetails> createBpUploads(BpCreationDto bpCreationDTO, EventCodeResult codeResult) {
        Intrinsics.checkNotNullParameter(bpCreationDTO, "bpCreationDTO");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");
        return this.remoteDataSource.createBpObservable(bpCreationDTO, codeResult);
    }

    /**
     * Calls submitBpTaxForm.
     */
    @Override
    public AddTaxResponse saveTaxFormAsync(String bpId, BPTaxFormDTO bpTaxFormDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(bpTaxFormDTO, "bpTaxFormDTO");
        return this.remoteDataSource.submitBpTaxForm(bpId, bpTaxFormDTO);
    }

    /**
     * Calls the remote fetchBpAnalytics.
     */
    @Override
    public AnalyticsPollParticipantsResponse fetchBpAnalyticsReport(String bpId, AnalyticsFilter bpAnalyticsFilter, QueryParams params) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(bpAnalyticsFilter, "bpAnalyticsFilter");
        Intrinsics.checkNotNullParameter(params, "params");
        return this.remoteDataSource.fetchBpAnalytics(bpId, bpAnalyticsFilter, params);
    }

    /**
     * Passes the code to fetchCountry unchanged, with no format check here.
     */
    @Override
    public LegalInfoDTO fetchCountryInfo(String countryShortCode) throws NetworkException {
        Intrinsics.checkNotNullParameter(countryShortCode, "countryShortCode");
        return this.remoteDataSource.fetchCountry(countryShortCode);
    }

    /**
     * Calls observeBranchCodes.
     */
    @Override
    public Observable<LegacyLineDetails> fetchBranchContents(String branchId, EventCodeResult eventCodeResult) {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");
        return this.remoteDataSource.observeBranchCodes(branchId, eventCodeResult);
    }

    /**
     * Calls getTosDTO.
     */
    @Override
    public TosResponse fetchAccount(TermsDto requestDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(requestDTO, "requestDTO");
        return this.remoteDataSource.getTosDTO(requestDTO);
    }

    /**
     * extraId is not checked; see materializeBranchWith for how the overload is chosen.
     */
    @Override
    public MaterializeResult materializeBpCopy(String bpId, BPMaterializeForProductDTO materializeDTO, String extraId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(materializeDTO, "materializeDTO");
        return this.remoteDataSource.materialize(bpId, materializeDTO, extraId);
    }

    /**
     * Calls getMatrixDemand.
     */
    @Override
    public BusinessPartnerForm fetchMatrixCost(MatrixDemandRequest matrixDemandRequest) throws NetworkException {
        Intrinsics.checkNotNullParameter(matrixDemandRequest, "matrixDemandRequest");
        return this.remoteDataSource.getMatrixDemand(matrixDemandRequest);
    }

    /**
     * Calls associateBranchWithCallback.
     */
    @Override
    public Observable<LegacyLineDetails> associateBranchAsync(AssociateBranchDto associateBranchDTO, EventCodeResult codeResult) {
        Intrinsics.checkNotNullParameter(associateBranchDTO, "associateBranchDTO");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");
        return this.remoteDataSource.associateBranchWithCallback(associateBranchDTO, codeResult);
    }
}
