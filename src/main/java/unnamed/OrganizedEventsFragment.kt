package unnamed

import android.os.Bundle
import android.view.View

/**
 * A page of My events: the events the user organizes (PlacesApi getOrganizerEvents) around the location given to
 * newInstance, a page at a time; pull to refresh starts again from the first page.
 */
class OrganizedEventsFragment : AllEventsListFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.events.observe(viewLifecycleOwner) { showPage(it, true) }
        viewModel.eventsMore.observe(viewLifecycleOwner) { showPage(it, false) }
        refreshEvents()
    }

    override fun refreshEvents() {
        viewModel.refreshEvents()
    }

    override fun loadNextPage() {
        viewModel.loadMoreEvents()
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
        fun newInstance(latitude: Double, longitude: Double): OrganizedEventsFragment {
            val fragment = OrganizedEventsFragment()
            fragment.arguments = Bundle().apply {
                putDouble("latitude", latitude)
                putDouble("longitude", longitude)
            }
            return fragment
        }
    }
}
