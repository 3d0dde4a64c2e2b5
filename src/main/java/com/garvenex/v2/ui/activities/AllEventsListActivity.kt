/*
 * Shows a swipe-to-refresh list of events, either near a latitude and longitude or for one place
 * id, all read from the intent that start builds. The view model gets the place id and a Location
 * made from those coordinates. Its events stream replaces the adapter's items, and its
 * place-events stream appends items when the list is scrolled to the bottom. Its location stream
 * opens a map. The list is refreshed on every onStart. After a successful create-event result, the
 * first successful load triggers one more refresh instead of being shown.
 */
package com.garvenex.v2.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R
import com.garvenex.v2.GarveNexApplication
import unnamed.AllEventsListBinding as ActivityAllEventsListBinding
import unnamed.EventsViewModel as AllEventsListViewModel
import unnamed.BaseBindingActivity
import unnamed.EventVM
import unnamed.EventsCarouselAdapter
import unnamed.EventsListItem as ListItem
import unnamed.EventFactory
import unnamed.Place3 as PlaceDTO
import unnamed.Resource as Resource2
import unnamed.ResourceUtils
import unnamed.GarveNexUtils
import unnamed.StatusBarHelper
import unnamed.ViewModelFactoryImpl as ViewModelFactory
import unnamed.WallAdapter

