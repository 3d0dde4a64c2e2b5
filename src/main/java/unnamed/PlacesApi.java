/*
 * Declares the Retrofit HTTP endpoints for places, events, polls, comments, reactions, wall posts,
 * check-ins and sharing; Retrofit generates the implementation, and each method returns an
 * unexecuted Call that the caller runs with execute or enqueue. Paths are relative, so they
 * resolve against the base URL of the Retrofit instance that creates this interface. Many
 * identifiers travel in request headers such as Place, Content or question rather than in the
 * path. Boxed query and header arguments are left out of the request when null, primitive ones are
 * always sent, and a null path argument makes Retrofit throw.
 */
package unnamed;

import kotlin.Unit;

import java.util.List;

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

public interface PlacesApi {

    /**
     * The body is serialized by the converter configured on the Retrofit instance, and the
     * response is read back as the same type.
     */
    @POST("v1/places/poll/answers")
    Call<QuestionResponse> createPollAnswer(@Body QuestionResponse pollAnswer);

    /**
     * Sends no body; the content is identified only by the Content header.
     */
    @POST("v1/places/contents/likes")
    Call<ApiResponse<Like>> getContentLikes(@Header("Content") String contentId);

    /**
     * The place id goes in the Place header while the Place2 body is sent alongside it.
     */
    @POST("v1/places/suggestions")
    Call<ItemResponse> getPlaceSuggestions(@Header("Place") String placeId, @Body Place2 place);

    /**
     * name and page are dropped when null while limit is always sent; e.g. name null, page 2,
     * limit 20 gives v1/places/public?page=2&limit=20. getPrivatePlaces, getSavedPlaces and
     * getCheckinPlaces take the same three arguments.
     */
    @GET("v1/places/public")
    Call<EntityResponse2> getPublicPlaces(@Query("name") String name, @Query("page") Integer page, @Query("limit") int limit);

    /**
     * The files list must be unnamed parts, each carrying its own part headers, while data is
     * added as the part named multiPollQuestionRequestView.
     */
    @Multipart
    @POST("v1/places/poll/questions/multi")
    Call<ApiResponse<MassPollQuestionsResponse>> createMultiPollQuestions(@Part List<MultipartBody.Part> files, @Part("multiPollQuestionRequestView") RequestBody data);

    @GET("v2/places/categories/event")
    Call<ApiResponse<List<CategoryDTO>>> getEventCategories(@Query("lang") String lang);

    /**
     * Both ids fill path segments, so neither may be null.
     */
    @POST("v1/places/events/{eventId}/confirm/{userId}")
    Call<Unit> confirmEventAttendance(@Path("eventId") String eventId, @Path("userId") String userId);

    @GET("v1/places/bssid")
    Call<SearchResults> getPlaceByBssid(@Query("bssid") String bssidFormatted);

    /**
     * A null latitude or longitude omits that header, so the same body can be posted without a
     * position; getUserPlaces posts to this same path with no headers at all.
     */
    @POST("v1/users/places")
    Call<ItemResponse> updateUserPlaces(@Body Place2 place, @Header("latitude") Double myLat, @Header("longitude") Double myLon);

    /**
     * Both ids travel as headers, and the trailing slash of the path is kept as written.
     */
    @DELETE("v1/places/contents/likes/")
    Call<Object> deleteContentLike(@Header("Content") String contentId, @Header("Like") String likeId);

    /**
     * limit and page are primitives and therefore always appear in the query.
     */
    @GET("v1/places/comments/{type}/{id}")
    Call<ApiResponse<CommentsPageResponse>> getComments(@Path("type") String type, @Path("id") String id, @Query("limit") int limit, @Query("page") int page);

