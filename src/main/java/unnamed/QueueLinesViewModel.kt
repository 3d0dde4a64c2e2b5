/*
 * Holds the state of a queue-management screen and drives it through RxJava requests run by
 * UseCaseExecutor. Most requests publish Resource values on their own LiveData: loading(true)
 * while in flight, loading(false) in doFinally, then success or failure. After single or bulk
 * actions, the cached lines list, the servingLocalVM serving list and queuesCarousel are edited in
 * place, so that only the changed line or list is emitted again. Filter or counter changes go
 * through resetLinesAndFetch for a full reload. Many actions read the branch from counter and
 * return early while it is null, so loadCounter must succeed first. Sync streams from syncCache
 * feed onLineNotification and onCounterChanged, which compare event times against lastUpdateTimes
 * and lastServingRefresh, stamped by recordUpdateTimes and markServingRefresh after local loads
 * and changes.
 */
package unnamed

import android.location.Location
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData as StateLiveData
import com.google.android.gms.common.api.ResolvableApiException
import com.garvenex.v2.dtos.NetworkException
import com.garvenex.v2.misc.Constants
import io.reactivex.Single

/**
 * Queue screen state: the queues carousel, the paged line applicants, the serving list,
 * single and bulk applicant actions, and the sync streams that flag remote changes.
 */
