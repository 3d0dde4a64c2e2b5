/*
 * Tracks which applicant in a paged list is on screen and keeps the profiles on either side
 * preloaded, so the screen can step back and forth without waiting. Construction runs
 * initPosition, which finds applicationId in jobApplicants, fetches that profile and its
 * neighbours, and may request another page. moveToNext and moveToPrevious swap the preloaded
 * neighbour into profileState, shift currentIndex, preload the following neighbour and reuse the
 * old current profile as the opposite neighbour. currentIndex, jobApplicants and
 * profileQueryParams are shared by every step, and updateNavigationFlags runs after they change so
 * that hasNext and hasPrevious stay in step.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garvenex.v2.misc.Constants

/**
 * ViewModel which determines which applicant is currently active.
 */
class ApplicantQueueViewModel(
    private val bpId: String,
    private val applicationId: String,
    private var jobApplicants: MutableList<ApplicantItem>,
    private var profileQueryParams: QueryParams,
    private var profileApplicantsFilterDTO: ApplicantsFilterDto
) : DisposingViewModel() {

    private val _applicantsState = MutableLiveData<Resource<List<ApplicantItem>>>()
    private val _profileState = MutableLiveData<Resource<ApplicantProfile>>()
    private var currentProfile: ApplicantProfile? = null

    private val _nextProfile = MutableLiveData<ApplicantProfile>()
    private val _previousProfile = MutableLiveData<ApplicantProfile>()
    private val _previousLoadFailed = MutableLiveData<Boolean>()
    private val _nextLoadFailed = MutableLiveData<Boolean>()
    private val _hasPrevious = MutableLiveData<Boolean>()
    private val _hasNext = MutableLiveData<Boolean>()
    /**
     * Position of the shown applicant in jobApplicants; it stays -1 when applicationId is not in
     * the list, and then no profile is fetched.
     */
    private var currentIndex = -1


    val applicantsState: LiveData<Resource<List<ApplicantItem>>>
        get() = _applicantsState

    val profileState: LiveData<Resource<ApplicantProfile>>
        get() = _profileState

    val nextProfile: LiveData<ApplicantProfile>
        get() = _nextProfile

    val previousProfile: LiveData<ApplicantProfile>
        get() = _previousProfile

    val previousLoadFailed: LiveData<Boolean>
        get() = _previousLoadFailed

    val nextLoadFailed: LiveData<Boolean>
        get() = _nextLoadFailed

    val hasNext: LiveData<Boolean>
        get() = _hasNext

    val hasPrevious: LiveData<Boolean>
        get() = _hasPrevious

    init {
        initPosition()
    }

    fun moveToPrevious() {
        val next = currentProfile
        // If the previous profile has not arrived yet, profileState is left as it was while the
        // index still moves.
        _previousProfile.value?.let {
            _profileState.value = Resource.success(it)
            currentProfile = it
        }
        currentIndex--

        // also fetch the next previous item if there are still more before that
        if (0 != currentIndex) {
            loadPreviousProfile(jobApplicants[currentIndex - 1].id)
        }

        // assign the current as next profile
        if (currentIndex != jobApplicants.size - 1 && null != next) {
            // The profile that was just shown becomes the next one, so stepping forward again
            // needs no fetch.
            next.applyState(next.currentState())
            _nextProfile.value = next
        }
        updateNavigationFlags()
    }

    fun moveToNext() {
        val prev = currentProfile
        _nextProfile.value?.let {
            _profileState.value = Resource.success(it)
            currentProfile = it
        }

        currentIndex++

        // also fetch the next next item if there are still more after that
        if (currentIndex != jobApplicants.size - 1) {
            loadNextProfile(jobApplicants[currentIndex + 1].id)
        } else {
            // fetch more items since this is already the last item
            loadMoreApplicants()
        }

        // assign the current as previous profile
        if (0 != currentIndex && null != prev) {
            prev.applyState(prev.currentState())
            _previousProfile.value = prev
        }
        updateNavigationFlags()
    }

    fun initPosition() {
        currentIndex = jobApplicants.indexOfFirst { applicationId == it.id }
        // If applicationId is missing, nothing is loaded and the navigation flags are left unset.
        if (-1 == currentIndex) return

        val prev = currentIndex - 1
        val next = currentIndex + 1

        // fetch the previous profile if ever theres still more before that
        if (prev >= 0) {
            loadPreviousProfile(jobApplicants[prev].id)
        } else {
            _hasPrevious.value = false
        }

        // fetch the next profile if ever theres still more after that
        if (next < jobApplicants.size) {
            loadNextProfile(jobApplicants[next].id)
        } else if (!profileQueryParams.noMoreData) {
            // fetch more items if there are no more after the next
            loadMoreApplicants()
        } else {
            _hasNext.value = false
        }

        // load the current profile
        loadCurrentProfile()
        updateNavigationFlags()
    }

    fun loadCurrentProfile() {
        _profileState.value = Resource.loading(true)
        // Always fetches the profile for the applicationId given at construction, not for the
        // entry at currentIndex.
        val single = ApplicantFetchSingle(applicationId)
        val disposable = UseCaseExecutor.execute(single)
            .doFinally(::onProfileLoadFinished)
            .subscribe(::onProfileLoaded, ::onProfileLoadError)
        addDisposable(disposable)
    }

    private fun onProfileLoadFinished() {
        _profileState.value = Resource.loading(false)
    }

    private fun onProfileLoaded(profile: ApplicantProfile) {
        this.currentProfile = profile
        _profileState.value = Resource.success(profile)
    }

    private fun onProfileLoadError(e: Throwable) {
        _profileState.value = Resource.failure(e)
    }

    fun loadMoreApplicants() {
        // Skips a second request while one is in flight (the state equals loading(true)) and once
        // the server has reported no more data.
        if (_applicantsState.value == Resource.loading<Any>(true) || profileQueryParams.noMoreData) return
        _applicantsState.value = Resource.loading(true)

        // Each page request carries a fresh timestamp, offset by Constants.MATCH_SERVER_TIME,
        // which is copied into the filter.
        val newTimeStamp = System.currentTimeMillis() + Constants.MATCH_SERVER_TIME
        profileApplicantsFilterDTO = profileApplicantsFilterDTO.copy(timestamp = newTimeStamp)

        val useCase = JobApplicantsSingle(bpId, profileQueryParams, profileApplicantsFilterDTO)
        val disposable = UseCaseExecutor.execute(useCase)
            .doFinally(::onApplicantsLoadFinished)
            .subscribe(::onApplicantsLoaded, ::onApplicantsLoadError)
        addDisposable(disposable)
    }

    private fun onApplicantsLoadFinished() {
        _applicantsState.value = Resource.loading(false)
    }

    private fun onApplicantsLoaded(dto: BPJobApplicantsDTO) {
        // Paging state is written into the shared profileQueryParams, so the next
        // loadMoreApplicants asks for the following page.
        profileQueryParams.noMoreData = dto.noMoreData
        profileQueryParams.page = dto.nextPage
        // Taken before the new page is appended: currentIndex stays on the last old item, which
        // is still shown, so the next one is the first new item.
        val nextIndex = currentIndex + 1

        // convert api format to ui
        val applicants = ApplicantItem.QueueApplicantMapper.map(dto.applicants)
        jobApplicants.addAll(applicants)

        // fetch the current next profile
        if (nextIndex < jobApplicants.size) {
            loadNextProfile(jobApplicants[nextIndex].id)
        }
        updateNavigationFlags()
    }

    private fun onApplicantsLoadError(e: Throwable) {
        _applicantsState.value = Resource.failure(e)
    }

    fun loadNextProfile(applicantId: String) {
        // No loading state is published for neighbour fetches; results only land in nextProfile or
        // nextLoadFailed.
        val single = ApplicantFetchSingle(applicantId)
        val disposable = UseCaseExecutor.execute(single)
            .subscribe(
                {
                    onNextProfileLoaded(it)
                },
                {
                    onNextProfileLoadError(it)
                }
            )
        addDisposable(disposable)
    }

    private fun onNextProfileLoaded(profile: ApplicantProfile) {
        _nextProfile.value = profile
    }

    private fun onNextProfileLoadError(e: Throwable) {
        _nextLoadFailed.value = true
    }

    fun loadPreviousProfile(applicantId: String) {
        val single = ApplicantFetchSingle(applicantId)
        val disposable = UseCaseExecutor.execute(single)
            .subscribe(
                {
                    onPreviousProfileLoaded(it)
                },
                {
                    onPreviousProfileLoadError(it)
                }
            )
        addDisposable(disposable)
    }

    private fun onPreviousProfileLoaded(profile: ApplicantProfile) {
        _previousProfile.value = profile
    }

    private fun onPreviousProfileLoadError(e: Throwable) {
        _previousLoadFailed.value = true
    }

    fun updateNavigationFlags() {
        // Example: with five applicants and currentIndex 4, hasPrevious is true and hasNext is
        // false until another page is appended.
        _hasPrevious.value = currentIndex != 0
        _hasNext.value = currentIndex != jobApplicants.size - 1
    }


}
