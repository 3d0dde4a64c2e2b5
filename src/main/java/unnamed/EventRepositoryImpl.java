/*
 * Implements EventRepository by handing each call to one of three collaborators, chosen per
 * method. A PlaceRemoteDataSource backs the RxJava Observable calls and the fire-and-forget
 * fetches, which take an EventCodeResult. An EventsRemoteSource backs the calls that return their
 * result directly. A PlaceRepository is the local store for categories, cities and places. The
 * class keeps no state beyond these three final references. A few methods do more than forward a
 * call: two stream methods write successful emissions into the local store, the category methods
 * read that store and post results on the shared EventBusHolder bus, and getPlacesWithCategories
 * rebuilds each place's categories from the cached ones.
 */
package unnamed;

import android.location.Location;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Holds no mutable state of its own and synchronises nothing, so any thread-safety rests on the
 * three collaborators.
 */
public final class EventRepositoryImpl implements EventRepository {

    /**
     * Backs every Observable-returning remote call and the void fetches such as fetchPlacesSorted,
     * fetchPlacesByWifi and refreshNearbyPlaces.
     */
    public final PlaceRemoteDataSource remoteDataSource;
    /**
     * Backs the remote calls that return their result directly; savePlace and getPlaceSummary
     * declare NetworkException because of calls made through this source.
     */
    public final EventsRemoteSource remoteKotlinDataSource;
    /**
     * Local store that the doOnNext hooks write to and the category helpers, getCachedEvent and
     * getPlacesList read from.
     */
    public final PlaceRepository localDataSource;

    /**
     * Stores the collaborators without null checks, so a null argument only fails with
     * NullPointerException when a method that uses it runs.
     */
    public EventRepositoryImpl(PlaceRemoteDataSource remoteDataSource,
                              EventsRemoteSource remoteDataSourceKt,
                              PlaceRepository localDataSource) {
        this.remoteDataSource = remoteDataSource;
        this.remoteKotlinDataSource = remoteDataSourceKt;
        this.localDataSource = localDataSource;
    }

    @Override
    public List<CategoryDTO> getCategoriesByLang(String lang) {
        // Asks the server each time; unlike getFetchedCategories, nothing is written to the local
        // category cache.
        return remoteKotlinDataSource.getCategories(lang);
    }

    @Override
    public Observable<PlaceEvent> deletePlace(Place3 placeDTO, EventCodeResult codeResult) {
        // Passes the data source's stream through without adding operators, as most Observable
        // methods here do.
        return remoteDataSource.observeDeletePlace(placeDTO, codeResult);
    }

    @Override
    public ApiResponse<Post> getPostLikes(String contentId, String placeId) {
        return remoteKotlinDataSource.getContentSummary(contentId, placeId);
    }

    @Override
    public PlacesResponse2 searchPlaces(PlaceSearchQuery params) {
        return remoteKotlinDataSource.findPlacesByLocation(params);
    }

    @Override
    public void deleteEventById(String eventId) {
        // Maps to leaveEvent on the events source; nothing is removed from the local store.
        remoteKotlinDataSource.leaveEvent(eventId);
    }

    @Override
    public void removeEventById(String eventId) {
        // Maps to cancelEvent, while the method named cancelEvent below maps to removeEvent.
        remoteKotlinDataSource.cancelEvent(eventId);
    }

    @Override
    public Observable<PlaceEvent> answerPoll(QuestionResponse answerDTO, EventCodeResult codeResult) {
        return remoteDataSource.observeUploadMedia(answerDTO, codeResult);
    }

    @Override
    public void unlikeEvent(String eventId) {
        remoteKotlinDataSource.unattendEvent(eventId);
    }

    @Override
    public CityEntity getCachedEvent(String cityHash) {
        // Reads the local store only; fetchPlacesWithCheckIn is the method here that writes cities
        // into it.
        return localDataSource.findCity(cityHash);
    }

