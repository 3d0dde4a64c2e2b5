package unnamed;

import java.util.List;

public interface FriendsApi {

    /**
     * This is a DELETE despite the get prefix; the other user's device id travels in the OtherUser
     * header.
     */
    @DeleteEndpoint("v1/users/friends/requests/received/")
    ApiCall<UserResponse> getReceivedRequests(
            @HeaderArg("OtherUser")
            String otherDeviceId
    );

    @GetEndpoint("v1/users/friends/requests/pending")
    ApiCall<FriendsWrapper> getPendingRequests();

    /**
     * Sent as a POST with a request body, not a read-only GET.
     */
    @PostEndpoint("v1/users/friends/requests/sent")
    ApiCall<GenericResponse<FriendRelation>> getSentRequests(
            @BodyArg
            FriendRequestBody friendRequestBody);

    @PostEndpoint("v1/users/friends")
    ApiCall<UserResponse> addFriend(
            @BodyArg
            FriendRequestBody friendRequestBody
    );

    @PostEndpoint("v1/users/followpeople/follow")
    ApiCall<EmptyResponse> followPeople(
            @BodyArg
            FriendRequestBody friendRequestBody
    );



    /**
     * The time is passed as epoch milliseconds in the fromDateMillis query parameter.
     */
    @GetEndpoint("v1/users/friends/wrapper")
    ApiCall<FriendsWrapper> getFriendsSince(
            @QueryArg("fromDateMillis")
            Long time
    );

    /**
     * The friend to remove is named by device id in a header, not in the path.
     */
    @DeleteEndpoint("v1/users/friends/")
    ApiCall<Object> removeFriend(
            @HeaderArg("OtherUser")
            String deviceId
    );

    @PostEndpoint("v1/users/suggestions")
    ApiCall<GenericResponse<SuggestedUser>> getSuggestions(
            @BodyArg
            SuggestedFriendsNextPaging nextPaging
    );

    @PostEndpoint("v1/users/socialfriends")
    ApiCall<EmptyResponse> findSocialFriends(
            @BodyArg
            List<NetworkUser> friends
    );


}