    /**
     * The two boolean flags always appear as true or false, while resultPage, initialRequest,
     * offset and priorityContentId are dropped when null; e.g. limit 10, offset 20 and all other
     * boxed values null gives
     * ?limit=10&only_media=false&offset=20&with_friendship_relevance=false.
     */
    @GET("v2/places/wall/posts")
    Call<ApiResponse<PostsPageResponse>> getWallPosts(@Header("Place") String place, @Query("limit") int limit, @Query("page") Integer resultPage, @Query("only_media") boolean loadPostWithAttachmentsOnly, @Query("moment_initial_request") Long initialRequest, @Query("offset") Integer offset, @Query("with_friendship_relevance") boolean sortByFriendship, @Query("priority_content_id") String priorityContentId);

    /**
     * getNearbyPlacesDetailed, getNearbyPlaces and getNearbyPlacesSimple hit this same path; they
     * differ only in query parameters and declared response type, and this variant adds the
     * measure_box and distance_box pair.
     */
    @GET("v1/places/location/{latitude}/{longitude}/nearby")
    Call<EntityResponse5> getNearbyPlacesByBox(@Path("latitude") double myLatitude, @Path("longitude") double myLongitude, @Query("measure_box") String measure, @Query("distance_box") double distance);

    @GET("v1/places/private")
    Call<EntityResponse2> getPrivatePlaces(@Query("name") String name, @Query("page") Integer page, @Query("limit") int limit);

    @GET("v1/users/savedplaces/places")
    Call<SearchResults> getSavedPlaces(@Query("name") String name, @Query("page") Integer page, @Query("limit") int limit);


    //
    // Events
    //
    @POST("v1/places/events")
    @Multipart
    Call<ApiResponse<EventDTO>> createEvents(@Part("eventView") RequestBody eventView, @Part List<MultipartBody.Part> files);

    @DELETE("v1/places/events/{eventId}")
    Call<Unit> deleteEvent(@Path("eventId") String eventId);


    /**
     * This and the other attendance calls below send no body; the action is chosen only by the
     * last path segment.
     */
    @POST("v1/places/events/{eventId}/interested")
    Call<Unit> markEventInterested(@Path("eventId") String eventId);

    @POST("v1/places/events/{eventId}/uninterested")
    Call<Unit> markEventUninterested(@Path("eventId") String eventId);

    @POST("v1/places/events/{eventId}/attend")
    Call<Unit> markEventAttending(@Path("eventId") String eventId);

    /**
     * Every argument is primitive, so all four queries are always present; requestTime is sent as
     * a plain long.
     */
    @GET("v1/places/events/upcoming/event")
    Call<ApiResponse<EventDTO>> getUpcomingEvents(@Query("latitude") double latitude, @Query("longitude") double longitude, @Query("measure") String measure, @Query("requestTime") long requestTime);

    @GET("v1/places/events/myevents/attended")
    Call<ApiResponse<EventsResponse>> getAttendedEvents(@Query("page") int page, @Query("limit") int limit, @Query("latitude") double latitude, @Query("longitude") double longitude, @Query("measure") String measure, @Query("requestTime") long requestTime);

    @POST("v1/places/events/{eventId}/notattend")
    Call<Unit> markEventNotAttending(@Path("eventId") String eventId);

    @GET("v1/places/events/organizer/myevents")
    Call<ApiResponse<EventsResponse>> getOrganizerEvents(@Query("page") int page, @Query("limit") int limit, @Query("latitude") double latitude, @Query("longitude") double longitude, @Query("measure") String measure, @Query("requestTime") long requestTime);

    @GET("v1/places/events/nearby/events")
    Call<ApiResponse<EventsResponse>> getNearbyEvents(@Query("latitude") double latitude, @Query("longitude") double longitude, @Query("measure") String measure, @Query("requestTime") long requestTime, @Query("page") int page, @Query("limit") int limit);

    /**
     * placeId fills the path here, unlike most place calls, which pass it in the Place header.
     */
    @GET("v1/places/events/{placeId}/all")
    Call<ApiResponse<EventsResponse>> getPlaceEvents(@Path("placeId") String placeId, @Query("page") int page, @Query("limit") int limit, @Query("latitude") double latitude, @Query("longitude") double longitude, @Query("measure") String measure, @Query("requestTime") long requestTime);

    @POST("v1/places/comments/report/comment/{id}")
    Call<Unit> reportComment(@Path("id") String id);

