package unnamed;

import android.location.Location;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Observable;

import java.util.List;

/**
 * Of these methods, only deleteCustomerAccount, fetchPaymentToken and fetchAuthToken declare the
 * checked NetworkException. The others can fail only with unchecked exceptions.
 */
public interface EventRepository {
    List<CategoryDTO> listOrdersByCustomer(String id);

    Observable<PlaceEvent> upgradeAccountAsync(Place3 place, EventCodeResult result);

    GenericResponse<Post> fetchOrderById(String id, String value);

    PlacesResponse2 getCartSummary(PlaceSearchQuery query);

    void revokeToken(String id);

    AddressBookDetails getAddressBook(String id);

    void logoutSession(String id);

    Observable<PlaceEvent> uploadDocumentAsync(QuestionResponse response, EventCodeResult result);

    void unsubscribeTopic(String id);

    Observable<PlaceEvent> fetchCatalog(EventCodeResult result);

    void removeWishlistItem(String id);

    List<ContentItem> updateFavorites(String id, List<ContentItem> items);

    void updateProfile(EventDTO event);

    Observable<PlaceEvent> fetchAccountSummaryAsync(EventCodeResult result);

    void deleteAddress(String id);

    EventsResponse prepareCheckout(CheckoutRequest request);

    GenericResponse<Place3> fetchCustomer(String id);

    Observable<PlaceEvent> verifyCustomerAsync(Place3 place, EventCodeResult result);

    void storeCredentials(String id, String value);

    void scheduleDelivery(OperationType operation, PlaceSearchQuery query, EventCodeResult result);

    ReactionDto normalizeAddress(ReactionDto reaction);

    Observable<PlaceEvent> requestRefundAsync(String id, QueryParams params, EventCodeResult result);

    AttendeesPage getDeliveryWindow(AttendeesQueryParams params);

    Observable<FollowResult> fetchCustomerRecords(Place3 place, EventCodeResult result);

    void deleteNote(String id);

    Observable<PlaceEvent> fetchHomeFeed(EventCodeResult result);

    EventDetailsDto findStore(String id);

    Observable<PlaceEvent> cancelOrderAsync(Post post, QueryParams params, EventCodeResult result);

    Observable<PlaceEvent> fetchCartItemsAsync(PlaceSearchQuery query, EventCodeResult result);

    Observable<PlaceEvent> fetchOrderStatusAsync(Post post, EventCodeResult result);

    Observable<NearbyResponse> validateCartAsync(PlaceSearchQuery query, EventCodeResult result);

    PeopleToMentionResponse getPaymentMethod(CommentsParams params);

    Observable<PlaceEvent> applyCouponAsync(PlaceSearchQuery query, EventCodeResult result);

    /**
     * The two quantities are boxed Integers, so null can be passed. Implementations must accept or
     * reject it.
     */
    void setCartLineQuantity(String id, PlaceSearchQuery query, Integer firstValue, Integer secondValue);

    Observable<PlaceEvent> reorderAsync(Post post, EventCodeResult result);

    Observable<PlaceEvent> sendInvoiceAsync(Poll2 poll, EventCodeResult result);

    InvoiceListResult<ContentFoldersDto> fetchInvoices(PeopleAtPlacesQueryParams params);

    List<CategoryDTO> filterOrders(CategoryDTO category);

    Observable<PlaceEvent> searchCustomersAsync(Place3 place, EventCodeResult result);

    /**
     * Returns a primitive, so there is never a null count.
     */
    int getCartCount();

    Observable<PlaceEvent> saveCustomerAsync(Place3 place, EventCodeResult result);

    CommentsPageResponse getPaymentStatus(CommentsParams params);

    Observable<PlaceEvent> fetchUserAsync(String id, EventCodeResult result);

    /**
     * Declares NetworkException, so callers must handle it.
     */
    void deleteCustomerAccount(Place3 place) throws NetworkException;

    PlacesForSearchResponse getShipmentTracking(TrackingRequest request);

    Observable<PlaceEvent> fetchCustomerSettingsAsync(Place3 place);

    Observable<PlaceEvent> submitFeedbackAsync(Poll2 poll, EventCodeResult result);

    void logCustomerEvent(Place3 place);

    void linkAccount(String id, String value);

    Observable<NearbyResponse> scheduleRecurringAsync(OperationType operation, PlaceSearchQuery query, EventCodeResult result);

    Observable<PlaceEvent> fetchPriceQuote(SearchParams params, EventCodeResult result);

