/*
 * Shows a paged list of coupon promotions, built from query parameters that arrive as a Parcelable
 * extra. The view model is created from those parameters. Its first-page and next-page LiveData
 * drive the swipe spinner, a bottom progress bar, an error snackbar and the list adapter. The
 * first page replaces the adapter's list and later pages are joined onto it. Reaching the bottom
 * asks for more, and tapping a row opens PlaceInfoActivity with the promotion's and place's ids.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R
import com.garvenex.v2.GarveNexApplication
import unnamed.AllPromotionsListBinding as ActivityAllPromotionsListBinding
import unnamed.BaseBindingActivity
import androidx.core.content.ContextCompat
import unnamed.CouponPromotionAtPlaceVM
import unnamed.CouponPromotionsAdapter
import unnamed.PromotionsAtPlacesQueryParams
import unnamed.PromotionsViewModel
import unnamed.ResourceUtils
import unnamed.Resource as Resource2
import unnamed.StatusBarHelper
import unnamed.ViewIds2
import unnamed.ViewModelFactoryImpl
import unnamed.GarveNexUtils

class AllPromotionsListActivity : BaseBindingActivity<ActivityAllPromotionsListBinding>(), CouponPromotionsAdapter.ItemClickListener {

    // The binding's static inflater is looked up by its name "c"
    override val binding: ActivityAllPromotionsListBinding by lazy {
        ActivityAllPromotionsListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityAllPromotionsListBinding
    }

    /**
     * If the "PARAMS" extra is absent, default-constructed parameters are used instead.
     */
    private val params: PromotionsAtPlacesQueryParams by lazy {
        intent.getParcelableExtra("PARAMS") ?: PromotionsAtPlacesQueryParams()
    }

    private val adapter: CouponPromotionsAdapter by lazy {
        CouponPromotionsAdapter(this)
    }

    /**
     * The params are read only when the factory first builds the view model; a recreated activity
     * reuses that view model.
     */
    private val viewModel: PromotionsViewModel by viewModels {
        ViewModelFactoryImpl {
            PromotionsViewModel(params)
        }
    }

    /**
     * A Success hands the whole received list to submitList, replacing whatever the adapter
     * showed.
     */
    private fun handleFirstPageState(state: Resource2<*>) {
        when (state) {
            is Resource2.Loading<*> -> setRefreshing(state.isLoading)
            is Resource2.Success<*> -> {adapter.submitList(state.element as List<CouponPromotionAtPlaceVM>)}
            is Resource2.Failure<*> -> showError(state.throwable.message)
        }
    }

    /**
     * Here the cast binds tighter than +, so only the new element is cast. The concatenation makes
     * a fresh list, for example 20 rows shown plus 10 received gives a 30-row list. submitList
     * then diffs that list against the current one, and earlier rows stay in place.
     */
    private fun handleNextPageState(state: Resource2<*>) {
        when (state) {
            is Resource2.Loading<*> -> setProgressVisible(state.isLoading)
            is Resource2.Success<*> -> {adapter.submitList(adapter.currentList + state.element as List<CouponPromotionAtPlaceVM>)}
            is Resource2.Failure<*> -> showError(state.throwable.message)
        }
    }

    /**
     * The item may be null. The promotion and place ids are only added when present, while the
     * notification flag and position -1 are always set.
     */
    override fun onItemSelected(item: CouponPromotionAtPlaceVM?) {
        val intent = Intent(this@AllPromotionsListActivity, PlaceInfoActivity::class.java)
        item?.id?.let {
            intent.putExtra("promoId", it)
        }
        intent.putExtra("fromCouponNotification", true)
        intent.putExtra("position", -1)
        item?.placeDTO?.id?.let {
            intent.putExtra("place_id", it)
        }
        // CLEAR_TOP with SINGLE_TOP reuses an existing PlaceInfoActivity on the back stack and
        // closes the screens above it.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        )
        startActivity(intent)
    }

    /**
     * Both observers follow this activity's lifecycle, so states are only handled while it is
     * started.
     */
    private fun observeViewModel() {
        viewModel.firstPageState.observe(this) {
            handleFirstPageState(it)
        }
        viewModel.nextPageState.observe(this) {
            handleNextPageState(it)
        }
    }

    private fun setRefreshing(isRefreshing: Boolean) {
        binding.refreshLayout.isRefreshing = isRefreshing
    }

    private fun setProgressVisible(isVisible: Boolean) {
        binding.progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun showError(message: String?) {
        // The snackbar is anchored to the view found by the ViewIds2.rootLayout id, not to the
        // binding root.
        GarveNexUtils.showSnackbarWithCallback(findViewById<ConstraintLayout>(ViewIds2.rootLayout), message, null)
    }

    private fun setupRecyclerView() {
        binding.promotionsList.adapter = adapter
        binding.promotionsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires on each scroll-state change while the list cannot scroll further down, so
                // it can call loadNextPage more than once at the same end.
                if (!recyclerView.canScrollVertically(1)) {
                    viewModel.loadNextPage()
                }
            }
        })
        with(binding.refreshLayout) {
            setOnRefreshListener { viewModel.refresh() }
            setColorSchemeResources(R.color.mustard, R.color.white)
            // The spinner is shown at once, before the view model reports any Loading state.
            isRefreshing = true
        }
        supportActionBar?.apply {
            title = ResourceUtils.getString(R.string.lbl_promotions)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.nearby_color)))
            StatusBarHelper.setStatusBarColor(this@AllPromotionsListActivity, R.color.nearby_color_dark)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRecyclerView()
        observeViewModel()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {

        /**
         * Started for a result, so the calling activity receives the outcome in onActivityResult
         * under the request code 8504. The parameters travel as the "PARAMS" extra read back
         * above.
         */
        fun launch(context: Activity, promotionsAtPlacesQueryParams: PromotionsAtPlacesQueryParams) {
            context.startActivityForResult(
                Intent(context, AllPromotionsListActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("PARAMS", promotionsAtPlacesQueryParams)
                },
                8504
            )
        }
    }
}
