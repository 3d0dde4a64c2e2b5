/*
 * Declares the remote user-service calls as a Retrofit interface. Retrofit generates an
 * implementation that turns each annotation into an HTTP request and returns a Call, which the
 * caller executes or enqueues once. Paths have no leading slash, so they resolve against the base
 * URL of the Retrofit instance. Ids for places, reviews, instances and other users travel as HTTP
 * headers, paging travels as limit and page query parameters, and payloads are bodies converted
 * into the declared response types.
 */
package unnamed;

import kotlin.Unit;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface UserApi {

    /**
     * This path has no trailing slash, so it is a different URL from the review paths ending in a
     * slash further down; keep each as written.
     */
    @GET("v1/users/places/review")
    Call<ReviewResponse> getPlaceReview(@Header("Place") String placeId);

    @POST("v1/users/instances")
    Call<Object> addInstance(@Header("Instance") String instance);

    /**
     * limit is a primitive and is always sent. page is an Integer, and Retrofit leaves out a query
     * parameter whose value is null, so passing null sends no page parameter at all. The same
     * holds for every limit and page pair in this interface.
     */
    @GET("v1/users/match/")
    Call<ApiResponse<List<Person>>> searchMatches(@Query("matchingValue") String matchingValue, @Query("limit") int pageSize,
            @Query("page") Integer page);

    @GET("v1/users/industry/all")
    Call<IndustryListDto> getIndustries();

    @PUT("v1/users/location")
    Call<Object> updateLocation(@Body GeoPointDto location);

    @PATCH("v1/users/email")
    Call<AuthResponse> updateEmail(@Body EmailDto email);

    /**
     * Both ids go in headers and the edited review goes in the body. Compare
     * updatePlaceReviewById, which uses PUT on the same path with only the place header.
     */
    @PATCH("v1/users/places/review/")
    Call<ReviewResponse> updatePlaceReview(@Header("Place") String placeId, @Header("Review") String reviewId,
            @Body PlaceReview review);

    @PUT("v1/users/match/multi")
    Call<MatchingResponse> updateMatchingMulti(@Body MatchingMultiRequest matchingImage);

    @PUT("v1/users/link/linkedin")
    Call<Unit> linkLinkedin(@Body UserDto userDto);

    @PATCH("v1/users/autogenpassword")
    Call<Unit> generatePassword(@Header("Instance") String regRef, @Body AutoGenPassDto autoGenPassDto);

    @PATCH("v1/users/password")
    Call<AuthResponse> updatePassword(@Header("Instance") String regRef, @Body PasswordRequest updPassReq);

    /**
     * Four other methods (updateUserAccount, updateInvitation, updateUserInfo, updateUserContact)
     * also PATCH v1/users with the Instance header, and updateUserProfile does so without it.
     * Which fields are sent depends only on the body object passed.
     */
    @PATCH("v1/users")
    Call<UserResponse> updateUser(@Header("Instance") String regRef, @Body Person user);

    @GET("v1/users/user/profile/info/public")
    Call<ApiResponse<Person>> getPublicProfile(@Header("otheruser") String otherUserId);

    @GET("v1/users/likepeople/likedme")
    Call<LikeResponse> getLikedMe(@Query("limit") int pageSize, @Query("page") Integer page);

    @PATCH("v1/users/email/verification")
    Call<AuthResponse> sendEmailVerification(@Body DeviceRegistrationDTO deviceRegistrationDTO);

    @PUT("v1/users/password")
    Call<Unit> changePassword(@Body AuthRequestDTO authRequestDTO);

    @PATCH("v1/users")
    Call<AuthResponse> updateUserAccount(@Header("Instance") String instance, @Body UserAccountRequest request);

    @GET("v1/users/followpeople/mefollowed")
    Call<FollowListResponse> getFollowedUsers(@Query("limit") int limit, @Query("page") Integer page);

    /**
     * This endpoint sits under v1/places, and its header name is a lowercase place. HTTP header
     * names are case-insensitive, so it is the same header as Place elsewhere.
     */
    @GET("v1/places/poll/questions")
    Call<ApiResponse<QuestionsPage>> getPollQuestions(@Header("place") String placeId, @Query("limit") int limit,
            @Query("page") Integer page);

    /**
     * saveSavedPlace and deleteSavedPlace hit the same path with the same header and differ only
     * in method: PUT here, POST for deleteSavedPlace.
     */
    @PUT("v1/users/savedplaces/places/")
    Call<ItemResponse> saveSavedPlace(@Header("Place") String placeId);

    @GET("v1/users/pictures/other/public")
    Call<OtherPicturesResponse> getOtherPictures(@Header("otheruser") String otherUserId, @Query("limit") int limit,
            @Query("page") Integer page);

    @PATCH("v1/users/check/email")
    Call<EmailCheckResponse> checkEmail(@Body EmailCheckRequest request);

    @PUT("v1/users/instances/all")
    Call<EntityListResponse> getAllInstances(@Header("Instance") String instance, @Header("advertisement") String advertisement);

    /**
     * getPictures issues the same GET with the same header and query parameters but parses the
     * reply as PictureListResponse instead of ContentListDto.
     */
    @GET("v1/users/pictures")
    Call<ContentListDto> getUserPictures(@Header("User") String userId, @Query("limit") int limit,
            @Query("page") Integer page);

    /**
     * No body is declared. The place, review and instance ids are all passed as headers, and the
     * reply is parsed into an untyped Object.
     */
    @POST("v1/users/places/review/")
    Call<Object> addPlaceReview(@Header("Place") String placeId, @Header("Review") String reviewId,
            @Header("Instance") String instance);

    @GET("v1/users/likepeople/meliked")
    Call<LikeResponse> getLikedByMe(@Query("limit") int limit, @Query("page") Integer page);

    @PATCH("v1/users/unlink")
    Call<Unit> unlinkAccounts(@Body List<SocialSource> sources);

    /**
     * Both the instance and the password are sent as request headers, with no body parameter.
     */
    @POST("v1/users")
    Call<Unit> createUser(@Header("Instance") String instance, @Header("Password") String password);

    @PATCH("v1/users/link")
    Call<Unit> linkAccounts(@Body List<NetworkUser> request);

    @PUT("v1/users/followpeople/unfollow")
    Call<Object> unfollowUser(@Body FriendRequestBody friendRequestBody);

    /**
     * The method has no parameters, so the PUT goes to the fixed path with no body or headers from
     * this method.
     */
    @PUT("v1/users/unlink/linkedin")
    Call<Unit> unlinkLinkedin();

    @PUT("v1/users/phones/code")
    Call<Object> sendPhoneCode(@Body PhoneDto phoneDto);

    @GET("v1/users/followpeople/followedme")
    Call<FollowListResponse> getFollowers(@Query("limit") int limit, @Query("page") Integer page);

    @PUT("v1/users/likepeople/unlike")
    Call<Unit> unlikeUser(@Body FriendRequestBody friendRequestBody);

    @PATCH("v1/users")
    Call<AuthResponse> updateUserProfile(@Body Person profile);

    /**
     * filter is a String, so a null filter drops that query parameter in the same way a null page
     * does.
     */
    @GET("v1/places/poll/questions/participants")
    Call<ApiResponse<QuestionParticipantsResponse>> getPollParticipants(@Header("question") String questionId, @Query("limit") int limit,
            @Query("filter") String filter, @Query("page") Integer page);

    /**
     * The query key for the search text is the single letter v, as written in the annotation.
     */
    @GET("v1/users/tags/autocomplete")
    Call<TagListResponse> searchTags(@Query("subtype") String subtype, @Query("v") String value,
            @Query("limit") int limit, @Query("page") Integer page);

    @PUT("v1/users/likepeople/like")
    Call<Unit> likeUser(@Body FriendRequestBody request);

    @PATCH("v1/users/phone/verification")
    Call<AuthResponse> verifyPhone(@Body PhoneDto phoneDto);

    @PUT("v1/users/token/chat/noti")
    Call<Unit> updateChatNotification(@Body ChatNotificationRequest request);

    @PUT("v1/users/pictures/existing")
    Call<Object> checkExistingPictures(@Body List<String> markers);

    @PUT("v1/users")
    Call<AuthResponse> updateUserDetails(@Body RegisterRequest request);

    @PATCH("v1/users/email/verification/fromprofile")
    Call<AuthResponse> verifyEmailFromProfile(@Body EmailDto emailDto);

    @PUT("v1/users/places/review/")
    Call<ItemResponse> updatePlaceReviewById(@Header("Place") String placeId, @Body PlaceReview reviewInfo);

    /**
     * The trailing slash is part of the path, so v1/users/me/ and v1/users/me are distinct URLs to
     * Retrofit.
     */
    @GET("v1/users/me/")
    Call<UserResponse> getCurrentUser();

    @POST("v1/users/savedplaces/places/")
    Call<Object> deleteSavedPlace(@Header("Place") String placeId);

    @PUT("v1/places/referrals/user")
    Call<Unit> submitReferral(@Body ReferralRequest referralRequest);

    @PATCH("v1/users")
    Call<AuthResponse> updateInvitation(@Header("Instance") String instance, @Body EmailListResponse request);

    @GET("v1/users/pictures")
    Call<PictureListResponse> getPictures(@Header("User") String user, @Query("limit") int limit,
            @Query("page") Integer page);

    @PATCH("v1/users")
    Call<AuthResponse> updateUserInfo(@Header("Instance") String instance, @Body UserInfoRequest request);

    @PUT("v1/users/emails/code")
    Call<Object> sendEmailCode(@Body EmailDto emailDto);

    @PATCH("v1/users/invi")
    Call<UserResponse> inviteUser(@Body InviteRequest request);

    @PATCH("v1/users")
    Call<AuthResponse> updateUserContact(@Header("Instance") String instance, @Body UserPrivacyDto request);

    /**
     * Like checkExistingPictures, this method takes a bare list of strings as the request body
     * rather than a wrapper object.
     */
    @PUT("v1/users/pictures/delete")
    Call<Object> deletePictures(@Body List<String> pictures);
}