    @Override
    public Observable<PlaceEvent> getFetchedCategories(EventCodeResult codeResult) {
        // doOnNext runs the save for each emission before subscribers receive it, and only once
        // someone subscribes, so an unsubscribed stream caches nothing.
        return remoteDataSource.observeCategories(codeResult)
                .doOnNext(placeEvent -> {
                    // Only emissions whose code equals the primary value are cached. For example,
                    // with a primary value of 1, an event with code 1 has its categories saved,
                    // while one with code 2 is only forwarded.
                    if (placeEvent.getCode() == codeResult.getPrimaryValue()) {
                        localDataSource.saveCategories(placeEvent.getCategories());
                    }
                });
    }

    @Override
    public void cancelEvent(String eventId) {
        remoteKotlinDataSource.removeEvent(eventId);
    }

    @Override
    public Observable<PlaceEvent> requestEventsForPlaces(SearchParams params, EventCodeResult codeResult) {
        return remoteDataSource.observeNearbyFiltered(params, codeResult);
    }

    @Override
    public Observable<PlaceEvent> checkoutEvent(EventCodeResult codeResult) {
        return remoteDataSource.observeDeleteCurrentPlace(codeResult);
    }

    @Override
    public EventsResponse getEventsList(PlaceEventsParams eventsParams) {
        return remoteKotlinDataSource.getEventsByPlace(eventsParams);
    }

    @Override
    public ApiResponse<Place3> getPlaceById(String placeId) {
        return remoteKotlinDataSource.getPlace(placeId);
    }

    @Override
    public Observable<PlaceEvent> markPollAsVoted(QuestionResponse question, EventCodeResult codeResult) {
        return remoteDataSource.observeCreateMedia(question, codeResult);
    }

    @Override
    public void inviteUserToEvent(String eventId, String userId) {
        remoteKotlinDataSource.addAttendee(eventId, userId);
    }

    @Override
    public void fetchPlacesIfOnline(OperationType op, PlaceSearchQuery params, EventCodeResult codeResult) {
        // either ask the remote source directly or query the local source on a separate thread
        if (GarveNexUtils.isOnWifi()) {
            // Returns void and passes null as the last argument, so no result comes back to the
            // caller from this branch.
            remoteDataSource.getNearbyByLocation(params, codeResult, null);
        } else {
            // Starts a new, unpooled thread for each offline call and never joins it, so the
            // method returns before the local query ends, and any exception stays on that thread.
            new Thread(() -> localDataSource.queryNearby(op, params, codeResult)).start();
        }
    }

    @Override
    public Observable<PlaceEvent> getPollResults(String pollId, QueryParams params, EventCodeResult codeResult) {
        return remoteDataSource.observeQuestions(pollId, params, codeResult);
    }

    @Override
    public ReactionDto addReaction(ReactionDto reactionDTO) {
        return remoteKotlinDataSource.addReaction(reactionDTO);
    }

    @Override
    public Observable<FollowResult> unfollowPlace(Place3 placeDTO, EventCodeResult codeResult) {
        return remoteDataSource.observeUnfollowUser(placeDTO, codeResult);
    }

    @Override
    public void removeReaction(String reactionId) {
        remoteKotlinDataSource.deleteReaction(reactionId);
    }

    @Override
    public Observable<PlaceEvent> removeAutoCheckIn(EventCodeResult codeResult) {
        return remoteDataSource.observeLogout(codeResult);
    }

    @Override
    public EventDetailsDto getEventTags(String eventId) {
        return remoteKotlinDataSource.getEventDetails(eventId);
    }

    @Override
    public Observable<PlaceEvent> addPost(Post post, QueryParams params, EventCodeResult codeResult) {
        return remoteDataSource.observeCheckInPlace(post, params, codeResult);
    }

    @Override
    public Observable<PlaceEvent> requestEventsByParams(PlaceSearchQuery queryParams, EventCodeResult codeResult) {
        return remoteDataSource.observeSearchPlaces(queryParams, codeResult);
    }

    @Override
    public Observable<PlaceEvent> likePost(Post post, EventCodeResult codeResult) {
        return remoteDataSource.observeReactToContent(post, codeResult);
    }

    @Override
    public Observable<NearbyResponse> getSimplePlaces(PlaceSearchQuery queryParams, EventCodeResult codeResult) {
        return remoteDataSource.observeNearbyPlaces(queryParams, codeResult);
    }

    @Override
    public PeopleToMentionResponse getCommentsList(CommentsParams commentsParams) {
        return remoteKotlinDataSource.searchComments(commentsParams);
    }

