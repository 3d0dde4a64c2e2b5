/*
 * Declares, with no implementation, the operations callers use on places, events, posts, polls,
 * comments and categories. The methods come in three shapes. Those returning an RxJava Observable
 * all take an EventCodeResult, except getLocalPlace. Others return a response object or list
 * straight to the caller. Void methods hand nothing back through their return value. Whether a
 * call blocks, and when an Observable emits, is left to the implementing class.
 */
package unnamed;

import android.location.Location;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Observable;

import java.util.List;

/**
 * Of these methods, only savePlace, getPlaceSummary and getUserPeople declare the
 * checked NetworkException. The others can fail only with unchecked exceptions.
 */
public interface EventRepository {
    /**
     * Returns the list directly and is keyed by a language string, while getAllCategories takes no
     * key and getSubcategories keys by a parent CategoryDTO.
     */
    List<CategoryDTO> getCategoriesByLang(String lang);

    Observable<PlaceEvent> deletePlace(Place3 placeDTO, EventCodeResult codeResult);

    ApiResponse<Post> getPostLikes(String contentId, String placeId);

    PlacesResponse2 searchPlaces(PlaceSearchQuery params);

    /**
     * deleteEventById, removeEventById, cancelEvent, hideEvent and unlikeEvent share one
     * signature, a String id and no result. Only the method name tells a caller which operation
     * runs, and the compiler cannot catch a swapped call.
     */
    void deleteEventById(String eventId);

    CityEntity getCachedEvent(String cityHash);

    void removeEventById(String eventId);

    Observable<PlaceEvent> answerPoll(QuestionResponse answerDTO, EventCodeResult codeResult);

    void unlikeEvent(String eventId);

    Observable<PlaceEvent> getFetchedCategories(EventCodeResult codeResult);

    void cancelEvent(String eventId);

    /**
     * The wildcard parameter accepts a list of any ContentItem subtype, but the result is typed as
     * plain ContentItem, so a caller must cast to get the subtype back.
     */
    List<ContentItem> getEventPhotos(String eventId, List<? extends ContentItem> photos);

    void saveEvent(EventDTO event);

    Observable<PlaceEvent> checkoutEvent(EventCodeResult codeResult);

    void removeReaction(String reactionId);

    EventsResponse getEventsList(PlaceEventsParams eventsParams);

    ApiResponse<Place3> getPlaceById(String placeId);

    Observable<PlaceEvent> getSharedPlace(Place3 placeDTO, EventCodeResult codeResult);

    void inviteUserToEvent(String eventId, String userId);

    /**
     * Takes an EventCodeResult yet returns nothing, so any outcome of the call cannot come back
     * through the return value.
     */
    void fetchPlacesIfOnline(OperationType op, PlaceSearchQuery params, EventCodeResult codeResult);

    ReactionDto addReaction(ReactionDto reactionDTO);

    Observable<PlaceEvent> getPollResults(String pollId, QueryParams params, EventCodeResult codeResult);

    AttendeesPage getAttendees(AttendeesQueryParams attendeesQueryParams);

    /**
     * followPlace and unfollowPlace emit FollowResult rather than PlaceEvent, so their subscribers
     * handle a different item type from the other place operations.
     */
    Observable<FollowResult> unfollowPlace(Place3 placeDTO, EventCodeResult codeResult);

    void deleteCommentById(String commentId);

    Observable<PlaceEvent> removeAutoCheckIn(EventCodeResult codeResult);

    EventDetailsDto getEventTags(String eventId);

    Observable<PlaceEvent> addPost(Post post, QueryParams params, EventCodeResult codeResult);

    Observable<PlaceEvent> requestEventsByParams(PlaceSearchQuery queryParams, EventCodeResult codeResult);

    Observable<PlaceEvent> likePost(Post post, EventCodeResult codeResult);

    Observable<NearbyResponse> getSimplePlaces(PlaceSearchQuery queryParams, EventCodeResult codeResult);

