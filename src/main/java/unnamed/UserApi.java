package unnamed;

import kotlin.Unit;

import java.util.List;

/**
 * Several methods share PATCH v1/users and differ only in their headers and body type, so changing
 * that path moves all of them together.
 */
public interface UserApi {

    /**
     * This path has no trailing slash, while the update, add and by-id review calls use "review/";
     * the two forms are separate paths.
     */
    @GetRequest("v1/users/places/review")
    ApiCall<ReviewResponse> getPlaceReview(@HeaderParam(value = "Place") String placeId);

    @PostRequest("v1/users/instances")
    ApiCall<Object> addInstance(@HeaderParam(value = "Instance") String instance);

    /**
     * Paged calls take limit as a primitive int, so a value is always passed, while page is a
     * boxed Integer and may be null.
     */
    @GetRequest("v1/users/match/")
    ApiCall<ApiResponse<List<Person>>> searchMatches(@QueryParam(value = "matchingValue") String matchingValue, @QueryParam(value = "limit") int pageSize,
            @QueryParam(value = "page") Integer page);

    @GetRequest("v1/users/industry/all")
    ApiCall<IndustryListDto> getIndustries();

    @PutRequest("v1/users/location")
    ApiCall<Object> updateLocation(@ParameterMarker GeoPointDto location);

    @PatchRequest("v1/users/email")
    ApiCall<AuthResponse> updateEmail(@ParameterMarker EmailDto email);

    @PatchRequest("v1/users/places/review/")
    ApiCall<ReviewResponse> updatePlaceReview(@HeaderParam(value = "Place") String placeId, @HeaderParam(value = "Review") String reviewId,
            @ParameterMarker PlaceReview review);

    @PutRequest("v1/users/match/multi")
    ApiCall<MatchingResponse> updateMatchingMulti(@ParameterMarker MatchingMultiRequest matchingImage);

    @PutRequest("v1/users/link/linkedin")
    ApiCall<Unit> linkLinkedin(@ParameterMarker UserDto userDto);

    @PatchRequest("v1/users/autogenpassword")
    ApiCall<Unit> generatePassword(@HeaderParam(value = "Instance") String regRef, @ParameterMarker AutoGenPassDto autoGenPassDto);

    @PatchRequest("v1/users/password")
    ApiCall<AuthResponse> updatePassword(@HeaderParam(value = "Instance") String regRef, @ParameterMarker PasswordRequest updPassReq);

    /**
     * Same verb and path as updateUserAccount, updateInvitation, updateUserInfo, updateUserContact
     * and updateUserProfile; only the Instance header and the body type set them apart.
     */
    @PatchRequest("v1/users")
    ApiCall<UserResponse> updateUser(@HeaderParam(value = "Instance") String regRef, @ParameterMarker Person user);

    @GetRequest("v1/users/user/profile/info/public")
    ApiCall<ApiResponse<Person>> getPublicProfile(@HeaderParam(value = "otheruser") String otherUserId);

    @GetRequest("v1/users/likepeople/likedme")
    ApiCall<LikeResponse> getLikedMe(@QueryParam(value = "limit") int pageSize, @QueryParam(value = "page") Integer page);

    @PatchRequest("v1/users/email/verification")
    ApiCall<AuthResponse> sendEmailVerification(@ParameterMarker DeviceRegistrationDTO deviceRegistrationDTO);

    @PutRequest("v1/users/password")
    ApiCall<Unit> changePassword(@ParameterMarker AuthRequestDTO authRequestDTO);

    @PatchRequest("v1/users")
    ApiCall<AuthResponse> updateUserAccount(@HeaderParam(value = "Instance") String instance, @ParameterMarker UserAccountRequest request);

    @GetRequest("v1/users/followpeople/mefollowed")
    ApiCall<FollowListResponse> getFollowedUsers(@QueryParam(value = "limit") int limit, @QueryParam(value = "page") Integer page);

    /**
     * The header here is lowercase "place"; HTTP header names are case-insensitive, so it matches
     * the "Place" used elsewhere.
     */
    @GetRequest("v1/places/poll/questions")
    ApiCall<ApiResponse<QuestionsPage>> getPollQuestions(@HeaderParam(value = "place") String placeId, @QueryParam(value = "limit") int limit,
            @QueryParam(value = "page") Integer page);

    /**
     * Same path as deleteSavedPlace; PUT versus POST is the only difference between the two calls.
     */
    @PutRequest("v1/users/savedplaces/places/")
    ApiCall<ItemResponse> saveSavedPlace(@HeaderParam(value = "Place") String placeId);

    @GetRequest("v1/users/pictures/other/public")
    ApiCall<OtherPicturesResponse> getOtherPictures(@HeaderParam(value = "otheruser") String otherUserId, @QueryParam(value = "limit") int limit,
            @QueryParam(value = "page") Integer page);

    @PatchRequest("v1/users/check/email")
    ApiCall<EmailCheckResponse> checkEmail(@ParameterMarker EmailCheckRequest request);

    /**
     * Sent as PUT with both values in headers and no body, although it returns a list.
     */
    @PutRequest("v1/users/instances/all")
    ApiCall<EntityListResponse> getAllInstances(@HeaderParam(value = "Instance") String instance, @HeaderParam(value = "advertisement") String advertisement);

    /**
     * Same endpoint and parameters as getPictures, but the response is parsed as a different type.
     */
    @GetRequest("v1/users/pictures")
    ApiCall<ContentListDto> getUserPictures(@HeaderParam(value = "User") String userId, @QueryParam(value = "limit") int limit,
            @QueryParam(value = "page") Integer page);

