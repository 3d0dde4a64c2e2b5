/*
 * Shows a business profile's branch locations in a paged, pull-to-refresh list, with a section
 * below it listing missing features the user can open. The fragment reads its options from the
 * arguments built by newInstance. It passes loading, paging, selection and status toggles to
 * BranchListPresenter, and draws whatever the presenter sends back through the BranchListView
 * callbacks. A BPMissingFeaturesViewModel, built from the profile, supplies the missing-feature
 * list through LiveData observed in onViewCreated. The host activity must implement
 * OnInteractionListener, or onAttach throws; it receives feature selections and the toolbar title.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R
import com.garvenex.android.databinding.FragmentBpLocationsBinding
import com.garvenex.v2.ui.activities.BPLocationFormActivity
import com.garvenex.v2.viewmodels.BPMissingFeaturesViewModel

open class BpLocationsFragment : BindingFragment2<FragmentBpLocationsBinding>(),
    BranchListView,
    LocationsAdapter.Listener,
    MissingFeaturesAdapter.Listener
{

    // Read lazily from the bundle set by newInstance; null when no profile was passed or the
    // arguments are missing.
    private val bpDto by lazy { arguments?.getParcelable<BusinessProfile>("bpdto") }
    // Each of these flags falls back to false when the fragment has no arguments.
    private val isItem2 by lazy { arguments?.getBoolean("item_2") ?: false }
    private val isPending by lazy { arguments?.getBoolean("pending") ?: false }
    private val isStepMode by lazy { arguments?.getBoolean("step_mode") ?: false }
    // The presenter captures the profile and flags on first access, so the arguments must already
    // be set by then.
    private val presenter by lazy { BranchListPresenter(this, bpDto, isItem2, isStepMode) }

    private val locationsAdapter by lazy { LocationsAdapter(this) }

    // Inflated once on first access and kept for the fragment's lifetime, so every later view
    // creation reuses the same views.
    private val viewBinding by lazy { FragmentBpLocationsBinding.inflate(layoutInflater) }

    override fun getBinding(): FragmentBpLocationsBinding = viewBinding

    private var listener: OnInteractionListener? = null

    // The factory lambda yields a view model only when bpDto is non-null.
    private val viewModel : BPMissingFeaturesViewModel by viewModels {
        ViewModelFactoryImpl {
            bpDto?.let { BPMissingFeaturesViewModel(it) }
        }
    }

    private val missingFeaturesAdapter by lazy {
        MissingFeaturesAdapter(onClick = this)
    }

    /**
     * Interface which should be implemented by parent activity
     */
    interface OnInteractionListener {
        fun onFeatureSelected(typeId: Int)
        fun setToolbarTitle(title: Int)
    }

    // Asks the presenter for the next page on every scroll callback where isListAtEnd reports the
    // end for this scroll delta and layout manager.
    inner class FeatureScrollListener(private val manager: LinearLayoutManager) :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (GarveNexUtils.isListAtEnd(dy, manager)) {
                presenter.onLoadMore()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val manager = LinearLayoutManager(context)
        binding.recBpLocations.layoutManager = manager
        binding.recBpLocations.adapter = locationsAdapter
        binding.recBpLocationsMissingFeatures.adapter = missingFeaturesAdapter

        val colors = GarveNexUtils.getProgressColors()
        binding.swipeRefresh.setColorSchemeResources(*colors)
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)

        // Pull-to-refresh always reloads locations. Missing features are reloaded only if the
        // section already holds items and the add button is visible, not while hideAddLocation has
        // hidden it.
        binding.swipeRefresh.setOnRefreshListener {
            presenter.load()
            if (missingFeaturesAdapter.currentList.isNotEmpty() && binding.btnAddLocation.visibility == View.VISIBLE){
                viewModel.loadMissingFeatures()
            }
        }

        // onAttach runs before this, so the listener is already set here.
        listener?.setToolbarTitle(R.string.lbl_locations)

        // When the item_2 flag is set, the add button starts hidden.
        binding.btnAddLocation.visibility = if (isItem2) View.GONE else View.VISIBLE

        binding.btnAddLocation.setBackgroundResource(R.drawable.selector_blue_floating_button)
        binding.btnAddLocation.setOnClickListener {
            openLocationForm()
        }

        // The binding outlives the view, so clearing first stops listeners from piling up each
        // time the view is recreated.
        binding.recBpLocations.clearOnScrollListeners()
        binding.recBpLocations.addOnScrollListener(FeatureScrollListener(manager))
        // The missing-features section stays hidden until the view model delivers a non-empty
        // list.
        hideEmptyHeading()
        loadData()
        observeViewModel()

    }

    // The active/pending filter must be set before refreshAll so the first load uses it. Open so
    // subclasses can change the initial load.
    open fun loadData() {
        presenter.setActive(isPending)
        presenter.refreshAll()
    }

    // startActivityForResult returns Unit, which is non-null. So the elvis branch only runs when
    // context is null or no location permission is granted; in that case permission is requested
    // and the form is not opened.
    private fun openLocationForm() {
        context.takeIf { hasLocationPermission() }?.let {
            val i = Intent(requireContext(), BPLocationFormActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            i.putExtra("bpdto", bpDto)
            startActivityForResult(i, 129)
        } ?: requestLocationPermission()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Touching viewModel here creates it and ties it to the fragment's lifecycle from attach
        // onward.
        lifecycle.addObserver(viewModel)
        if (context is OnInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    // Either coarse or fine location is enough. The result is false when the fragment has no
    // context.
    private fun hasLocationPermission(): Boolean {
        return context?.let {
            val p1 = ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            val p2 =
                ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION)
            p2 == PackageManager.PERMISSION_GRANTED || p1 == PackageManager.PERMISSION_GRANTED
        } ?: false
    }

    private fun requestLocationPermission() {
        // The host must be a BaseActivity; it handles the permission flow for this event.
        val l = EventFactory.create("location_request_nearby")
        (activity as BaseActivity).handlePermissionResult(l)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onLocationClick(item: Product) {
        presenter.onLocationClick(item)
    }

    override fun onStatusClick(item: Product) {
        // Changing a branch's status requires location permission. Without it, the user is asked
        // and nothing is toggled.
        if (hasLocationPermission()) {
            presenter.toggleBranchStatus(item)
        } else {
            requestLocationPermission()
        }
    }

    // The view callbacks post to the UI thread so they can be called from any thread. When the
    // fragment is detached, activity is null and nothing happens.
    override fun showLoading() {
        activity?.runOnUiThread {
            binding.swipeRefresh.isRefreshing = true
        }
    }

    override fun hideLoading() {
        activity?.runOnUiThread {
            binding.swipeRefresh.isRefreshing = false
        }
    }


    // Uses request code 2; onActivityResult handles it the same way as code 129 from
    // openLocationForm.
    override fun openBranchForm(branchDTO: BranchDTO, bpDTO: BusinessProfile) {
        val i = Intent(activity, BPLocationFormActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        i.putExtra("branch", branchDTO)
        i.putExtra("step_mode", isStepMode)
        i.putExtra("bpdto", bpDTO)
        startActivityForResult(i, 2)
    }

    override fun showMessage(message: String) {
        activity?.runOnUiThread {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    // Illustration, description and container are always shown or hidden together. The root
    // background is white when the list is empty and grey otherwise.
    override fun showEmptyState(isEmpty: Boolean) {
        activity?.runOnUiThread {
            binding.emptyIllustration.visibility = if (isEmpty) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.emptyDescription.visibility = if (isEmpty) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.emptyContainer.visibility = if (isEmpty) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.rootLayout.setBackgroundColor(
                ResourceUtils.getColor(if (isEmpty) R.color.white else R.color.android_grey12)
            )
        }
    }

    // The adapter gets a new mutable copy, not the caller's list.
    override fun showItems(items: List<Product>) {
        activity?.runOnUiThread {
            locationsAdapter.setItems(items.toMutableList())
        }
    }

    override fun appendItems(items: List<Product>) {
        activity?.runOnUiThread {
            locationsAdapter.addItems(items.toMutableList())
        }
    }

    // Unlike the other view callbacks, this one is not posted to the UI thread, so callers must
    // already be on it.
    override fun setAddLocationVisible(show: Boolean) {
        binding.btnAddLocation.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun refreshItems() {
        activity?.runOnUiThread {
            locationsAdapter.notifyDataSetChanged()
        }
    }

    // Reads the adapter's current contents, including items added by appendItems.
    override fun getItems(): List<Product> = locationsAdapter.getItems()

    // Does nothing unless the fragment is ready and an app with the maps package can handle the
    // URI.
    override fun openMap(location: Location, uri: Uri?) {
        if (GarveNexUtils.isFragmentReady(this)) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                uri
            )
            intent.setPackage("com.google.android.apps.maps")
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        }
    }

    // Both form request codes reload only for RESULT_OK with a true "refresh" extra. For example,
    // RESULT_OK without the extra leaves the list as it is.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            2, 129 -> {
                if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra(
                        "refresh",
                        false
                    )
                ) {
                    presenter.load()
                }
            }
        }
    }

    // Matches on the localized display name against string resources, so the names must match
    // exactly. Names that match none of the branches are ignored.
    override fun onMissingFeatureClick(missingFeatureVM: MissingFeatureVM) {
        when (missingFeatureVM.name) {
            ResourceUtils.getString(R.string.lbl_promotions) -> {
                listener?.onFeatureSelected(5)
            }
            ResourceUtils.getString(R.string.jobs) -> {
                listener?.onFeatureSelected(13)
            }
            ResourceUtils.getString(R.string.lines)
            -> {
                listener?.onFeatureSelected(30)
            }
            ResourceUtils.getString(R.string.lbl_items)
            -> {
                listener?.onFeatureSelected(14)
            }
            ResourceUtils.getString(R.string.lbl_vip_queues)
            -> {
                listener?.onFeatureSelected(30)
            }
            ResourceUtils.getString(R.string.btn_sp_payout)
            -> {
                listener?.onFeatureSelected(12)
            }
            ResourceUtils.getString(R.string.lbl_credit_card)
            -> {
                listener?.onFeatureSelected(6)
            }

        }
    }

    // A non-empty list replaces the adapter contents and shows the section. An empty list only
    // hides it, and the adapter keeps its previous list.
    private fun submitMissingFeatures(data: List<MissingFeatureVM>) {
        if(data.isNotEmpty()) {
            missingFeaturesAdapter.submitList(data)
            showEmptyHeading()
        }
        else{
            hideEmptyHeading()
        }
    }
    private fun observeViewModel(){
        // Only Success is handled, and its element is asserted non-null, so a Success with a null
        // element throws. All other states are ignored.
        viewModel.state.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> {
                    submitMissingFeatures(resource.element!!)
                }

                else -> {
                }
            }
        }
    }
    private fun hideEmptyHeading(){
        binding.tvMissingFeatureHeading.hide()
        binding.recBpLocationsMissingFeatures.hide()
    }

    private fun showEmptyHeading(){
        binding.tvMissingFeatureHeading.show()
        binding.recBpLocationsMissingFeatures.show()
    }

    override fun onSelectionToggled(item: Product) {
        presenter.onSelectionToggled(item)
    }

    // Hides the missing-features section and sets the view model to loading only when the section
    // holds items; showAddLocation undoes both in the same case.
    override fun hideAddLocation() {
        activity?.runOnUiThread {
            binding.btnAddLocation.visibility = View.GONE
            if (missingFeaturesAdapter.currentList.isNotEmpty()){
                hideEmptyHeading()
                viewModel.setLoading(true)
            }
        }
    }

    override fun showAddLocation() {
        activity?.runOnUiThread {
            binding.btnAddLocation.visibility = View.VISIBLE
            if (missingFeaturesAdapter.currentList.isNotEmpty()){
                showEmptyHeading()
                viewModel.setLoading(false)
            }
        }
    }

    companion object {
        /**
         * stepMode defaults to false. A null profile is stored as-is, so the lazy bpDto reads back
         * null.
         */
        fun newInstance(
            bpDto: BusinessProfile?,
            item2: Boolean,
            pending: Boolean,
            stepMode: Boolean = false
        ): BpLocationsFragment {
            val fragment = BpLocationsFragment()
            val args = Bundle()
            args.putParcelable("bpdto", bpDto)
            args.putBoolean("item_2", item2)
            args.putBoolean("pending", pending)
            args.putBoolean("step_mode", stepMode)
            fragment.arguments = args
            return fragment
        }
    }

}