    /**
     * sortBy and filter are dropped when null, as are the boxed page and momentInitialRequest.
     */
    @GET("v1/places/peopleatplace/")
    Call<ApiResponse<PeopleAtPlacesPage>> getPeopleAtPlace(@Header("Place") String placeId,
                                                                    @Query("limit") int limit,
                                                                    @Query("page") Integer page,
                                                                    @Query("sort_by") String sortBy,
                                                                    @Query("filter_by") String filter,
                                                                    @Query("initial_request") Long momentInitialRequest);

    /**
     * Coordinates are boxed query values here, so a null latitude or longitude is simply left out
     * rather than rejected.
     */
    @GET("v1/places/peopleatplaces/")
    Call<ApiResponse<PeopleAtPlacesPage>> getPeopleAtPlaces(@Query("limit") int limit,
                                                                     @Query("page") Integer page,
                                                                     @Query("filter_distance") String filterDistance,
                                                                     @Query("filter_gender") String filterGender,
                                                                     @Query("initial_request") Long momentInitialRequest,
                                                                     @Query("latitude") Double latitude,
                                                                     @Query("longitude") Double longitude);

    /**
     * The place id in the Place header and the Place2 body are sent together in one PUT.
     */
    @PUT("v2/places/")
    Call<PlaceWrapper> updatePlace(@Header("Place") String place, @Body Place2 place2);


    /**
     * Same query set as getNearbyPlaces plus available_for_post and content_source_type, but with
     * primitive path coordinates and an EntityResponse5 result.
     */
    @GET("v1/places/location/{latitude}/{longitude}/nearby")
    Call<EntityResponse5> getNearbyPlacesDetailed(
            @Path("latitude") double lat,
            @Path("longitude") double lon,
            @Query("q") String q,
            @Query("limit") int limit,
            @Query("page") Integer page,
            @Query("measure") String measure,
            @Query("sort_by") String sortBy,
            @Query("sort_type") String sortType,
            @Query("categorize_by") String categorizeBy,
            @Query("filter_by") String filterBy,
            @Query("cityHash") String cityHash,
            @Query("moment_initial_request") Long momentInitialRequest,
            @Query("latitude_box") Double latitudeBox,
            @Query("longitude_box") Double longitudeBox,
            @Query("parent_id") String parentId,
            @Query("available_for_post") Boolean availableForPost,
            @Query("content_source_type") String contentSourceType);

    /**
     * lastModificationTime is dropped from the query when null.
     */
    @GET("v1/places/nearby/sync/byCity")
    Call<EntityResponse5> getNearbyPlacesByCity(@Query("limit") int limit, @Query("page") Integer page, @Query("filter_by") String filterBy, @Query("cityHash") String cityHash, @Query("lastmodification") Long lastModificationTime);

    /**
     * A distinct simple/nearby path that takes only paging and sorting parameters.
     */
    @GET("v1/places/location/{latitude}/{longitude}/simple/nearby")
    Call<EntityResponse5> getNearbyPlacesSimpleByCoords(
            @Path("latitude") double lat,
            @Path("longitude") double lon,
            @Query("limit") int limit,
            @Query("page") Integer page,
            @Query("sort_by") String sortBy,
            @Query("sort_type") String sortType
    );

    /**
     * Takes the same ContentActionRequest type that BasePlaceFragment.share builds.
     */
    @POST("v1/places/dynamiclink")
    Call<ApiResponse<DynamicLinkResponseDTO>> getDynamicLink(@Body ContentActionRequest request);

    /**
     * The Double path coordinates make a null latitude or longitude throw before any request is
     * sent.
     */
    @GET("v1/places/location/{latitude}/{longitude}/nearby")
    Call<ApiResponse<PlacesResponse2>> getNearbyPlaces(
            @Path("latitude") Double pLat,
            @Path("longitude") Double pLon,
            @Query("q") String q,
            @Query("limit") int limit,
            @Query("page") Integer page,
            @Query("measure") String measure,
            @Query("sort_by") String sortBy,
            @Query("sort_type") String sortType,
            @Query("categorize_by") String categorizeBy,
            @Query("filter_by") String filterBy,
            @Query("cityHash") String cityHash,
            @Query("moment_initial_request") Long momentInitialRequest,
            @Query("latitude_box") Double latitudeBox,
            @Query("longitude_box") Double longitudeBox,
            @Query("parent_id") String parentId
    );


