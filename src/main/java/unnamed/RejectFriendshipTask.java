package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import retrofit2.Response;

/**
 * Rejects a friend request: the request received from the relation's friend is deleted
 * (DELETE v1/users/friends/requests/received/, the friend in the OtherUser header; 204 on
 * success), and the relation is marked removed. The callback hears the outcome on the main
 * thread, with the reply's status code and, on failure, its message (as AcceptFriendshipTask).
 * With notifyUser set, a declined request is also shown to the user (failures go to the callback).
 */
public class RejectFriendshipTask extends FriendshipRequest {

    public final FriendRelation friendRelation;

    public RejectFriendshipTask(FriendRelation friendRelation) {
        this.friendRelation = friendRelation;
    }

    @Override
    protected RequestError send() throws Exception {
        FriendsApi api = ClientProvider.getClient().getRetrofit().create(FriendsApi.class);
        Response<UserResponse> response = api.getReceivedRequests(friendRelation.getFriend().getId()).execute();
        RequestError result;
        if (response.code() == 204) {
            friendRelation.setStatus("removed");
            friendRelation.setRequestedBy(null);
            result = new RequestError();
        } else {
            result = failure(response.message());
        }
        result.mCode = response.code();
        return result;
    }

    @Override
    protected String notice(RequestError result) {
        return result.mMessage == null ? GarveNexApplication.getInstance().getString(R.string.msg_info_friendship_declined) : null;
    }
}
