package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The people that can be added to a queue as its guest (QueueGuestDetailsActivity): loadGuests
 * fetches the users of the branch's line (one row each: user id as code, name as description,
 * picture url as subtitle2), searchGuests shows those whose name holds the query (all for a blank
 * one).
 */
class GuestViewModel(private val branchId: String?) : DisposingViewModel() {

    private val guestsLiveData = MutableLiveData<Resource<List<SelectableItem>>>()
    val guests: LiveData<Resource<List<SelectableItem>>> get() = guestsLiveData

    /** The rows of the last line loaded, which searchGuests filters. */
    private var loaded: List<SelectableItem> = emptyList()

    fun loadGuests(lineId: String) {
        val branch = branchId ?: return
        guestsLiveData.value = Resource.loading(true)
        UseCaseExecutor.execute(LineAttendeesSingle(LineAttendeesQuery(branch, lineId, 1, false)))
            .doOnEvent { _, _ -> guestsLiveData.value = Resource.loading(false) }
            .subscribe({ page ->
                loaded = page.users.orEmpty().mapIndexed { index, user -> toItem(index, user) }
                guestsLiveData.value = Resource.success(loaded)
            }, { e ->
                guestsLiveData.value = Resource.failure(e)
            })
            .also { addDisposable(it) }
    }

    fun searchGuests(query: String) {
        val text = query.trim()
        guestsLiveData.value = Resource.success(
            if (text.isEmpty()) loaded else loaded.filter { it.description?.contains(text, true) == true })
    }

    /** The row's item id is its place in the list (the adapter's single pick matches rows by it). */
    private fun toItem(index: Int, user: AttendeeUserDTO) = SelectableItem().apply {
        itemId = index.toLong()
        code = user.userId
        description = user.firstName
        subtitle2 = user.profilePicture?.url
    }
}
