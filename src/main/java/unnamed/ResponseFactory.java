/*
 * Builds the event and result objects returned to callers from API responses, models and errors.
 * Most builders create a fresh object, set the caller's status code and copy one or two payload
 * fields. Unless a method checks for null, its response argument must be non-null. Two shared
 * helpers set up the common part: buildInitialPagedResponse adds the total count and the before
 * and after cursors of a paged response, and buildInitialResponse sets only the code. The
 * factory's only state is its lazily created shared instance.
 */
package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.List;

public class ResponseFactory {

    /**
     * Created by the first getInstance call and reused afterwards. Because it is public and not
     * final, direct assignment can also replace it.
     */
    public static ResponseFactory instance;

    public static ResponseFactory getInstance() {
        if (instance == null) {
            instance = new ResponseFactory();
        }
        return instance;
    }

    public PlaceEvent buildUserCodeResponse(Place3 user, ApiError errorResponse, int code) {
        PlaceEvent response = new PlaceEvent();
        response.setPlace(user);
        response.setCode(code);
        // With a null error, the error code stays unset, and only the place and the code are
        // filled in.
        if (errorResponse != null) {
            response.setErrorCode(errorResponse.getCode());
        }
        return response;
    }

    /**
     * Builds the object directly instead of using the paged helper, so no paging fields are set.
     * userResponse must be non-null.
     */
    public ItemDetails buildUserDtoResponse(UserResponse userResponse, Integer code) {
        ItemDetails response = new ItemDetails();
        response.setOwner(userResponse.getUserDTO());
        response.setCode(code);
        return response;
    }

    public ItemDetails buildUserPagedResponse(Place3 user, int code) {
        // Passing a null source gives an object with only the code set, and then the payload is
        // added.
        ItemDetails response = buildInitialPagedResponse(null, code);
        response.setMedia(user);
        return response;
    }

    public ItemDetails buildInstancesResponse(EntityListResponse instancesResponse, Integer code) {
        // Passing the list response as the source copies its total and cursors before the
        // instances are attached. A null response fails at getInstances.
        ItemDetails response = buildInitialPagedResponse(instancesResponse, code);
        response.setAttachments(instancesResponse.getInstances());
        return response;
    }

    public ItemDetails buildNotificationResponse(PlaceReview reviewDTO, int code) {
        ItemDetails response = buildInitialPagedResponse(null, code);
        response.setLocation(reviewDTO);
        return response;
    }

    public ItemDetails buildReviewResponse(ReviewResponse response, int code) {
        ItemDetails eventResponse = buildInitialPagedResponse(null, code);
        // The review is read from the wrapper, so response must be non-null.
        eventResponse.setLocation(response.getReviewDTO());
        return eventResponse;
    }

    public ItemDetails buildInstanceResponse(InstanceDTO instance, int code) {
        ItemDetails eventResponse = buildInitialPagedResponse(null, code);
        eventResponse.setPrimaryAttachment(instance);
        return eventResponse;
    }

    /**
     * Same as the other paged builders, but with no payload.
     */
    public ItemDetails buildEmptyPagedResponse(int code) {
        return buildInitialPagedResponse(null, code);
    }

    public ItemDetails buildStatusResponse(MyPreferencesDto status, int code) {
        // Built directly, which leaves the same fields unset as the paged helper does with no
        // source.
        ItemDetails response = new ItemDetails();
        response.setContact(status);
        response.setCode(code);
        return response;
    }

    public ItemDetails buildSettingsResponse(PrivacySettings2 privacySettingsDTO, int code) {
        ItemDetails response = buildInitialPagedResponse(null, code);
        response.setSchedule(privacySettingsDTO);
        return response;
    }

    public ItemDetails buildPictureListResponse(PictureListResponse response, int code) {
        // The picture list response also supplies the paging fields, so it must be non-null.
        ItemDetails eventResponse = buildInitialPagedResponse(response, code);
        eventResponse.setCategory(response.getPictureDTOs());
        return eventResponse;
    }

    public ItemDetails buildCategoryPagedResponse(List<ProfilePicture> model, int code) {
        ItemDetails response = buildInitialPagedResponse(null, code);
        response.setCategory(model);
        return response;
    }

