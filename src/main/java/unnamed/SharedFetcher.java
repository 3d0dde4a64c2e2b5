package unnamed;

/**
 * Fetches the user's pending friend requests from the server (GET v1/users/friends/requests/pending,
 * through the relationship store), as UserSyncUseCase does when another device changed them.
 */
public final class SharedFetcher {

    public void fetch() {
        UseCaseExecutor.executeWithTag(UseCaseExecutor.execute(new FriendRepository().getRelationshipCache()
                .getPendingRequests(new EventCodeResult(PENDING_LOADED, PENDING_FAILED))), "requestPendingFriendRequests");
    }

    /** The codes the answer is labelled with (nothing else uses them). */
    public static final int PENDING_LOADED = 9417;
    public static final int PENDING_FAILED = 9418;
}
