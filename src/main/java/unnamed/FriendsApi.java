/*
 * Retrofit interface for the friends and suggestions endpoints; each method only returns an
 * unexecuted Call, which the caller must execute or enqueue. The other user is identified either
 * by an OtherUser header or by a FriendRequestBody sent as the request body, and getFriendsSince
 * sends a millisecond timestamp as the fromDateMillis query parameter.
 */
package unnamed;

import java.util.List;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FriendsApi {

    @DELETE("v1/users/friends/requests/received/")
    Call<UserResponse> getReceivedRequests(
            @Header("OtherUser")
            String otherDeviceId
    );

    @GET("v1/users/friends/requests/pending")
    Call<FriendsWrapper> getPendingRequests();

    @POST("v1/users/friends/requests/sent")
    Call<ApiResponse<FriendRelation>> getSentRequests(
            @Body
            FriendRequestBody friendRequestBody);

    @POST("v1/users/friends")
    Call<UserResponse> addFriend(
            @Body
            FriendRequestBody friendRequestBody
    );

    @POST("v1/users/followpeople/follow")
    Call<EmptyResponse> followPeople(
            @Body
            FriendRequestBody friendRequestBody
    );



    /**
     * A null time makes Retrofit leave the fromDateMillis parameter out of the request.
     */
    @GET("v1/users/friends/wrapper")
    Call<FriendsWrapper> getFriendsSince(
            @Query("fromDateMillis")
            Long time
    );

    @DELETE("v1/users/friends/")
    Call<Object> removeFriend(
            @Header("OtherUser")
            String deviceId
    );

    /**
     * The paging cursor travels in the POST body rather than as query parameters.
     */
    @POST("v1/users/suggestions")
    Call<ApiResponse<SuggestedUser>> getSuggestions(
            @Body
            SuggestedFriendsNextPaging nextPaging
    );

    /**
     * The whole friends list is posted as one array body.
     */
    @POST("v1/users/socialfriends")
    Call<EmptyResponse> findSocialFriends(
            @Body
            List<NetworkUser> friends
    );


}
