/*
 * Shows a job's benefits in a swipe-to-refresh list and marks which ones came with the fragment's
 * arguments. newInstance stores the passed benefits in the arguments. Once the view is created,
 * the fragment binds the back button, the refresh control and the adapter, then observes the
 * activity-scoped view model. Its Success, Loading and Failure states fill the list, toggle the
 * spinner or show a snackbar. Pulling to refresh asks the view model to fetch again.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvenex.android.R

class JobBenefitsFragment : BindingFragment<FragmentJobBenefitBinding>(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read once from the arguments; missing arguments give an empty list, so every fetched benefit
     * then shows as invisible.
     */
    private val benefits: List<Benefit> by lazy {
        arguments?.getParcelableArrayList("benefits") ?: emptyList()
    }
    /**
     * Scoped to the hosting activity, so it outlives this fragment's view.
     */
    private val viewModel by activityViewModels<BenefitsViewModel>()
    private val adapter by lazy {
        JobBenefitsAdapter(::onSelected, false)
    }

    private val viewBinding: FragmentJobBenefitBinding by lazy {
        FragmentJobBenefitBinding.inflate(layoutInflater)
    }

    override fun getBinding(): FragmentJobBenefitBinding = viewBinding

    override fun onViewCreated(v: View, s: Bundle?) {
        super.onViewCreated(v, s)
        setupViews()
        observeViewModel()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRefresh() {
        viewModel.fetchBenefits()
    }

    private fun setupViews() {
        binding.benefitBtnBack.setOnClickListener(::onBackClick)
        binding.swipeRefreshJobs.setColorSchemeResources(R.color.pink, R.color.white, R.color.white)
        binding.swipeRefreshJobs.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
        binding.swipeRefreshJobs.setOnRefreshListener(this)
        binding.recVwJobBenefits.adapter = adapter
    }

    private fun observeViewModel() {
        viewModel.benefitsLiveData.observe(viewLifecycleOwner, ::onBenefitStateChanged)
    }

    private fun onBenefitStateChanged(state: Resource<List<JobBenefitsVM>>) {
        when (state) {
            is Resource.Success -> submitBenefits(state.element)
            is Resource.Loading -> setLoading(state.loading)
            is Resource.Failure -> showError(state.throwable)
        }
    }

    private fun onBackClick(v: View) {
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun showError(e: Throwable) {
        GarveNexUtils.showSnackbarWithCallback(binding.root, e.message, null)
    }

    private fun setLoading(loading: Boolean) {
        binding.swipeRefreshJobs.isRefreshing = loading
    }

    private fun submitBenefits(list: List<JobBenefitsVM>) {
        // Keyed by code; if two argument benefits share a code, the later one wins.
        val map = mutableMapOf<String, JobBenefitsVM>()
        benefits.forEach { benefit ->
            map[benefit.code] = JobBenefitsVM(benefit.code, benefit.description, View.VISIBLE, benefit.code)
        }
        // benefits missing from the arguments are shown as invisible
        val items = list.map {
            val x = map[it.code]
            it.copy(
                it.code, it.description, x?.visibility ?: View.INVISIBLE, it.id
            )
        }
        // View.VISIBLE is 0 and View.INVISIBLE is 4, so argument benefits come first and each
        // group is ordered by description; e.g. fetched [B "Zoo", A "Gym"] with only B in the
        // arguments sorts to B then A.
        val sorted = items.sortedWith(compareBy(
            { it.visibility },
            { it.description }
        )).toList()
        adapter.submitList(sorted)
    }

    private fun onSelected(vm: JobBenefitsVM) {
    }

    companion object {
        @JvmStatic
        fun newInstance(benefitList: List<Benefit>): JobBenefitsFragment =
            JobBenefitsFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("benefits", benefitList as ArrayList<Benefit>)
                }
            }
    }
}