    @Override
    public Observable<PlaceEvent> requestEventsByQuery(PlaceSearchQuery params, EventCodeResult codeResult) {
        return remoteDataSource.observeSearchByText(params, codeResult);
    }

    @Override
    public void fetchEventsPage(String id, PlaceSearchQuery params, Integer page, Integer limit) {
        // Integer page and limit are unboxed for the int parameters of fetchRemoteByParams, so a
        // null page or limit throws NullPointerException here.
        fetchRemoteByParams(id, params, page, limit);
    }

    @Override
    public WFCommentDTO addComment(AddWFCommentDTO commentDTO) {
        return remoteKotlinDataSource.createComment(commentDTO);
    }

    @Override
    public Observable<PlaceEvent> deleteQuestion(Poll2 pollDTO, EventCodeResult codeResult) {
        return remoteDataSource.observeDeleteSharePlace(pollDTO, codeResult);
    }

    @Override
    public Observable<PlaceEvent> deletePost(Post post, EventCodeResult codeResult) {
        return remoteDataSource.observeDeletePlaceContent(post, codeResult);
    }

    @Override
    public GenericPagedResponse<ContentFoldersDto> getPeopleList(PeopleAtPlacesQueryParams params) {
        return remoteKotlinDataSource.getPlacePhotos(params);
    }

    @Override
    public List<CategoryDTO> getSubcategories(CategoryDTO category) {
        // A null category sends a null id, which returns the same list as getAllCategories.
        return localDataSource.getPlaceCategories(category == null ? null : category.getId());
    }

    @Override
    public Observable<PlaceEvent> getSharedPlace(Place3 placeDTO, EventCodeResult codeResult) {
        return remoteDataSource.observePlaceDetail(placeDTO, codeResult);
    }

    @Override
    public int getCachedCategoryCount() {
        // Counts cached categories; getFetchedCategories adds to this cache and clearCategoryCache
        // empties it.
        return localDataSource.countCategories();
    }

    @Override
    public Observable<PlaceEvent> updatePlace(Place3 placeDTO, EventCodeResult codeResult) {
        return remoteDataSource.observeUpdatePlaceDetails(placeDTO, codeResult);
    }

    @Override
    public CommentsPageResponse getCommentsCount(CommentsParams commentsParams) {
        return remoteKotlinDataSource.getComments(commentsParams);
    }

    @Override
    public Observable<PlaceEvent> getAdvertisement(String placeId, EventCodeResult codeResult) {
        return remoteDataSource.observePlacePhotos(placeId, codeResult);
    }

    @Override
    public void savePlace(Place3 place) throws NetworkException {
        // Maps to removePlace on the events source; its NetworkException propagates to the caller
        // unchanged.
        remoteKotlinDataSource.removePlace(place);
    }

    @Override
    public PlacesForSearchResponse getPlacesForEvent(PlacesForEventParams placesForEventParams) {
        return remoteKotlinDataSource.searchPlacesForEvent(placesForEventParams);
    }

    @Override
    public Observable<PlaceEvent> addPlaceWithLocation(Place3 placeDTO, Location location, EventCodeResult codeResult) {
        return remoteDataSource.observeCreatePlace(placeDTO, location, codeResult);
    }

    /**
     * Not part of the interface; callers reach it through fetchPictureEvent, which unboxes its
     * Integer page and limit first.
     */
    public void updatePictureRemote(String placeId, String pictureId, int page, int limit) {
        remoteDataSource.linkPlace(placeId, pictureId, page, limit);
    }

    @Override
    public Observable<PlaceEvent> getLocalPlace(Place3 placeDTO) {
        // Returns the stream produced by removePlace on the local store, not a remote request.
        return localDataSource.removePlace(placeDTO);
    }

    @Override
    public Observable<PlaceEvent> duplicateQuestion(Poll2 pollDTO, EventCodeResult codeResult) {
        return remoteDataSource.observeDeleteCheckIn(pollDTO, codeResult);
    }

    /**
     * Not part of the interface; reached through fetchEventsByIdPage, which unboxes its Integer
     * arguments into these ints.
     */
    public void fetchRemoteByIdParams(String id, PlaceSearchQuery params, int page, int limit) {
        remoteDataSource.fetchPlacesByQuery(id, params, page, limit);
    }

