/*
 * Lists a business profile's financial records, loading a page at a time into one growing list.
 * onCreate reads the profile and an optional filter from the intent, then reload() clears
 * everything and asks for page 1. loadNextPage() is the only loader; it runs when the list can't
 * scroll further down, and the loading flag and nextPage decide whether a request goes out. Each
 * page's records are appended and a copy of the whole list goes to the adapter. A new filter
 * returned from the filter screen replaces the current one and starts again from page 1.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.BpFinancials
import unnamed.BpFinancialsAdapter
import unnamed.BpFinancialsFilter
import unnamed.BpFinancialsPagingSingle
import unnamed.BusinessProfile
import unnamed.FinancialsFilter

/**
 * A business profile's financial records (invoices, credit notes, payouts), page by page as the list
 * reaches its end; the filter menu narrows them (BPFinancialsFilterActivity), a record's action opens
 * its hosted page.
 */
class BPFinancialsActivity : AppCompatActivity(), BpFinancialsAdapter.Listener {

    /**
     * With no profile the "bpdto" extra is left out, so bp stays null and requests use the
     * filter's own businessId.
     */
    object Launcher {
        fun launch(context: Context, place: BusinessProfile?) {
            context.startActivity(Intent(context, BPFinancialsActivity::class.java).apply {
                place?.let { putExtra("bpdto", it) }
            })
        }
    }

    companion object {
        @JvmField
        val launcher = Launcher

        /**
         * Unlike Launcher, this needs a profile and can preset the filter; with a null filter the
         * screen starts from a default FinancialsFilter.
         */
        fun start(context: Activity, bpdto: BusinessProfile, filter: FinancialsFilter?) {
            context.startActivity(Intent(context, BPFinancialsActivity::class.java).apply {
                putExtra("bpdto", bpdto)
                filter?.let { putExtra("bp_financials_filter", it) }
            })
        }
    }

    private val adapter = BpFinancialsAdapter(this)
    private val disposables = CompositeDisposable()
    /**
     * Holds every page loaded since the last reload; the adapter always gets a copy, so later
     * additions never change a list already handed to it.
     */
    private val records = mutableListOf<BpFinancials>()
    private var bp: BusinessProfile? = null
    private var filter = FinancialsFilter()
    /**
     * The page to ask for next; null means the server reported no more data, and loadNextPage()
     * then does nothing until reload() sets it back to 1.
     */
    private var nextPage: Int? = 1
    /**
     * Stops a second request for the same page, because onScrolled keeps firing while the list
     * sits at its end.
     */
    private var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bp_financials)
        supportActionBar?.setTitle(R.string.lbl_financials)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        bp = intent.getParcelableExtra("bpdto")
        // With no filter extra the screen uses a default FinancialsFilter rather than null.
        filter = intent.getParcelableExtra<FinancialsFilter>("bp_financials_filter") ?: FinancialsFilter()
        val list = findViewById<RecyclerView>(R.id.financials_recycler_view)!!
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false at the bottom of the list and also when the
                // content is shorter than the screen. RecyclerView also calls onScrolled with 0, 0
                // after a layout pass, so a short first page leads straight to the next one.
                if (!recyclerView.canScrollVertically(1)) loadNextPage()
            }
        })
        reload()
    }

    /** Starts again from the first page with the current filter, for this profile. */
    private fun reload() {
        // Disposing the request in flight keeps an old page from being appended to the fresh list;
        // loading is cleared so the new request isn't blocked.
        disposables.clear()
        loading = false
        records.clear()
        adapter.submitList(emptyList())
        nextPage = 1
        loadNextPage()
    }

    private fun loadNextPage() {
        val page = nextPage ?: return
        if (loading) return
        loading = true
        // The profile's id overrides the filter's businessId; with no profile the filter's own
        // businessId is sent.
        val request = BpFinancialsFilter(filter.copy(businessId = bp?.id ?: filter.businessId))
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // records, the adapter and nextPage are only touched there. doFinally clears loading after
        // both success and error.
        disposables.add(BpFinancialsPagingSingle(page, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading = false }
            .subscribe({ result ->
                records.addAll(result.elements)
                adapter.submitList(records.toList())
                // For example, if page 1 returns nextPage 2 and noMoreData false, the next time
                // the list reaches its end page 2 is requested; noMoreData true ends paging.
                nextPage = if (result.noMoreData) null else result.nextPage
            }, {
                // nextPage is left as it was, so the next time the list reaches its end the same
                // page is requested again.
                Toast.makeText(this@BPFinancialsActivity, it.message ?: getString(R.string.msg_error_generic), Toast.LENGTH_SHORT).show()
            }))
    }

    override fun onBpFinancialsAction(actionId: String, payload: String?) {
        // The payload is treated as a URI and opened by whatever app handles ACTION_VIEW for it; a
        // null payload does nothing.
        payload?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.filter_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_filter_ic) {
            // Opens the filter screen with the current filter; the new filter comes back through
            // onActivityResult.
            BPFinancialsFilterActivity.start(this, filter)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with request code 7365 is handled; a missing filter extra resets the
        // filter to the default, and either way the list restarts from page 1.
        if (resultCode == Activity.RESULT_OK && requestCode == 7365) {
            filter = data?.getParcelableExtra("bp_financials_filter") ?: FinancialsFilter()
            reload()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        // Unlike clear(), dispose() also disposes anything added later, so no request can deliver
        // after the activity is gone.
        disposables.dispose()
        super.onDestroy()
    }
}