    /**
     * The userId argument is what gets sent in the Place header.
     */
    @GET("v1/places/networks")
    Call<NetworkListResponse> getNetworks(@Header("Place") String userId);

    /**
     * One file part plus a named pollResultView part.
     */
    @POST("v1/places/poll/wall/postpollresult")
    @Multipart
    Call<Unit> postPollResult(@Part MultipartBody.Part files, @Part("pollResultView") RequestBody pollResult);

    /**
     * createPollQuestion and updatePollQuestion share this path and part layout, differing only in
     * POST versus PUT.
     */
    @POST("v1/places/poll/questions")
    @Multipart
    Call<EntityResponse> createPollQuestion(@Part MultipartBody.Part files, @Part("pollQuestionView") RequestBody pollQuestion);

    @PUT("v1/places/poll/questions")
    @Multipart
    Call<EntityResponse> updatePollQuestion(@Part MultipartBody.Part files, @Part("pollQuestionView") RequestBody pollQuestion);

    /**
     * The question id travels in the question header for duplicate, detail and delete alike.
     */
    @POST("v1/places/poll/questions/duplicate")
    Call<Object> duplicatePollQuestion(@Header("question") String question);

    @GET("v1/places/poll/questions/detail")
    Call<EntityResponse> getPollQuestionDetail(@Header("question") String questionId);

    @DELETE("v1/places/poll/questions")
    Call<Object> deletePollQuestion(@Header("question") String questionId);

    @GET("v1/places/poll/wall/info")
    Call<PollInfoResponse> getPollInfo(@Header("Place") String placeId);

    /**
     * The page query receives the offset argument and initial_request receives
     * lastGPSPositionTimestamp; each boxed value is dropped when null.
     */
    @GET("v2/places/contentsatplaces")
    Call<ApiResponse<GenericPagedResponse<ContentFoldersDto>>> getContentsAtPlaces(
            @Query("limit") int limit,
            @Query("page") Integer offset,
            @Query("filter_distance") String filterDistance,
            @Query("initial_request") Long lastGPSPositionTimestamp,
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude
    );

    /**
     * LocationScope is turned into query text by the instance's string converter, which falls back
     * to toString.
     */
    @GET("v2/places/contentsatplaces/detail")
    Call<ApiResponse<GenericPagedResponse<PhotosAtPlacesDTO>>> getContentsAtPlacesDetail(
            @Query("limit") int limit,
            @Query("page") Integer offset,
            @Query("filter_distance") LocationScope filterDistance,
            @Query("initial_request") Long momentInitialRequest,
            @Query("owner_id") String ownerId,
            @Query("fs_id") String fsId
    );


    @GET("v1/places/sharewith")
    Call<ShareWithResponse> getShareWithPlace(@Header("Place") String placeId);

    /**
     * endPoint fills the last path segment; page and limit are always sent, and filter is dropped
     * when null.
     */
    @GET("v1/places/sharewith/{endPoint}")
    Call<ShareWithResponse> getShareWith(@Header("Place") String placeId,
                                            @Path("endPoint") String endPoint,
                                            @Query("page") int pageNumber,
                                            @Query("limit") int limit,
                                            @Query("filter") String filter);

    /**
     * sort_by and sort_type are dropped when null, and so is a null resultPage.
     */
    @GET("v1/places/reviews")
    Call<ReviewsDetailWrapper> getPlaceReviews(
            @Header("Place") String placeId,
            @Query("limit") int limit,
            @Query("sort_by") String sort_by,
            @Query("sort_type") String sort_type,
            @Query("page") Integer resultPage
    );