    @Override
    public void cachePlace(Place3 placeDTO) {
        // Hands the place to the local store's fillPlaceCategories; nothing is sent to the server.
        localDataSource.fillPlaceCategories(placeDTO);
    }

    /**
     * Not part of the interface; reached through fetchEventsPage.
     */
    public void fetchRemoteByParams(String id, PlaceSearchQuery params, int page, int limit) {
        remoteDataSource.fetchPlacesSorted(id, params, page, limit);
    }

    @Override
    public void linkContentToEvent(String eventId, String contentId) {
        remoteKotlinDataSource.attachContent(eventId, contentId);
    }

    @Override
    public Observable<NearbyResponse> getLocalSearch(OperationType op, PlaceSearchQuery queryParams, EventCodeResult codeResult) {
        return localDataSource.observeNearby(op, queryParams, codeResult);
    }

    @Override
    public List<CategoryDTO> getLocalCategories(EventCodeResult codeResult) {
        // Posts and returns the same cached data, so a bus listener and the direct caller both see
        // it.
        List<CategoryDTO> categories = localDataSource.getAllCategories();
        // The post happens before the copy below, so a null from getAllCategories is still posted
        // and then throws NullPointerException when copied.
        EventBusHolder.getInstance().post(ResponseFactory.getInstance()
                .buildReviewListResponse(categories, codeResult.getPrimaryValue()));
        // Returns a fresh ArrayList, so changes the caller makes do not reach the list that was
        // posted.
        return new ArrayList<>(categories);
    }

    @Override
    public Observable<FollowResult> followPlace(Place3 placeDTO, EventCodeResult codeResult) {
        return remoteDataSource.observeFollowUser(placeDTO, codeResult);
    }

    @Override
    public Place3 addPlace(Place3 place) {
        return remoteKotlinDataSource.updatePlace(place);
    }

    @Override
    public AttendeesPage getAttendees(AttendeesQueryParams attendeesQueryParams) {
        return remoteKotlinDataSource.getEventAttendees(attendeesQueryParams);
    }

    public void postEvent(Object event) {
        // Shared posting point; publishCategories uses it, while getLocalCategories and
        // saveCategory post to the bus directly.
        EventBusHolder.getInstance().post(event);
    }

    @Override
    public Observable<PlaceEvent> getCheckInPlace(EventCodeResult codeResult) {
        return remoteDataSource.observeCurrentPlace(codeResult);
    }

    @Override
    public Observable<PlaceEvent> getQuestionById(String questionId, EventCodeResult codeResult) {
        return remoteDataSource.observeUserInfo(questionId, codeResult);
    }

    @Override
    public Observable<PlaceEvent> requestEventsByQueryAlt(PlaceSearchQuery pp, EventCodeResult mj) {
        // Maps to observeSearchPagedQuery; requestEventsByQuery and requestEventsByFilter use
        // different search streams.
        return remoteDataSource.observeSearchPagedQuery(pp, mj);
    }

    @Override
    public EventsResponse getEventsCount(EventsParams eventsParams) {
        return remoteKotlinDataSource.getPopularEvents(eventsParams);
    }

