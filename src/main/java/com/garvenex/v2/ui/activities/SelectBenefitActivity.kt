/*
 * Shows a list of job benefits the user can toggle and hands the selection back to the screen that
 * opened it. The caller's SelectableOperations travels in under "selectable_list", is read once
 * and given to BenefitsListViewModel. The view model's benefitsResult stream then drives the
 * adapter, the swipe-refresh spinner and error snackbars. Taps on rows go from the adapter to the
 * view model. Back or Up returns that same selectableList instance under the same key with
 * RESULT_OK.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvenex.android.R
import com.garvenex.android.databinding.ActivitySelectBenefitBinding
import unnamed.JobBenefitsVM
import unnamed.GarveNexUtils
import unnamed.BaseBindingActivity
import unnamed.JobBenefitsAdapter
import unnamed.Resource
import unnamed.BenefitsListViewModel
import unnamed.SelectableOperations
import unnamed.ViewModelFactoryImpl

class SelectBenefitActivity : BaseBindingActivity<ActivitySelectBenefitBinding>(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * The result comes back to the caller's onActivityResult under requestCode, carrying the
         * "selectable_list" extra set in onBackPressed.
         */
        fun start(context: Activity, selectableOperations: SelectableOperations, requestCode: Int){
            val intent = Intent(context, SelectBenefitActivity::class.java)
            intent.run{
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("selectable_list",selectableOperations)
            }
            context.startActivityForResult(intent,requestCode)
        }
    }

    /**
     * Falls back to an empty SelectableOperations when the extra is missing, so the view model
     * never receives null; lazy because the intent can only be read once the activity is running.
     */
    private val selectableList: SelectableOperations by lazy {
        intent.getParcelableExtra<SelectableOperations>("selectable_list") ?: SelectableOperations()
    }
    /**
     * Row taps are routed through onSelected to the view model.
     */
    private val adapter: JobBenefitsAdapter by lazy {
        JobBenefitsAdapter(::onSelected, true)
    }
    /**
     * The factory lambda runs only when no view model exists yet, so selectableList is read at
     * first creation and the instance survives configuration changes.
     */
    private val viewModel: BenefitsListViewModel by viewModels {
        ViewModelFactoryImpl {
            BenefitsListViewModel(selectableList)
        }
    }

    // The binding is created reflectively through the generated class's static factory method
    override val binding: ActivitySelectBenefitBinding by lazy {
        ActivitySelectBenefitBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySelectBenefitBinding
    }

    /**
     * A pull-to-refresh only asks for a reload; the spinner state and the new list arrive back
     * through benefitsResult.
     */
    override fun onRefresh() {
        viewModel.loadBenefits()
    }

    private fun showError(e: Throwable) {
        GarveNexUtils.showSnackbarWithCallback(binding.coordinator, e.message, null)
    }

    /**
     * Also turns the spinner off when a Loading(false) state arrives, not only on manual refresh.
     */
    private fun setLoading(loading: Boolean) {
        binding.swipeRefresh.isRefreshing = loading
    }

    private fun onSelected(benefit: JobBenefitsVM) {
        viewModel.onItemClicked(benefit)
    }

    private fun submitBenefits(list: List<JobBenefitsVM>) {
        adapter.submitList(list)
    }

    private fun observeViewModel() {
        // Each emission is handled by its type: Success replaces the adapter list, Loading toggles
        // the spinner and Failure shows the throwable's message in a snackbar.
        viewModel.benefitsResult.observe(this) { resource ->
            when (resource) {
                is Resource.Success -> submitBenefits(resource.element)
                is Resource.Loading -> setLoading(resource.loading)
                is Resource.Failure -> showError(resource.throwable)
            }
        }
    }

    private fun setupToolbar(){
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run{
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupViews(){
        // start() does not put this extra, so screens opened through it get R.color.nearby_color.
        val mainColor = intent.getIntExtra("toolbar_color_key", R.color.nearby_color)
        // The refresh spinner cycles between the main color and white.
        binding.swipeRefresh.setColorSchemeResources(mainColor,R.color.white,mainColor,R.color.white)
        binding.swipeRefresh.setOnRefreshListener(this)
        binding.rvBenefits.adapter = adapter
    }

    /**
     * Delegating to onBackPressed makes Up and Back deliver the same result.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("selectable_list", selectableList)
        setResult(Activity.RESULT_OK, intent)
        finish()
        super.onBackPressed()
    }

    /**
     * Toolbar and views, including the attached adapter, are set up before observing, so emitted
     * states always have views to update.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupViews()
        observeViewModel()
    }

}