    PeopleToMentionResponse getCommentsList(CommentsParams commentsParams);

    Observable<PlaceEvent> requestEventsByQuery(PlaceSearchQuery params, EventCodeResult codeResult);

    /**
     * page and limit are boxed Integers, so the signature lets a caller pass null; what null means
     * is up to the implementation.
     */
    void fetchEventsPage(String id, PlaceSearchQuery params, Integer page, Integer limit);

    Observable<PlaceEvent> deletePost(Post post, EventCodeResult codeResult);

    Observable<PlaceEvent> deleteQuestion(Poll2 pollDTO, EventCodeResult codeResult);

    GenericPagedResponse<ContentFoldersDto> getPeopleList(PeopleAtPlacesQueryParams params);

    List<CategoryDTO> getSubcategories(CategoryDTO category);

    Observable<PlaceEvent> updatePlace(Place3 placeDTO, EventCodeResult codeResult);

    /**
     * Returns a primitive int, so there is no null to signal an absent cache; every case must map
     * to a number.
     */
    int getCachedCategoryCount();

    Observable<PlaceEvent> suggestPlace(Place3 placeDTO, EventCodeResult codeResult);

    CommentsPageResponse getCommentsCount(CommentsParams commentsParams);

    Observable<PlaceEvent> getAdvertisement(String placeId, EventCodeResult codeResult);

    /**
     * Because NetworkException is checked, every caller must catch it or declare it.
     */
    void savePlace(Place3 place) throws NetworkException;

    PlacesForSearchResponse getPlacesForEvent(PlacesForEventParams placesForEventParams);

    /**
     * The one Observable method without an EventCodeResult parameter.
     */
    Observable<PlaceEvent> getLocalPlace(Place3 placeDTO);

    Observable<PlaceEvent> duplicateQuestion(Poll2 pollDTO, EventCodeResult codeResult);

    void cachePlace(Place3 placeDTO);

    void linkContentToEvent(String eventId, String contentId);

    Observable<NearbyResponse> getLocalSearch(OperationType op, PlaceSearchQuery queryParams, EventCodeResult codeResult);

    Observable<PlaceEvent> requestEventsForPlaces(SearchParams params, EventCodeResult codeResult);

    /**
     * Takes an EventCodeResult but returns the list synchronously rather than as an Observable.
     */
    List<CategoryDTO> getLocalCategories(EventCodeResult codeResult);

    EventsResponse getEventsCount(EventsParams eventsParams);

    /**
     * The only method here that takes an android.location.Location, passed alongside the place.
     */
    Observable<PlaceEvent> addPlaceWithLocation(Place3 placeDTO, Location location, EventCodeResult codeResult);

    Observable<FollowResult> followPlace(Place3 placeDTO, EventCodeResult codeResult);

    Observable<PlaceEvent> markPollAsVoted(QuestionResponse question, EventCodeResult codeResult);

    Place3 addPlace(Place3 place);

    WFCommentDTO addComment(AddWFCommentDTO commentDTO);

    Observable<PlaceEvent> getCheckInPlace(EventCodeResult codeResult);

    /**
     * requestEventsByQuery, requestEventsByQueryAlt and requestEventsByFilter take the same two
     * parameter types and return the same type. Overload rules cannot tell them apart, so the name
     * alone selects the operation.
     */
    Observable<PlaceEvent> requestEventsByQueryAlt(PlaceSearchQuery pp, EventCodeResult mj);

    PlacesResponse2 getPlacesWithCategories(PlaceSearchQuery params);

    void saveCategory(CategoryDTO categoryDTO, EventCodeResult codeResult);

    List<CategoryDTO> getAllCategories();

    void fetchEventsByIdPage(String id, PlaceSearchQuery params, Integer page, Integer limit);

    Observable<PlaceEvent> requestEventsByFilter(PlaceSearchQuery pp, EventCodeResult mj);

    Observable<ShareResult> requestPlaceEvents(String placeId, EventCodeResult codeResult);