    @PostRequest("v1/users/places/review/")
    ApiCall<Object> addPlaceReview(@HeaderParam(value = "Place") String placeId, @HeaderParam(value = "Review") String reviewId,
            @HeaderParam(value = "Instance") String instance);

    @GetRequest("v1/users/likepeople/meliked")
    ApiCall<LikeResponse> getLikedByMe(@QueryParam(value = "limit") int limit, @QueryParam(value = "page") Integer page);

    @PatchRequest("v1/users/unlink")
    ApiCall<Unit> unlinkAccounts(@ParameterMarker List<SocialSource> sources);

    @PostRequest("v1/users")
    ApiCall<Unit> createUser(@HeaderParam(value = "Instance") String instance, @HeaderParam(value = "Password") String password);

    @PatchRequest("v1/users/link")
    ApiCall<Unit> linkAccounts(@ParameterMarker List<NetworkUser> request);

    @PutRequest("v1/users/followpeople/unfollow")
    ApiCall<Object> unfollowUser(@ParameterMarker FriendRequestBody friendRequestBody);

    @PutRequest("v1/users/unlink/linkedin")
    ApiCall<Unit> unlinkLinkedin();

    @PutRequest("v1/users/phones/code")
    ApiCall<Object> sendPhoneCode(@ParameterMarker PhoneDto phoneDto);

    @GetRequest("v1/users/followpeople/followedme")
    ApiCall<FollowListResponse> getFollowers(@QueryParam(value = "limit") int limit, @QueryParam(value = "page") Integer page);

    @PutRequest("v1/users/likepeople/unlike")
    ApiCall<Unit> unlikeUser(@ParameterMarker FriendRequestBody friendRequestBody);

    /**
     * Unlike the other PATCH v1/users calls, this one sends no Instance header.
     */
    @PatchRequest("v1/users")
    ApiCall<AuthResponse> updateUserProfile(@ParameterMarker Person profile);

    @GetRequest("v1/places/poll/questions/participants")
    ApiCall<ApiResponse<QuestionParticipantsResponse>> getPollParticipants(@HeaderParam(value = "question") String questionId, @QueryParam(value = "limit") int limit,
            @QueryParam(value = "filter") String filter, @QueryParam(value = "page") Integer page);

    @GetRequest("v1/users/tags/autocomplete")
    ApiCall<TagListResponse> searchTags(@QueryParam(value = "subtype") String subtype, @QueryParam(value = "v") String value,
            @QueryParam(value = "limit") int limit, @QueryParam(value = "page") Integer page);

    @PutRequest("v1/users/likepeople/like")
    ApiCall<Unit> likeUser(@ParameterMarker FriendRequestBody request);

    @PatchRequest("v1/users/phone/verification")
    ApiCall<AuthResponse> verifyPhone(@ParameterMarker PhoneDto phoneDto);

    @PutRequest("v1/users/token/chat/noti")
    ApiCall<Unit> updateChatNotification(@ParameterMarker ChatNotificationRequest request);

    @PutRequest("v1/users/pictures/existing")
    ApiCall<Object> checkExistingPictures(@ParameterMarker List<String> markers);

    @PutRequest("v1/users")
    ApiCall<AuthResponse> updateUserDetails(@ParameterMarker UserDetailsRequest request);

    @PatchRequest("v1/users/email/verification/fromprofile")
    ApiCall<AuthResponse> verifyEmailFromProfile(@ParameterMarker EmailDto emailDto);

    @PutRequest("v1/users/places/review/")
    ApiCall<ItemResponse> updatePlaceReviewById(@HeaderParam(value = "Place") String placeId, @ParameterMarker PlaceReview reviewInfo);

    @GetRequest("v1/users/me/")
    ApiCall<UserResponse> getCurrentUser();

    /**
     * Shares its path with saveSavedPlace and takes only the Place header.
     */
    @PostRequest("v1/users/savedplaces/places/")
    ApiCall<Object> deleteSavedPlace(@HeaderParam(value = "Place") String placeId);

    @PutRequest("v1/places/referrals/user")
    ApiCall<Unit> submitReferral(@ParameterMarker ReferralRequest referralRequest);

    @PatchRequest("v1/users")
    ApiCall<AuthResponse> updateInvitation(@HeaderParam(value = "Instance") String instance, @ParameterMarker InvitationRequest request);

    /**
     * Same request as getUserPictures, parsed as PictureListResponse instead.
     */
    @GetRequest("v1/users/pictures")
    ApiCall<PictureListResponse> getPictures(@HeaderParam(value = "User") String user, @QueryParam(value = "limit") int limit,
            @QueryParam(value = "page") Integer page);

    @PatchRequest("v1/users")
    ApiCall<AuthResponse> updateUserInfo(@HeaderParam(value = "Instance") String instance, @ParameterMarker UserInfoRequest request);

    @PutRequest("v1/users/emails/code")
    ApiCall<Object> sendEmailCode(@ParameterMarker EmailDto emailDto);

    @PatchRequest("v1/users/invi")
    ApiCall<UserResponse> inviteUser(@ParameterMarker InviteRequest request);

    @PatchRequest("v1/users")
    ApiCall<AuthResponse> updateUserContact(@HeaderParam(value = "Instance") String instance, @ParameterMarker UserContactRequest request);

    @PutRequest("v1/users/pictures/delete")
    ApiCall<Object> deletePictures(@ParameterMarker List<String> pictures);
}