    public ItemDetails buildPersonPagedResponse(PhoneDto person, int code) {
        ItemDetails response = buildInitialPagedResponse(null, code);
        response.setStatus(person);
        return response;
    }

    public ItemDetails buildPersonListPagedResponse(List<PhoneDto> person, int code) {
        ItemDetails response = buildInitialPagedResponse(null, code);
        response.setHistory(person);
        return response;
    }

    public ItemDetails buildPagedMessageResponse(String message, int code) {
        ItemDetails response = buildInitialPagedResponse(null, code);
        response.setMessage(message);
        return response;
    }

    /**
     * Returns the same object it was given, typed as the caller's subtype, so it can wrap any
     * builder call.
     */
    public <T extends BaseResponse> T setMessageOn(String message, T event) {
        event.setMessage(message);
        return event;
    }

    public ItemDetails buildErrorPagedResponse(ApiError errorResponse, int code) {
        ItemDetails response = buildInitialPagedResponse(null, code);
        // errorResponse must be non-null. Its message is copied out, and the whole error is kept
        // as the body.
        response.setMessage(errorResponse.getMessage());
        response.setBodyResponse(errorResponse);
        return response;
    }

    public ItemDetails buildSuggestionsPagedResponse(List<EmailDto> data, int code) {
        ItemDetails response = buildInitialPagedResponse(null, code);
        response.setReviews(data);
        return response;
    }

    public ItemDetails buildPagedListResponse(List<Person> initialPeople, int code) {
        ItemDetails response = buildInitialPagedResponse(null, code);
        response.setTags(initialPeople);
        return response;
    }

    /**
     * Sets the code, then copies paging data only where it is present: a null source, null
     * metadata or null cursor leaves those fields unset. For example, a metadata count of 40 and a
     * cursor with after "p2" and before null give totalRecords 40, after "p2" and before null.
     */
    public final ItemDetails buildInitialPagedResponse(BaseResponse people, int code) {
        ItemDetails response = new ItemDetails();
        response.setCode(code);
        if (people != null) {
            if (people.getMetadata() != null) {
                response.setTotalRecords(people.getMetadata().getCount());
            }
            if (people.getPaging() != null && people.getPaging().getCursor() != null) {
                response.setAfter(people.getPaging().getCursor().getAfter());
                response.setBefore(people.getPaging().getCursor().getBefore());
            }
        }
        return response;
    }

    public ItemsModel buildFollowersResponse(FollowListResponse response, int code) {
        ItemsModel model = new ItemsModel();
        // A null response still gives a result that carries the code.
        if (response != null) {
            model.setItems(response.getFollowPersonDTOS());
        }
        model.setCode(code);
        return model;
    }

    public ItemsModel buildFollowMessageResponse(String message, int code) {
        ItemsModel model = new ItemsModel();
        model.setMessage(message);
        model.setCode(code);
        return model;
    }

    public PlaceEvent buildUserIdsResponse(ReactionsResponse response, int code) {
        PlaceEvent placesEvent = new PlaceEvent();
        placesEvent.setCode(code);
        // response must be non-null. Only the code and the user ids are set.
        placesEvent.setUserIds(response.getUserIds());
        return placesEvent;
    }

    public RequestError buildSimpleResponse(int code) {
        return buildInitialResponse(code);
    }

    public RequestError buildListResponse(int code, List<Person> friends) {
        RequestError response = buildInitialResponse(code);
        response.setPrimaryEntities(friends);
        return response;
    }

    /**
     * The shared starting point for the RequestError builders; it sets only the code.
     */
    public final RequestError buildInitialResponse(int code) {
        RequestError response = new RequestError();
        response.setCode(code);
        return response;
    }

    public UserEvent buildCodeOnlyResponse(int code) {
        // UserEvent carries only the code.
        UserEvent response = new UserEvent();
        response.setCode(code);
        return response;
    }

    public MenuImageEvent buildPhotoResponse(ProfilePicture photo, int code) {
        MenuImageEvent menuImageEvent = new MenuImageEvent();
        menuImageEvent.setProfilePicture(photo);
        menuImageEvent.setCode(code);
        return menuImageEvent;
    }

