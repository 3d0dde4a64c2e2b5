/*
 * Shows a paged list of past events near a coordinate passed in the launch intent. The view model
 * is built from that coordinate, and two LiveData streams, one for the first page and one for
 * later pages, drive the screen. Each stream's Loading, Success and Failure states go to the
 * pull-to-refresh spinner or a bottom progress bar, to the adapter, or to a snackbar. A refresh is
 * requested on every onStart, and reaching the bottom of the list asks for the next page. The
 * onPostDeleted callback opens PlaceInfoActivity for that event.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R
import com.garvenex.v2.GarveNexApplication
import unnamed.ActivityAllPreviousEventsListBinding
import unnamed.BaseBindingActivity
import androidx.core.content.ContextCompat
import unnamed.EventVM
import kotlin.Pair as Pair2
import unnamed.Place3 as PlaceDTO
import unnamed.PreviousEventsAdapter
import unnamed.NearbyEventsViewModel as PreviousEventsViewModel
import unnamed.Resource as Resource2
import unnamed.ResourceUtils
import unnamed.StatusBarHelper
import unnamed.ViewModelFactoryImpl
import unnamed.WallAdapter
import unnamed.GarveNexUtils

class AllPreviousEventsListActivity : BaseBindingActivity<ActivityAllPreviousEventsListBinding>(), WallAdapter.PostActionListener {

    // The binding's static inflater is looked up by its name "c"
    override val binding: ActivityAllPreviousEventsListBinding by lazy {
        ActivityAllPreviousEventsListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityAllPreviousEventsListBinding
    }

    /**
     * A missing extra falls back to 0.0. The value is read lazily because the intent is not yet
     * attached while the activity is being constructed.
     */
    private val latitude: Double by lazy {
        intent.getDoubleExtra("latitude", 0.0)
    }

    private val longitude: Double by lazy {
        intent.getDoubleExtra("longitude", 0.0)
    }

    private val adapter: PreviousEventsAdapter by lazy {
        PreviousEventsAdapter(this)
    }

    /**
     * The factory lambda runs only when no view model exists yet in this activity's store. A
     * recreated activity keeps the old view model, and the Location is built from the extras only
     * at that first creation.
     */
    private val viewModel: PreviousEventsViewModel by viewModels {
        ViewModelFactoryImpl {
            val targetLocation = Location("").apply {
                latitude = this@AllPreviousEventsListActivity.latitude
                longitude = this@AllPreviousEventsListActivity.longitude
            }
            PreviousEventsViewModel(targetLocation)
        }
    }

    /**
     * Loading only toggles the swipe spinner. A Success replaces the whole adapter contents
     * through setItems, so a refresh never leaves rows from an earlier load.
     */
    private fun handleFirstPageState(state: Resource2<*>) {
        when (state) {
            is Resource2.Loading<*> -> setRefreshing(state.isLoading)
            is Resource2.Success<*> -> updateList(state.element as Pair2<List<EventVM>, Boolean>) { adapter.setItems(it) }
            is Resource2.Failure<*> -> showError(state.throwable.message)
        }
    }

    /**
     * Later pages use the bottom progress bar instead of the swipe spinner. Their items are
     * appended with addItems, so earlier pages stay in place.
     */
    private fun handleNextPageState(state: Resource2<*>) {
        when (state) {
            is Resource2.Loading<*> -> setProgressVisible(state.isLoading)
            is Resource2.Success<*> -> updateList(state.element as Pair2<List<EventVM>, Boolean>) { adapter.addItems(it) }
            is Resource2.Failure<*> -> showError(state.throwable.message)
        }
    }

    override fun onMediaClicked(placeDTO: PlaceDTO) {
    }

    override fun onPostOpened(item: EventVM) {
    }

    override fun onRefresh() {
    }

    override fun onPostSaved(item: EventVM) {
    }

    override fun onRetry() {
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP with SINGLE_TOP means that if PlaceInfoActivity is already on the
     * back stack, the screens above it are closed. That existing instance then receives this
     * intent in onNewIntent instead of being recreated.
     */
    override fun onPostDeleted(item: EventVM) {
        val intent = Intent(this@AllPreviousEventsListActivity, PlaceInfoActivity::class.java).apply {
            putExtra("position", -1)
            putExtra("place_id", item.place.id)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
            putExtra("eventId", item.id)
            putExtra("fromEventNotification", true)
        }
        startActivity(intent)
    }

    /**
     * Both observers are bound to this activity's lifecycle. Updates pause after onStop, and the
     * latest value is delivered again when the activity starts.
     */
    private fun observeViewModel() {
        viewModel.firstPageEvents.observe(this) {
            handleFirstPageState(it)
        }
        viewModel.nextPageEvents.observe(this) {
            handleNextPageState(it)
        }
    }

    private fun showError(message: String?) {
        GarveNexUtils.showSnackbarWithCallback(binding.root, message, null)
    }

    /**
     * The Boolean picks the overscroll mode before the items reach the adapter. For example,
     * Pair(list, false) gives OVER_SCROLL_NEVER and Pair(list, true) gives OVER_SCROLL_ALWAYS.
     */
    private fun updateList(pair: Pair2<List<EventVM>, Boolean>, onLoaded: (List<EventVM>) -> Unit) {
        val (items, isScrollable) = pair
        binding.recyclerView.overScrollMode = if (isScrollable) View.OVER_SCROLL_ALWAYS else View.OVER_SCROLL_NEVER
        onLoaded.invoke(items)
    }

    private fun setRefreshing(isRefreshing: Boolean) {
        binding.swipeRefresh.isRefreshing = isRefreshing
    }

    private fun setProgressVisible(isVisible: Boolean) {
        binding.recVwAllPromotionsProgress.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list cannot move further down. Every
                // scroll-state change while at the bottom, including settling to idle, calls
                // loadNextPage.
                if (!recyclerView.canScrollVertically(1)) {
                    viewModel.loadNextPage()
                }
            }
        })
        with(binding.swipeRefresh) {
            setOnRefreshListener { viewModel.refresh() }
            setColorSchemeResources(R.color.mustard, R.color.white)
            setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
            // The spinner is switched on here so the screen shows loading before the first Loading
            // state arrives from the refresh in onStart.
            isRefreshing = true
        }
        supportActionBar?.apply {
            title = ResourceUtils.getString(R.string.lbl_previous_wifieta_events)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.nearby_color)))
            StatusBarHelper.setStatusBarColor(this@AllPreviousEventsListActivity, R.color.nearby_color_dark)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRecyclerView()
        // Observers are attached after the views are set up, so the first delivered state finds
        // the adapter and spinner already configured.
        observeViewModel()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Runs on every return to the foreground, for example after coming back from
     * PlaceInfoActivity, so the list is requested again each time.
     */
    override fun onStart() {
        super.onStart()
        viewModel.refresh()
    }

    companion object {

        /**
         * The coordinates travel as the "latitude" and "longitude" extras, which the lazy
         * properties above read back.
         */
        fun launch(context: Activity, latitude: Double, longitude: Double) {
            val intent = Intent(context, AllPreviousEventsListActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("latitude", latitude)
                putExtra("longitude", longitude)
            }
            context.startActivity(intent)
        }
    }
}