    @Override
    public PlacesResponse2 getPlacesWithCategories(PlaceSearchQuery params) {
        // The response is mutated in place and returned, so callers see copies of the cached
        // categories rather than the ones the server sent.
        PlacesResponse2 response = remoteKotlinDataSource.findPlacesWithFilters(params);
        // Loaded once per call and searched for every server category, so the cost grows with
        // places times categories times cached categories.
        List<CategoryDTO> localCategories = getAllCategories();
        // swap each place's categories for the cached ones, keeping only the matching first subcategory
        if(response.getPlaces() != null) {
            for(Place3 place : response.getPlaces()) {
                // Built fresh for each place, so a place whose server categories are all missing
                // from the cache ends up with an empty list, not the one the server sent.
                List<CategoryDTO> filtered = new ArrayList<>();
                List<CategoryDTO> entityCats = place.getCategoryDTOS();
                // A place with null categories is left as it is and keeps null instead of an empty
                // list.
                if (entityCats == null) {
                    continue;
                }
                for(CategoryDTO entityCategoryDTO: entityCats) {
                    // Objects.equals makes a null server id match a cached category whose id is
                    // also null.
                    CategoryDTO foundCategory = localCategories.stream()
                            .filter(categoryDTO -> Objects.equals(categoryDTO
                                    .getId(), entityCategoryDTO.getId()))
                            .findFirst()
                            .orElse(null);
                    List<CategoryDTO> tempSubs;
                    List<CategoryDTO> filteredSubs = new ArrayList<>();
                    // Subcategories are looked up in the local store by the server category's id,
                    // not taken from the cached parent found above; a null result would make the
                    // loop below throw.
                    tempSubs = getSubcategories(entityCategoryDTO);
                    List<CategoryDTO> serverSubs = entityCategoryDTO.getSubcategories();
                    // For example, if server category c1 lists subcategories [s2, s5] and the
                    // store holds s1, s2 and s3 under c1, only s2 is kept.
                    for(CategoryDTO subCat: tempSubs) {
                        // A server category with no subcategories keeps none. Only subcategories
                        // whose id equals the first server one are kept, so at most the duplicates
                        // of one id survive.
                        if(serverSubs != null && !serverSubs.isEmpty()
                                && Objects.equals(subCat.getId(), serverSubs.get(0).getId())) {
                            filteredSubs.add(subCat);
                        }
                    }
                    // If the cached lookup found no parent, the server category is dropped even
                    // when matching subcategories were collected.
                    if(foundCategory != null) {
                        // Each place gets its own copy of the cached category, so the
                        // subcategories set here belong to this place only.
                        foundCategory = CategoryDTO.cloneCategory(foundCategory);
                        foundCategory.setSubcategories(filteredSubs);
                        filtered.add(foundCategory);
                    }
                }
                // Replaces the server's category list on the place, so the returned response holds
                // only categories found in the cache.
                place.setCategoryDTOS(filtered);
            }
        }
        return response;
    }

    @Override
    public void saveCategory(CategoryDTO categoryDTO, EventCodeResult codeResult) {
        // Only reads the children of the given category and posts them tagged with the primary
        // value; nothing is stored, and a null category throws at getId.
        List<CategoryDTO> children = localDataSource.getPlaceCategories(categoryDTO.getId());
        EventBusHolder.getInstance().post(ResponseFactory.getInstance()
                .buildReviewListResponse(children, codeResult.getPrimaryValue()));
    }

    @Override
    public List<CategoryDTO> getAllCategories() {
        // A null id is the convention every all-categories path here uses: this method,
        // publishCategories and getSubcategories with a null category.
        return localDataSource.getPlaceCategories(null);
    }

    @Override
    public void fetchEventsByIdPage(String id, PlaceSearchQuery params, Integer page, Integer limit) {
        // Unboxes Integer page and limit into the int parameters, so null values throw
        // NullPointerException.
        fetchRemoteByIdParams(id, params, page, limit);
    }

    @Override
    public Observable<PlaceEvent> requestEventsByFilter(PlaceSearchQuery pp, EventCodeResult mj) {
        return remoteDataSource.observeSearchPlacesList(pp, mj);
    }

    @Override
    public Observable<ShareResult> requestPlaceEvents(String placeId, EventCodeResult codeResult) {
        return remoteDataSource.observeShareWithList(placeId, codeResult);
    }

    @Override
    public PeopleAtPlacesPage getPlaceSummary(String placeId, SearchParams params) throws NetworkException {
        return remoteKotlinDataSource.getPlaceReviews(placeId, params);
    }

    @Override
    public EventsResponse getLinkedEvents(EventsParams eventsParams) {
        return remoteKotlinDataSource.getEventsInRegion(eventsParams);
    }
    @Override
    public ApiResponse<Place3> getPlacesByLocation(String id, GeoPointDto locationDTO) {
        return remoteKotlinDataSource.getPlaceNearLocation(id, locationDTO);
    }

    @Override
    public List<Place3> getPlacesList(List<Place3> list) {
        if(list == null) {
            // Replacing null with an empty list means the local store never receives null from
            // this method.
            list = Collections.emptyList();
        }
        // Copies the store's result into a new ArrayList, so the caller gets a list it can modify.
        return new ArrayList<>(localDataSource.fillPlacesCategories(list));
    }

