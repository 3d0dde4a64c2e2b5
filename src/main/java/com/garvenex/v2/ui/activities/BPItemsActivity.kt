/*
 * Lists a business profile's catalogue items, loading them page by page into one growing list.
 * Pull-to-refresh, a saved item form and an applied location choice all go through reload(), which
 * empties the list and requests page 1 again. loadNextPage() is the only loader: it needs a
 * profile id and a next page, and it keeps the spinner on while a request runs. The location
 * choice returned by the picker becomes a SelectOperationsDto and is sent to the repository on a
 * background thread before the list reloads. A failed page ends paging until the next reload.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvenex.android.R
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.ActionType2
import unnamed.ApiClient2
import unnamed.BpLocationSelectionState
import unnamed.BpPermissionType
import unnamed.BusinessProfile
import unnamed.PrivilegeHelper
import unnamed.PromotionItem
import unnamed.QueryParams
import unnamed.QueueItemAdapter
import unnamed.SelectOperationsDto
import unnamed.SelectableOperations
import unnamed.UserInputsPageSingle

/**
 * A business profile's catalogue: its items, page by page as the list reaches its end. Where the
 * profile may activate items, a row's status opens the choice of locations it is sold at
 * (BPSelectLocForActivationActivity), which is saved and the list reloaded. A row opens the item's
 * form (ItemDetailsActivity), the add button an empty form for a new item; a saved, added or
 * deleted item reloads the list.
 */
class BPItemsActivity : AppCompatActivity(), QueueItemAdapter.Listener {

    /**
     * Without a profile the "bpdto" extra is absent, place stays null and nothing loads, because
     * loadNextPage() needs its id.
     */
    object Launcher {
        fun launch(context: Context, place: BusinessProfile?) {
            context.startActivity(Intent(context, BPItemsActivity::class.java).apply {
                place?.let { putExtra("bpdto", it) }
            })
        }
    }

    companion object {
        @JvmField
        val launcher = Launcher

        /**
         * Items asked for per request, sent as the query limit.
         */
        private const val PAGE_SIZE = 20
        /**
         * Carried in the picker's BpLocationSelectionState and matched in onActivityResult to
         * recognise the returned location choice.
         */
        private const val REQUEST_ITEM_LOCATIONS = 14
        // ItemDetailsActivity.start's request code; its result (item_action_key) means the list changed.
        private const val REQUEST_ITEM_DETAILS = 300
    }

    private val adapter = QueueItemAdapter(this)
    private val disposables = CompositeDisposable()
    private val items = mutableListOf<PromotionItem>()
    private var place: BusinessProfile? = null
    private var nextPage: Int? = 1
    private var loading = false
    private lateinit var refresh: SwipeRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bp_items)
        supportActionBar?.setTitle(R.string.lbl_items)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        place = intent.getParcelableExtra("bpdto")
        // Read once at creation, so a change in the profile's privileges shows only when the
        // screen is opened again.
        adapter.activated = isAllowed(ActionType2.ACTIVATE)

        val list = findViewById<RecyclerView>(R.id.items_recycler_view)!!
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) loadNextPage()
            }
        })
        // Must be assigned before reload() below, because loadNextPage() sets refresh.isRefreshing
        // and reading a lateinit property before it is set throws.
        refresh = findViewById(R.id.items_refresh_layout)!!
        refresh.setOnRefreshListener { reload() }
        // Called without an item id, so the form opens empty, for a new item.
        findViewById<View>(R.id.btn_add_item)!!.setOnClickListener { ItemDetailsActivity.start(this, place) }
        reload()
    }

    /** What the profile's privileges on its catalogue (bp_shop) let this user do. */
    private fun isAllowed(action: ActionType2): Boolean =
        PrivilegeHelper.INSTANCE.hasSatisfiedPrivilegeAction(place?.privileges ?: emptyList(), BpPermissionType.BP_SHOPPING, action)

    /** Starts again from the first page. */
    private fun reload() {
        // Disposing the pending page keeps its result from landing in the emptied list; loading is
        // reset so the request for page 1 can go out.
        disposables.clear()
        loading = false
        items.clear()
        adapter.submitList(emptyList())
        nextPage = 1
        loadNextPage()
    }

    private fun loadNextPage() {
        val page = nextPage ?: return
        // Without a profile id nothing is requested, and loading stays false.
        val bpId = place?.id ?: return
        if (loading) return
        loading = true
        // The swipe spinner also shows for pages loaded by scrolling, not only for
        // pull-to-refresh.
        refresh.isRefreshing = true
        val params = QueryParams().apply {
            setPage(page)
            setLimit(PAGE_SIZE)
        }
        // The page goes in QueryParams and is also passed to UserInputsPageSingle on its own.
        disposables.add(UserInputsPageSingle(params, bpId, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                loading = false
                refresh.isRefreshing = false
            }
            .subscribe({ result ->
                items.addAll(result.elements)
                adapter.submitList(items.toList())
                // A page that reports noMoreData sets nextPage to null, so reaching the end of the
                // list asks for nothing more.
                nextPage = if (result.noMoreData) null else result.nextPage
            }, {
                // Unlike a successful page, an error stops paging: if page 3 fails, scrolling
                // loads nothing more until a pull-to-refresh or a returned result calls reload().
                nextPage = null
                showError(it)
            }))
    }

    override fun onItemClick(item: PromotionItem) {
        // Opens the form for an existing item, identified by its id.
        ItemDetailsActivity.start(this, place, null, item.id)
    }

    /**
     * Long clicks are accepted and do nothing.
     */
    override fun onItemLongClick(item: PromotionItem) {
    }

    /**
     * With no profile nothing opens; otherwise the picker starts with an empty selection, this
     * profile and the item's id, carries REQUEST_ITEM_LOCATIONS as its code, and leaves every flag
     * false.
     */
    override fun onItemAction(item: PromotionItem) {
        val bp = place ?: return
        BPSelectLocForActivationActivity.Companion.start(
            this,
            BpLocationSelectionState(
                SelectableOperations(), bp, null, null, null, null, null, item.id, false, false,
                REQUEST_ITEM_LOCATIONS, null, false, false, false, false, false, false, false, false, null
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped before either code is checked.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_ITEM_DETAILS) reload()
        if (requestCode == REQUEST_ITEM_LOCATIONS) {
            // The picker must return both "selectable_list" and "itemId"; if either is missing, or
            // there is no profile id, the result is ignored and nothing is sent.
            val selection = data?.getParcelableExtra<SelectableOperations>("selectable_list") ?: return
            val itemId = data.getStringExtra("itemId") ?: return
            val bpId = place?.id ?: return
            // The selection's sets are copied into lists in the order the operations DTO expects:
            // selectAll, removeAll, selected, unselected.
            val operations = SelectOperationsDto(
                selection.selectAll,
                selection.removeAll,
                selection.selectedItems.toList(),
                selection.unselectedItems.toList()
            )
            // The repository call is blocking, so it runs on the io scheduler; success reloads the
            // list from page 1 and failure shows the error, leaving the list as it was.
            disposables.add(Completable.fromAction { ApiClient2().getRepository().applyItemOperations(bpId, itemId, operations) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ reload() }, { showError(it) }))
        }
    }

    private fun showError(throwable: Throwable?) {
        // A throwable with no message falls back to the generic error text.
        Toast.makeText(this, throwable?.message ?: getString(R.string.msg_error_generic), Toast.LENGTH_SHORT).show()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        // Disposes both page loads and pending item operations, and anything added later is
        // disposed at once.
        disposables.dispose()
        super.onDestroy()
    }
}