    public UserProfilePictureEvent buildProfilePhotoResponse(ProfilePicture defaultPicture, boolean firstTime, int code, Person item) {
        // Makes two square image requests from the same picture URL, at two pixel sizes read from
        // dimension resources, so the application instance must already exist. With a null
        // picture, both requests are null but the event is still built.
        int size = GarveNexApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.user_profile_photo_size);
        ImageRequest profileImageRequest = defaultPicture != null ? AvatarImageFactory.square(size, defaultPicture.getUrl()) : null;

        size = GarveNexApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.user_like_picture_size);
        ImageRequest likeImageRequest = defaultPicture != null ? AvatarImageFactory.square(size, defaultPicture.getUrl()) : null;

        UserProfilePictureEvent response = new UserProfilePictureEvent(defaultPicture, profileImageRequest, likeImageRequest, item, firstTime);
        response.setCode(code);
        return response;
    }

    public RequestError buildFriendResponse(FriendRelation statusDTO, int code) {
        RequestError response = buildInitialResponse(code);
        // The whole relation is stored, and its friend is also set as the primary entity, so
        // statusDTO must be non-null.
        response.setSecondaryEntity(statusDTO);
        response.setPrimaryEntity(statusDTO.getFriend());
        return response;
    }

    public RequestError buildFriendErrorResponse(ApiError errorResponse, FriendRelation relation, Integer code) {
        // code is an Integer unboxed to int here, so a null code throws NullPointerException.
        RequestError response = buildInitialResponse(code);
        response.setSecondaryEntity(relation);
        response.setBodyResponse(errorResponse);
        response.setMessage(errorResponse.getMessage());
        return response;
    }

    public RequestError buildPersonErrorResponse(ApiError errorResponse, Person person, int code) {
        RequestError response = buildInitialResponse(code);
        response.setPrimaryEntity(person);
        response.setBodyResponse(errorResponse);
        response.setMessage(errorResponse.getMessage());
        return response;
    }

    public RequestError buildSuggestedFriendsResponse(SuggestedUser response, int code) {
        RequestError requestError = buildInitialResponse(code);
        // With a null response only the code is set. Otherwise the next-page paging goes into
        // status, together with the list of suggested friends.
        if (response != null) {
            requestError.setStatus(response.getSuggestedFriendsNextPaging());
            requestError.setPrimaryEntities(response.getSuggestedFriends());
        }
        return requestError;
    }

    public RequestError buildUserFriendResponse(UserResponse userResponse, FriendRelation relation, int code) {
        RequestError response = buildInitialResponse(code);
        response.setSecondaryEntity(relation);
        // userResponse must be non-null, because its user becomes the primary entity.
        response.setPrimaryEntity(userResponse.getUserDTO());
        return response;

    }

    public RequestError buildStatusMessageResponse(String message, int code) {
        RequestError response = buildInitialResponse(code);
        response.setMessage(message);
        return response;
    }

    public RequestError buildFriendMessageResponse(String message, FriendRelation statusDTO, int code) {
        RequestError response = buildInitialResponse(code);
        response.setSecondaryEntity(statusDTO);
        response.setMessage(message);
        return response;
    }

    public RequestError buildFriendListResponse(List<FriendRelation> friendsModel, int code) {
        RequestError response = buildInitialResponse(code);
        response.setSecondaryEntities(friendsModel);
        return response;
    }

    public RequestError buildFriendListCursorResponse(List<FriendRelation> friendsModel, Long cursor, int code) {
        RequestError response = buildInitialResponse(code);
        response.setSecondaryEntities(friendsModel);
        // The cursor is stored in the timestamp field.
        response.setTimestamp(cursor);
        return response;
    }

    public SuccessResult buildFileResponse(ChatMessage2 message, ChatItem chatMessage, int code) {
        SuccessResult response = new SuccessResult();
        // Only the code and the message are set on the result.
        response.setCode(code);
        response.setChatMessage(message);
        return response;
    }

    public FirebaseListenerHolder buildFileOnlyResponse(ChatMessage2 tempMessage, int code) {
        FirebaseListenerHolder response = new FirebaseListenerHolder();
        response.setCode(code);
        response.setChatMessage(tempMessage);
        return response;
    }

    public PlaceEvent buildLikeResponse(Like likeDTO, Post model, int code) {
        PlaceEvent eventResponse = new PlaceEvent();
        // Modifies the passed Post itself before attaching it, so afterwards the caller's object
        // also carries the like.
        model.setLikeDTO(likeDTO);
        eventResponse.setPost(model);
        eventResponse.setCode(code);
        return eventResponse;
    }

    public PlaceEvent buildLikeDtoResponse(Post model, int code) {
        PlaceEvent eventResponse = new PlaceEvent();
        eventResponse.setPost(model);
        eventResponse.setCode(code);
        return eventResponse;
    }

    public NotificationEvent buildAuthResponse(EventCodeResult response) {
        // No status code is set here; buildAuthCodeResponse adds one.
        NotificationEvent eventResponse = new NotificationEvent("");
        eventResponse.setNotificationId(response.getExtraValue());
        return eventResponse;
    }

    public PlaceEvent buildIdResponse(ItemResponse response, int code) {
        PlaceEvent eventResponse = new PlaceEvent();
        eventResponse.setCode(code);
        // A new Place3 is created only to carry the id from the response.
        eventResponse.setPlace(new Place3());
        eventResponse.getPlace().setId(response.getId());
        return eventResponse;
    }

    public PlaceEvent buildUserResponse(Place3 user, int code) {
        PlaceEvent response = new PlaceEvent();
        response.setPlace(user);
        response.setCode(code);
        return response;
    }

    public PlaceEvent buildPictureResponse(PictureListResponse response, int code) {
        PlaceEvent eventResponse = new PlaceEvent();
        eventResponse.setCode(code);
        eventResponse.setPictures(response.getPictureDTOs());
        return eventResponse;
    }

    public PlaceEvent buildPlaceResponse(PlaceWrapper response, int code) {
        PlaceEvent eventResponse = new PlaceEvent();
        eventResponse.setCode(code);
        // A null wrapper leaves the place unset.
        if (response != null)
            eventResponse.setPlace(response.getPlaceDTO());
        return eventResponse;
    }

    public PlaceEvent buildReviewsResponse(ReviewsDetailWrapper response, int code) {
        PlaceEvent eventResponse = new PlaceEvent();
        eventResponse.setCode(code);
        // A missing wrapper or missing inner detail returns early with only the code set.
        if (response == null || response.getReviewsDetailResponse() == null) {
            return eventResponse;
        }
        eventResponse.setReviews(response.getReviewsDetailResponse().getReviewDTOs());
        // The total comes from the ratings amount, not from the size of the review list.
        eventResponse.setTotalRecords(response.getReviewsDetailResponse().getUserRatingsAmount());
        return eventResponse;
    }

    public PlaceEvent buildErrorResponse(ApiError errorResponse, int code) {
        PlaceEvent placesEvent = new PlaceEvent();
        // errorResponse must be non-null. The error is kept whole and its message is copied.
        placesEvent.setBodyResponse(errorResponse);
        placesEvent.setMessage(errorResponse.getMessage());
        placesEvent.setCode(code);
        return placesEvent;
    }

    public PlaceEvent buildPlacesResponse(SearchResults response, int code) {
        PlaceEvent placesEvent = new PlaceEvent();
        // response must be non-null.
        placesEvent.setPlaces(response.getPlaces());
        placesEvent.setCode(code);
        return placesEvent;
    }

    public PlaceEvent buildQuantityResponse(PlaceResponse response, int code) {
        PlaceEvent eventResponse = new PlaceEvent();
        eventResponse.setCode(code);
        if (response != null) {
            eventResponse.setQuantity(response.getQuantity());
        }
        return eventResponse;
    }

    public PlaceEvent buildMessageResponse(String messageResult, int code) {
        PlaceEvent eventResponse = new PlaceEvent();
        eventResponse.setCode(code);
        eventResponse.setMessage(messageResult);
        return eventResponse;
    }

    public PlaceEvent buildCodeResponse(int code) {
        PlaceEvent eventResponse = new PlaceEvent();
        eventResponse.setCode(code);
        return eventResponse;
    }

    public PlaceEvent buildReviewListResponse(List<CategoryDTO> reviewCategories, int code) {
        PlaceEvent eventResponse = new PlaceEvent();
        eventResponse.setCategories(reviewCategories);
        eventResponse.setCode(code);
        return eventResponse;
    }

    public NearbyResponse buildErrorTypedResponse(ApiError errorResponse, int code) {
        // Same shape as buildErrorResponse, but for NearbyResponse; errorResponse must be
        // non-null.
        NearbyResponse nearbyResponse = new NearbyResponse();
        nearbyResponse.setBodyResponse(errorResponse);
        nearbyResponse.setMessage(errorResponse.getMessage());
        nearbyResponse.setCode(code);
        return nearbyResponse;
    }

    public NearbyResponse buildCityPlacesResponse(Integer currentPage, EntityResponse5 response, int code) {
        NearbyResponse nearbyResponse = new NearbyResponse();
        // response itself must be non-null. If its inner part is missing, only the code is set and
        // currentPage stays unset as well.
        if (response.getResponseInner() != null) {
            nearbyResponse.setPlaces(response.getResponseInner().getPlaces());
            nearbyResponse.setCheckInPlace(response.getResponseInner().getCheckInPlaceDTO());
            nearbyResponse.setNextPage(response.getResponseInner().getNextPage());
            nearbyResponse.setTotalRecords(response.getResponseInner().getTotalRecords());
            nearbyResponse.setMomentInitialRequest(response.getResponseInner().getMomentInitialRequest());
            nearbyResponse.setPrivatePlaceCreationEnabled(response.getResponseInner().getPrivatePlaceCreationEnabled());
            nearbyResponse.setCurrentPage(currentPage);
        }
        nearbyResponse.setCode(code);
        return nearbyResponse;
    }

    public NearbyResponse buildTypedMessageResponse(String message, int code) {
        NearbyResponse nearbyResponse = new NearbyResponse();
        nearbyResponse.setCode(code);
        nearbyResponse.setMessage(message);
        return nearbyResponse;
    }

    public NearbyResponse buildPlacesPageResponse(List<Place3> places, Integer nextPage, int totalRecords, int code) {
        // All paging values come from the caller rather than from a response object.
        NearbyResponse nearbyResponse = new NearbyResponse();
        nearbyResponse.setPlaces(places);
        nearbyResponse.setNextPage(nextPage);
        nearbyResponse.setTotalRecords(totalRecords);
        nearbyResponse.setCode(code);
        return nearbyResponse;
    }

    public NotificationEvent buildAuthCodeResponse(EventCodeResult event) {
        NotificationEvent response = buildAuthResponse(event);
        // Replaces the code with the fixed value 757 instead of taking one from the caller.
        response.setCode(757);
        return response;
    }

    public ApiResponse2 buildLikeListResponse(LikeResponse response, int code) {
        ApiResponse2 eventResponse = new ApiResponse2();
        // A null response leaves the likes unset but still sets the code.
        if (response != null) {
            eventResponse.setLikes(response.getLikeDTOS());
        }
        eventResponse.setCode(code);
        return eventResponse;
    }

    public ApiResponse2 buildTextListResponse(String message, int code) {
        ApiResponse2 eventResponse = new ApiResponse2();
        eventResponse.setMessage(message);
        eventResponse.setCode(code);
        return eventResponse;
    }

    public PlaceEvent buildCityResponse(EntityResponse5 nearbyResponse, int code) {
        PlaceEvent response = new PlaceEvent();
        // nearbyResponse must be non-null. A missing inner part leaves only the code set.
        PlacesResponse2 wrapper = nearbyResponse.getResponseInner();
        if (wrapper != null) {
            response.setCity(wrapper.getCityDTO());
            response.setPlaces(wrapper.getPlaces());
            response.setLastModification(wrapper.getLastModification());
        }
        response.setCode(code);
        return response;
    }

}
