package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * The view model of the guest details screen (GuestDetailsActivity): the business's branches (as the
 * branch rows BranchPlacesSingle makes, the branch name in size), the branch, country and listed guest
 * picked, and the guest added to the line: a listed person joins as a user, a typed guest as a guest.
 * The screen asks for no location, so 0.0/0.0 is sent (as ContactViewModel does without one).
 * Written from its caller.
 */
class GuestDetailsViewModel(private val bpId: String, private val lineId: String) : DisposingViewModel() {

    val branchesState = MutableLiveData<Resource<List<Product>>>()
    val selectedBranch = MutableLiveData<Product>()
    val country = MutableLiveData<CountryCode>()
    val selectedGuest = MutableLiveData<SelectableItem>()
    val addGuestResult = MutableLiveData<Resource<BranchLineResultDto>>()

    init {
        loadBranches()
    }

    /** A short code no loaded country has (a listed guest without a phone) gives the default country. */
    fun selectCountry(country: CountryCode?) {
        this.country.value = country ?: CountryCode.getDefault()
    }

    fun loadBranches() {
        branchesState.value = Resource.loading(true)
        addDisposable(UseCaseExecutor.execute(BranchPlacesSingle(1, bpId))
            .doOnEvent { _, _ -> branchesState.value = Resource.loading(false) }
            .subscribe({ branchesState.value = Resource.success(it.elements) },
                { branchesState.value = Resource.failure(it) }))
    }

    fun addGuest(userId: String?, userInputValue: String, name: String, phone: PhoneDto) {
        val branchId = selectedBranch.value?.detail?.branchDTO?.id ?: ""
        val request = io.reactivex.Single.fromCallable {
            val repository = ApiClientFactory2().repository
            if (userId == null) {
                repository.addGuestToBranchLine(branchId, lineId, 0.0, 0.0, AddGuestToBranchLineDto(
                    listOf(AddGuestApplicantDTO(name, lineId, branchId, userInputValue, phone))))
            } else {
                repository.addUserToBranchLine(branchId, lineId, 0.0, 0.0, AddUserToBranchLineDTO(
                    listOf(AddApplicantDTO(userId, lineId, branchId, userInputValue))))
            }
        }
        addGuestResult.value = Resource.loading(true)
        addDisposable(UseCaseExecutor.execute(request)
            .doOnEvent { _, _ -> addGuestResult.value = Resource.loading(false) }
            .subscribe({ addGuestResult.value = Resource.success(it) },
                { addGuestResult.value = Resource.failure(it) }))
    }
}
