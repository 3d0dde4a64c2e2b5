/*
 * A paged list view model for financials, in which each requested page wraps the current filter,
 * scoped to the business profile when one is given.
 */
package unnamed

class ContentPageSource(private val album: BusinessProfile?, private var query: FinancialsFilter?) :
    BaseListViewModel<BpFinancials>() {
    /**
     * Search text is ignored here; filtering changes only through setQuery.
     */
    override fun onQueryChanged(text: String) {
    }

    override fun onQuerySubmitted(text: String) {
    }

    override fun createDataPage(offset: Int, limit: Int): DataPage<BpFinancials> {

        return BpFinancialsPagingSingle(
            offset,
            BpFinancialsFilter(
                (query ?: FinancialsFilter()).let {
                    if (album != null) {
                        it.copy(businessId = album.id)
                    } else
                        it
                }
            )
        )
    }

    fun setQuery(query: FinancialsFilter?) {
        // A null argument keeps the previous filter, and the change affects only pages created
        // later.
        if (query != null)
            this.query = query
    }
}
