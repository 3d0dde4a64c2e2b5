package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * The items or queues (type) of a business profile that a tax applies to, for ticking on
 * BPItemOrQueueForTaxActivity: POST v1/places/taxes/bp/{bpId}/{type} with the tax's locations, its special rule
 * type and the name / locations of the filter screen, every page in turn. The ticks are kept in the screen's
 * SelectableOperationTax: a row is ticked when the server says so, or when the screen's selection says so.
 */
class BpItemOrQueueForTaxViewModel(
    private val bpDTO: BusinessProfile,
    private val type: String,
    private val taxId: String?,
    private val request: BpItemOrQueueForTaxDto,
    private val selectable: SelectableOperationTax
) : DisposingViewModel() {

    private val statesData = MutableLiveData<Resource<ItemList<BpItemOrQueueForTaxVm>>>()
    val states: LiveData<Resource<ItemList<BpItemOrQueueForTaxVm>>> = statesData

    private val filterRequestsData = MutableLiveData<Pair<SelectableOperations, String>>()
    val filterRequests: LiveData<Pair<SelectableOperations, String>> = filterRequestsData

    /** Whether the filter screen last came back with a filter; handed back to it on the next opening. */
    var isFilterSet = false

    private var filterSelection: SelectableOperations? = null
    private var filterName = ""
    private var rows: List<BpItemOrQueueForTaxVm> = emptyList()
    private var loadDisposable: Disposable? = null
    @Volatile private var loadGeneration = 0

    init {
        loadData()
    }

    fun loadData() {
        loadDisposable?.dispose()
        loadGeneration++
        statesData.value = Resource.loading(true)
        val disposable = UseCaseExecutor.execute(Single.fromCallable { fetchAll() })
            .subscribe({
                statesData.value = Resource.loading(false)
                rows = it
                statesData.value = Resource.success(it)
            }, {
                statesData.value = Resource.loading(false)
                statesData.value = Resource.failure(it)
            })
        loadDisposable = disposable
        addDisposable(disposable)
    }

    private fun fetchAll(): ItemList<BpItemOrQueueForTaxVm> {
        val generation = loadGeneration
        val body = BPItemOrQueueForTaxDTO(
            name = filterName,
            branchOps = request.selectOperationsDTO,
            branchOpsFromBranchFilter = filterSelection?.let {
                SelectOperationsDto(it.selectAll, it.removeAll, it.selectedItems.toList(), it.unselectedItems.toList())
            } ?: SelectOperationsDto(true),
            specialTaxRuleType = request.selectableType ?: "none"
        )
        val items = ItemList<BpItemOrQueueForTaxVm>()
        var page: Int? = 1
        while (page != null) {
            val response = BpTaxFormSingle.body(
                BpTaxFormSingle.api().listTaxesByType(bpDTO.id, type, taxId, PAGE_SIZE, page, body).execute()
            ).entity ?: break
            if (generation != loadGeneration) break
            response.featuresDTOS.forEach { items.add(toRow(it)) }
            selectable.totalCount = response.totalCount ?: items.size
            page = if (response.noMoreData || response.featuresDTOS.isEmpty()) null else response.nextPage
        }
        return items
    }

    private fun toRow(feature: FeatureDTO): BpItemOrQueueForTaxVm {
        val item = SelectableObjectTax(feature.id, feature.branchId)
        if (feature.selected) selectable.addFromBackendItem(item)
        val selected = when {
            selectable.removeAll -> item in selectable.selectedInScreen
            selectable.selectAll -> item !in selectable.elementsToRemove
            else -> item in selectable.selectedInScreen || (feature.selected && item !in selectable.elementsToRemove)
        }
        return BpItemOrQueueForTaxVm(feature.id, feature.branchId, feature.name.orEmpty(), selected)
    }

    /** A row ticked or unticked on screen goes into the screen's selection. */
    fun applyItemSelection(item: BpItemOrQueueForTaxVm) {
        val selectableItem = SelectableObjectTax(item.id, item.branchId)
        if (item.isSelected) selectable.selectItem(selectableItem) else selectable.removeItem(selectableItem)
    }

    /** The number of locations the ticked rows are in. */
    fun getSelectedLocationCount(): Int = rows.filter { it.isSelected }.map { it.branchId }.distinct().size

    fun onFilterIconClick() {
        filterRequestsData.value = Pair(filterSelection ?: SelectableOperations(), filterName)
    }

    /** The filter screen's locations and name; the list is asked for again with them. */
    fun updateFilter(selection: SelectableOperations?, name: String) {
        filterSelection = selection
        filterName = name
        loadData()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