    @GET("v1/places/poll/questions/live")
    Call<ApiResponse<QuestionsPage>> getLivePollQuestions(@Header("Place") String placeId, @Query("page") Integer page, @Query("limit") int limit);

    @GET("v1/places/advancedoptions")
    Call<ApiResponse<TabOptions>> getAdvancedOptions(@Header("Place") String placeId);

    /**
     * A null keepPostNhrs leaves keep_post_nhrs out of the query, while the post itself travels as
     * the body.
     */
    @POST("v1/places/wall/posts")
    Call<ApiResponse<Post>> updateWallPost(@Header("Place") String placeId, @Body Post mPost, @Query("keep_post_nhrs") Boolean keepPostNhrs);

    /**
     * The body is the list of user ids to share the place with.
     */
    @POST("v1/users/sharing/place")
    Call<Object> sharePlaceWithUsers(@Header("Place") String placeId, @Body List<String> users);

    @GET("v1/places/pictures")
    Call<PictureListResponse> getPlacePictures(@Header("Place") String placeId,
                                              @Query("limit") int limit,
                                              @Query("page") Integer page);

    /**
     * Both the place and the picture are identified by headers.
     */
    @DELETE("v1/places/pictures/")
    Call<Object> deletePicture(@Header("Place") String placeId, @Header("Picture") String pictureId);

    @POST("v1/places/auto/checkin/wifi")
    Call<PlaceWrapper> checkinWifi(@Body CheckInRequest request);

    @GET("v1/users/checkin/places")
    Call<SearchResults> getCheckinPlaces(@Query("name") String name, @Query("page") Integer page, @Query("limit") int limit);

    @GET("v1/places/simple")
    Call<ApiResponse<Place3>> getPlaceSimple(@Header("Place") String placeId);

    @GET("v1/places/location/{latitude}/{longitude}/nearby")
    Call<ApiResponse<PlacesResponse2>> getNearbyPlacesSimple(
            @Path("latitude") double pLat,
            @Path("longitude") double pLon,
            @Query("limit") int limit,
            @Query("page") Integer page,
            @Query("measure") String measure,
            @Query("sort_by") String sortBy,
            @Query("sort_type") String sortType,
            @Query("moment_initial_request") Long momentInitialRequest
    );

    @DELETE("v1/places/comments/{id}")
    Call<Unit> deleteComment(@Path("id") String commentId);

    /**
     * The body is a list of place ids, so several places can be checked into in one request.
     */
    @POST("v2/places/checkin/")
    Call<ApiResponse<Place3>> checkinToPlaces(@Body List<String> placeIds);

    @HTTP(method = "DELETE", path = "v1/places/events/{eventId}/content", hasBody = true)
    Call<Unit> deleteEventContent(@Path("eventId") String eventId, @Body ContentsDTO contentsDTO);

    @GET("v1/places/checkin/myfiesta/listeners")
    Call<ReactionsResponse> getCheckinListeners(@Header("Place") String placeId, @Query("limit") int limit, @Query("page") Integer page);

    @GET("v1/places/checkin/myfiesta/listeners/count")
    Call<PlaceResponse> getCheckinListenersCount(@Header("Place") String placeId);

    @PUT("v1/places/poll/answers")
    Call<EntityResponse> updatePollAnswer(@Body QuestionResponse pollAnswer);

    @GET("v1/places/events/{eventId}/userdetail")
    Call<ApiResponse<EventDetailsDto>> getEventUserDetail(@Path("eventId") String eventId);

    @POST("v1/places/reactions")
    Call<ApiResponse<ReactionDto>> postReaction(@Body ReactionDto reactionDto);

    @DELETE("v1/places/reactions/{reactionid}")
    Call<Unit> deleteReaction(@Path("reactionid") String reactionId);

    /**
     * Null Double coordinates in the path make the call throw.
     */
    @GET("v2/places/nolocation/{latitude}/{longitude}/nearby")
    Call<ApiResponse<Place3>> getNoLocationPlaces(@Header("Place") String placeId, @Path("latitude") Double latitude, @Path("longitude") Double longitude);

