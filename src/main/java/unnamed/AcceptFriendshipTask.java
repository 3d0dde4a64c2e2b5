package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

/**
 * Accepts a friend request: the requester (the relation's friend) is added as a friend
 * (POST v1/users/friends). The callback hears the outcome on the main thread, with the reply's
 * status code and, on failure, its message. With notifyUser set, an accepted request is also
 * shown to the user (failures go to the callback).
 */
public class AcceptFriendshipTask extends FriendshipRequest {

    public final FriendRelation friendRelation;

    public AcceptFriendshipTask(FriendRelation friendRelation) {
        this.friendRelation = friendRelation;
    }

    @Override
    protected RequestError send() throws Exception {
        FriendsApi api = ClientProvider.getClient().getRetrofit().create(FriendsApi.class);
        return result(api.addFriend(new FriendRequestBody(friendRelation.getFriend().getId())).execute());
    }

    @Override
    protected String notice(RequestError result) {
        return result.mMessage == null ? GarveNexApplication.getInstance().getString(R.string.msg_info_friendship_accepted) : null;
    }
}
