package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garvenex.android.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * The managers of one location (BPManagersActivity): the saved ones (GET
 * v1/places/businessprofile//branch/{id}/managers) less the ones removed on the form, and the
 * additions and removals made since the form opened, which the form saves with the location
 * (ManagerOperationsDTO). Each emitted Success holds the rows to append.
 */
class ManagersViewModel(
    private val bpId: String,
    addedManagers: List<String>?,
    removedManagers: List<String>?
) : ViewModel() {

    private val added = ArrayList(addedManagers ?: emptyList())
    private val removed = ArrayList(removedManagers ?: emptyList())
    private val state = MutableLiveData<Resource<List<BpManagerViewModel>>>()
    private val disposables = CompositeDisposable()
    private val dateFormat = ResourceUtils.getString(R.string.date_month_year_format)

    init {
        load()
    }

    fun managersState(): LiveData<Resource<List<BpManagerViewModel>>> = state

    fun addedManagers(): List<String> = added

    fun removedManagers(): List<String> = removed

    /** A picked user becomes a manager row; picking a saved manager that was removed restores it. */
    fun addManager(user: Person) {
        val id = user.id ?: return
        if (removed.remove(id)) {
            state.value = Resource.Success(listOf(BpManagerViewModel.fromUser(user, dateFormat, PICTURE_SIZE)))
            return
        }
        if (added.contains(id)) return
        added.add(id)
        state.value = Resource.Success(listOf(BpManagerViewModel.fromUser(user, dateFormat, PICTURE_SIZE)))
    }

    /** A manager added here is simply dropped again; a saved one is marked for removal. */
    fun removeManager(id: String) {
        if (!added.remove(id) && !removed.contains(id)) {
            removed.add(id)
        }
    }

    private fun load() {
        state.value = Resource.Loading(true)
        disposables.add(Single.fromCallable { fetchManagers() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ managers ->
                state.value = Resource.Loading(false)
                state.value = Resource.Success(managers
                    .filter { !removed.contains(it.id) }
                    .map { BpManagerViewModel.fromManager(it, dateFormat, PICTURE_SIZE) })
            }, { error ->
                state.value = Resource.Loading(false)
                state.value = Resource.Failure(error)
            }))
    }

    private fun fetchManagers(): List<BpManagerDto> {
        val response = ClientProvider.getClient().retrofit.create(BusinessProfileApi::class.java)
            .getBranchManagers(bpId, 1, PAGE_SIZE).execute()
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return response.body()?.entity?.managers ?: emptyList()
    }

    override fun onCleared() {
        disposables.clear()
    }

    companion object {
        private const val PAGE_SIZE = 100
        private const val PICTURE_SIZE = 120
    }
}
