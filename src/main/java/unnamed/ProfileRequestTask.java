package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

/**
 * Sends a friend request to a person (POST v1/users/friends/requests/sent). The callback hears the
 * outcome on the main thread, as with AcceptFriendshipTask; with notifyUser set the user is also
 * told (request sent, or the failure's message).
 */
public class ProfileRequestTask extends FriendshipRequest {

    private final Person person;

    public ProfileRequestTask(Person person) {
        this.person = person;
    }

    @Override
    public void execute() {
        if (person == null || person.getId() == null) {
            return;
        }
        super.execute();
    }

    @Override
    protected RequestError send() throws Exception {
        FriendsApi api = ClientProvider.getClient().getRetrofit().create(FriendsApi.class);
        return result(api.getSentRequests(new FriendRequestBody(String.valueOf(person.getId()))).execute());
    }

    @Override
    protected String notice(RequestError result) {
        return result.mMessage == null ? GarveNexApplication.getInstance().getString(R.string.msg_info_friendship_requested) : result.mMessage;
    }
}
