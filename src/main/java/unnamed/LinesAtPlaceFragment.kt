/*
 * Shows the lines at one place in a swipe-to-refresh list and passes item taps and back navigation
 * to the hosting activity. The place id is read from the arguments that newInstance writes and is
 * given to the view model through a factory. The view model's state LiveData drives the screen:
 * success pages go to the adapter, failures show a snackbar, and loading states toggle the refresh
 * spinner. A swipe and a refresh-queues broadcast both end in viewModel.refresh(); the receiver is
 * registered on the activity from onCreate to onDestroy.
 */
package unnamed

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvenex.android.R
import unnamed.AdModel as LinesAtPlaceVM
import unnamed.GarveNexUtils as UiUtils
import unnamed.LinesAtPlacePagingSource as LinesAtPlaceViewModel
import unnamed.PageData as ItemPage
import unnamed.RefreshBroadcastReceiver as RefreshQueuesSectionReceiver

class LinesAtPlaceFragment : BindingFragment2<FragmentLinesAtPlaceBinding>(), SwipeRefreshLayout.OnRefreshListener,
    RefreshQueuesSectionReceiver.RefreshListener {

    /**
     * Inflated lazily once per fragment instance and returned by getBinding, so the base class and
     * this fragment share the same binding object.
     */
    private val viewBinding by lazy { FragmentLinesAtPlaceBinding.inflate(layoutInflater) }

    override fun getBinding(): FragmentLinesAtPlaceBinding = viewBinding

    /**
     * Null when there are no arguments or no "placeid" key; newInstance writes this exact key.
     */
    private val placeId by lazy { arguments?.getString("placeid") }
    /**
     * When placeId is null the factory lambda returns null instead of building the view model, so
     * a real view model needs the "placeid" argument.
     */
    private val viewModel by viewModels<LinesAtPlaceViewModel> {
        ViewModelFactoryImpl { placeId?.let { LinesAtPlaceViewModel(it) } }
    }

    /**
     * Row taps come back through onItemClicked, so every selection reaches the activity through
     * the listener.
     */
    private val adapter by lazy { LinesAtPlaceAdapter(::onItemClicked) }

    /**
     * Assigned only when the hosting activity implements the interface; click and back handlers
     * read it without a check.
     */
    private lateinit var linesAtPlaceFragmentListener: LinesAtPlaceFragmentListener
    private lateinit var refreshQueuesSectionReceiver: RefreshQueuesSectionReceiver

    /**
     * Implemented by the hosting activity, which decides what a selected line or a back press
     * leads to.
     */
    interface LinesAtPlaceFragmentListener {
        fun onItemSelected(queueListModel: LinesAtPlaceVM)
        fun onLinesAtPlaceBack()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (activity is LinesAtPlaceFragmentListener) {
            linesAtPlaceFragmentListener = (activity as LinesAtPlaceFragmentListener)
        }
    }

    /**
     * The receiver is registered on the activity, not the view, so refresh broadcasts are handled
     * while the fragment exists even with no view; onDestroy unregisters this same instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get reference of Broadcast Receiver Object
        refreshQueuesSectionReceiver = RefreshQueuesSectionReceiver(this)

        // Intent Filter so the receiver only gets the refresh-queues action.
        val intentFilter = IntentFilter("com.garvenex.v2.broadcastreceivers.RefreshQueues")

        // Register Broadcast Receiver.
        activity?.registerReceiver(refreshQueuesSectionReceiver, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate and must use the same receiver object.
        activity?.unregisterReceiver(refreshQueuesSectionReceiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupBackPress()
        observeViewModel()
    }

    /**
     * Reached both from the swipe gesture, wired in setupViews, and from onRefreshQueues.
     */
    override fun onRefresh() {
        viewModel.refresh()
    }

    /**
     * Runs the same refresh as a manual swipe.
     */
    fun onRefreshQueues() {
        onRefresh()
    }

    private fun onBackClicked(view: View) {
        linesAtPlaceFragmentListener.onLinesAtPlaceBack()
    }

    private fun onItemClicked(queueListModel: LinesAtPlaceVM) {
        onItemSelected(queueListModel)
    }

    private fun onItemSelected(queueListModel: LinesAtPlaceVM) {
        linesAtPlaceFragmentListener.onItemSelected(queueListModel)
    }

    private fun setLoading(isLoading: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = isLoading
    }

    /**
     * A null page is passed on to the adapter unchanged.
     */
    private fun submitItems(items: ItemPage<LinesAtPlaceVM>?) {
        adapter.submitPage(items)
    }

    private fun showError(error: Throwable) {
        UiUtils.showSnackbarWithCallback(binding.container, error.message, null)
    }

    /**
     * Each state touches one thing: Success replaces the adapter's page, Failure shows the
     * throwable's message, Loading sets the spinner from its flag.
     */
    private fun handleState(state: Resource<*>) {
        when (state) {
            is Resource.Success<*> -> submitItems(state.element as ItemPage<LinesAtPlaceVM>?)
            is Resource.Failure -> showError(state.throwable)
            is Resource.Loading -> setLoading(state.loading)
        }
    }

    /**
     * Bound to viewLifecycleOwner, so the callback goes away with the view; while active it
     * replaces the default back action with the listener call.
     */
    private fun setupBackPress() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            linesAtPlaceFragmentListener.onLinesAtPlaceBack()
        }
    }

    private fun setupViews() = binding.apply{
        recyclerView.adapter = this@LinesAtPlaceFragment.adapter

        swipeRefreshLayout.setColorSchemeResources(R.color.pink, R.color.white, R.color.white)
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
        swipeRefreshLayout.setOnRefreshListener(this@LinesAtPlaceFragment)

        btnBack.setOnClickListener(::onBackClicked)
    }

    /**
     * Observed with the view's lifecycle so updates stop when the view is destroyed and the latest
     * state is delivered again when a new view observes.
     */
    private fun observeViewModel() = viewModel.run {
        stateLiveData().observe(viewLifecycleOwner) { handleState(it) }
    }

    companion object {
        @JvmStatic
        fun newInstance(placeId: String): LinesAtPlaceFragment {
            val fragment = LinesAtPlaceFragment()

            val bundle = Bundle().apply {
                putString("placeid", placeId)
            }

            fragment.arguments = bundle
            return fragment
        }
    }
}
