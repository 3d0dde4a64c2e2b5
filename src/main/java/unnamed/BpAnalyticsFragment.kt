/*
 * Shows a business profile's analytics as a list of chart data sets in a swipe-to-refresh
 * RecyclerView, driven by a presenter. newFragment stores a default filter and the profile in the
 * arguments. onViewCreated builds the list, then creates the presenter from those arguments and
 * starts loading. The presenter reports back through the view methods, which post their UI work
 * with runOnUi. Stat and chart-value selections from the adapter are passed on to the presenter.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.garvenex.android.R
import com.garvenex.v2.GarveNexApplication
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

open class BpAnalyticsFragment : BindingFragment2<FragmentMainBpAnalyticsBinding>(), BpAnalyticsView, SwipeRefreshLayout.OnRefreshListener, BpAnalyticsAdapter.Listener {


    companion object {

        /**
         * Both values are read back by these keys in initPresenter. A null profile is accepted
         * here, but initPresenter requires the stored profile to be non-null.
         */
        fun newFragment(businessProfile: BusinessProfile?): BpAnalyticsFragment {
            val fragment = BpAnalyticsFragment()
            val bundle = Bundle()
            bundle.putParcelable("bp_analytics_filter", buildFilter(businessProfile))
            bundle.putParcelable("bpdto", businessProfile)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * A sales profile gets USERS_REFERRED; any other profile, including a null one, gets
         * CHECKINS. The time zone falls back to the device default zone when no profile zone is
         * set.
         */
        fun buildFilter(businessProfile: BusinessProfile?): AnalyticsFilter {
            val filter = AnalyticsFilter()
            filter.locations = 10
            filter.groupingType = StatsPeriod.DAY
            if (businessProfile?.isSalesProfile == true) {
                filter.statType = ProfileStatType.USERS_REFERRED
            } else {
                filter.statType = ProfileStatType.CHECKINS
            }
            filter.isSalesProfile = businessProfile?.isSalesProfile ?: false
            filter.timeZoneId = businessProfile?.timeZoneId ?: DateTimeZone.getDefault().id
            // Default range: the last 14 days up to today
            val dto = DateFilterDTO(
                    GarveNexUtils.formatLocalDate(LocalDate(System.currentTimeMillis()).plusDays(-14), GarveNexApplication.getInstance().getString(R.string.backend_analytics_filter_format)),
                    GarveNexUtils.formatLocalDate(LocalDate(System.currentTimeMillis()), GarveNexApplication.getInstance().getString(R.string.backend_analytics_filter_format))
            )
            // Both bounds come from the device clock via LocalDate(long), so they use the JVM
            // default zone rather than filter.timeZoneId.
            filter.bpAnalyticsDateFilterDTO = dto
            return filter
        }

    }

    /**
     * Null until setupRecyclerView runs, so callbacks using adapter?. do nothing before then.
     */
    private var adapter: BpAnalyticsAdapter? = null
    private lateinit var presenter: BpAnalyticsListener

    /**
     * Inflated once per fragment instance and returned by getBinding.
     */
    private val viewBinding: FragmentMainBpAnalyticsBinding by lazy {
        FragmentMainBpAnalyticsBinding.inflate(layoutInflater)
    }

    override fun getBinding(): FragmentMainBpAnalyticsBinding = viewBinding

    /**
     * The list is set up first so the adapter exists before loadInitialData can deliver items.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        initPresenter()
    }

    private fun setupRecyclerView() {
        adapter = BpAnalyticsAdapter(this)
        val manager = LinearLayoutManager(hostContext, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setColorSchemeResources(*GarveNexUtils.getProgressColors())
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
        binding.swipeRefresh.setOnRefreshListener(this)
    }

    /**
     * Reloads from scratch with the filter already set on the presenter.
     */
    override fun onReload() {
        presenter.loadInitialData()
    }

    /**
     * A swipe starts no load here; the spinner the widget shows stays until hideRefreshing is
     * called.
     */
    override fun onRefresh() {

    }

    /**
     * Goes through runOnUi so the adapter is updated on the UI thread, whichever thread the
     * presenter calls from.
     */
    override fun setAnalyticsItems(bpAnalyticsVMS: MutableList<ChartDataSet>) {
        runOnUi {
            adapter?.setItems(bpAnalyticsVMS)
        }
    }

    /**
     * The filter may be null and is passed on as is.
     */
    private fun initPresenter() {
        val filter = requireArguments().getParcelable<AnalyticsFilter>("bp_analytics_filter")
        val business = requireArguments().getParcelable<BusinessProfile>("bpdto")!!
        this.presenter = BpAnalyticsPresenter(business, this)
        presenter.setFilter(filter)
        presenter.loadInitialData()
    }

    override fun refreshAdapter() {
        runOnUi { adapter?.notifyDataSetChanged() }
    }

    override fun showRefreshing() {
        runOnUi {
            binding.swipeRefresh.isRefreshing = true
        }
    }

    override fun onStatSelected(item: StatItem) {
        presenter.onStatSelected(item)
    }

    /**
     * Called here as well as in onDestroyView, so the presenter sees onDestroy once for each.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun onError(message: String) {
        runOnUi {
            GarveNexUtils.showSnackbarWithCallback(binding.rootView, message, null)
        }
    }

    override fun hideRefreshing() {
        runOnUi {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Depends on onViewCreated having already initialised the lateinit presenter.
     */
    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onNothingSelected() {}

    /**
     * Only the entry is forwarded; the highlight is ignored.
     */
    override fun onValueSelected(entry: Entry, h: Highlight) {
        presenter.onChartValueSelected(entry)
    }

}
