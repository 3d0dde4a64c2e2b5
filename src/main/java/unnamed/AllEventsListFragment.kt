/*
 * Provides the shared screen logic for event-list fragments: it builds a LocationEventsViewModel
 * from latitude and longitude arguments, binds an EventsCarouselAdapter to the recycler view, and
 * leaves refreshing and paging to subclasses through refreshEvents and loadNextPage. Subclasses
 * pass each Resource they receive to showPage. While loading, showPage toggles the swipe spinner
 * or the bottom progress bar. On success it replaces or appends the adapter's items, and on
 * failure it shows a snackbar. Clicking an event's media hands the place location to the view
 * model, and the mapLocation observer registered in onViewCreated opens it through openMap.
 */
package unnamed

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.garvenex.android.R
import com.garvenex.v2.ui.activities.MapActivity
import com.garvenex.v2.ui.activities.PlaceInfoActivity

/**
 * Base fragment for event lists: shows the events through a carousel adapter,
 * supports pull-to-refresh and paging, and opens places and map directions.
 */
abstract class AllEventsListFragment : BindingFragment<AllEventsListBinding>(),
    WallAdapter.PostActionListener, EventsCarouselAdapter.Listener{

    private val viewBinding by lazy { AllEventsListBinding.inflate(layoutInflater) }

    override fun getBinding(): AllEventsListBinding = viewBinding

    val adapter: EventsCarouselAdapter by lazy { EventsCarouselAdapter(this, this, true, false) }

    /** Lat/lng read from the fragment arguments; used as the view model's starting location. */
    private val latitude: Double by lazy { arguments?.getDouble("latitude", 0.0) ?: 0.0 }
    private val longitude: Double by lazy { arguments?.getDouble("longitude", 0.0) ?: 0.0 }

    /**
     * The factory lambda runs only when no instance exists yet, so the arguments are read once.
     * Missing arguments give a Location at 0.0, 0.0 with an empty provider name.
     */
    protected val viewModel: LocationEventsViewModel by viewModels {
        ViewModelFactoryImpl {
            val location = Location("")
            location.latitude = latitude
            location.longitude = longitude
            LocationEventsViewModel(location)
        }
    }

    /**
     * Does not open the map here; the map is opened only from the mapLocation observer in
     * observeLocation.
     */
    override fun onMediaClicked(placeDTO: Place3) {
        viewModel.publishMapLocation(placeDTO.location)
    }

    override fun onRefresh() {

    }

    override fun onRetry() {

    }

    override fun onShowPreviousEvents() {

    }

    override fun onPostDeleted(item: EventVM) {
        // Opens the place screen for the event's place with the event id. CLEAR_TOP together with
        // SINGLE_TOP reuses a PlaceInfoActivity already on the back stack instead of stacking a
        // new one.
        val intent = Intent(requireActivity(), PlaceInfoActivity::class.java)
        intent.putExtra("position", -1)
        intent.putExtra("place_id", item.place.id)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.putExtra("eventId", item.id)
        intent.putExtra("fromEventNotification", true)
        startActivity(intent)
    }

    /** Called when the user pulls the list to refresh. */
    abstract fun refreshEvents()

    /** Called when the list is scrolled to its end and holds items. */
    abstract fun loadNextPage()

    private fun observeLocation() {
        // Bound to viewLifecycleOwner, so the observer goes away with the view and is added again
        // each time onViewCreated runs. Each value is destructured into a Location and the URI
        // handed to openMap.
        viewModel.mapLocation.observe(viewLifecycleOwner) { (location, uri) ->
            openMap(location, uri)
        }
    }

    open fun showEmptyState() {
        binding.recVwAllEvents.visibility = View.GONE
        binding.imgEmptyEvents.visibility = View.VISIBLE
        binding.txtVwEmptyEvents.visibility = View.VISIBLE
    }

    /**
     * The Boolean means more pages can still be loaded, and on the last page the overscroll effect
     * is turned off. adapterAction decides whether the rows replace or extend the adapter's items.
     */
    fun updateEvents(element: Pair<List<EventsListItem>, Boolean>, adapterAction: (List<EventsListItem>) -> Unit) {
        val list = element.component1()
        val canLoadNextPage = element.component2()
        binding.imgEmptyEvents.visibility = View.GONE
        binding.txtVwEmptyEvents.visibility = View.GONE
        binding.recVwAllEvents.visibility = View.VISIBLE
        binding.recVwAllEvents.overScrollMode =
            if (!canLoadNextPage)

                View.OVER_SCROLL_NEVER
            else
                View.OVER_SCROLL_ALWAYS

        adapterAction(list)
    }

    /**
     * Shows one page of the view model's events: the first page replaces the list (its loading is
     * the swipe spinner; no events shows the empty state), a next page is appended (its loading is
     * the bottom progress bar). The view model pairs the rows with "no more data".
     */
    protected fun showPage(state: Resource<Pair<List<EventsListItem>, Boolean>>, firstPage: Boolean) {
        when (state) {
            is Resource.Loading -> if (firstPage) setRefreshing(state.isLoading) else setPromotionsProgressVisible(state.isLoading)
            is Resource.Success -> {
                val (list, noMoreData) = state.element
                // Example: a first-page Success with an empty list shows the empty state. A
                // later-page Success with 3 rows and noMoreData false passes canLoadNextPage true
                // and appends the rows. A Failure whose message is null shows an empty snackbar.
                if (firstPage && list.isEmpty()) showEmptyState()
                else updateEvents(Pair(list, !noMoreData)) { if (firstPage) adapter.setItems(it) else adapter.addItems(it) }
            }
            is Resource.Failure -> showSnackbar(state.throwable.message ?: "")
        }
    }

    fun setRefreshing(refreshing: Boolean) {
        binding.refreshSwipeLay.isRefreshing = refreshing
    }

    fun setPromotionsProgressVisible(visible: Boolean) {
        binding.recVwAllPromotionsProgress.visibility =
            if (visible)
                View.VISIBLE
            else
                View.GONE
    }

    private fun setupRecyclerView() {
        binding.btnAddEvent.visibility = View.GONE
        binding.recVwAllEvents.adapter = adapter
        // Paging is skipped while the adapter holds no items, so reaching the end of an empty list
        // never calls loadNextPage.
        binding.recVwAllEvents.onScrolledToEnd {
            if(adapter.itemCount != 0){
                loadNextPage()
            }
        }
        binding.refreshSwipeLay.setOnRefreshListener { refreshEvents() }
        binding.refreshSwipeLay.setColorSchemeResources(R.color.mustard, R.color.white)
        // The spinner starts on so the first load shows progress. It is turned off only through
        // setRefreshing, which showPage calls for first-page Loading states.
        binding.refreshSwipeLay.isRefreshing = true
    }

    fun showSnackbar(msg: String) {
        GarveNexUtils.showSnackbarWithCallback(
            binding.root,
            msg,
            null
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeLocation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun openMap(location: Location, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("com.google.android.apps.maps")
        // resolveActivity returns null when no activity in the set package handles the view
        // intent. That selects the in-app MapActivity fallback, which gets the raw Location
        // instead of the URI.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        } else {
            // Could not open Google Maps app, then open the in-app map
            val mapIntent = Intent(requireActivity(), MapActivity::class.java)
            mapIntent.putExtra("LOCATION_KEY", location)
            mapIntent.putExtra("MAP_FOOTER_BAR_DISABLED", true)
            mapIntent.putExtra("MAP_TOOLBAR_ENABLED", true)
            mapIntent.putExtra("MAP_NOT_DRAGGABLE_MARKER", true)
            mapIntent.putExtra("MAP_SHOW_PLACE_DIRECTIONS", false)
            mapIntent.putExtra("SHOW_USER_LOCATION", true)
            startActivity(mapIntent)
        }
    }

}