class QueueLinesViewModel(
    private val bpId: String,
    private var initialBranchId: String?,
    lineApplicantsFilterDTO: LineApplicantsFilterDTO
) : DisposingViewModel() {

    /**
     * Time of the last serving-list load or refresh. onLineNotification ignores serving events
     * whose timestamp is not later than this.
     */
    private var lastServingRefresh: Long = 0
    /**
     * Set by reloadAll when a branch was given. It is passed to the QueueListVm mapping, and while
     * it is false the queues carousel also gets the location entry.
     */
    var isBranchFixed: Boolean = false
    /**
     * Counter from the last successful loadCounter. Its branchId scopes line, serving and call
     * requests, and while it is null those methods return without sending anything. clearCounter
     * resets it, which also makes loadCounterDTO pick BranchCounterSingle again.
     */
    private var counter: CounterDTO? = null
    /**
     * Paging of the queues carousel. ensureLinesQuery creates it starting at 1, and
     * loadLinesCarousel advances it together with linesQueryParam.
     */
    var queuesQueryParam: LinesQueryParams? = null
        private set
    /**
     * Paging of the lines carousel. It is created from the first queues page's nextPage and
     * noMoreData, so later pages continue where that page stopped.
     */
    var linesQueryParam: LinesQueryParams? = null
    /**
     * Local copy of the serving list, first set by onServingQueueLoaded. Because it is lateinit,
     * removeFromServing, updateServingAfterAction and updateServingItem throw
     * UninitializedPropertyAccessException unless a loadServing has succeeded first.
     */
    private lateinit var servingLocalVM: ServingItem

    /**
     * Current applicants filter. Each line request copies it with a fresh requestTime, and the
     * filter setters replace it before calling resetLinesAndFetch.
     */
    private var lineApplicantsFilter: LineApplicantsFilterDTO = lineApplicantsFilterDTO
    /**
     * Paging of the lines list. setLinesPagingDefaults sets page 1 and 3 lines per page, and each
     * response advances it.
     */
    private val linesPaging = QueryParams()
    /**
     * Paging of the serving list. resetServingPaging sets 20 entries per page, and loadServing and
     * refreshServing advance it from each response.
     */
    private val servingPaging = QueryParams()
    /**
     * Timers handed over by addTimer. They are cancelled and dropped whenever the lines are reset
     * or everything is reloaded.
     */
    private val timers: MutableList<CountDownTimer> = ArrayList()
    /**
     * Cached lines in display order. Entries are found by id with equals(id, false), which is
     * case-sensitive, and are replaced at that index after a local edit.
     */
    private val lines: MutableList<QueueListVm> = ArrayList()
    /**
     * Carousel entries: fixed leading items followed by mapped lines. Each has a selected flag
     * that selectQueue and deselectQueue toggle.
     */
    private val queuesCarousel: MutableList<QueuesCarouselVM> = ArrayList()

    private val counterLiveData = StateLiveData<Resource<CounterDTO>>()
    private val lineFilterLiveData = StateLiveData<Resource<LineApplicantsFilterDTO>>()
    private val queuesLiveData = StateLiveData<Resource<List<QueuesCarouselVM>>>()
    private val linesCarouselLiveData = StateLiveData<Resource<List<QueuesCarouselVM>>>()
    private val linesLiveData = StateLiveData<Resource<List<QueueListVm>>>()
    private val linesRefreshLiveData = StateLiveData<Resource<List<QueueListVm>>>()
    private val servingLiveData = StateLiveData<Resource<ServingItem>>()
    private val servingNotifyLiveData = StateLiveData<Resource<ServingItem?>>()
    private val calledLiveData = StateLiveData<Resource<Boolean>>()
    private val statusUpdateLiveData = StateLiveData<Resource<Boolean>>()
    private val queueItemLiveData = StateLiveData<Resource<QueueListVm>>()
    private val servingFullLiveData = StateLiveData<Resource<ServingItem>>()
    /**
     * Gets success(true), in place of the request's own channel, when a lines or serving load
     * fails with NetworkException code 995.
     */
    private val codeErrorLiveData = StateLiveData<Resource<Boolean>>()
    private val lineItemLiveData = StateLiveData<Resource<QueueListVm?>>()
    private val transferLiveData = StateLiveData<Resource<Boolean>>()
    private val messageLiveData = StateLiveData<Resource<Boolean>>()
    /**
     * hideCarouselSelection sets this to false. deselectQueue sets it from whether the removal
     * leaves no queue explicitly picked out.
     */
    private val carouselSelectionLiveData = StateLiveData<Boolean>()
    private val servicesEnabledLiveData = StateLiveData<Boolean>()
    private val actionResultLiveData = StateLiveData<Resource<Boolean>>()
    private val allServedLiveData = StateLiveData<Resource<Boolean>>()
    private val servingChangedLiveData = StateLiveData<Resource<Boolean>>()
    private val lineChangeLiveData = StateLiveData<Resource<String>>()
    private val counterChangedLiveData = StateLiveData<Resource<Boolean>>()
    private val selectedLineLiveData = StateLiveData<String>()

    /**
     * Source of the "counter" and "serving" sync streams and of the per-line streams from
     * observeLines. Its isObserving check keeps a key from being subscribed twice.
     */
    private val syncCache = SyncCache()
    /**
     * Maps each line id to the time of the last local load or change of that line. A line event
     * counts only if it is later than this time. A key with no entry makes the event be ignored.
     */
    private val lastUpdateTimes: MutableMap<String, Long> = LinkedHashMap()

    /**
     * Changes a participant's status on the counter's branch. A call made while another is in
     * flight returns at once. The time taken before the request is later recorded for the line, so
     * sync events older than this change do not flag it.
     */
    fun updateStatus(queueParticipantsVM: QueueParticipant, statusUpdate: String, waitingTime: Int = 0) {
        if (statusUpdateLiveData.value == Resource.loading<Any>(true)) {
            return
        }
        val identity = ApplicantOption(queueParticipantsVM.applicantId, queueParticipantsVM.id)
        // A positive waiting time sends only that value. Otherwise the request names this one
        // applicant by its applicant id and participant id.
        val request = if (waitingTime > 0) {
            CallParticipantsDto(waitingTime)
        } else {
            CallParticipantsDto(applicantOps = mutableListOf(identity))
        }
        // The branch check comes after the loading check and before loading(true), so a call
        // without a counter leaves every state untouched.
        val branchId = counter?.branchId ?: return
        statusUpdateLiveData.value = Resource.loading(true)
        val currentTimeMillis = System.currentTimeMillis()
        UseCaseExecutor.execute(
            StatusUpdateCompletable(branchId, queueParticipantsVM.lineId, statusUpdate, request)
        )
            .doFinally { statusUpdateLiveData.value = Resource.loading(false) }
            .subscribe({
                onStatusUpdated(statusUpdate, queueParticipantsVM, currentTimeMillis, waitingTime, branchId)
            }, { e ->
                statusUpdateLiveData.value = Resource.failure(e)
            })
            .also { addDisposable(it) }
    }

    /**
     * Applies a successful status change locally. Depending on the active status filter, it may
     * then reload the line a second time.
     */
    private fun onStatusUpdated(
        statusUpdate: String,
        queueParticipantsVM: QueueParticipant,
        timestamp: Long,
        waitingTime: Int,
        branchId: String,
    ) {
        statusUpdateLiveData.value = Resource.success(true)
        val serveStatus = QueueStatus.SERVE.status
        // SERVE and NOSHOW skip this local edit and are handled only by the filter check below.
        if (statusUpdate != serveStatus && statusUpdate != QueueStatus.NOSHOW.status) {
            recordUpdateTimes(listOf(queueParticipantsVM.lineId), timestamp)
            // A waiting time above 0 keeps the participant in the line, so the line is refetched
            // to show the new values. Otherwise the participant leaves the line and is removed
            // locally.
            if (waitingTime > 0) {
                loadSingleLine(queueParticipantsVM.lineId, branchId, updateLines = false)
            } else {
                removeQueueItem(queueParticipantsVM)
            }
        }
        // When the current filter would no longer show the participant, the whole line is reloaded
        if (lineApplicantsFilter.status == StatusType.SERVED.status && statusUpdate == serveStatus
            || lineApplicantsFilter.status == StatusType.NOSHOW.status && statusUpdate == QueueStatus.NOSHOW.status
            || lineApplicantsFilter.status.isEmpty()
        ) {
            // The reload runs only if the line is still cached. For example, a SERVED filter with
            // a SERVE update reloads it, and so does any update while no status is filtered.
            val line = lines.firstOrNull { it.id.equals(queueParticipantsVM.lineId, false) } ?: return
            recordUpdateTimes(listOf(line.id), timestamp)
            loadSingleLine(queueParticipantsVM.lineId, branchId, updateLines = false)
        }
    }

    /**
     * Drops a participant from the serving list by equality and rebuilds the remaining rows with a
     * lower count. The result is emitted on servingFullLiveData with isRefreshed false, so the
     * list is not scrolled back to its start.
     */
    fun removeFromServing(queueParticipantsVM: QueueParticipant) {
        val participants = mutableListOf<QueueParticipant>()
        servingLocalVM.participants.remove(queueParticipantsVM)
        // Every remaining participant carries the list's count, which drops by one, wherever the
        // removed one stood. For example, 4 rows of count 4 become 3 rows of count 3.
        for (participant in servingLocalVM.participants) {
            val shifted = participant.copy(totalCount = participant.totalCount - 1)
            shifted.type = participant.type
            participants.add(shifted)
        }
        // The count in parentheses is swapped by cutting the heading at the old formatted count.
        // For example, with count 4, "Desk (4)" becomes "Desk (3)" if the format prints plain
        // digits. If that marker is absent, substringBefore keeps the whole heading and the new
        // count is appended.
        val heading = servingLocalVM.heading.substringBefore(
            "(" + ArabicDigits.INSTANCE.numberFormat.format(servingLocalVM.count) + ")"
        ) + "(" + ArabicDigits.INSTANCE.numberFormat.format(servingLocalVM.count - 1) + ")"
        servingLocalVM = servingLocalVM.copy(
            heading = heading,
            participants = participants,
            count = servingLocalVM.count - 1,
            isRefreshed = false
        )
        servingFullLiveData.value = Resource.success(servingLocalVM)
    }

    /**
     * Sends edited guest details for a participant, with the DTO built from the participant's ids
     * and the given values. Nothing is sent if the built guest has no applicationId or another
     * queue-item action is loading. On success, isServing chooses whether the serving list or the
     * line is updated.
     */
    fun addUserWithPhone(
        queueParticipantsVM: QueueParticipant,
        locationId: String,
        attendNow: Int,
        optionTag: OptionsVM?,
        optionValue: String?,
        userInputValue: String,
        name: String,
        phoneDTO: PhoneDto,
        isServing: Boolean,
        waitingTime: Long?,
    ) {
        // An option is sent only when a tag was picked, with optionValue used as its option group
        // id.
        val option = optionTag?.let { Option(name = it.name, id = it.id, lineOptionGroupId = optionValue) }
        val guest = AddLineGuestDTO(
            queueParticipantsVM.id,
            queueParticipantsVM.applicantId,
            name,
            queueParticipantsVM.lineId,
            locationId,
            userInputValue,
            option,
            attendNow,
            phoneDTO,
            waitingTime
        )
        val applicationId = guest.applicationId ?: return
        if (queueItemLiveData.value == Resource.loading<Any>(true)) {
            return
        }
        queueItemLiveData.value = Resource.loading(true)
        subscribeQueueAction(GuestUpdateSingle(bpId, applicationId, guest), queueParticipantsVM, isServing)
    }

    /**
     * Fetches the next page of lines into liveData. It is skipped while that liveData is loading
     * or while paging reports no more data. With reset true, the filter stamped with the new
     * requestTime becomes the current filter, so later single-line loads use it. With reset false,
     * the stamp is used for this request only.
     */
    fun loadLinesPage(liveData: StateLiveData<Resource<List<QueueListVm>>>, reset: Boolean) {
        if (liveData.value == Resource.loading<Any>(true) || linesPaging.noMoreData) {
            return
        }
        liveData.value = Resource.loading(true)
        val currentTimeMillis = System.currentTimeMillis()
        // requestTime is the current time plus Constants.MATCH_SERVER_TIME, the same offset the
        // other stamped requests here use.
        val filter = lineApplicantsFilter.copy(requestTime = Constants.MATCH_SERVER_TIME.toLong() + currentTimeMillis)
        if (reset) {
            lineApplicantsFilter = filter
        }
        UseCaseExecutor.execute(LineApplicantsSingle(bpId, linesPaging, filter))
            .doFinally { liveData.value = Resource.loading(false) }
            .subscribe({ page ->
                onLineApplicantsLoaded(reset, currentTimeMillis, liveData, page)
            }, { e ->
                onLineApplicantsError(liveData, e)
            })
            .also { addDisposable(it) }
    }

    /**
     * Advances paging from the response and appends the mapped lines to the cache. A reset page
     * marks its lines as refreshed, starts sync streams for them and emits the whole cache. A
     * later page emits only its own lines.
     */
    private fun onLineApplicantsLoaded(
        reset: Boolean,
        timestamp: Long,
        liveData: StateLiveData<Resource<List<QueueListVm>>>,
        page: QueueApplicantsCarouselsDTO,
    ) {
        linesPaging.setNoMoreData(page.noMoreData)
        linesPaging.setPage(page.nextPage)
        var mapped = QueueListVm.Companion.fromCarouselDtos(page.carousels, isBranchFixed, counter?.branchId)
        if (reset) {
            mapped = mapped.map { it.copy(isRefreshed = true) }
        }
        val ids = mapped.map { it.id }
        // The request time is recorded for each loaded line, so sync events older than this load
        // do not flag those lines.
        recordUpdateTimes(ids, timestamp)
        if (reset) {
            // initialLoad false is passed on to observeLines. Without a counter,
            // subscribeLineChanges does nothing.
            subscribeLineChanges(counter?.branchId, ids, false)
        }
        lines.addAll(mapped)
        liveData.value = if (reset) Resource.success(lines) else Resource.success(mapped)
    }

    private fun onLineApplicantsError(
        liveData: StateLiveData<Resource<List<QueueListVm>>>,
        throwable: Throwable,
    ) {
        // A NetworkException with code 995 goes to codeErrorLiveData. Any other error goes to the
        // caller's liveData.
        if ((throwable as? NetworkException)?.code == 995) {
            codeErrorLiveData.value = Resource.success(true)
        } else {
            liveData.value = Resource.failure(throwable)
        }
    }

    /**
     * Same flow as addUserWithPhone, for an UpdateQueueParticipantVM converted to a request. It
     * returns without a request when there is no applicationId or another queue-item action is
     * loading.
     */
    fun addLineUser(addLineUserDTO: UpdateQueueParticipantVM, queueParticipantsVM: QueueParticipant, isServing: Boolean) {
        val applicationId = addLineUserDTO.applicationId ?: return
        if (queueItemLiveData.value == Resource.loading<Any>(true)) {
            return
        }
        queueItemLiveData.value = Resource.loading(true)
        subscribeQueueAction(
            LineUserAddSingle(bpId, applicationId, UpdateQueueParticipantVM.companion.toRequest(addLineUserDTO)),
            queueParticipantsVM,
            isServing
        )
    }

    /**
     * Replaces the participant, found by id in its cached line, with the row mapped from the
     * server's applicant. The old row's type is kept and the line's count is used as the total.
     * The participants list is edited in place, then the line is stored again as a copy with
     * isRefreshed false and emitted. If the line is not cached, nothing is emitted.
     */
    fun updateLineAfterAction(applicant: QueueApplicant, queueParticipantsVM: QueueParticipant) {
        val index = lines.indexOfFirst { it.id.equals(queueParticipantsVM.lineId, false) }
        val line = if (-1 != index) lines[index] else null
        if (line != null) {
            val participants = line.queueParticipantsVMS
            if (participants != null) {
                val participantIndex = participants.indexOfFirst { it.id.equals(queueParticipantsVM.id, false) }
                if (participantIndex != -1) {
                    // The location id comes from the applicant itself, unlike the serving path,
                    // which uses the serving list's locationId.
                    val updated = QueueParticipant.Companion.fromQueueApplicant(applicant, applicant.location.id, false, line.count)
                    updated.type = queueParticipantsVM.type
                    participants[participantIndex] = updated
                }
            }
        }
        if (line != null) {
            lines[index] = line.copy(isRefreshed = false)
            queueItemLiveData.value = Resource.success(lines[index])
        }
    }

    /**
     * Does the same replacement on the serving list, using its locationId and count.
     * servingFullLiveData is emitted even when the participant is not found, in that case with the
     * unchanged list.
     */
    fun updateServingAfterAction(applicant: QueueApplicant, queueParticipantsVM: QueueParticipant) {
        val index = servingLocalVM.participants.indexOfFirst { it.id.equals(queueParticipantsVM.id, false) }
        if (index != -1) {
            val updated = QueueParticipant.Companion.fromQueueApplicant(
                applicant,
                servingLocalVM.locationId,
                true,
                servingLocalVM.count
            )
            updated.type = queueParticipantsVM.type
            servingLocalVM.participants[index] = updated
            servingLocalVM = servingLocalVM.copy(isRefreshed = false)
        }
        servingFullLiveData.value = Resource.success(servingLocalVM)
    }

    /**
     * Stamps the serving list as just loaded, so serving events up to this time are ignored.
     */
    fun markServingRefresh() {
        lastServingRefresh = System.currentTimeMillis()
    }

    /**
     * Cancels each stored timer and then empties the list, so no countdown keeps running after the
     * lines are reset.
     */
    fun cancelTimers() {
        for (countDownTimer in timers) {
            if (countDownTimer == null) {
                continue
            }
            countDownTimer.cancel()
        }
        timers.clear()
    }

    /**
     * Reloads the first 20 applicants of one line on one branch and replaces that cached line with
     * them. The current filter is kept, except that lineIds and branchIds are narrowed to this
     * line and branch. showSpinner false skips the loading(true) emission, but doFinally still
     * emits loading(false). updateLines becomes the reloaded line's isRefreshed. There is no
     * in-flight guard, so overlapping calls each send a request.
     */
    fun loadSingleLine(
        lineId: String,
        branchId: String,
        showSpinner: Boolean = true,
        updateLines: Boolean = true,
    ) {
        val singleLineQueryParams = QueryParams()
        singleLineQueryParams.setNoMoreData(false)
        singleLineQueryParams.setPage(1)
        singleLineQueryParams.setLimit(20)
        // The copy keeps the filter's other lineIds fields but turns off addAll and lists only
        // this line. When lineIds is null, a new BranchFilter is built.
        val lineIds = lineApplicantsFilter.lineIds?.copy(addAll = false, toAdd = mutableListOf(lineId))
            ?: BranchFilter(false, mutableListOf(lineId))
        val branchIds = BranchFilter(toAdd = mutableListOf(branchId))
        val currentTimeMillis = System.currentTimeMillis()
        val filter = lineApplicantsFilter.copy(
            requestTime = Constants.MATCH_SERVER_TIME.toLong() + currentTimeMillis,
            branchIds = branchIds,
            lineIds = lineIds
        )
        if (showSpinner) {
            linesLiveData.value = Resource.loading(true)
        }
        val page = singleLineQueryParams.page.toInt()
        val limit = singleLineQueryParams.limit
        UseCaseExecutor.execute(LineApplicantsPageSingle(bpId, page, limit, filter))
            .doFinally { linesLiveData.value = Resource.loading(false) }
            .subscribe({ applicantsPage ->
                onSingleLineLoaded(branchId, updateLines, lineId, currentTimeMillis, applicantsPage)
            }, { e ->
                linesLiveData.value = Resource.failure(e)
            })
            .also { addDisposable(it) }
    }

    /**
     * Only a line still in the cache is updated. Its participants, count, heading and paging all
     * come from the response, and its time is recorded before lineItemLiveData emits it. If the
     * line was dropped in the meantime, for example by a reset, the response is discarded.
     */
    private fun onSingleLineLoaded(
        branchId: String,
        updateLines: Boolean,
        lineId: String,
        timestamp: Long,
        page: QueueCarouselsDTO,
    ) {
        val index = lines.indexOfFirst { it.id.equals(lineId, false) }
        val line = if (-1 != index) lines[index] else null
        var updated: QueueListVm? = null
        if (line != null) {
            val noMoreData = page.noMoreData
            val nextPage = page.nextPage
            val participants = QueueParticipant.Companion.fromQueueApplicants(page.applicants, branchId, false, page.totalCount)
            // The same heading swap as in removeFromServing, using the server total. For example,
            // a line of count 5 with a response totalCount of 7 turns "Desk (5)" into "Desk (7)".
            val heading = line.heading.substringBefore(
                "(" + ArabicDigits.INSTANCE.numberFormat.format(line.count) + ")"
            ) + "(" + ArabicDigits.INSTANCE.numberFormat.format(page.totalCount) + ")"
            updated = line.copy(
                heading = heading,
                queueParticipantsVMS = participants,
                count = page.totalCount,
                isRefreshed = updateLines,
                noMoreData = noMoreData,
                page = nextPage
            )
        }
        if (updated != null) {
            lines[index] = updated
            recordUpdateTimes(listOf(updated.id), timestamp)
            lineItemLiveData.value = Resource.success(lines[index])
        }
    }

    /**
     * Runs the given counter request unless one is already loading. On success the counter is
     * stored before lines and serving are reloaded, because the lines mapping, the line
     * subscriptions and loadServing read its branchId. The serving sync stream is then started for
     * the branchId argument.
     */
    fun loadCounter(branchId: String, single: Single<CounterDTO>) {
        if (counterLiveData.value == Resource.loading<Any>(true)) {
            return
        }
        counterLiveData.value = Resource.loading(true)
        UseCaseExecutor.execute(single)
            .doFinally { counterLiveData.value = Resource.loading(false) }
            .subscribe({ counterDTO ->
                counter = counterDTO
                counterLiveData.value = Resource.success(counterDTO)
                resetLinesAndFetch()
                loadServing()
                observeServingStatus(branchId)
            }, { e ->
                counterLiveData.value = Resource.failure(e)
            })
            .also { addDisposable(it) }
    }

    /**
     * Replaces lineIds with a fresh BranchFilter with addAll true, dropping any picked or excluded
     * lines, and reloads.
     */
    fun selectAllQueues() {
        lineApplicantsFilter = lineApplicantsFilter.copy(lineIds = BranchFilter(true))
        resetLinesAndFetch()
    }

    /**
     * Shared loader for both carousels. It is skipped while liveData is loading or queryParams has
     * no more data. The action merges the response, advances paging and returns the list that
     * liveData then emits.
     */
    fun loadCarousel(
        queryParams: LinesQueryParams,
        liveData: StateLiveData<Resource<List<QueuesCarouselVM>>>,
        action: (LinesQueryParams, LinesPageDto) -> List<QueuesCarouselVM>,
    ) {
        if (liveData.value == Resource.loading<Any>(true) || queryParams.noMoreData) {
            return
        }
        liveData.value = Resource.loading(true)
        // Every carousel request sends an empty PriorityDTO. The action lambda decides how the
        // page is merged and which paging params advance.
        UseCaseExecutor.execute(LinesQuerySingle(queryParams, PriorityDTO()))
            .doFinally { liveData.value = Resource.loading(false) }
            .subscribe({ response ->
                val carousel = action(queryParams, response)
                liveData.value = Resource.success(carousel)
            }, { e ->
                liveData.value = Resource.failure(e)
            })
            .also { addDisposable(it) }
    }

    /**
     * Marks the entry as selected and adds its line to the filter, then emits the filter and
     * reloads. Under addAll with no exclusions, the selection narrows from all lines to just this
     * one. With exclusions, the line is taken off toRemove; for example, addAll with toRemove [B]
     * and B selected means all lines again. Otherwise the line joins toAdd. The BranchFilter's
     * lists are edited in place before the copy.
     */
    fun selectQueue(queuesCarouselVM: QueuesCarouselVM) {
        val index = queuesCarousel.indexOfFirst { it == queuesCarouselVM }
        if (-1 != index) {
            queuesCarousel[index].selected = true
        }
        var lineIds = lineApplicantsFilter.lineIds ?: BranchFilter()
        if (lineIds.addAll) {
            if (lineIds.toRemove.isEmpty()) {
                lineIds.toAdd.add(queuesCarouselVM.id)
                lineIds = lineIds.copy(addAll = false)
            } else {
                lineIds.toRemove.remove(queuesCarouselVM.id)
            }
        } else {
            lineIds.toAdd.add(queuesCarouselVM.id)
        }
        lineApplicantsFilter = lineApplicantsFilter.copy(lineIds = lineIds)
        lineFilterLiveData.value = Resource.success(lineApplicantsFilter)
        resetLinesAndFetch()
    }

    /**
     * Loads one page of one line for the given filter, narrowed to that line and branch. The page
     * number is passed on as it is.
     */
    fun loadLineApplicants(
        lineApplicantsFilterDTO: LineApplicantsFilterDTO,
        lineId: String,
        branchId: String,
        page: Int,
        reset: Boolean,
    ) {
        val lineIds = lineApplicantsFilterDTO.lineIds?.copy(addAll = false, toAdd = mutableListOf(lineId))
            ?: BranchFilter(toAdd = mutableListOf(lineId))
        val filter = lineApplicantsFilterDTO.copy(
            branchIds = BranchFilter(toAdd = mutableListOf(branchId)),
            lineIds = lineIds
        )
        fetchLineApplicants(bpId, lineId, filter, page, reset)
    }

    fun getCodeErrorLiveData(): LiveData<Resource<Boolean>> {
        return codeErrorLiveData
    }

    /**
     * Requests a page of 20 applicants with no loading guard and no loading emission. id takes the
     * place that bpId has in the other requests.
     */
    fun fetchLineApplicants(
        id: String,
        lineId: String,
        filter: LineApplicantsFilterDTO,
        page: Int,
        reset: Boolean,
    ) {
        UseCaseExecutor.execute(LineApplicantsPageSingle(id, page, 20, filter))
            .subscribe({ applicantsPage ->
                onLineApplicantsUpdated(filter, reset, lineId, applicantsPage)
            }, { e ->
                linesLiveData.value = Resource.failure(e)
            })
            .also { addDisposable(it) }
    }

    /**
     * Merges a page into a cached line. The copy takes the new paging and its loading flag is
     * cleared; a reset page first empties the participants, then the new rows are appended. Rows
     * take their location from the filter's first branch, or else initialBranchId. When the line
     * is not cached, success(null) is emitted.
     */
    private fun onLineApplicantsUpdated(
        filter: LineApplicantsFilterDTO,
        reset: Boolean,
        lineId: String,
        page: QueueCarouselsDTO,
    ) {
        val line = lines.firstOrNull { it.id.equals(lineId, false) }
            ?.copy(noMoreData = page.noMoreData, page = page.nextPage)
        line?.isLoading = false
        val branchId = filter.branchIds?.toAdd?.firstOrNull() ?: initialBranchId
        val participants = QueueParticipant.Companion.fromQueueApplicants(page.applicants, branchId, false, page.totalCount)
        if (reset && line != null) {
            line.queueParticipantsVMS?.clear()
        }
        line?.queueParticipantsVMS?.addAll(participants)
        if (line != null) {
            val index = lines.indexOfFirst { it.id.equals(line.id, false) }
            if (index != -1) {
                lines[index] = line
            }
        }
        lineItemLiveData.value = Resource.success(line?.copy(isRefreshed = false))
    }

    fun getStatusUpdateLiveData(): LiveData<Resource<Boolean>> {
        return statusUpdateLiveData
    }

    fun getQueuesLiveData(): LiveData<Resource<List<QueuesCarouselVM>>> {
        return queuesLiveData
    }

    /**
     * After this, counter-bound actions return early and loadCounterDTO uses BranchCounterSingle.
     */
    fun clearCounter() {
        counter = null
    }

    fun getCounterChangedLiveData(): LiveData<Resource<Boolean>> {
        return counterChangedLiveData
    }

    /**
     * Loads the next serving page and appends its participants to servingLocalVM, taking paging
     * from the response. It is skipped without a counter, while serving loads or when there is no
     * more data. Unlike loadServing, this request carries no requestTime. The refresh stamp is set
     * before the request, so events from before it are ignored.
     */
    fun refreshServing() {
        val branchId = counter?.branchId ?: return
        if (servingLiveData.value == Resource.loading<Any>(true) || servingPaging.noMoreData) {
            return
        }
        servingLiveData.value = Resource.loading(true)
        markServingRefresh()
        UseCaseExecutor.execute(CalledQueueBranchSingle(bpId, servingPaging, CalledQueueBranchDto(branchId)))
            .doFinally { servingLiveData.value = Resource.loading(false) }
            .subscribe({ response ->
                servingPaging.setNoMoreData(response.noMoreData)
                servingPaging.setPage(response.nextPage)
                val nextServing = ServingItem.from(response, branchId)
                // Participants are appended to the existing list, and then only paging and
                // isRefreshed change in the copy.
                servingLocalVM.participants.addAll(nextServing.participants)
                servingLocalVM = servingLocalVM.copy(
                    noMoreData = nextServing.noMoreData,
                    page = nextServing.page,
                    isRefreshed = false
                )
                servingLiveData.value = Resource.success(servingLocalVM)
            }, { e ->
                servingLiveData.value = Resource.failure(e)
            })
            .also { addDisposable(it) }
    }

    /**
     * Sends one serving participant back through BranchLineApplicantsSingle, with a filter naming
     * only that applicant. Any success removes it from the serving list and reloads its line if
     * cached. Any failure count becomes a failure message with failures and total. A mixed result
     * does both.
     */
    fun notifyQueueParticipant(queueParticipantsVM: QueueParticipant, branchId: String?) {
        if (branchId == null) {
            return
        }
        val identity = ApplicantOption(queueParticipantsVM.applicantId, queueParticipantsVM.id)
        val filter = LineApplicantsFilterDTO()
        val identities = mutableListOf(identity)
        val currentTimeMillis = System.currentTimeMillis()
        val requestFilter = filter.copy(
            requestTime = currentTimeMillis + Constants.MATCH_SERVER_TIME.toLong(),
            lineIds = null,
            applicantOps = identities
        )
        if (actionResultLiveData.value == Resource.loading<Any>(true)) {
            return
        }
        actionResultLiveData.value = Resource.loading(true)
        UseCaseExecutor.execute(BranchLineApplicantsSingle(branchId, queueParticipantsVM.lineId, requestFilter))
            .doFinally { actionResultLiveData.value = Resource.loading(false) }
            .subscribe({ result ->
                if (result.successful > 0) {
                    removeFromServing(queueParticipantsVM)
                    if (lines.firstOrNull { it.id.equals(queueParticipantsVM.lineId, false) } != null) {
                        loadSingleLine(queueParticipantsVM.lineId, branchId, updateLines = false)
                    }
                }
                if (result.failures > 0) {
                    val error = Throwable(
                        ResourceUtils.getString(
                            com.garvenex.android.R.string.msg_mass_send_back_failures,
                            result.failures,
                            result.total
                        )
                    )
                    actionResultLiveData.value = Resource.failure(error)
                }
            }, { e ->
                actionResultLiveData.value = Resource.failure(e)
            })
            .also { addDisposable(it) }
    }

    fun getCounterLiveData(): LiveData<Resource<CounterDTO>> {
        return counterLiveData
    }

    /** The branch picked on the screen: reloadAll then loads its counter, lines and serving list. */
    fun setBranch(branchId: String) {
        initialBranchId = branchId
    }

    /**
     * Counter load for the branch through BusinessPartnerSingle.
     */
    fun fetchCounter(branchId: String) {
        loadCounter(branchId, BusinessPartnerSingle(branchId, bpId))
    }

    fun getQueuesCarouselSelection(): LiveData<Boolean> {
        return carouselSelectionLiveData
    }

    fun getFilterLiveData(): LiveData<Resource<LineApplicantsFilterDTO>> {
        return lineFilterLiveData
    }

    /**
     * Replaces branchIds with the screen's selection, with selectAll mapped to addAll, and reloads
     * the lines.
     */
    fun applySelectableLocation(selectableOperationsLocation: SelectableOperations) {
        val branchIds = BranchFilter(
            selectableOperationsLocation.selectAll,
            selectableOperationsLocation.selectedInScreen.toMutableList()
        )
        lineApplicantsFilter = lineApplicantsFilter.copy(branchIds = branchIds)
        resetLinesAndFetch()
    }

    /**
     * Sends a custom message for one line, skipped while a message is sending or without a
     * counter. The line is added only if the new filter's default lineIds is not null, and addAll
     * is then turned off.
     */
    fun sendMessage(message: String, item: QueueListVm) {
        val filter = LineApplicantsFilterDTO()
        filter.lineIds?.toAdd?.add(item.id)
        val requestFilter = filter.copy(lineIds = filter.lineIds?.copy(addAll = false))
        val body = CustomMessageDto(message, requestFilter)
        if (messageLiveData.value != Resource.loading<Any>(true) && counter != null) {
            messageLiveData.value = Resource.loading(true)
            UseCaseExecutor.execute(SendCustomMessageCompletable(bpId, body))
                .doFinally { messageLiveData.value = Resource.loading(false) }
                .subscribe({
                    messageLiveData.value = Resource.success(true)
                }, { e ->
                    messageLiveData.value = Resource.failure(e)
                })
                .also { addDisposable(it) }
        }
    }

    fun getLineItemLiveData(): LiveData<Resource<QueueListVm?>> {
        return lineItemLiveData
    }

    /**
     * Applies path to all called applicants on every line of branchId. Success sets
     * allServedLiveData only for the SERVE_ALL and NO_SHOW_ALL paths. For any other path, the only
     * signal is actionResultLiveData's loading(false).
     */
    fun runBulkAction(path: String, branchId: String?) {
        if (branchId == null) {
            return
        }
        val filter = LineApplicantsFilterDTO().copy(status = StatusType.CALLED.status)
        val lineIds = filter.lineIds?.copy(addAll = true)
        val currentTimeMillis = System.currentTimeMillis()
        val requestFilter = filter.copy(
            requestTime = currentTimeMillis + Constants.MATCH_SERVER_TIME.toLong(),
            lineIds = lineIds
        )
        if (actionResultLiveData.value == Resource.loading<Any>(true)) {
            return
        }
        actionResultLiveData.value = Resource.loading(true)
        UseCaseExecutor.execute(LineApplicantsFilterCompletable(bpId, branchId, requestFilter, path))
            .doFinally { actionResultLiveData.value = Resource.loading(false) }
            .subscribe({
                if (path == BulkFriendActionType.SERVE_ALL.path) {
                    allServedLiveData.value = Resource.success(true)
                } else if (path == BulkFriendActionType.NO_SHOW_ALL.path) {
                    allServedLiveData.value = Resource.success(true)
                }
            }, { e ->
                actionResultLiveData.value = Resource.failure(e)
            })
            .also { addDisposable(it) }
    }

    fun getMessageLiveData(): LiveData<Resource<Boolean>> {
        return messageLiveData
    }

    fun getLinesCarouselLiveData(): LiveData<Resource<List<QueuesCarouselVM>>> {
        return linesCarouselLiveData
    }

    /**
     * A bulk request like runBulkAction, but through LineApplicantsListSingle, whose counts drive
     * the result. Any success emits success(true), and any failure then emits a failure message
     * that replaces it when both happen.
     */
    fun serveAllQueues(branchId: String?) {
        if (branchId == null) {
            return
        }
        val filter = LineApplicantsFilterDTO().copy(status = StatusType.CALLED.status)
        val lineIds = filter.lineIds?.copy(addAll = true)
        val currentTimeMillis = System.currentTimeMillis()
        val requestFilter = filter.copy(
            requestTime = currentTimeMillis + Constants.MATCH_SERVER_TIME.toLong(),
            lineIds = lineIds
        )
        if (actionResultLiveData.value == Resource.loading<Any>(true)) {
            return
        }
        actionResultLiveData.value = Resource.loading(true)
        UseCaseExecutor.execute(LineApplicantsListSingle(bpId, branchId, requestFilter))
            .doFinally { actionResultLiveData.value = Resource.loading(false) }
            .subscribe({ result ->
                if (result.successful > 0) {
                    actionResultLiveData.value = Resource.success(true)
                }
                if (result.failures > 0) {
                    val error = Throwable(
                        ResourceUtils.getString(
                            com.garvenex.android.R.string.msg_mass_send_back_failures,
                            result.failures,
                            result.total
                        )
                    )
                    actionResultLiveData.value = Resource.failure(error)
                }
            }, { e ->
                actionResultLiveData.value = Resource.failure(e)
            })
            .also { addDisposable(it) }
    }

    /**
     * Empties a line locally: no participants, count 0 and a heading count of 0, so "Desk (3)"
     * becomes "Desk (0)". The result is written back at the index of the cached line with the same
     * id and then emitted.
     */
    fun clearLineApplicants(item: QueueListVm) {
        val index = lines.indexOfFirst { it.id.equals(item.id, false) }
        val heading = item.heading.substringBefore(
            "(" + ArabicDigits.INSTANCE.numberFormat.format(item.count) + ")"
        ) + "(" + ArabicDigits.INSTANCE.numberFormat.format(0L) + ")"
        val cleared = item.copy(heading = heading, queueParticipantsVMS = ArrayList(), count = 0)
        lines[index] = cleared
        lineItemLiveData.value = Resource.success(cleared)
    }

    /**
     * Loads the next lines page and advances both carousels' paging from the response. Its entries
     * are appended to queuesCarousel and the whole carousel is emitted on linesCarouselLiveData.
     * It needs linesQueryParam, which loadQueuesCarousel creates.
     */
    fun loadLinesCarousel() {
        val queryParams = linesQueryParam ?: return
        loadCarousel(queryParams, linesCarouselLiveData) { params, linesDTO ->
            params.start = linesDTO.nextPage
            params.noMoreData = linesDTO.noMoreData
            val queuesParams = queuesQueryParam
            if (queuesParams != null) {
                queuesParams.start = linesDTO.nextPage
                queuesParams.noMoreData = linesDTO.noMoreData
            }
            queuesCarousel.addAll(QueuesCarouselVM.Companion.fromLines(linesDTO.linesDTOS))
            queuesCarousel
        }
    }

    /**
     * Loads the next lines page without reset, emitted on linesRefreshLiveData. Paging is not
     * reset first.
     */
    fun reloadLines() {
        loadLinesPage(linesRefreshLiveData, false)
    }

    fun getLinesRefreshLiveData(): LiveData<Resource<List<QueueListVm>>> {
        return linesRefreshLiveData
    }

    /**
     * Subscribes once to the "counter" stream. skip(1) drops its first emission, so only later
     * changes reach onCounterChanged. Errors are only printed.
     */
    fun observeCounterStatus(branchId: String) {
        if (!syncCache.isObserving("counter")) {
            val request = PagingRequest(branchId)
            UseCaseExecutor.execute(syncCache.observe(request, "counter"))
                .skip(1L)
                .subscribe({ event -> onCounterChanged(event) }, { e -> e.printStackTrace() })
                .also { addDisposable(it) }
        }
    }

    fun getServingNotifyLiveData(): LiveData<Resource<ServingItem?>> {
        return servingNotifyLiveData
    }

    /**
     * Sends a serving notification for one participant, skipped while another is in flight.
     * Success raises its sent count by one; failure sets the count to 5 and then emits the error.
     */
    fun completeQueueItem(queueParticipantsVM: QueueParticipant) {
        if (servingNotifyLiveData.value == Resource.loading<Any>(true)) {
            return
        }
        servingNotifyLiveData.value = Resource.loading(true)
        UseCaseExecutor.execute(ServingNotifyCompletable(bpId, queueParticipantsVM.id))
            .doFinally { servingNotifyLiveData.value = Resource.loading(false) }
            .subscribe({
                updateServingItem(queueParticipantsVM)
            }, { e ->
                updateServingItem(queueParticipantsVM, true)
                servingNotifyLiveData.value = Resource.failure(e)
            })
            .also { addDisposable(it) }
    }

    fun getAllServedLiveData(): LiveData<Resource<Boolean>> {
        return allServedLiveData
    }

    fun getLineChangeLiveData(): LiveData<Resource<String>> {
        return lineChangeLiveData
    }

    /**
     * Subscribes once to the "serving" stream with no skip. Every emission, the first included,
     * goes to onLineNotification, which filters by lastServingRefresh.
     */
    fun observeServingStatus(branchId: String?) {
        if (!syncCache.isObserving("serving")) {
            val request = PagingRequest(branchId)
            UseCaseExecutor.execute(syncCache.observe(request, "serving"))
                .subscribe({ event -> onLineNotification(event) }, { e -> e.printStackTrace() })
                .also { addDisposable(it) }
        }
    }

    fun getCalledLiveData(): LiveData<Resource<Boolean>> {
        return calledLiveData
    }

    fun getTransferLiveData(): LiveData<Resource<Boolean>> {
        return transferLiveData
    }

    fun addTimer(countDownTimer: CountDownTimer) {
        timers.add(countDownTimer)
    }

    fun getQueueItemLiveData(): LiveData<Resource<QueueListVm>> {
        return queueItemLiveData
    }

    /** Flags a counter change made by the same user from another app instance. */
    fun onCounterChanged(event: Pair<String, ApplicationDetails>) {
        val update = event.second
        val instanceId = update.instanceId
        if (instanceId != null) {
            val currentInstanceId = Session.INSTANCE.firebaseInstanceId
            // Events from this instance, or with a null instance id on either side, are dropped.
            // Unlike onLineNotification, no timestamp is compared.
            if (currentInstanceId != null && !instanceId.contentEquals(currentInstanceId)) {
                val userId = update.userId
                val sameUser = userId != null && userId.equals(SessionUtils.getLocalUserId())
                if (sameUser) {
                    counterChangedLiveData.value = Resource.success(true)
                }
            }
        }
    }

    /**
     * Transfers the applicants selected by filter from the counter's branch through
     * TransferAllSingle. Only the request copy gets the requestTime; the unstamped filter goes to
     * onLineTransferred.
     */
    fun transferQueueLine(filter: LineApplicantsFilterDTO) {
        if (calledLiveData.value == Resource.loading<Any>(true)) {
            return
        }
        val currentCounter = counter ?: return
        calledLiveData.value = Resource.loading(true)
        val currentTimeMillis = System.currentTimeMillis()
        val requestFilter = filter.copy(requestTime = Constants.MATCH_SERVER_TIME.toLong() + currentTimeMillis)
        UseCaseExecutor.execute(TransferAllSingle(bpId, currentCounter.branchId, requestFilter))
            .doFinally { calledLiveData.value = Resource.loading(false) }
            .subscribe({ result ->
                onLineTransferred(filter, currentTimeMillis, result)
            }, { e ->
                calledLiveData.value = Resource.failure(e)
            })
            .also { addDisposable(it) }
    }

    private fun onLineTransferred(filter: LineApplicantsFilterDTO, timestamp: Long, result: QPFailAndSuccessResponseDTO) {
        // A result with no success only reports failures. With a success, the source line's time
        // is recorded and the line is cleared or reloaded, and a cached target line is reloaded on
        // the target branch. selectedLineLiveData names each reloaded line, so the target wins
        // when both reload.
        if (result.successful > 0) {
            val lineId = filter.lineIds?.toAdd?.firstOrNull() ?: ""
            // The transferred line is cleared locally when every transfer succeeded. Otherwise it
            // is refetched from the source branch.
            val line = lines.firstOrNull { it.id.equals(lineId, false) }
            if (line != null) {
                recordUpdateTimes(listOf(line.id), timestamp)
                if (result.failures == 0) {
                    clearLineApplicants(line)
                } else {
                    val fromBranch = counter?.branchId
                    if (fromBranch != null) {
                        selectedLineLiveData.value = lineId
                        loadSingleLine(lineId, fromBranch, updateLines = false)
                    }
                }
            }
            // The target reload needs toBranch, toLine and a cached target line.
            val toBranch = filter.transferOptions?.toBranch
            if (toBranch != null) {
                val toLine = filter.transferOptions?.toLine
                if (toLine != null) {
                    val targetLine = lines.firstOrNull { it.id.equals(toLine, false) }
                    if (targetLine != null) {
                        selectedLineLiveData.value = toLine
                        loadSingleLine(toLine, toBranch, updateLines = false)
                    }
                }
            }
        }
        // The failure message carries the failure count and the total, and goes to calledLiveData.
        if (result.failures > 0) {
            val error = Throwable(
                ResourceUtils.getString(
                    com.garvenex.android.R.string.msg_mass_transfer_failures,
                    result.failures,
                    result.total
                )
            )
            calledLiveData.value = Resource.failure(error)
        }
    }

    fun getLinesLiveData(): LiveData<Resource<List<QueueListVm>>> {
        return linesLiveData
    }

    /** Reacts to a sync event made from another app instance after the last local refresh. */
    fun onLineNotification(event: Pair<String, ApplicationDetails>) {
        val key = event.first
        val update = event.second
        val isServing = key == "serving"
        // Serving events are compared with lastServingRefresh, line events with the time recorded
        // for their key. A key with no recorded time gives null, and the event is ignored.
        val lastUpdate: Long? = if (isServing) {
            lastServingRefresh
        } else {
            lastUpdateTimes[key]
        }
        val instanceId = update.instanceId
        val timestamp = update.timestamp
        if (instanceId != null && timestamp != null && lastUpdate != null) {
            val currentInstanceId = Session.INSTANCE.firebaseInstanceId
            // For example, line L recorded at 1000: an event from another instance at 1500 emits L
            // on lineChangeLiveData, while one at 900 is dropped. Serving events also need the
            // event's user to match the local user.
            if (currentInstanceId != null && !instanceId.contentEquals(currentInstanceId) && timestamp > lastUpdate) {
                if (isServing) {
                    val userId = update.userId
                    val sameUser = userId != null && userId.equals(SessionUtils.getLocalUserId())
                    if (sameUser) {
                        servingChangedLiveData.value = Resource.success(true)
                    }
                }
                if (!isServing) {
                    lineChangeLiveData.value = Resource.success(key)
                }
            }
        }
    }

    /**
     * Loads a page as a reset, keeping the stamped filter and emitting the whole cache on
     * linesLiveData. resetLinesAndFetch and reloadAll clear lines and paging before calling it.
     */
    fun reloadLinesPage() {
        loadLinesPage(linesLiveData, true)
    }

    /**
     * Calls all applicants of one line who share the status of its first participant. The line
     * must have a non-null, non-empty participant list, because !! and [0] throw otherwise.
     */
    fun callLineQueue(item: QueueListVm?) {
        if (item != null) {
            val filter = LineApplicantsFilterDTO().copy(status = item.queueParticipantsVMS!![0].status)
            filter.lineIds?.toAdd?.add(item.id)
            updateLineFilter(filter.copy(lineIds = filter.lineIds?.copy(addAll = false)))
        }
    }

    fun getServingChangedLiveData(): LiveData<Resource<Boolean>> {
        return servingChangedLiveData
    }

    /**
     * Builds a single-line filter, with addAll off and the given transfer options, and passes it
     * to transferQueueLine.
     */
    fun transferItem(transferOptionDTO: TransferOptionDTO, item: QueueListVm) {
        val filter = LineApplicantsFilterDTO()
        filter.lineIds?.toAdd?.add(item.id)
        transferQueueLine(
            filter.copy(
                lineIds = filter.lineIds?.copy(addAll = false),
                transferOptions = transferOptionDTO
            )
        )
    }

    /**
     * Loads the next queues page and rebuilds the carousel: fixed entries first, then the page's
     * lines. Entries equal to earlier ones keep their earlier selected flag. The first response
     * also creates linesQueryParam.
     */
    fun loadQueuesCarousel() {
        val queryParams = queuesQueryParam ?: return
        loadCarousel(queryParams, queuesLiveData) { _, linesDTO ->
            val previous = ArrayList<QueuesCarouselVM>()
            previous.addAll(queuesCarousel)
            queuesCarousel.clear()
            // linesQueryParam is created once, from this page's nextPage and noMoreData.
            if (linesQueryParam == null) {
                linesQueryParam = LinesQueryParams(bpId, "", linesDTO.nextPage, linesDTO.noMoreData)
            }
            val mapped = QueuesCarouselVM.Companion.fromLines(linesDTO.linesDTOS)
            // Fixed leading entries of the carousel
            if (queuesCarousel.size == 0) {
                val filterItem = QueuesCarouselVM("0", "Filter", 0, "", 0)
                filterItem.selected = true
                queuesCarousel.add(filterItem)
                if (!isBranchFixed) {
                    val locationItem = QueuesCarouselVM("1", "SELECT_LOCATION", 1, "", 0)
                    locationItem.selected = true
                    queuesCarousel.add(locationItem)
                }
                queuesCarousel.add(QueuesCarouselVM("2", "Groups", 2, "", 0))
                val allItem = QueuesCarouselVM("3", ResourceUtils.getString(com.garvenex.android.R.string.all), 3, "", 0)
                allItem.selected = true
                queuesCarousel.add(allItem)
            }
            queuesCarousel.addAll(mapped)
            // Keep the selection of items that were already shown
            for (carouselItem in queuesCarousel) {
                // Matching uses ==, so it follows QueuesCarouselVM's equality. Entries with no
                // earlier match keep the flag they got when created.
                val previousItem = previous.firstOrNull { it == carouselItem }
                if (previousItem != null) {
                    carouselItem.selected = previousItem.selected
                }
            }
            queuesCarousel
        }
    }

    /**
     * Runs a line-level action named by path for the applicants in filter on the counter's branch.
     * It is guarded by calledLiveData's loading state.
     */
    fun updateLineFilterWithPath(filter: LineApplicantsFilterDTO, path: String) {
        if (calledLiveData.value == Resource.loading<Any>(true)) {
            return
        }
        val currentCounter = counter ?: return
        calledLiveData.value = Resource.loading(true)
        val currentTimeMillis = System.currentTimeMillis()
        val requestFilter = filter.copy(requestTime = Constants.MATCH_SERVER_TIME.toLong() + currentTimeMillis)
        UseCaseExecutor.execute(LineApplicantsFilterCompletable(bpId, currentCounter.branchId, requestFilter, path))
            .doFinally { calledLiveData.value = Resource.loading(false) }
            .subscribe({
                onLineActionDone(filter, path, currentTimeMillis)
            }, { e ->
                calledLiveData.value = Resource.failure(e)
            })
            .also { addDisposable(it) }
    }

    /**
     * REMOVE_ALL with a line id clears that cached line locally and emits nothing on
     * calledLiveData; without a line id it emits nothing. NOTIFY_ALL emits success(null) on
     * servingNotifyLiveData, and any other path emits success(true) on calledLiveData.
     */
    private fun onLineActionDone(filter: LineApplicantsFilterDTO, path: String, timestamp: Long) {
        val lineId = filter.lineIds?.toAdd?.firstOrNull()
        if (path == BulkFriendActionType.REMOVE_ALL.path) {
            if (lineId != null) {
                val line = lines.firstOrNull { it.id.equals(lineId, false) } ?: return
                recordUpdateTimes(listOf(line.id), timestamp)
                clearLineApplicants(line)
                return
            }
        } else if (path == BulkFriendActionType.NOTIFY_ALL.path) {
            servingNotifyLiveData.value = Resource.success(null)
        } else {
            calledLiveData.value = Resource.success(true)
        }
    }

    /**
     * Transfers one participant to the first selected branch and, if given, to the first picked
     * line. selectedInScreen must hold an entry, because elementAt(0) throws otherwise.
     */
    fun transferQueueItem(
        queueParticipantsVM: QueueParticipant,
        selectableOperationsLocationForTransfer: SelectableOperations,
        lineApplicantsFilterDTOForTransfer: LineApplicantsFilterDTO,
    ) {
        val toLine = lineApplicantsFilterDTOForTransfer.lineIds?.toAdd?.firstOrNull()
        val toBranch = selectableOperationsLocationForTransfer.selectedInScreen.elementAt(0)
        val transferOption = TransferOptionDTO(toBranch, toLine)
        val identity = ApplicantOption(queueParticipantsVM.applicantId, queueParticipantsVM.id)
        val identities = mutableListOf<ApplicantOption>()
        identities.add(identity)
        val payload = TransferQueueParticipantDto(transferOption, identities)
        val currentCounter = counter ?: return
        if (transferLiveData.value == Resource.loading<Any>(true)) {
            return
        }
        transferLiveData.value = Resource.loading(true)
        val currentTimeMillis = System.currentTimeMillis()
        // When the request ends either way, doFinally clears both selections passed in, so the
        // caller's objects are changed.
        UseCaseExecutor.execute(TransferQueueSingle(currentCounter.branchId, queueParticipantsVM.lineId, payload))
            .doFinally {
                transferLiveData.value = Resource.loading(false)
                selectableOperationsLocationForTransfer.selectedInScreen.clear()
                lineApplicantsFilterDTOForTransfer.lineIds?.toAdd?.clear()
            }
            .subscribe({ result ->
                onItemTransferred(queueParticipantsVM, currentTimeMillis, toLine, toBranch, result)
            }, { e ->
                transferLiveData.value = Resource.failure(e)
            })
            .also { addDisposable(it) }
    }

    private fun onItemTransferred(
        queueParticipantsVM: QueueParticipant,
        timestamp: Long,
        toLine: String?,
        toBranch: String,
        result: QPFailAndSuccessResponseDTO,
    ) {
        // Success removes the participant from its cached line and reloads the target line if it
        // is cached. Failure counts go to calledLiveData, not transferLiveData.
        if (result.successful > 0) {
            recordUpdateTimes(listOf(queueParticipantsVM.lineId), timestamp)
            removeQueueItem(queueParticipantsVM)
            if (toLine != null) {
                val targetLine = lines.firstOrNull { it.id.equals(toLine, false) }
                if (targetLine != null) {
                    selectedLineLiveData.value = toLine
                    loadSingleLine(toLine, toBranch, updateLines = false)
                }
            }
            transferLiveData.value = Resource.success(true)
        }
        if (result.failures > 0) {
            val error = Throwable(
                ResourceUtils.getString(
                    com.garvenex.android.R.string.msg_mass_transfer_failures,
                    result.failures,
                    result.total
                )
            )
            calledLiveData.value = Resource.failure(error)
        }
    }

    /**
     * Null ids become empty strings, so the result has one entry per option.
     */
    fun getSelectedOptionIds(options: List<OptionsVM>): MutableList<String> {
        return options.map { it.id ?: "" }.toMutableList()
    }

    /**
     * Loads the first serving page and replaces servingLocalVM. It needs a counter and no serving
     * load in flight; showLoading false only skips loading(true). Paging is reset and the refresh
     * time stamped before the request, which carries a requestTime.
     */
    fun loadServing(showLoading: Boolean = true) {
        val branchId = counter?.branchId ?: return
        if (servingLiveData.value == Resource.loading<Any>(true)) {
            return
        }
        if (showLoading) {
            servingLiveData.value = Resource.loading(true)
        }
        resetServingPaging()
        markServingRefresh()
        val currentTimeMillis = System.currentTimeMillis()
        val request = CalledQueueBranchDto(branchId, currentTimeMillis + Constants.MATCH_SERVER_TIME.toLong())
        UseCaseExecutor.execute(CalledQueueBranchSingle(bpId, servingPaging, request))
            .doFinally { servingLiveData.value = Resource.loading(false) }
            .subscribe({ response ->
                onServingQueueLoaded(branchId, response)
            }, { e ->
                if ((e as? NetworkException)?.code == 995) {
                    codeErrorLiveData.value = Resource.success(true)
                } else {
                    servingLiveData.value = Resource.failure(e)
                }
            })
            .also { addDisposable(it) }
    }

    private fun onServingQueueLoaded(branchId: String, response: CalledQueueApplicantsResponse) {
        servingPaging.setNoMoreData(response.noMoreData)
        servingPaging.setPage(response.nextPage)
        // The fresh list is marked isRefreshed, so it shows from its start.
        servingLocalVM = ServingItem.from(response, branchId).copy(isRefreshed = true)
        if (!syncCache.isObserving("serving")) {
            observeServingStatus(branchId)
        }
        servingLiveData.value = Resource.success(servingLocalVM)
    }

    public override fun onCleared() {
        super.onCleared()
        syncCache.clear(true)
    }

    /**
     * Replaces the whole filter, requestTime included, and reloads from the first page.
     */
    fun setLineApplicantsFilter(lineApplicantsFilter: LineApplicantsFilterDTO) {
        this.lineApplicantsFilter = lineApplicantsFilter
        resetLinesAndFetch()
    }

    /**
     * Creates the queues paging at page 1 on first use, then loads the next queues page.
     */
    fun ensureLinesQuery() {
        if (queuesQueryParam == null) {
            queuesQueryParam = LinesQueryParams(bpId, "", 1)
        }
        loadQueuesCarousel()
    }

    /**
     * Later writes overwrite earlier ones. Callers pass the time taken before their request, not
     * its completion.
     */
    fun recordUpdateTimes(ids: List<String>, timestamp: Long) {
        for (id in ids) {
            lastUpdateTimes[id] = timestamp
        }
    }

    /**
     * Edits the participant's row in the serving list in place, so servingLocalVM holds the new
     * row too, then emits a copy with isRefreshed false. failed sets the sent count to 5 instead
     * of adding one: a count of 2 becomes 3 on success and 5 on failure. Nothing is emitted if the
     * participant is gone.
     */
    fun updateServingItem(queueParticipantsVM: QueueParticipant, failed: Boolean = false) {
        val index = servingLocalVM.participants.indexOfFirst { it.id.equals(queueParticipantsVM.id, false) }
        if (-1 != index) {
            val participants = servingLocalVM.participants
            val participant = participants[index]
            participants[index] = participant.copy(
                countNotificationSent = if (failed) 5 else participant.countNotificationSent + 1
            )
            participants[index].type = queueParticipantsVM.type
            servingNotifyLiveData.value = Resource.success(
                servingLocalVM.copy(participants = participants, isRefreshed = false)
            )
        }
    }

    fun hideCarouselSelection() {
        carouselSelectionLiveData.value = false
    }

    /**
     * Subscribes to each per-line stream that syncCache.observeLines returns for these ids.
     * Nothing happens without a branch, and errors are only printed.
     */
    fun subscribeLineChanges(branchId: String?, linesIds: List<String>, initialLoad: Boolean = true) {
        if (branchId != null) {
            val request = PagingRequest(branchId)
            for (observable in syncCache.observeLines(request, linesIds, initialLoad)) {
                UseCaseExecutor.execute(observable)
                    .subscribe({ event -> onLineNotification(event) }, { e -> e.printStackTrace() })
                    .also { addDisposable(it) }
            }
        }
    }

    /**
     * With a counter already loaded, the DTO goes through CounterSubmitSingle, otherwise through
     * BranchCounterSingle. Either way the result goes through loadCounter.
     */
    fun loadCounterDTO(counterDTO: CounterDTO) {
        val single: Single<CounterDTO> = counter?.let {
            CounterSubmitSingle(counterDTO.branchId, bpId, counterDTO)
        } ?: BranchCounterSingle(counterDTO.branchId, bpId, counterDTO)
        loadCounter(counterDTO.branchId, single)
    }

    fun getActionResultLiveData(): LiveData<Resource<Boolean>> {
        return actionResultLiveData
    }

    /**
     * Resets caches, timers and paging, then starts the counter load, only when initialBranchId is
     * set (which also fixes the branch). It then loads the queues carousel, the first lines page
     * and the serving list, which run alongside the counter load. loadServing returns early while
     * no counter is set, and loadCounter's success then resets the lines and loads serving again.
     */
    fun reloadAll() {
        lastUpdateTimes.clear()
        lastServingRefresh = System.currentTimeMillis()
        lines.clear()
        setLinesPagingDefaults()
        cancelTimers()
        resetServingPaging()
        val branchId = initialBranchId
        if (branchId != null) {
            isBranchFixed = true
            fetchCounter(branchId)
        }
        ensureLinesQuery()
        reloadLinesPage()
        loadServing()
    }

    /**
     * Calls the applicants in filter through CallAllSingle on the counter's branch, guarded by
     * calledLiveData's loading state.
     */
    fun updateLineFilter(filter: LineApplicantsFilterDTO) {
        if (calledLiveData.value == Resource.loading<Any>(true)) {
            return
        }
        val currentCounter = counter ?: return
        calledLiveData.value = Resource.loading(true)
        val currentTimeMillis = System.currentTimeMillis()
        val requestFilter = filter.copy(requestTime = Constants.MATCH_SERVER_TIME.toLong() + currentTimeMillis)
        UseCaseExecutor.execute(CallAllSingle(bpId, currentCounter.branchId, requestFilter))
            .doFinally { calledLiveData.value = Resource.loading(false) }
            .subscribe({ result ->
                onCallAllResult(filter, currentTimeMillis, currentCounter, result)
            }, { e ->
                calledLiveData.value = Resource.failure(e)
            })
            .also { addDisposable(it) }
    }

    private fun onCallAllResult(
        filter: LineApplicantsFilterDTO,
        timestamp: Long,
        counterDTO: CounterDTO,
        result: QPFailAndSuccessResponseDTO,
    ) {
        // Only a result with a success does anything: the cached line is cleared when nothing
        // failed and reloaded otherwise, then serving is reloaded. A result with no success emits
        // nothing beyond loading(false).
        if (result.successful > 0) {
            val lineId = filter.lineIds?.toAdd?.firstOrNull() ?: ""
            val line = lines.firstOrNull { it.id.equals(lineId, false) }
            if (line != null) {
                recordUpdateTimes(listOf(line.id), timestamp)
                if (result.failures == 0) {
                    clearLineApplicants(line)
                } else {
                    loadSingleLine(lineId, counterDTO.branchId, updateLines = false)
                }
            }
            loadServing()
            // The success message is delivered through the error channel
            val message = Throwable(ResourceUtils.getString(com.garvenex.android.R.string.msg_called_all_waitings))
            calledLiveData.value = Resource.failure(message)
            return
        }
    }

    fun getServingFullLiveData(): LiveData<Resource<ServingItem>> {
        return servingFullLiveData
    }

    /**
     * Unmarks the entry and removes its line from the filter, then emits the filter and reloads.
     * Under addAll the line is excluded, and once the exclusions equal lineIds.count the filter
     * becomes an empty explicit one. Otherwise the line leaves toAdd, and an empty toAdd falls
     * back to addAll. For example, with addAll, count 3 and two lines excluded, excluding the
     * third gives toRemove size 3, so the flag is true and addAll turns off with toRemove empty.
     */
    fun deselectQueue(queuesCarouselVM: QueuesCarouselVM) {
        val index = queuesCarousel.indexOfFirst { it == queuesCarouselVM }
        if (-1 != index) {
            queuesCarousel[index].selected = false
        }
        var lineIds = lineApplicantsFilter.lineIds ?: BranchFilter()
        if (lineIds.addAll) {
            lineIds.toRemove.add(queuesCarouselVM.id)
            carouselSelectionLiveData.value =
                lineIds.toRemove.isEmpty() || lineIds.toRemove.size == lineIds.count
            if (lineIds.toRemove.size == lineIds.count) {
                lineIds = lineIds.copy(addAll = false, toRemove = ArrayList())
            }
        } else {
            lineIds.toAdd.remove(queuesCarouselVM.id)
            carouselSelectionLiveData.value = lineIds.toAdd.isEmpty()
            if (lineIds.toAdd.isEmpty()) {
                lineIds = lineIds.copy(addAll = true)
            }
        }
        lineApplicantsFilter = lineApplicantsFilter.copy(lineIds = lineIds)
        lineFilterLiveData.value = Resource.success(lineApplicantsFilter)
        resetLinesAndFetch()
    }

    fun getServingLiveData(): LiveData<Resource<ServingItem>> {
        return servingLiveData
    }

    /**
     * Builds a one-line filter from the status of the first participant, which must exist, and
     * runs path through updateLineFilterWithPath.
     */
    fun runLineAction(item: QueueListVm?, path: String) {
        if (item != null) {
            val filter = LineApplicantsFilterDTO().copy(status = item.queueParticipantsVMS!![0].status)
            filter.lineIds?.toAdd?.add(item.id)
            updateLineFilterWithPath(filter.copy(lineIds = filter.lineIds?.copy(addAll = false)), path)
        }
    }

    fun getSelectedLineLiveData(): LiveData<String> {
        return selectedLineLiveData
    }

    /**
     * Calls one participant while sending the device coordinates, which may be null. On success
     * the line's time is recorded and the participant is removed from its cached line.
     */
    fun callWithLocation(queueParticipantsVM: QueueParticipant, latitude: Double?, longitude: Double?) {
        val identities = mutableListOf<ApplicantOption>()
        identities.add(ApplicantOption(queueParticipantsVM.applicantId, queueParticipantsVM.id))
        val request = UserFromLine(identities)
        val currentCounter = counter ?: return
        if (calledLiveData.value == Resource.loading<Any>(true)) {
            return
        }
        calledLiveData.value = Resource.loading(true)
        val currentTimeMillis = System.currentTimeMillis()
        UseCaseExecutor.execute(
            SendUserLocationCompletable(
                currentCounter.branchId,
                queueParticipantsVM.lineId,
                request,
                latitude,
                longitude
            )
        )
            .doFinally { calledLiveData.value = Resource.loading(false) }
            .subscribe({
                recordUpdateTimes(listOf(queueParticipantsVM.lineId), currentTimeMillis)
                removeQueueItem(queueParticipantsVM)
            }, { e ->
                calledLiveData.value = Resource.failure(e)
            })
            .also { addDisposable(it) }
    }

    /**
     * Shows loading on calledLiveData while the location is fetched. Each callback sets
     * loading(false) first. In onLocationReceived this must come before callWithLocation, whose
     * guard would otherwise see loading(true) and return. An unavailable location or a needed
     * resolution ends without a call.
     */
    fun loadLocationAndCall(queueParticipantsVM: QueueParticipant) {
        calledLiveData.value = Resource.loading(true)
        LocationProvider().requestLocation(object : GeofenceManager.GeofenceListener {
            override fun onLocationUnavailable() {
                calledLiveData.value = Resource.loading(false)
            }

            override fun onLocationReceived(location: Location?) {
                calledLiveData.value = Resource.loading(false)
                callWithLocation(queueParticipantsVM, location?.latitude, location?.longitude)
            }

            override fun onResolutionRequired(resolvableApiException: ResolvableApiException) {
                calledLiveData.value = Resource.loading(false)
            }
        })
    }

    fun getServicesEnabledLiveData(): LiveData<Boolean> {
        return servicesEnabledLiveData
    }

    /**
     * Completes a queue-item action started by addUserWithPhone or addLineUser, which set
     * loading(true). The result updates the serving list, or the line after its time is recorded.
     */
    fun subscribeQueueAction(single: Single<QueueApplicant>, queueParticipantsVM: QueueParticipant, isServing: Boolean) {
        val currentTimeMillis = System.currentTimeMillis()
        UseCaseExecutor.execute(single)
            .doFinally { queueItemLiveData.value = Resource.loading(false) }
            .subscribe({ applicant ->
                if (isServing) {
                    updateServingAfterAction(applicant, queueParticipantsVM)
                } else {
                    recordUpdateTimes(listOf(queueParticipantsVM.lineId), currentTimeMillis)
                    updateLineAfterAction(applicant, queueParticipantsVM)
                }
            }, { e ->
                queueItemLiveData.value = Resource.failure(e)
            })
            .also { addDisposable(it) }
    }

    /**
     * A chosen option group becomes the filter's optionGroupSelection, with its option ids listed
     * explicitly (addAll false), and services are enabled. Null removes it and disables them.
     * Either way the lines reload.
     */
    fun applyCounterFilter(queueOptions: BpQueueOptionVM?) {
        if (queueOptions != null) {
            val optionGroup = OptionGroupSelectionFilterDTO(
                queueOptions.id,
                queueOptions.name,
                BranchFilter(false, getSelectedOptionIds(queueOptions.options))
            )
            lineApplicantsFilter = lineApplicantsFilter.copy(optionGroupSelection = optionGroup)
            servicesEnabledLiveData.value = true
        } else {
            lineApplicantsFilter = lineApplicantsFilter.copy(optionGroupSelection = null)
            servicesEnabledLiveData.value = false
        }
        resetLinesAndFetch()
    }

    fun setLinesPagingDefaults() {
        linesPaging.setNoMoreData(false)
        linesPaging.setPage(1)
        linesPaging.setLimit(3)
    }

    /**
     * Clears the cached lines and their update times, cancels timers and resets paging, so the
     * reset page starts from an empty cache. Because the times are cleared, line events are
     * ignored until the new page records them.
     */
    fun resetLinesAndFetch() {
        lines.clear()
        lastUpdateTimes.clear()
        cancelTimers()
        setLinesPagingDefaults()
        reloadLinesPage()
    }

    /**
     * The serving list starts again at page 1, 20 entries per page.
     */
    fun resetServingPaging() {
        servingPaging.setNoMoreData(false)
        servingPaging.setPage(1)
        servingPaging.setLimit(20)
    }

    /**
     * Drops the participant from its cached line and rebuilds the other rows with totalCount
     * lowered by one, and lowers the heading and count the same way. A line of count 3 with rows
     * of totalCount 3 becomes count 2 with two rows of totalCount 2. The new line is emitted, or
     * success(null) when the line is not cached.
     */
    fun removeQueueItem(queueParticipantsVM: QueueParticipant) {
        val index = lines.indexOfFirst { it.id.equals(queueParticipantsVM.lineId, false) }
        var updated: QueueListVm? = null
        val line = if (-1 != index) lines[index] else null
        val participants = mutableListOf<QueueParticipant>()
        if (line != null) {
            line.queueParticipantsVMS?.remove(queueParticipantsVM)
        }
        if (line != null) {
            val remaining = line.queueParticipantsVMS
            if (remaining != null) {
                for (participant in remaining) {
                    val shifted = participant.copy(totalCount = participant.totalCount - 1)
                    shifted.type = participant.type
                    participants.add(shifted)
                }
            }
        }
        if (line != null) {
            val heading = line.heading.substringBefore(
                "(" + ArabicDigits.INSTANCE.numberFormat.format(line.count) + ")"
            ) + "(" + ArabicDigits.INSTANCE.numberFormat.format(line.count - 1) + ")"
            updated = line.copy(
                heading = heading,
                queueParticipantsVMS = participants,
                count = line.count - 1,
                isRefreshed = false
            )
        }
        if (updated != null) {
            lines[index] = updated
        }
        lineItemLiveData.value = Resource.success(updated)
    }
}