    List<CategoryDTO> listAddresses(EventCodeResult result);

    EventsResponse estimateShipping(EventsParams params);

    Observable<PlaceEvent> submitLocationCheckin(Place3 place, Location location, EventCodeResult result);

    Observable<FollowResult> fetchCustomerLoyalty(Place3 place, EventCodeResult result);

    Observable<PlaceEvent> submitPaymentAsync(QuestionResponse response, EventCodeResult result);

    Place3 sanitizeCustomer(Place3 place);

    WfComment2 buildQuote(AddWfCommentDto comment);

    Observable<PlaceEvent> fetchNotificationsFeed(EventCodeResult result);

    Observable<PlaceEvent> checkoutCartAsync(PlaceSearchQuery query, EventCodeResult result);

    PlacesResponse2 getCartTotals(PlaceSearchQuery query);

    /**
     * Returns nothing, so any outcome can only reach the caller through result.
     */
    void saveOrderAsync(CategoryDTO category, EventCodeResult result);

    List<CategoryDTO> listAllOrders();

    /**
     * The quantities are boxed Integers, so null is a possible argument here as well.
     */
    void updateCartQuantity(String id, PlaceSearchQuery query, Integer firstValue, Integer secondValue);

    Observable<PlaceEvent> fetchCartOffers(PlaceSearchQuery query, EventCodeResult result);

    Observable<ProductDetails> fetchProductDetails(String id, EventCodeResult result);

    /**
     * Declares NetworkException, so callers must handle it.
     */
    PeopleAtPlacesPage fetchPaymentToken(String id, QueryParams params) throws NetworkException;

    List<Place3> normalizeCustomers(List<Place3> places);

    void attachDeviceToken(String id, ContentsDTO contents);

    Observable<PlaceEvent> fetchRecommendations(CityRequest request, EventCodeResult result);

    Observable<PlaceEvent> fetchTrackingAsync(String id, EventCodeResult result);

    Observable<ProductDetails> fetchProductVariant(String id, VariantRequest request, EventCodeResult result);

    Observable<PlaceEvent> syncFeedbackAsync(Poll2 poll, boolean flag, EventCodeResult result);

    void clearSession();

    void resetSessionAsync(EventCodeResult result);

    EventDTO mergeProfile(EventDTO event);

    TrendingInnerResponse getAccountStatus(PaginationParams params);

    Observable<NearbyResponse> fetchCartSuggestions(PlaceSearchQuery query, EventCodeResult result);

    Observable<PlaceEvent> loadCartByCode(String id, PlaceSearchQuery query, EventCodeResult result);

    EventsResponse estimateDelivery(EventsParams params);

    GenericResponse<Place3> findCustomerByEmail(String id, GeoPointDto geoPoint);

    void updateBulkStatuses(List<WifiNetwork> networks, EventCodeResult result);

    Observable<PlaceEvent> fetchVoucherAsync(String id, EventCodeResult result);

    DynamicLinkResponseDTO mapOrderSummary(ContentActionRequest request);

    Observable<PlaceEvent> submitPostAsync(Post post, EventCodeResult result);

    Observable<PlaceEvent> mergeCustomerRecord(MergeRequest request, Place3 place, EventCodeResult result);

    Observable<PlaceEvent> tagCustomerAsync(Place3 place, List<String> tags, EventCodeResult result);

    EventDTO buildProfileFromOrder(EventsParams params);

    void archiveMessage(String id);

    Observable<PlaceEvent> refreshSessionAsync(String id, QueryParams params, EventCodeResult result);

    EventsResponse estimateTax(EventsParams params);

    /**
     * The quantities are boxed Integers, so null is a possible argument.
     */
    void updateCartItem(String id, String value, Integer firstValue, Integer secondValue);

    Observable<PlaceEvent> fetchPricingAsync(PricingRequest request, EventCodeResult result);

    void addToCartAsync(PlaceSearchQuery query, EventCodeResult result);

    List<WifiNetwork> listSavedItems(String id);

    InvoiceListResult<PhotosAtPlacesDTO> fetchLedger(ContentAtPlacesDetailQueryParam params);

    void deleteAttachment(String id);

    Observable<PlaceEvent> updateCustomerProfileAsync(Place3 place, QueryParams params, EventCodeResult result);

    EventDTO getProfileByToken(String id);

    /**
     * Declares NetworkException, so callers must handle it.
     */
    PeopleAtPlacesPage fetchAuthToken(PeopleAtPlacesQueryParams params) throws NetworkException;
}
