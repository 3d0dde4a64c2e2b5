/*
 * Lists a business profile's lines and changes the locations each one runs at. The profile from
 * the "bpdto" extra keys a BpLinesViewModel2, whose state drives the refresh spinner, the adapter
 * rows and the empty label. A picked line opens the location picker under REQUEST_LINE_LOCATIONS.
 * Its result goes out through SelectOperationsCompletable, and the lines reload once that
 * completes. Save subscriptions share one CompositeDisposable that onDestroy disposes.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvenex.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.BpLine
import unnamed.BpLinesViewModel2
import unnamed.BpLocationSelectionState
import unnamed.BusinessProfile
import unnamed.LinesAdapter
import unnamed.Resource
import unnamed.SelectOperationsCompletable
import unnamed.SelectOperationsDto
import unnamed.SelectableOperations

/**
 * A business profile's lines (queues): each with its picture, description and the locations it is
 * available and active at. A line's row or its status opens the choice of locations it runs at
 * (BPSelectLocForActivationActivity); the choice is saved and the list reloaded.
 */
class LinesActivity : AppCompatActivity(), LinesAdapter.ItemListener {

    companion object {
        /**
         * Sent inside the selection state by openLocations and checked again in onActivityResult,
         * so both uses must keep the same value.
         */
        private const val REQUEST_LINE_LOCATIONS = 14

        @JvmStatic
        fun start(context: Context, place: BusinessProfile) {
            context.startActivity(Intent(context, LinesActivity::class.java).putExtra("bpdto", place))
        }
    }

    /**
     * Built with this activity as its listener; taps on a row or its status come back through
     * onLineSelected and onLineStatusClicked.
     */
    private val adapter = LinesAdapter(this)
    /**
     * Holds every save subscription so onDestroy can cancel one still running.
     */
    private val disposables = CompositeDisposable()
    private lateinit var place: BusinessProfile
    private lateinit var viewModel: BpLinesViewModel2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bp_lines)
        supportActionBar?.setTitle(R.string.lines)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Without the extra the screen still opens, on a fresh BusinessProfile whose id then keys
        // the view model and every save.
        place = intent.getParcelableExtra("bpdto") ?: BusinessProfile()
        // The anonymous factory is how place.id reaches the view model's constructor; the provider
        // keeps the same instance across configuration changes, so the id from its first creation
        // stays.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = BpLinesViewModel2(place.id) as T
        })[BpLinesViewModel2::class.java]

        findViewById<RecyclerView>(R.id.lines_recycler_view)!!.adapter = adapter
        val refresh = findViewById<SwipeRefreshLayout>(R.id.lines_refresh_layout)!!
        val empty = findViewById<TextView>(R.id.txt_vw_no_lines)!!
        refresh.setOnRefreshListener { viewModel.loadLines() }
        // Loading only toggles the spinner. Success replaces all rows and treats a null list as
        // empty, which shows the label. Failure keeps the current rows and shows a toast.
        viewModel.getState().observe(this) { state ->
            when (state) {
                is Resource.Loading -> refresh.isRefreshing = state.isLoading
                is Resource.Success -> {
                    val lines = state.element ?: emptyList()
                    adapter.setItems(lines)
                    empty.visibility = if (lines.isEmpty()) View.VISIBLE else View.GONE
                }
                is Resource.Failure -> showError(state.throwable)
                else -> {}
            }
        }
    }

    override fun onLineSelected(item: BpLine) = openLocations(item)

    override fun onLineStatusClicked(item: BpLine) = openLocations(item)

    /** The locations the line runs at; answers under REQUEST_LINE_LOCATIONS. */
    private fun openLocations(item: BpLine) {
        // The line id goes in the fifth slot of the state and REQUEST_LINE_LOCATIONS in the
        // eleventh; the picker starts from an empty SelectableOperations.
        BPSelectLocForActivationActivity.Companion.start(
            this,
            BpLocationSelectionState(
                SelectableOperations(), place, null, null, item.id, null, null, null, false, false,
                REQUEST_LINE_LOCATIONS, null, false, false, false, false, false, false, false, false, null
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other requests and cancelled results are passed over; a result lacking the selection or
        // the line id is dropped the same way.
        if (requestCode != REQUEST_LINE_LOCATIONS || resultCode != Activity.RESULT_OK) return
        val selection = data?.getParcelableExtra<SelectableOperations>("selectable_list") ?: return
        val lineId = data.getStringExtra("lineId") ?: return
        // The selected and unselected sets are copied with toList, so the DTO holds lists taken at
        // this moment.
        val operations = SelectOperationsDto(
            selection.selectAll,
            selection.removeAll,
            selection.selectedItems.toList(),
            selection.unselectedItems.toList()
        )
        // The request runs on the io scheduler and answers on the main thread. There a success
        // reloads the lines and an error shows a toast.
        disposables.add(SelectOperationsCompletable(place.id, lineId, operations)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewModel.loadLines() }, { showError(it) }))
    }

    private fun showError(throwable: Throwable?) {
        // A missing throwable or one without a message falls back to the generic error text.
        Toast.makeText(this, throwable?.message ?: getString(R.string.msg_error_generic), Toast.LENGTH_SHORT).show()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Disposed before super so a pending save's callbacks are not delivered to a finishing
     * activity.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
