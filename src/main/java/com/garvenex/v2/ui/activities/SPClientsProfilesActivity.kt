/*
 * Shows the client profiles that belong to the business profile passed in the launching intent,
 * with paging, pull-to-refresh and a filter. A presenter decides what happens and drives this
 * screen through the SPClientsProfilesView callbacks. Each callback wraps its UI change in
 * runOnUiThread, so it can be called from any thread. For filtering, the presenter calls
 * openFilter, the filter screen sends its result back through onActivityResult, and that result
 * goes to presenter.applyFilter. Views must be built before the presenter starts, because starting
 * may call back at once.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.garvenex.android.R
import kotlinx.android.synthetic.main.activity_sp_clients_profile.*
import unnamed.BaseActivity
import unnamed.BusinessProfile as BpDto
import unnamed.ClientProfileVM as ClientVm
import unnamed.ClientsAdapter
import unnamed.SPClientsProfilesPresenter
import unnamed.SPClientsProfilesView
import unnamed.SpFilter
import unnamed.GarveNexUtils as UiUtils

class SPClientsProfilesActivity :
    BaseActivity(),
    SPClientsProfilesView,
    ClientsAdapter.ClientsAdapterListener {

    /**
     * Set in initPresenter and only reached through safe calls, so a callback that comes before
     * creation does nothing.
     */
    private var presenter: SPClientsProfilesPresenter? = null
    private var adapter: ClientsAdapter? = null
    /**
     * Kept so the filter icon can be swapped later; until onCreateOptionsMenu runs it is null, and
     * setFilterActive and setFilterInactive then leave the icon unchanged.
     */
    private var menu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sp_clients_profile)
        // initViews must come first: presenter.start() may at once call showClients or showLoader,
        // which need the adapter and the loading views to exist.
        initViews()
        initPresenter()
    }

    override fun onDestroy() {
        // The presenter is told before the framework teardown, while the activity and its views
        // still exist.
        presenter?.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            // Matches the request code passed to startActivityForResult in openFilter. Other
            // request codes and cancelled results are ignored. A missing intent or extra gives
            // null, and null is passed to applyFilter as it is.
            if (requestCode == 9782) {
                val filter = data?.getParcelableExtra<SpFilter>("sp_filter")
                presenter?.applyFilter(filter)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.filter_menu, menu)
        this.menu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter_ic -> {
                presenter?.onFilterClicked()
            }
        }

        // The filter item is handled here, but the result still comes from super rather than
        // returning true.
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onClientSelected(client: ClientVm?) {
        presenter?.onClientClicked(client)
    }

    override fun showLoader() {
        // runOnUiThread runs the block at once on the main thread and posts it from any other
        // thread; the view callbacks below use the same pattern.
        runOnUiThread {
            showProgress()
        }
    }

    override fun hideLoader() {
        runOnUiThread {
            hideProgress()
        }
    }

    override fun showRefreshingView() {
        runOnUiThread {
            showRefreshing()
        }
    }

    override fun hideRefreshingView() {
        runOnUiThread {
            hideRefreshing()
        }
    }

    override fun hideListView() {
        runOnUiThread {
            hideList()
        }
    }

    override fun showListView() {
        runOnUiThread {
            showList()
        }
    }

    override fun showEmptyStateView() {
        runOnUiThread {
            showEmptyState()
        }
    }

    override fun hideEmptyStateView() {
        runOnUiThread {
            hideEmptyState()
        }
    }

    override fun setFilterInactiveView() {
        runOnUiThread {
            setFilterInactive()
        }
    }

    override fun showFilterActive() {
        runOnUiThread {
            setFilterActive()
        }
    }

    override fun hideFabView() {
        runOnUiThread {
            hideFab()
        }
    }

    /**
     * Replaces the adapter's whole list, which suits a first load, a refresh or a new filter.
     * appendClientsView adds a page to the end instead.
     */
    override fun showClients(clientsVMs: MutableList<ClientVm>) {
        runOnUiThread {
            replaceClients(clientsVMs)
        }
    }

    override fun appendClientsView(clientsVMs: MutableList<ClientVm>) {
        runOnUiThread {
            appendClients(clientsVMs)
        }
    }

    override fun openFilter(filter: SpFilter?) {
        val intent = Intent(this, SPClientsProfilesFilterActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an instance of the target that is
        // already in the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("sp_filter", filter)
        startActivityForResult(
                intent,
                9782
        )
    }

    /**
     * Opens the same screen and "type" value as openSalesDetail, but also passes the second
     * profile under "bpdto" and the transfer-status filter string, which may be null.
     */
    override fun openBpSteps(salesDTO: BpDto, bpDTO: BpDto, filter: String?) {
        val intent = Intent(this, BPStepsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("type", 40)
        intent.putExtra("salesDto", salesDTO)
        intent.putExtra("bpdto", bpDTO)
        intent.putExtra("filter_transfer_status", filter)

        startActivity(intent)
    }

    override fun openSalesDetail(salesDTO: BpDto) {
        val intent = Intent(this, BPStepsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("type", 40)
        intent.putExtra("salesDto", salesDTO)
        startActivity(intent)
    }

    override fun showError(msg: String?) {
        // A null message shows nothing; otherwise a snackbar is anchored to errorLayout.
        msg?.let { showSnackbar(errorLayout, it) }
    }

    private fun initPresenter() {
        // The !! throws if the launching intent has no "bpdto" extra, so every caller must supply
        // one.
        presenter = SPClientsProfilesPresenter(this, intent.getParcelableExtra<BpDto>("bpdto")!!)
        presenter?.start()
    }

    private fun initViews() {
        // The color resource array is spread into setColorSchemeResources below, so the refresh
        // spinner and the loading view share the helper's colors.
        val colors = UiUtils.getProgressColors()
        UiUtils.tintChildProgressBars(loadingView as ViewGroup, R.color.tangerine)

        setupToolbar()

        adapter = ClientsAdapter(this)
        val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        clientsRecycler.apply {
            this.layoutManager = layoutManager

            adapter = this@SPClientsProfilesActivity.adapter

            // The listener keeps a reference to this activity so it can reach the presenter for
            // paging.
            addOnScrollListener(LoadMoreScrollListener(layoutManager, this@SPClientsProfilesActivity))
        }

        swipeRefresh.setColorSchemeResources(*colors)
        swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
        // A pull gesture only asks the presenter to refresh; the spinner is stopped later when the
        // presenter calls hideRefreshingView.
        swipeRefresh.setOnRefreshListener {
            this.onRefresh()
        }

        fab.setOnClickListener {
            this.onFabClick(it)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.vw_toolbar_sp_clients_profile))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun showProgress() {
        loadingView.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        loadingView.visibility = View.GONE
    }

    private fun showList() {
        clientsRecycler.visibility = View.VISIBLE
    }

    private fun hideList() {
        clientsRecycler.visibility = View.GONE
    }

    private fun showRefreshing() {
        swipeRefresh.isRefreshing = true
    }

    private fun hideRefreshing() {
        swipeRefresh.isRefreshing = false
    }

    private fun showEmptyState() {
        emptyStateLayout.visibility = View.VISIBLE
        emptyStateText.visibility = View.VISIBLE
    }

    private fun hideEmptyState() {
        emptyStateLayout.visibility = View.GONE
        emptyStateText.visibility = View.GONE
    }

    private fun replaceClients(clientsVMs: MutableList<ClientVm>) {
        adapter?.replaceClients(clientsVMs)
    }

    private fun appendClients(clientsVMs: MutableList<ClientVm>) {
        adapter?.addClients(clientsVMs)
    }

    private fun onRefresh() {
        presenter?.refreshClients()
    }

    private fun onFabClick(view: View) {
        presenter?.onFabClicked()
    }

    private fun setFilterActive() {
        // findItem returns null if the inflated menu has no such item, and the safe call then
        // skips the icon change.
        val item = menu?.findItem(R.id.action_filter_ic)
        item?.setIcon(R.drawable.ic_filter_white_active)
    }

    private fun setFilterInactive() {
        val item = menu?.findItem(R.id.action_filter_ic)
        item?.setIcon(R.drawable.filter_icon_white)
    }

    private fun hideFab() {
        fab.hide()
    }

    // Asks the presenter for the next page once the list is scrolled to its end.
    class LoadMoreScrollListener(
        private val manager: androidx.recyclerview.widget.LinearLayoutManager,
        private val activity: SPClientsProfilesActivity
    ) : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // onScrolled fires many times during one fling, and nothing here limits calls, so
            // every event that the helper reports as at the end triggers loadMoreClients.
            if (UiUtils.isListAtEnd(dy, manager)) {
                activity.presenter?.loadMoreClients()
            }
        }
    }
}