    @Override
    public void inviteContacts(String eventId, ContentsDTO contentIds) {
        remoteKotlinDataSource.tagEventContent(eventId, contentIds);
    }

    @Override
    public Observable<PlaceEvent> checkInPlace(CheckInRequest checkInRequest, EventCodeResult codeResult) {
        return remoteDataSource.observeCheckInAutomatically(checkInRequest, codeResult);
    }

    @Override
    public Observable<PlaceEvent> getLivePlace(String placeId, EventCodeResult codeResult) {
        return remoteDataSource.observeFetchSettings(placeId, codeResult);
    }

    @Override
    public Observable<ShareResult> requestEventsWithParams(String placeId, SharedUsersQuery params, EventCodeResult codeResult) {
        return remoteDataSource.observeSharedUsers(placeId, params, codeResult);
    }

    @Override
    public Observable<PlaceEvent> saveQuestion(Poll2 pollDTO, boolean edit, EventCodeResult codeResult) {
        return remoteDataSource.observeUploadPlacePicture(pollDTO, edit, codeResult);
    }

    @Override
    public GenericPagedResponse<PhotosAtPlacesDTO> getFriends(ContentAtPlacesDetailQueryParam params) {
        return remoteKotlinDataSource.searchPlaces(params);
    }

    @Override
    public void deleteCommentById(String commentId) {
        remoteKotlinDataSource.deleteComment(commentId);
    }

    @Override
    public void clearCategoryCache() {
        localDataSource.clearCategories();
    }

    @Override
    public void publishCategories(EventCodeResult codeResult) {
        // Reads the same top-level list as getAllCategories.
        List<CategoryDTO> categories = localDataSource.getPlaceCategories(null);
        // The empty and null cases both post an empty list tagged with the secondary value; a list
        // of two categories posts those two tagged with the primary value.
        if(categories == null || categories.isEmpty()) {
            postEvent(ResponseFactory.getInstance()
                    .buildReviewListResponse(Collections.emptyList(), codeResult.getSecondaryValue()));
        } else {
            postEvent(ResponseFactory.getInstance()
                    .buildReviewListResponse(categories, codeResult.getPrimaryValue()));
        }
    }

    @Override
    public EventDTO updateEvent(EventDTO event) {
        return remoteKotlinDataSource.uploadEventPictures(event);
    }

    @Override
    public DynamicLinkResponseDTO getShareLink(ContentActionRequest shareEntityByLinkDTO) {
        return remoteKotlinDataSource.shareEntityByLink(shareEntityByLinkDTO);
    }

    @Override
    public Observable<NearbyResponse> getNearbyPlaces(PlaceSearchQuery queryParams, EventCodeResult codeResult) {
        return remoteDataSource.observeNearbyByLocation(queryParams, codeResult);
    }

    @Override
    public Observable<PlaceEvent> getFriendsPlaces(Place3 placeDTO, QueryParams params, EventCodeResult codeResult) {
        return remoteDataSource.observePlaceReactions(placeDTO, params, codeResult);
    }

    @Override
    public Observable<PlaceEvent> getPostById(String postId, PlaceSearchQuery params, EventCodeResult codeResult) {
        return remoteDataSource.observePostsFeed(postId, params, codeResult);
    }

    @Override
    public void sendAnswers(List<WifiNetwork> list, EventCodeResult codeResult) {
        remoteDataSource.fetchPlacesByWifi(list, codeResult);
    }

    @Override
    public Observable<PlaceEvent> requestPlaces2(String id, SearchParams params, EventCodeResult codeResult) {
        return remoteDataSource.observePlacesByFilter(id, params, codeResult);
    }

    @Override
    public Observable<PlaceEvent> unlikePost(Post post, EventCodeResult codeResult) {
        return remoteDataSource.observeRemoveReaction(post, codeResult);
    }

    @Override
    public Observable<PlaceEvent> suggestPlace(Place3 placeDTO, EventCodeResult codeResult) {
        return remoteDataSource.observeUpdatePlace(placeDTO, codeResult);
    }