class AllEventsListActivity :

		BaseBindingActivity<ActivityAllEventsListBinding>(),
		WallAdapter.PostActionListener,
		EventsCarouselAdapter.Listener {

	// The binding is inflated through its static factory method, looked up by name.
	override val binding: ActivityAllEventsListBinding by lazy {
		ActivityAllEventsListBinding::class.java
				.getMethod("inflate", LayoutInflater::class.java)
				.invoke(null, layoutInflater) as ActivityAllEventsListBinding
	}

	/**
	 * The last two flags are always opposite: the first is true only in the general list, the
	 * second only when a place id was given.
	 */
	private val adapter: EventsCarouselAdapter by lazy { EventsCarouselAdapter(this, this, placeId == null, placeId != null) }

	/**
	 * A missing extra defaults to 0.0, so starting without coordinates gives a location at 0,0.
	 */
	private val latitude: Double by lazy { intent.getDoubleExtra("latitude", 0.0) }

	private val longitude: Double by lazy { intent.getDoubleExtra("longitude", 0.0) }

	/**
	 * Null means the general list. A value switches the adapter flags, hides the add button and
	 * makes deletion return a result instead of opening the place screen.
	 */
	private val placeId: String? by lazy { intent.getStringExtra("placeId") }

	/**
	 * Set by the create-event result and cleared by the next successful load in observeViewModel.
	 */
	private var resultOk = false

	/**
	 * The factory runs only on first access of viewModel, which happens after the intent extras
	 * can be read.
	 */
	private val viewModel: AllEventsListViewModel by viewModels {
		ViewModelFactory {
			AllEventsListViewModel(
					placeId,
					Location("").apply {
						latitude = this@AllEventsListActivity.latitude
						longitude = this@AllEventsListActivity.longitude
					}
			)
		}
	}

	/**
	 * Registered at construction, since the activity result API requires registration before the
	 * activity reaches STARTED.
	 */
	private val createEventLauncher =
			registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
				// Any result other than RESULT_OK, such as a cancel, leaves the flag false.
				resultOk = it.resultCode == Activity.RESULT_OK
			}

	override fun onPostDeleted(item: EventVM) {
		if (placeId != null) {
			// In place mode the deleted event's id goes back to the caller and this screen closes.
			Intent().apply { putExtra("eventId", item.id) }
					.also { setResult(Activity.RESULT_OK, it) }
					.also { finish() }
		} else {
			Intent(this, PlaceInfoActivity::class.java).apply {
				putExtra("position", -1)
				putExtra("place_id", item.place.id)
				// The two flags are distinct bits, so adding them equals OR-ing them. An existing
				// place screen in the task is reused rather than stacked again.
				addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_SINGLE_TOP)
				putExtra("eventId", item.id)
				putExtra("fromEventNotification", true)
			}.also { startActivity(it) }
		}
	}

	override fun onShowPreviousEvents() {
		AllPreviousEventsListActivity.launch(this, latitude, longitude)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setupViews()
		observeViewModel()
	}

	override fun onStart() {
		super.onStart()
		// Runs each time the screen becomes visible, so returning from create-event or the place
		// screen reloads the list.
		viewModel.refresh()
	}

	override fun onSupportNavigateUp(): Boolean {
		onBackPressed()
		return true
	}

	override fun onRefresh() {

	}

	override fun onMediaClicked(placeDTO: PlaceDTO) {
		// The view model answers through locationUriLiveData, which openLocation handles.
		viewModel.updateLocation(placeDTO.getLocation())
	}

	override fun onRetry() {

	}

	override fun onPostOpened(item: EventVM) {

	}

	override fun onPostSaved(item: EventVM) {

	}

	private fun setupViews() {
		binding.recVwAllEvents.adapter = adapter
		binding.recVwAllEvents.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				super.onScrollStateChanged(recyclerView, newState)
				// canScrollVertically(1) is false only at the bottom. Every scroll-state change
				// while at the bottom calls loadPlaceEvents again.
				if (!recyclerView.canScrollVertically(1)) {
					viewModel.loadPlaceEvents()
				}
			}
		})

		binding.refreshSwipeLay.apply {
			setOnRefreshListener { viewModel.refresh() }
			setColorSchemeResources(R.color.mustard, R.color.white)
			setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
			// The spinner shows right away and stays until a Loading(false) result arrives.
			isRefreshing = true
		}

		supportActionBar?.apply {
			title = ResourceUtils.getString(R.string.lbl_wifieta_events)
			setDisplayHomeAsUpEnabled(true)
			setDisplayShowHomeEnabled(true)
			setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.nearby_color)))
			StatusBarHelper.setStatusBarColor(this@AllEventsListActivity, R.color.nearby_color_dark)
		}

		// Creating events is only offered when not picking an event for a place.
		binding.btnAddEvent.isVisible = placeId == null

		binding.btnAddEvent.setOnClickListener { requestLocationThenCreate() }
	}

	private fun observeViewModel() {
		viewModel.eventsLiveData.observe(this) {
			when (it) {
				is Resource2.Success -> {
					// Example: create-event returns RESULT_OK, onStart refreshes, and that Success
					// only starts another refresh and clears the flag. The Success after that
					// fills the list.
					if (resultOk) {
						viewModel.refresh()
						resultOk = false
					} else {
						bindEventsList(it.element) { adapter.setItems(it) }
					}
				}
				is Resource2.Loading -> setRefreshing(it.loading)
				is Resource2.Failure -> showSnackbar(it.throwable.message)
			}
		}

		viewModel.placeEventsLiveData.observe(this) {
			when (it) {
				is Resource2.Success -> {
					// Pages are appended to the current items rather than replacing them.
					bindEventsList((it.element)) { adapter.addItems(it) }
				}
				is Resource2.Loading -> setPromotionsProgress(it.loading)
				is Resource2.Failure -> showSnackbar(it.throwable.message)
			}
		}

		// The pair carries the Location first and the Uri second.
		viewModel.locationUriLiveData.observe(this) { openLocation(it.first, it.second) }
	}

	private fun showMessageKey(key: String) {
		handlePermissionResult(EventFactory.create(key))
	}

	private fun showSnackbar(message: String?) {
		GarveNexUtils.showSnackbarWithCallback(binding.root, message, null)
	}

	private fun openLocation(location: Location?, uri: Uri?) {
		val mapIntent = Intent(Intent.ACTION_VIEW, uri).apply { setPackage("com.google.android.apps.maps") }
		// Opens the Google Maps app when it is installed. Otherwise it falls back to the in-app
		// MapActivity, which gets the Location and display options.
		if (mapIntent.resolveActivity(packageManager) != null) {
			mapIntent.apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
					.also(::startActivity)
		} else {
			Intent(this, MapActivity::class.java).apply {
				putExtra("LOCATION_KEY", location)
				putExtra("MAP_FOOTER_BAR_DISABLED", true)
				putExtra("MAP_TOOLBAR_ENABLED", true)
				putExtra("MAP_NOT_DRAGGABLE_MARKER", true)
				putExtra("MAP_SHOW_PLACE_DIRECTIONS", false)
				putExtra("SHOW_USER_LOCATION", true)
			}.also { startActivity(it) }
		}
	}

	private fun openCreateEvent() {
		// Launched through createEventLauncher so its result reaches resultOk.
		Intent(context, CreateEventsActivity::class.java)
				.apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
				.also(createEventLauncher::launch)
	}

	private fun bindEventsList(result: Pair<List<ListItem>, Boolean>, onBound: (List<ListItem>) -> Unit) {
		// The Boolean chooses the overscroll effect: true allows it, false turns it off. The items
		// are then handed to the given callback.
		binding.recVwAllEvents.overScrollMode = if (result.second) View.OVER_SCROLL_ALWAYS else View.OVER_SCROLL_NEVER
		onBound(result.first)
	}

	private fun setRefreshing(refreshing: Boolean) {
		binding.refreshSwipeLay.isRefreshing = refreshing
	}

	private fun setPromotionsProgress(inProgress:Boolean) {
		binding.recVwAllPromotionsProgress.isVisible = inProgress
	}

	private fun requestLocationThenCreate() {
		when {
			// When checkPermission reports coarse location as not granted, a message built from
			// the key goes to handlePermissionResult and create-event does not open.
			!checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) -> showMessageKey("location_request_nearby")
			else -> openCreateEvent()
		}
	}

	companion object {
		/**
		 * Writes the three extras that the lazy properties read. Leaving placeId null opens the
		 * general list.
		 */
		fun start(context: Activity, latitude: Double, longitude: Double, placeId: String? = null) {
			Intent(context, AllEventsListActivity::class.java)
					.apply {
						putExtra("latitude", latitude)
						putExtra("longitude", longitude)
						putExtra("placeId", placeId)
					}
					.also(context::startActivity)
		}
	}

}