/**
 * QueueParticipant (Java) has no named copy: the same row with another line count or another count
 * of calling notifications sent, every other value kept.
 */
private fun QueueParticipant.copy(
    totalCount: Int = this.totalCount,
    countNotificationSent: Int = this.countNotificationSent,
): QueueParticipant = copy(
    this.id, this.applicantId, this.branchId, this.participantName, this.location, this.vip,
    this.ticketNumber, this.optionGroupId, this.optionGroupName, this.parentAndSubOptionNames,
    this.optionGroupVisible, this.status, this.showCall, this.userInput, this.userInputValue,
    this.userInputVisible, this.userInputFormat, this.noShowVisible, this.noShowAt,
    this.waitingFor, this.waitingForVisible, this.servedAt, this.servedAtVisible, this.calledAt,
    this.calledAtVisible, this.refundedAt, this.refundedAtVisible, this.actionDone,
    this.actionDoneBy, this.actionDoneVisible, this.queueDt, this.placeTimeZone, this.bookedFor,
    this.bookedForVisible, this.intervalInputsVisible, this.slotInterval, this.maxTicketLimit,
    this.disableActions, this.headerColor, this.buttonAlpha, this.callButtonEnabled,
    this.lineId, this.statusUpdateVisible, this.statusUpdateCalledVisible,
    this.btnCalledVisible, this.bellVisible, totalCount, this.applicantType, this.phones,
    this.partySize, this.optionGroupList, this.optionSelected, this.userInputMaxLength,
    this.partySizeMin, this.partySizeMax, countNotificationSent, this.snoozedAt, this.snoozeMins
)

/**
 * QueueListVm (Java) has no named copy: isRefreshed is its isScrollToBeginningRequired (a fresh load
 * scrolls the line's list back to its start, a local edit does not), page its nextPage.
 */
private fun QueueListVm.copy(
    heading: String = this.heading,
    queueParticipantsVMS: List<QueueParticipant>? = this.queueParticipantsVMS,
    count: Int = this.count,
    isRefreshed: Boolean = this.isScrollToBeginningRequired,
    noMoreData: Boolean = this.noMoreData,
    page: Int = this.nextPage,
): QueueListVm = copy(
    id, locationId, heading, headerColor, queueParticipantsVMS, priority, count, isVisibleMassOperation,
    isVisibleReload, isReloadAnimationRequired, isRefreshed, noMoreData, page
)