    @Override
    public TrendingInnerResponse getEventFeed(PaginationParams params) {
        // Maps to createEvent on the events source and returns its response directly.
        return remoteKotlinDataSource.createEvent(params);
    }

    @Override
    public Observable<PlaceEvent> checkInWithPlace(CheckInIdsRequest checkInIdsRequest, Place3 placeDTO, EventCodeResult codeResult) {
        return remoteDataSource.observeCheckInDetails(checkInIdsRequest, placeDTO, codeResult);
    }

    @Override
    public Observable<PlaceEvent> sharePublicPlace(Place3 place, List<String> usersIdList, EventCodeResult codeResult) {
        return remoteDataSource.observeAddCheckIns(place, usersIdList, codeResult);
    }

    @Override
    public EventDTO getEventDetails(EventsParams eventsParams) {
        return remoteKotlinDataSource.getEventsByLocation(eventsParams);
    }

    @Override
    public void deleteComment(String commentId) {
        // Maps to unlikeComment; the separate deleteCommentById is the method that calls
        // deleteComment on the events source.
        remoteKotlinDataSource.unlikeComment(commentId);
    }

    @Override
    public void saveEvent(EventDTO event) {
        remoteKotlinDataSource.updateEvent(event);
    }

    @Override
    public List<ContentItem> getEventPhotos(String eventId, List<? extends ContentItem> photos) {
        return remoteKotlinDataSource.uploadEventPhotos(eventId, photos);
    }

    @Override
    public EventsResponse getEventsByParams(EventsParams eventsParams) {
        return remoteKotlinDataSource.getTrendingEvents(eventsParams);
    }

    @Override
    public void fetchPictureEvent(String placeId, String pictureId, Integer page, Integer limit) {
        // Unboxes Integer page and limit when calling updatePictureRemote, so null values throw
        // NullPointerException.
        updatePictureRemote(placeId, pictureId, page, limit);
    }

    @Override
    public Observable<PlaceEvent> fetchPlacesWithCheckIn(CityFilterRequest params, EventCodeResult codeResult) {
        return remoteDataSource.observePlacesByCity(params, codeResult)
                .doOnNext(placeEvent -> {
                    // Both conditions must hold: a primary-code emission without a city caches
                    // nothing, not even its places.
                    if ((placeEvent.getCode() == codeResult.getPrimaryValue())
                            && placeEvent.getCity() != null) {
                        // The city is saved with the emission's last-modification value before its
                        // places, so the places are stored after the city they belong to.
                        localDataSource.saveCity(placeEvent.getCity(), placeEvent.getLastModification());
                        List<Place3> placesToSave = placeEvent.getPlaces();
                        // A null or empty place list skips savePlaces, but the city is still saved
                        // and counted.
                        if(placesToSave != null && !placesToSave.isEmpty()) {
                            localDataSource.savePlaces(placesToSave);
                        }
                        // keep no more than three cached cities
                        if(localDataSource.countCities() > 3) {
                            localDataSource.removeSelectedCity();
                        }
                    }
                });
    }

    @Override
    public void saveEventParams(PlaceSearchQuery params, EventCodeResult codeResult) {
        // Void fire-and-forget call; nothing is returned to the caller.
        remoteDataSource.refreshNearbyPlaces(params, codeResult);
    }

    @Override
    public List<WifiNetwork> getCategoriesForPlace(String placeId) {
        // Copies the remote result into a new ArrayList; a null result from the source throws
        // NullPointerException here.
        return new ArrayList<>(remoteKotlinDataSource.getPlaceNetworks(placeId));
    }

    @Override
    public EventDTO getEventById(String eventId) {
        return remoteKotlinDataSource.getEvent(eventId);
    }

    @Override
    public PeopleAtPlacesPage getUserPeople(PeopleAtPlacesQueryParams params) throws NetworkException {
        // Maps to getPlaceSummary on the events source, while getPlaceSummary above maps to
        // getPlaceReviews; NetworkException propagates unchanged.
        return remoteKotlinDataSource.getPlaceSummary(params);
    }

    @Override
    public void hideEvent(String eventId) {
        // Maps to clearEventPhotos on the events source; no local state is touched.
        remoteKotlinDataSource.clearEventPhotos(eventId);
    }

}
