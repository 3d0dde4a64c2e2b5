package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The actions of one card of the people-who-liked-me pop-up (PeopleWhoLikedMePopupItemFragment):
 * a friend request, a heart back and a decline, each on the person's id. Written from the
 * fragment's calls; the requests are the ones the app's people screens send: FriendRequest for a
 * friend request (as PeoplePlacesViewModel), PersonLikeRequest.like / unlike for the heart and the
 * decline (as the other-person screen's heart, OtherUserPresenter).
 */
class PeopleWhoLikedMeViewModel : DisposingViewModel() {

    private val friendshipStateData = MutableLiveData<Resource<*>>()
    val friendshipState: LiveData<Resource<*>> = friendshipStateData

    private val hearthStateData = MutableLiveData<Resource<*>>()
    val hearthState: LiveData<Resource<*>> = hearthStateData

    private val userSelectedData = MutableLiveData<Person>()
    val userSelected: LiveData<Person> = userSelectedData

    fun addPerson(id: String) {
        val person = Person()
        person.id = id
        friendshipStateData.value = Resource.loading<Any>(true)
        addDisposable(UseCaseExecutor.execute(FriendRequest(person)).subscribe(
            { friendshipStateData.value = Resource.success(Unit) },
            { friendshipStateData.value = Resource.failure<Any>(it) }
        ))
    }

    /**
     * Every person of this pop-up already liked the user, so a heart sent back is a match.
     */
    fun sendHearth(userId: String, @Suppress("UNUSED_PARAMETER") id: String) {
        hearthStateData.value = Resource.loading<Any>(true)
        addDisposable(UseCaseExecutor.execute(PersonLikeRequest.like(userId)).subscribe(
            { hearthStateData.value = Resource.success(true) },
            { hearthStateData.value = Resource.failure<Any>(it) }
        ))
    }

    fun decline(id: String) {
        addDisposable(UseCaseExecutor.execute(PersonLikeRequest.unlike(id)).subscribe(
            { },
            { hearthStateData.value = Resource.failure<Any>(it) }
        ))
    }
}
