/*
 * Drives a paged list of promotion lines for one business partner and branch, along with a
 * privilege-filtered set of actions and a bulk select/unselect update. updateLine sends the
 * selection through UseCaseExecutor and reports loading, success or failure on loadingState. On
 * success it calls reset, which rebuilds linesQueryParams and reloads the list. createDataPage
 * reads linesQueryParams, so reset must set it first, or the lateinit read throws.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData as MutableLiveValue
import com.google.android.gms.common.api.ResolvableApiException

class BpLinesViewModel(private val bpId: String, private val branchId: String) :
    BaseListViewModel<PromotionLineItem>() {

    lateinit var linesQueryParams: LinesQueryParams

    private val _lines = MutableLiveValue<List<ActionType2>>()
    private val _loadingState = MutableLiveValue<Resource<Boolean>>()
    private val _resolvableException = MutableLiveValue<ResolvableApiException?>()

    val lines: LiveData<List<ActionType2>> = _lines
    val loadingState: LiveData<Resource<Boolean>> = _loadingState
    val resolvableException: LiveData<ResolvableApiException?> = _resolvableException

    fun updateLine(
        lineId: String,
        selectableOperations: SelectableOperations
    ) {
        _loadingState.value = Resource.loading(true)
        val operations = SelectOperationsDto(
            selectableOperations.selectAll,
            selectableOperations.removeAll,
            selectableOperations.selectedItems.toList(),
            selectableOperations.unselectedItems.toList()
        )
        val disposable = UseCaseExecutor.execute(SelectOperationsCompletable(
            bpId,
            lineId,
            operations,
        ))
            .doFinally {
                _loadingState.value = Resource.loading(false)
            }
            .subscribe({
                _loadingState.value = Resource.success(true)
                reset()
            }, {
                _loadingState.value = Resource.failure(it)
            })

        addDisposable(disposable)
    }

    fun allowedOperation(
        privileges: List<LineDto>?,
        operation: ActionType2
    ): ActionType2? {
        // Returns the operation when the privileges allow it for BP_LINES, else null; a null
        // privilege list is checked as an empty one.
        return if (!PrivilegeHelper.INSTANCE.hasSatisfiedPrivilegeAction(
                privileges ?: emptyList(), BpPermissionType.BP_LINES, operation
            )
        ) {
            null
        } else operation
    }

    fun refreshAvailableOperations(privileges: List<LineDto>?) {
        // _lines receives the allowed subset of these four in this order; for example, only ADD
        // and UPDATE if just those pass.
        val operations = listOf(
            ActionType2.ADD,
            ActionType2.ACTIVATE,
            ActionType2.DELETE,
            ActionType2.UPDATE,

        )
        val allowedPrivileges = operations
            .mapNotNull { allowedOperation(privileges, it) }
        _lines.value = allowedPrivileges
    }

    fun clearResolvableException() {
        _resolvableException.value = null
    }

    override fun createDataPage(offset: Int, limit: Int): DataPage<PromotionLineItem> {
        // Each page keeps the other fields from reset but takes the real bpId and branchId and
        // starts at offset; limit is assigned apart from the copy.
        linesQueryParams = linesQueryParams.copy(
            bpId = bpId,
            branchId = branchId,
            start = offset
        )
        linesQueryParams.limit = limit
        return LinesPage(linesQueryParams, limit)
    }

    override fun refresh() = reset()

    override fun reset() {
        // createDataPage replaces bpId, branchId and start on every page, so these values only
        // seed the fields not passed here.
        linesQueryParams = LinesQueryParams(bpId = "0", branchId = "", start = 1)
        reload()
    }

    override fun onQueryChanged(query: String) {}

    override fun onQuerySubmitted(filter: String) {}
}
