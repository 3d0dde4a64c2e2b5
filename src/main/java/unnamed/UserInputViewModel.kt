package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garvenex.android.R
import io.reactivex.Completable
import io.reactivex.Single

/**
 * BPUserInputsActivity's state: the business profile's user-input fields page by page
 * (GET .../userinput/bp/{bpId}/all), and the save (create or update) and delete of one field.
 * items gives each loaded page; error gives a message for the open add/edit dialog.
 */
class UserInputViewModel(private val bpId: String) : DisposingViewModel() {

    private val _items = MutableLiveData<Resource<List<UserInputField>>>()
    val items: LiveData<Resource<List<UserInputField>>> = _items

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    private val _saveResult = MutableLiveData<Resource<UserInput>>()
    val saveResult: LiveData<Resource<UserInput>> = _saveResult

    private val _deleteResult = MutableLiveData<Resource<UserInputField>>()
    val deleteResult: LiveData<Resource<UserInputField>> = _deleteResult

    private var nextPage = FIRST_PAGE
    private var noMoreData = false

    init {
        loadNextPage()
    }

    fun loadNextPage() {
        // A page in progress or the end of the list ignores further calls.
        if (_items.value == Resource.loading<Any>(true) || noMoreData) return
        _items.value = Resource.loading(true)
        val page = Single.fromCallable { ApiClientFactory2().repository.getBranchQueues(bpId, nextPage, PAGE_SIZE) }
        UseCaseExecutor.execute(page)
            .doFinally { _items.value = Resource.loading(false) }
            .subscribe({ dto ->
                noMoreData = dto.noMoreData
                nextPage = dto.nextPage
                _items.value = Resource.success(UserInput.Companion().fromDtos(dto.userInputs).map { UserInputField.from(it) })
            }, { e ->
                _items.value = Resource.failure(e)
            })
            .also { addDisposable(it) }
    }

    /** Loads again from the first page (the screen has emptied its list). */
    fun retry() {
        nextPage = FIRST_PAGE
        noMoreData = false
        loadNextPage()
    }

    /** Creates the field when it has no id yet, else updates it. */
    fun saveUserInput(userInput: UserInput) {
        if (userInput.name.isEmpty()) {
            _error.value = ResourceUtils.getString(R.string.msg_error_empty_field)
            return
        }
        val dto = UserInputDTO(userInput.entityId, bpId, userInput.name, userInput.format, userInput.digit?.toIntOrNull())
        val id = userInput.entityId
        val request = if (id.isNullOrEmpty()) {
            Single.fromCallable { UserInput.Companion().fromDto(ApiClientFactory2().repository.submitUserInput(dto)) }
        } else {
            Completable.fromAction { ApiClientFactory2().repository.updateUserInput(id, dto) }.toSingleDefault(userInput)
        }
        _saveResult.value = Resource.loading(true)
        UseCaseExecutor.execute(request)
            .doFinally { _saveResult.value = Resource.loading(false) }
            .subscribe({ saved ->
                _saveResult.value = Resource.success(saved)
            }, { e ->
                _saveResult.value = Resource.failure(e)
            })
            .also { addDisposable(it) }
    }

    fun deleteUserInput(userInputField: UserInputField) {
        _deleteResult.value = Resource.loading(true)
        val request = Completable.fromAction { ApiClientFactory2().repository.deleteUserInput(bpId, userInputField.id) }
        UseCaseExecutor.execute(request)
            .doFinally { _deleteResult.value = Resource.loading(false) }
            .subscribe({
                _deleteResult.value = Resource.success(userInputField)
            }, { e ->
                _deleteResult.value = Resource.failure(e)
            })
            .also { addDisposable(it) }
    }

    companion object {
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 20
    }
}