    /**
     * Uploads the file parts to the event's content path; removeEventContent and
     * deleteEventContent work on the same content under that event.
     */
    @POST("v1/places/events/{eventId}/content")
    @Multipart
    Call<ApiResponse<List<ContentItem>>> getEventContent(@Path("eventId") String eventId, @Part List<MultipartBody.Part> files);

    @POST("v1/places/comments")
    Call<ApiResponse<WFCommentDTO>> postComment(@Body AddWFCommentDTO wfComment);

    @GET("v1/places/events/{eventId}/people")
    Call<ApiResponse<AttendeesPage>> getEventPeople(@Path("eventId") String eventId, @Query("page") int page, @Query("limit") int limit);

    /**
     * Same PaginationParams body as getInterests, with the coordinates in the path, where a null
     * value throws.
     */
    @POST("v2/places/interest/location/{latitude}/{longitude}")
    Call<ApiResponse<TrendingInnerResponse>> getInterestsAtLocation(@Body PaginationParams paginationParams, @Path("latitude") Double latitude, @Path("longitude") Double longitude);

    @POST("v2/places/interest/")
    Call<ApiResponse<TrendingInnerResponse>> getInterests(@Body PaginationParams paginationParams);

    @GET("v2/places/wall/post")
    Call<ApiResponse<Post>> createWallPost(@Header("Content") String id, @Header("Place") String owner);

    /**
     * includeLinkedContent is primitive, so all=true or all=false is always present.
     */
    @DELETE("v1/places/wall/posts/")
    Call<Object> deleteWallPost(@Header("Post") String postId, @Query("all") boolean includeLinkedContent);

    @PUT("v1/places/events/{eventId}/content/{contentId}")
    Call<Unit> removeEventContent(@Path("eventId") String eventId, @Path("contentId") String contentId);

    /**
     * followPlace and unfollowPlace share this path and header and differ only in HTTP method.
     */
    @DELETE("v1/users/follow/place")
    Call<Object> unfollowPlace(@Header("Place") String placeId);

    @POST("v1/users/follow/place")
    Call<Object> followPlace(@Header("Place") String placeId);

    /**
     * limit and page are always sent, while type, id and name are dropped when null.
     */
    @GET("v1/places/comments/mention")
    Call<ApiResponse<PeopleToMentionResponse>> getMentionComments(@Query("type") String type, @Query("id") String id, @Query("limit") int limit, @Query("page") int page, @Query("name") String name);

    @GET("v1/places/checkin/byUser")
    Call<ItemResponse> getUserCheckins();

    @POST("v1/users/places")
    Call<ItemResponse> getUserPlaces(@Body Place2 place);

    @PUT("v1/places/events")
    Call<Unit> createEvent(@Body EventDTO event);

    @GET("v1/places/categories/full")
    Call<CategoriesResponse> getCategories(@Query("lang") String lang);

    /**
     * countryCode fills the path; every other argument except name is primitive and always sent.
     */
    @GET("v1/places/simple/byctry/{countryCode}")
    Call<ApiResponse<PlacesForSearchResponse>> getSimplePlacesByCountry(@Path("countryCode") String countryCode, @Query("name") String name, @Query("latitude") double latitude, @Query("longitude") double longitude, @Query("measure") String measure, @Query("limit") int limit, @Query("page") int page);

    @GET("v1/places/events/{eventId}")
    Call<ApiResponse<EventDTO>> getEvent(@Path("eventId") String eventId);

    @DELETE("v1/places/auto/checkin/")
    Call<Object> autoCheckin();

    /**
     * checkoutFromPlace and checkout issue identical DELETE requests and differ only in declared
     * response type.
     */
    @DELETE("v1/places/checkout/")
    Call<Unit> checkoutFromPlace(@Header("Place") String where);

    @DELETE("v1/places/checkout/")
    Call<Object> checkout(@Header("Place") String place);

    @DELETE("v1/places/delete/soft")
    Call<Object> deleteSoftPlace(@Header("Place") String placeId);

}
