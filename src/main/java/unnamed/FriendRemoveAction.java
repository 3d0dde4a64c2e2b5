package unnamed;

import retrofit2.Response;

/**
 * Ends a friendship with a person (DELETE v1/users/friends/, the person's id in the OtherUser
 * header); on success the relation kept on the device is dropped too. The listener hears the
 * outcome on the main thread, as with AcceptFriendshipTask: the reply's status code and, on
 * failure, its message.
 */
public class FriendRemoveAction extends FriendshipRequest {

    public final Person user;

    public FriendRemoveAction(Person user) {
        this.user = user;
    }

    public void setListener(RequestCallback listener) {
        setCallback(listener);
    }

    @Override
    protected RequestError send() throws Exception {
        FriendsApi api = ClientProvider.getClient().getRetrofit().create(FriendsApi.class);
        Response<Object> response = api.removeFriend(user.getId()).execute();
        if (response.isSuccessful()) {
            RelationshipCache cache = new FriendRepository().getRelationshipCache();
            FriendRelation relation = cache.findRelationship(user.getId());
            if (relation != null) {
                cache.deleteRelationship(relation);
            }
        }
        return result(response);
    }
}
