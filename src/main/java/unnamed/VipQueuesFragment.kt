/*
 * Lists the VIP queues of a branch and, once a queue is picked or only one exists, passes its id
 * with every booking detail from the arguments to the hosting activity. newInstance packs seven
 * values into the arguments, and each is read lazily with a default, so a missing key gives an
 * empty string, a null option or a party size of 1. Only bpId, applicationId and branchId reach
 * BranchMembersViewModel; its result LiveData is handled by handleState. A swipe calls loadData
 * again, and both the back button and system back call onVipQueuesBack.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvenex.android.R

class VipQueuesFragment : BindingFragment2<FragmentVipQueuesBinding>(), SwipeRefreshLayout.OnRefreshListener {

    private val viewBinding by lazy { FragmentVipQueuesBinding.inflate(layoutInflater) }

    override fun getBinding(): FragmentVipQueuesBinding = viewBinding

    /**
     * An empty string stands in for a missing key here and in the next four string arguments.
     */
    private val bpId by lazy { arguments?.getString("bpId") ?: "" }
    private val applicationId by lazy { arguments?.getString("applicationId") ?: "" }
    private val branchId by lazy { arguments?.getString("branchid") ?: "" }
    private val placeId by lazy { arguments?.getString("placeid") ?: "" }
    private val userInputValue by lazy { arguments?.getString("userInput") ?: "" }
    /**
     * Null when not passed; carried unchanged into onQueuesSubmit.
     */
    private val optionSelected by lazy { arguments?.getParcelable<OptionsVM?>("optionSelected") }
    /**
     * getInt falls back to 1 for a missing key, and the elvis covers a missing arguments bundle.
     */
    private val partySize by lazy { arguments?.getInt("partySize", 1) ?: 1 }

    /**
     * The other arguments are not used for loading; they are only forwarded on submit.
     */
    private val viewModel by viewModels<BranchMembersViewModel> {
        ViewModelFactoryImpl { BranchMembersViewModel(bpId, applicationId, branchId) }
    }

    private val adapter by lazy { VipQueuesAdapter(::onItemClicked) }

    private lateinit var vipQueuesFragmentListener: VipQueuesFragmentListener

    interface VipQueuesFragmentListener {
        /**
         * Filled by submitSelection from the fragment's arguments plus the chosen queue's id.
         */
        fun onQueuesSubmit(
            applicationId: String,
            branchId: String,
            queueId: String,
            placeId: String,
            userInput: String,
            optionSelected: OptionsVM?,
            partySize: Int,
            bpId: String
        )
        fun onVipQueuesBack()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (activity is VipQueuesFragmentListener) {
            vipQueuesFragmentListener = (activity as VipQueuesFragmentListener)
        }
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
     * Reloads through loadData; the spinner follows the Loading states that come back.
     */
    override fun onRefresh() {
        viewModel.loadData()
    }

    private fun onBackClicked(view: View) {
        vipQueuesFragmentListener.onVipQueuesBack()
    }

    private fun onItemClicked(queueListModel: QueueLine) {
        submitSelection(queueListModel)
    }

    /**
     * Seven arguments are Strings, so the call relies on positional order matching the interface;
     * swapping two would still compile.
     */
    private fun submitSelection(query: QueueLine) {
        vipQueuesFragmentListener.onQueuesSubmit(
            applicationId,
            branchId,
            query.id,
            placeId,
            userInputValue,
            optionSelected,
            partySize,
            bpId
        )
    }

    /**
     * With 1 item the queue is submitted at once and the adapter keeps its previous list; with 0
     * the empty list is shown with the empty views; with 3 the list is shown and the empty views
     * are hidden.
     */
    private fun showVipQueues(items: List<QueueLine>) {
        // A single queue is selected right away
        when (items.size) {
            1 -> submitSelection(items[0])
            else -> adapter.submitList(items)
        }
        // Depends only on emptiness, so for a single auto-submitted queue the empty views are
        // hidden.
        binding.ivEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.txtEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Success is cast to a list of QueueLine and shown; Loading sets the spinner; Failure shows
     * the message in a snackbar on rootLayout.
     */
    private fun handleState(state: Resource<*>) {
        when (state) {
            is Resource.Success<*> -> (state.element as List<QueueLine>).apply { showVipQueues(this) }
            is Resource.Loading -> binding.swipeRefresh.isRefreshing = state.loading
            is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(binding.rootLayout, state.throwable.message, null)
        }
    }

    /**
     * Bound to viewLifecycleOwner and replaces the default back action with the listener call
     * while the view exists.
     */
    private fun setupBackPress() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            vipQueuesFragmentListener.onVipQueuesBack()
        }
    }

    private fun setupViews() = binding.apply {
        recycler.adapter = adapter

        swipeRefresh.setColorSchemeResources(R.color.pink, R.color.white, R.color.white)
        swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
        swipeRefresh.setOnRefreshListener(this@VipQueuesFragment)

        btnBack.setOnClickListener(::onBackClicked)
    }

    /**
     * Observed with the view's lifecycle, so a recreated view gets the latest result again.
     */
    private fun observeViewModel() = viewModel.run {
        getResult().observe(viewLifecycleOwner) { handleState(it) }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            bpId: String,
            applicationId: String,
            branchId: String,
            placeId: String,
            userInputValue: String,
            optionSelected: OptionsVM?,
            partySize: Int,
        ): VipQueuesFragment {
            val fragment = VipQueuesFragment()

            // Every key is written, so the read defaults apply only when the fragment is built
            // without newInstance; optionSelected may be null.
            val bundle = Bundle().apply {
                putString("bpId", bpId)
                putString("applicationId", applicationId)
                putString("branchid", branchId)
                putString("placeid", placeId)
                putString("userInput", userInputValue)
                putParcelable("optionSelected", optionSelected)
                putInt("partySize", partySize)
            }

            fragment.arguments = bundle
            return fragment
        }
    }
}