    PeopleAtPlacesPage getPlaceSummary(String placeId, SearchParams params) throws NetworkException;

    List<Place3> getPlacesList(List<Place3> list);

    void inviteContacts(String eventId, ContentsDTO contentIds);

    Observable<PlaceEvent> fetchPlacesWithCheckIn(CityFilterRequest params, EventCodeResult codeResult);

    Observable<PlaceEvent> getQuestionById(String questionId, EventCodeResult codeResult);

    Observable<ShareResult> requestEventsWithParams(String placeId, SharedUsersQuery params, EventCodeResult codeResult);

    /**
     * The boolean edit parameter is the only input beyond the Poll2 and EventCodeResult that
     * deleteQuestion and duplicateQuestion also take.
     */
    Observable<PlaceEvent> saveQuestion(Poll2 pollDTO, boolean edit, EventCodeResult codeResult);

    void clearCategoryCache();

    void publishCategories(EventCodeResult codeResult);

    EventDTO updateEvent(EventDTO event);

    TrendingInnerResponse getEventFeed(PaginationParams params);

    Observable<NearbyResponse> getNearbyPlaces(PlaceSearchQuery queryParams, EventCodeResult codeResult);

    Observable<PlaceEvent> getPostById(String postId, PlaceSearchQuery params, EventCodeResult codeResult);

    EventsResponse getLinkedEvents(EventsParams eventsParams);

    ApiResponse<Place3> getPlacesByLocation(String id, GeoPointDto locationDTO);

    void sendAnswers(List<WifiNetwork> list, EventCodeResult codeResult);

    Observable<PlaceEvent> getLivePlace(String placeId, EventCodeResult codeResult);

    DynamicLinkResponseDTO getShareLink(ContentActionRequest shareEntityByLinkDTO);

    Observable<PlaceEvent> unlikePost(Post post, EventCodeResult codeResult);

    Observable<PlaceEvent> checkInWithPlace(CheckInIdsRequest checkInIdsRequest, Place3 placeDTO, EventCodeResult codeResult);

    Observable<PlaceEvent> sharePublicPlace(Place3 place, List<String> usersIdList, EventCodeResult codeResult);

    EventDTO getEventDetails(EventsParams eventsParams);

    /**
     * deleteComment and deleteCommentById share a signature of one String id and no result.
     */
    void deleteComment(String commentId);

    Observable<PlaceEvent> requestPlaces2(String id, SearchParams params, EventCodeResult codeResult);

    EventsResponse getEventsByParams(EventsParams eventsParams);

    void fetchPictureEvent(String placeId, String pictureId, Integer page, Integer limit);

    Observable<PlaceEvent> checkInPlace(CheckInRequest checkInRequest, EventCodeResult codeResult);

    void saveEventParams(PlaceSearchQuery params, EventCodeResult codeResult);

    /**
     * Returns WifiNetwork items, the same element type that sendAnswers accepts.
     */
    List<WifiNetwork> getCategoriesForPlace(String placeId);

    GenericPagedResponse<PhotosAtPlacesDTO> getFriends(ContentAtPlacesDetailQueryParam params);

    void hideEvent(String eventId);

    Observable<PlaceEvent> getFriendsPlaces(Place3 placeDTO, QueryParams params, EventCodeResult codeResult);

    /**
     * Returns the EventDTO directly, while getEventDetails also returns an EventDTO but looks it
     * up through EventsParams.
     */
    EventDTO getEventById(String eventId);

    PeopleAtPlacesPage getUserPeople(PeopleAtPlacesQueryParams params) throws NetworkException;

    /** A place's pictures, a page at a time; the answer is posted on the bus as a PlaceEvent (successCode / errorCode). */
    void fetchRemoteByIdParams(String id, PlaceSearchQuery params, int successCode, int errorCode);

    /** Deletes a place's picture; the answer is posted on the bus as a MenuImageEvent (successCode / errorCode). */
    void updatePictureRemote(String placeId, String pictureId, int successCode, int errorCode);
}
