package unnamed

/**
 * The friends calls that the use cases run blocking on their own thread (LazyRepositoryHolder
 * hands it out): the friendships changed since a time, and the next suggested person.
 */
class DataRepository(private val api: FriendsApi) {

    /** The relationships changed since [since] (epoch milliseconds; 0 gives all) and the reply's time. */
    fun getFriends(since: Long): FriendsWrapper = api.getFriendsSince(since).execute().parse()

    fun getSuggestedUser(params: SuggestedFriendsNextPaging): SuggestedUser =
        ApiResultFactory.resultMapper<Unit, SuggestedUser>().invoke(api.getSuggestions(params).execute().parse())
}
