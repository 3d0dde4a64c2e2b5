package unnamed

import android.os.Bundle
import android.view.View

/**
 * A page of My events: the events the user attends (PlacesApi getAttendedEvents) around the location given to
 * newInstance, a page at a time; pull to refresh starts again from the first page.
 */
class AttendedEventsFragment : AllEventsListFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.nearbyEvents.observe(viewLifecycleOwner) { showPage(it, true) }
        viewModel.nearbyEventsMore.observe(viewLifecycleOwner) { showPage(it, false) }
        refreshEvents()
    }

    override fun refreshEvents() {
        viewModel.refreshNearbyEvents()
    }

    override fun loadNextPage() {
        viewModel.loadMoreNearbyEvents()
    }

    override fun onPostOpened(eventVM: EventVM) {
    }

    override fun onPostSaved(eventVM: EventVM) {
    }

    /**
     * MyEventsActivity hands (latitude, longitude) to MyEventsPagerAdapter, whose parameters are named
     * the other way round; the values arrive here in the activity's order.
     */
    companion object companion {
        fun newInstance(latitude: Double, longitude: Double): AttendedEventsFragment {
            val fragment = AttendedEventsFragment()
            fragment.arguments = Bundle().apply {
                putDouble("latitude", latitude)
                putDouble("longitude", longitude)
            }
            return fragment
        }
    }
}
