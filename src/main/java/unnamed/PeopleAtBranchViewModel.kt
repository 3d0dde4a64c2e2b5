/*
 * Pages the people at the selected branch, building each page from query params that searches and
 * reset replace before reloading.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class PeopleAtBranchViewModel: BaseListViewModel<SelectableItem>() {

    override fun createDataPage(page: Int, limit: Int): DataPage<SelectableItem> {
        // Only page and limit change here, so the name filter carries over from page to page.
        peopleAtBranchQueryParams = peopleAtBranchQueryParams.copy(page = page).apply {
            this.limit = limit
        }
        // With no selected branch, the page is built with an empty id.
        val branchId = selectedBranch.value?.detail?.branchDTO?.id?: ""
        return PeopleAtBranchPage(peopleAtBranchQueryParams,branchId)
    }

    /**
     * Lateinit: reset must run before paging or searching, or access throws.
     */
    internal lateinit var peopleAtBranchQueryParams: PeopleAtBranchQueryParams

    override fun onQuerySubmitted(query: String?) {
        peopleAtBranchQueryParams = peopleAtBranchQueryParams.copy(nameFilter = query?: "")
        reload()
    }

    override fun reset() {
        peopleAtBranchQueryParams = PeopleAtBranchQueryParams(page = 1)
        reload()
    }

    fun cleanup() {
    }

    override fun onQueryChanged(id: String?) {
    }

    internal val selectedBranch  = MutableLiveData<Product>()

}
