/*
 * Loads, for bpId, a paged carousel of job filter entries and a paged list of applicants, and
 * exposes each result as LiveData of Resource values. Selecting or deselecting a carousel entry
 * edits the jobIds part of the filter DTO, posts the new filter and restarts applicant loading
 * from page one. Each load is guarded by its own loading(true) value and the noMoreData flag of
 * its QueryParams. doFinally sets loading(false) after the result is posted. loadApplicants and
 * loadMoreApplicants share applicantsPaging and _applicants: the first posts the whole accumulated
 * list, the second only the newest page.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.garvenex.android.R
import com.garvenex.v2.dtos.NetworkException
import com.garvenex.v2.misc.Constants

/**
 * A non-null jobId is folded into the filter in init and keeps the location entry out of the
 * carousel.
 */
class JobApplicantsViewModel(
    private var bpId: String,
    private val jobId: String?,
    private var jobApplicantsFilterDTO: ApplicantsFilterDto
) : DisposingViewModel() {

    /**
     * Advanced from each response's nextPage by onJobsLoaded and onApplicantsLoaded;
     * resetApplicantsPaging restarts it at page 1 with limit 20.
     */
    private val applicantsPaging = QueryParams()
    private var carouselPaging = QueryParams()
    /**
     * onJobsLoaded posts this same list instance, so observers see later clear() and addAll()
     * calls on it.
     */
    private var _applicants: MutableList<ApplicantItem> = mutableListOf()
    private val _carouselItems: MutableList<JobApplicantsFilter> = mutableListOf()
    private val hasJobFilter = jobId != null
    /**
     * Generation counter: each loadApplicants call takes the next number, and callbacks whose
     * number is no longer current are dropped.
     */
    private var applicantsRequest = 0

    /**
     * Rebuilds the carousel on each response, with the fixed entries first and then the returned
     * items. Stickiness is copied from any previous entry that is == to a new one, so selections
     * survive a reload. The fixed "All" entry starts sticky but takes the previous value when one
     * matches.
     */
    fun onCarouselLoaded(response: BpJobsCarouselDto) {
        val previousCarouselItems: MutableList<JobApplicantsFilter> = mutableListOf()
        previousCarouselItems.addAll(_carouselItems)
        _carouselItems.clear()
        carouselPaging.page = response.nextPage
        carouselPaging.noMoreData = response.noMoreData
        val carouselItems = JobApplicantsFilter.factory.create(response.bpJobCarouselItemsDTOS)
        // The list was just cleared, so this branch runs on every response and the fixed entries
        // always lead the list.
        if (_carouselItems.isEmpty()) {
            _carouselItems.add(JobApplicantsFilter("0", "Filter", 0))
            // The location entry is added only when no jobId was given.
            if (!hasJobFilter)
                _carouselItems.add(JobApplicantsFilter("1", "SELECT_LOCATION", 1))
            _carouselItems.add(
                JobApplicantsFilter(
                    "2",
                    ResourceUtils.getString(R.string.all),
                    2
                ).also { it.isSticky = true }
            )
        }
        _carouselItems.addAll(carouselItems)
        _carouselItems.forEach { current ->
            val previous = previousCarouselItems.find { it == current }
            previous?.let { current.isSticky = it.isSticky }
        }
        _carouselResult.value = Resource.success(_carouselItems)
    }

    val carouselResult: LiveData<Resource<List<JobApplicantsFilter>>> get() = _carouselResult

    private val _carouselResult = MutableLiveData<Resource<List<JobApplicantsFilter>>>()

    /**
     * Holds the full accumulated list from loadApplicants; _moreApplicantsResult below carries
     * only the latest page from loadMoreApplicants.
     */
    private val _applicantsResult =
        MutableLiveData<Resource<List<ApplicantItem>?>>()
    private val _moreApplicantsResult = MutableLiveData<Resource<List<ApplicantItem>?>>()
    val moreApplicantsResult: LiveData<Resource<List<ApplicantItem>?>> get() = _moreApplicantsResult
    private val _filterResult = MutableLiveData<Resource<ApplicantsFilterDto>>()
    val filterResult: LiveData<Resource<ApplicantsFilterDto>> get() = _filterResult

    fun onCarouselError(e: Throwable) {
        _carouselResult.value = Resource.failure(e)
    }

    fun loadCarousel() {
        // Skips while a load is in flight (the value is compared with == to loading(true)) or once
        // the server reported no more pages; the loading(false) posted by doFinally reopens the
        // guard.
        if (this._carouselResult.value == Resource.loading<List<JobApplicantsFilter>>(true) || carouselPaging.noMoreData) {
            return
        }
        this._carouselResult.value = Resource.loading(true)
        // doFinally runs after the success or error callback, so observers get the result followed
        // by loading(false).
        addDisposable(
            UseCaseExecutor.execute(PagedUsersSingle(bpId, carouselPaging))
                .doFinally { onCarouselFinished() }
                .subscribe({ onCarouselLoaded(it) }, { onCarouselError(it) })
        )
    }

    fun onCarouselFinished() {
        this._carouselResult.value = Resource.loading(false)
    }

    /**
     * Appends the page to _applicants but posts only the new items, for incremental list updates.
     */
    fun onApplicantsLoaded(response: BPJobApplicantsDTO) {
        applicantsPaging.noMoreData = response.noMoreData
        applicantsPaging.page = response.nextPage
        val applicantItems = ApplicantItem.map(response.applicants)
        _applicants.addAll(applicantItems)
        this._moreApplicantsResult.value = Resource.success(applicantItems)
    }

    val applicantsResult: LiveData<Resource<List<ApplicantItem>?>> get() = _applicantsResult

    fun onApplicantsError(e: Throwable) {
        this._moreApplicantsResult.value = Resource.failure(e)
    }

    fun onApplicantsFinished() {
        this._moreApplicantsResult.value = Resource.loading(false)
    }

    fun loadMoreApplicants() {
        // Same guard as loadApplicants but on its own LiveData; unlike loadApplicants, results
        // here are not checked against applicantsRequest.
        if (moreApplicantsResult.value == Resource.loading<List<ApplicantItem>?>(true) || applicantsPaging.noMoreData) {
            return
        }
        this._moreApplicantsResult.value = Resource.loading(true)
        // timestamp is refreshed on every request as the current time plus the MATCH_SERVER_TIME
        // offset.
        jobApplicantsFilterDTO =
            jobApplicantsFilterDTO.copy(timestamp = System.currentTimeMillis() + Constants.MATCH_SERVER_TIME.toLong())
        addDisposable(
            UseCaseExecutor.execute(
                JobApplicantsSingle(
                    bpId,
                    applicantsPaging,
                    jobApplicantsFilterDTO
                )
            )
                .doFinally { onApplicantsFinished() }
                .subscribe({ onApplicantsLoaded(it) }, { onApplicantsError(it) })
        )
    }

    /**
     * Only resets the cursor; callers clear _applicants themselves when starting over.
     */
    fun resetApplicantsPaging() {
        applicantsPaging.noMoreData = false
        applicantsPaging.page = 1
        applicantsPaging.limit = 20
    }

    fun resetCarouselPaging() {
        carouselPaging.noMoreData = false
        carouselPaging.page = 1
        carouselPaging.limit = 20
    }

    fun applyFilter(jobApplicantsFilterDTO: ApplicantsFilterDto) {
        this.jobApplicantsFilterDTO = jobApplicantsFilterDTO
        reloadApplicants()
    }

    /**
     * Setting loading(false) before loadApplicants clears its in-flight guard, so a new request
     * starts even while an older one runs. The older one's callbacks are then dropped by the
     * applicantsRequest check.
     */
    fun reloadApplicants() {
        _applicants.clear()
        resetApplicantsPaging()
        this._applicantsResult.value = Resource.loading(false)
        loadApplicants()
    }

    /**
     * Switches jobIds to add-all mode, creating a BranchFilter when none exists, and empties its
     * explicit additions before reloading.
     */
    fun resetJobSelection() {
        jobApplicantsFilterDTO = jobApplicantsFilterDTO
            .copy(jobIds = jobApplicantsFilterDTO.jobIds?.copy(addAll = true) ?: BranchFilter(addAll = true))
        jobApplicantsFilterDTO.jobIds?.toAdd?.clear()
        reloadApplicants()
    }

    private val _totalJobs = MutableLiveData<Int>()
    val totalJobs: LiveData<Int> get() = _totalJobs
    private val _totalBranches = MutableLiveData<Int>()
    val totalBranches: LiveData<Int> get() = _totalBranches

    /**
     * pagingState receives the applicantsPaging object itself, so observers see page changes made
     * by later loads.
     */
    fun publishFilterState() {
        _pagingState.value = applicantsPaging
        _filterState.value = jobApplicantsFilterDTO
        _filterReady.value = true
    }

    private val _allSelected = MutableLiveData<Boolean>()
    val allSelected: LiveData<Boolean> get() = _allSelected
    private val _pagingState = MutableLiveData<QueryParams>()
    val pagingState: LiveData<QueryParams> get() = _pagingState
    private val _filterState = MutableLiveData<ApplicantsFilterDto>()
    val filterState: LiveData<ApplicantsFilterDto> get() = _filterState
    private val _filterReady = MutableLiveData<Boolean>()
    val filterReady: LiveData<Boolean> get() = _filterReady
    private val _blockedState = MutableLiveData<Resource<Boolean>>()
    val blockedState: LiveData<Resource<Boolean>> get() = _blockedState
    private val _applicantLookup = MutableLiveData<Resource<ApplicantItem?>>()
    val applicantLookup: LiveData<Resource<ApplicantItem?>> get() = _applicantLookup

    /**
     * Marks the entry sticky, then updates jobIds in place before copying the filter back into the
     * DTO. Add-all with no exclusions becomes an explicit list holding only this id. Add-all with
     * exclusions just un-excludes the id, and explicit mode appends it. Example: addAll=true,
     * toRemove=[], select "7" gives toAdd=["7"], addAll=false.
     */
    fun selectCarouselItem(item: JobApplicantsFilter) {
        val itemIndex = _carouselItems.indexOfFirst { it == item }
        if (-1 != itemIndex) {
            _carouselItems[itemIndex].isSticky = true
        }
        var locationsFilter = jobApplicantsFilterDTO.jobIds ?: BranchFilter()

        if (locationsFilter.addAll) {
            if (locationsFilter.toRemove.isEmpty()) {
                locationsFilter.toAdd.add(item.id)
                locationsFilter = locationsFilter.copy(addAll = false)
            } else {
                locationsFilter.toRemove.remove(item.id)
            }
        } else {
            locationsFilter.toAdd.add(item.id)
        }

        jobApplicantsFilterDTO = jobApplicantsFilterDTO.copy(jobIds = locationsFilter)
        _filterResult.value = Resource.success(jobApplicantsFilterDTO)
        reloadApplicants()
    }

    private val _applicantRefresh = MutableLiveData<Resource<ApplicantItem?>>()
    val applicantRefresh: LiveData<Resource<ApplicantItem?>> get() = _applicantRefresh

    /**
     * Runs after every property above is initialized; placed higher, refreshAll would touch
     * LiveData fields not yet set. A jobId narrows branchIds to that single id before the first
     * load.
     */
    init {
        if (jobId != null) {
            jobApplicantsFilterDTO = jobApplicantsFilterDTO.copy(
                branchIds = BranchFilter(toAdd = mutableListOf(jobId))
            )
        }
        refreshAll()
    }

    /**
     * Both lists restart from page one; the carousel list is rebuilt by onCarouselLoaded rather
     * than cleared here.
     */
    fun refreshAll() {
        _applicants.clear()
        resetApplicantsPaging()
        resetCarouselPaging()
        loadCarousel()
        loadApplicants()
    }

    /**
     * Refetches one application and maps it to an ApplicantItem on applicantRefresh; _applicants
     * is not touched.
     */
    fun refreshApplicant(applicationId: String) {
        _applicantRefresh.value = Resource.loading(true)
        addDisposable(
            UseCaseExecutor.execute(ApplicantRefreshRequest(applicationId))
                .doFinally { onApplicantRefreshFinished() }
                .subscribe({ onApplicantRefreshLoaded(it) }, { onApplicantRefreshError(it) })
        )
    }

    fun onApplicantRefreshFinished() {
        _applicantRefresh.value = Resource.loading(false)
    }

    fun onApplicantRefreshLoaded(applicant: JobApplicant) {
        val applicantItem = ApplicantItem.mapOne(applicant)
        _applicantRefresh.value = Resource.success(applicantItem)
    }

    fun onApplicantRefreshError(e: Throwable) {
        _applicantRefresh.value = Resource.failure(e)
    }

    fun loadApplicants() {
        if (applicantsResult.value == Resource.loading<List<ApplicantItem>?>(true) || applicantsPaging.noMoreData) {
            return
        }
        this._applicantsResult.value = Resource.loading(true)
        // Example: call A takes 1, then reloadApplicants starts B with 2. When A returns, 1 != 2,
        // so its success, error and doFinally are all ignored and only B updates applicantsResult.
        val request = ++applicantsRequest
        jobApplicantsFilterDTO =
            jobApplicantsFilterDTO.copy(timestamp = System.currentTimeMillis() + Constants.MATCH_SERVER_TIME.toLong())
        addDisposable(
            UseCaseExecutor.execute(
                JobApplicantsSingle(
                    bpId,
                    applicantsPaging,
                    jobApplicantsFilterDTO
                )
            )
                .doFinally { if (request == applicantsRequest) onJobsFinished() }
                .subscribe(
                    { if (request == applicantsRequest) onJobsLoaded(it) },
                    { if (request == applicantsRequest) onJobsError(it) }
                )
        )
    }

    /**
     * Mirrors selectCarouselItem. In add-all mode the id is excluded, and when exclusions reach
     * count, toRemove is emptied so the filter returns to all. In explicit mode the id is removed,
     * and an empty list switches back to add-all. allSelected reports when either case ends at
     * all. Example: count=3, toRemove=[a,b], deselect c gives size 3, allSelected true,
     * toRemove=[].
     */
    fun deselectCarouselItem(item: JobApplicantsFilter) {
        val itemIndex = this._carouselItems.indexOfFirst { it == item }
        if (-1 != itemIndex) {
            _carouselItems[itemIndex].isSticky = false
        }
        var locationsFilter = jobApplicantsFilterDTO.jobIds ?: BranchFilter()
        if (locationsFilter.addAll) {
            locationsFilter.toRemove.add(item.id)
            _allSelected.value = locationsFilter.toRemove.isEmpty()
                    || locationsFilter.toRemove.size == locationsFilter.count
            if (locationsFilter.toRemove.size == locationsFilter.count) {
                locationsFilter = locationsFilter.copy(toRemove = ArrayList())
            }
        } else {
            locationsFilter.toAdd.remove(item.id)
            _allSelected.value = locationsFilter.toAdd.isEmpty()
            if (locationsFilter.toAdd.isEmpty()) {
                locationsFilter = locationsFilter.copy(addAll = true)
            }
        }
        jobApplicantsFilterDTO = jobApplicantsFilterDTO.copy(jobIds = locationsFilter)
        _filterResult.value = Resource.success(jobApplicantsFilterDTO)
        reloadApplicants()
    }

    fun clearSelectionFlag() {
        _allSelected.value = false
    }

    fun onJobsFinished() {
        this._applicantsResult.value = Resource.loading(false)
    }

    /**
     * Appends the page and reposts the whole accumulated list, with the job and branch totals from
     * the same response.
     */
    fun onJobsLoaded(response: BPJobApplicantsDTO) {
        applicantsPaging.noMoreData = response.noMoreData
        applicantsPaging.page = response.nextPage
        _applicants.addAll(ApplicantItem.map(response.applicants))
        this._applicantsResult.value = Resource.success(_applicants)
        _totalJobs.value = response.qtyTotalJobs
        _totalBranches.value = response.qtyTotalBranches
    }

    /**
     * When the 995 branch is taken, applicantsResult gets no failure, only loading(false) from
     * doFinally.
     */
    fun onJobsError(e: Throwable) {
        // Error code 995 is reported through blockedState instead of as a failure
        if (e is NetworkException && 995 == e.code) {
            _blockedState.value = Resource.success(true)
        } else {
            _applicantsResult.value = Resource.failure(e)
        }
    }

    /**
     * Same request as refreshApplicant but reported on applicantLookup, so the two uses keep
     * separate state.
     */
    fun lookupApplicant(applicationId: String) {
        _applicantLookup.value = Resource.loading(true)
        addDisposable(
            UseCaseExecutor.execute(ApplicantRefreshRequest(applicationId))
                .doFinally { onApplicantLookupFinished() }
                .subscribe({ onApplicantLookupLoaded(it) }, { onApplicantLookupError(it) })
        )
    }

    fun onApplicantLookupFinished() {
        _applicantLookup.value = Resource.loading(false)
    }

    fun onApplicantLookupLoaded(applicant: JobApplicant) {
        val applicantItem = ApplicantItem.mapOne(applicant)
        _applicantLookup.value = Resource.success(applicantItem)
    }

    fun onApplicantLookupError(e: Throwable) {
        _applicantLookup.value = Resource.failure(e)
    }
}
