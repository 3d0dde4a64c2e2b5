/*
 * Screen where the user picks subscription plans for a business profile and returns the choice to
 * the activity that started it. onCreate reads the bpdto, type and resourceId extras first,
 * because the title and the presenter kind depend on them, then builds the views and creates the
 * presenter last. The presenter fills the item list it shares with the adapter and calls back
 * through the ProductsView methods, while adapter and button events are passed on to it. Picking
 * locations goes out to BPSelectLocationsActivity and comes back in onActivityResult under request
 * 14. The screen ends by setting an OK result from finishWithPlans or finishWithGetStarted.
 */
package com.garvenex.v2.ui.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvenex.android.R
import com.garvenex.android.databinding.ActivityBpProductsBinding
import androidx.appcompat.app.AlertDialog
import unnamed.BaseBindingActivity
import unnamed.BranchOperations
import unnamed.BusinessProfile
import unnamed.DefaultPlansPresenter
import unnamed.MaterializeResponse
import unnamed.ProductAdapter
import unnamed.ProductItem
import unnamed.ProductsPresenter
import unnamed.ProductsView
import unnamed.ResourcePlansPresenter
import unnamed.BpLocationSelectionState
import unnamed.SelectOperationsDto
import unnamed.SelectableOperations
import unnamed.SubscriptionPlan
import unnamed.GarveNexUtils
import unnamed.hide
import unnamed.show

class BPProductsActivity : BaseBindingActivity<ActivityBpProductsBinding>(), ProductsView,
    ProductAdapter.ProductListener {

    /**
     * Inflated on first access, so the base class and setupViews share one binding instance.
     */
    override val binding: ActivityBpProductsBinding by lazy {
        ActivityBpProductsBinding.inflate(layoutInflater)
    }

    /**
     * Assigned only in loadPlans at the end of setupViews; every handler and onDestroy relies on
     * that having run.
     */
    private lateinit var presenter: ProductsPresenter
    private var adapter: ProductAdapter? = null

    /**
     * 0 when the extra is missing, which getTitleResId and createPresenter treat like any unknown
     * type.
     */
    private var type: Int = 0
    private var resourceId: String? = null

    private var titleResId: Int = 0
    /**
     * Required by loadPlans, and the location picker only opens while it is non-null.
     */
    private var bpdto: BusinessProfile? = null

    // ------------------------
    // LIFECYCLE
    // ------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentExtras()
        setupViews()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    // ------------------------
    // INIT
    // ------------------------
    private fun readIntentExtras() {
        // intent is read before setupViews so that titleResId and type are set when the toolbar
        // and presenter are built.
        intent?.let {
            bpdto = it.getParcelableExtra("bpdto")
            type = it.getIntExtra("type", 0)
            resourceId = it.getStringExtra("resourceId")
            titleResId = getTitleResId(type)
        }
    }

    private fun setupViews() {
        // This list object is handed to both the adapter and the presenter, so the presenter
        // changes it in place and then calls onDataChanged for the adapter to redraw.
        val items = mutableListOf<ProductItem>()
        binding.apply {
            toolbar?.setTitle(titleResId)
            setSupportActionBar(toolbar)
            applyToolbarStyle(toolbar)

            adapter = ProductAdapter(items, this@BPProductsActivity)
            recyclerProducts.layoutManager = LinearLayoutManager(context)
            recyclerProducts.adapter = adapter

            val colors = GarveNexUtils.getProgressColors()
            swipeRefresh.setColorSchemeResources(*colors)
            swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
            // A pull-to-refresh gesture asks the presenter to reload; it shows the spinner through
            // setRefreshing.
            swipeRefresh.setOnRefreshListener { requestPlanRefresh() }

            // actions
            btnSpProductsCancel.setOnClickListener { handleBackClick(it) }
            btnSpProductsAccept.setOnClickListener { handleAcceptClick(it) }
        }

        // Runs last because the presenter needs the shared list, and the listeners set above reach
        // it only after the user acts.
        loadPlans(items)
    }

    private fun getTitleResId(type: Int): Int {
        // Only 879 gives the service-plans title; 684, a missing type (0) or any other value give
        // the profit-sharing title.
        return when (type) {
            684 -> R.string.lbl_profit_sharing_plans
            879 -> R.string.lbl_service_plans
            else -> R.string.lbl_profit_sharing_plans
        }
    }

    private fun loadPlans(items: MutableList<ProductItem>) {
        presenter = createPresenter(type, items, bpdto!!)
        presenter.load()
    }

    private fun createPresenter(
        type: Int,
        items: MutableList<ProductItem>,
        bpdto: BusinessProfile
    ): ProductsPresenter {
        // Same mapping as the title: 879 builds ResourcePlansPresenter with resourceId, which is
        // null if that extra was absent; every other type builds DefaultPlansPresenter.
        return when (type) {
            684 -> {
                DefaultPlansPresenter(this, items, bpdto)
            }

            879 -> {
                ResourcePlansPresenter(this, items, bpdto, resourceId)
            }

            else -> {
                DefaultPlansPresenter(this, items, bpdto)
            }
        }
    }

    // ------------------------
    // Presenter → View
    // ------------------------
    override fun setEditPermission(editable: Boolean) {
        // One-way: false shows the no-permission layout and hides both buttons, while true leaves
        // the views as they are and re-shows nothing.
        if (!editable) {
            binding.layProducsFormNoEditPermission.root.show()
            binding.btnSpProductsAccept.hide()
            binding.btnSpProductsCancel.hide()
        }
    }

    override fun setButtonsEnabled(enabled: Boolean) {
        // runOnUiThread lets the presenter call these from any thread; on the main thread the
        // block runs at once.
        runOnUiThread {
            binding.btnSpProductsAccept.isEnabled = enabled
            binding.btnSpProductsCancel.isEnabled = enabled
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        runOnUiThread { binding.swipeRefresh.isRefreshing = refreshing }
    }

    override fun onRetry() {
        runOnUiThread {
            val txt = getString(R.string.msg_unselectable_plan)
            showMessage(txt)
        }
    }

    override fun onDataChanged() {
        // The whole list is rebound, since the presenter reports no positions of the items it
        // changed.
        runOnUiThread { adapter?.notifyDataSetChanged() }
    }

    override fun showMessage(msg: String) {
        showSnackbar(binding.root, msg)
    }

    @SuppressLint("InflateParams")
    override fun showDescription(text: String) {
        runOnUiThread {
            val dialogBuilder = AlertDialog.Builder(this)
            val inflater = LayoutInflater.from(this)
            // No parent is given because the dialog supplies its own container, hence the
            // InflateParams suppression.
            val dialogView = inflater.inflate(R.layout.dialog_bp_tos, null)
            val txt = dialogView.findViewById<AppCompatTextView>(R.id.txt_vw_description)
            txt?.text = text
            dialogBuilder.setView(dialogView)
            val dialog = dialogBuilder.create()
            // A transparent window lets the custom layout draw its own background and corners.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()
        }
    }

    override fun finishWithPlans(
        plans: List<SubscriptionPlan>,
        ops: Map<String, SelectOperationsDto>
    ) {
        val result = Intent().apply {
            // The caller reads the chosen plans under "plan" and the per-plan operations under
            // "branchOperationsByPlan"; that extra is attached here even when the map is empty.
            putParcelableArrayListExtra("plan", plans as ArrayList)
            putExtra(
                "branchOperationsByPlan",
                BranchOperations(ops)
            )
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun finishWithGetStarted(
        getStarted: MaterializeResponse,
        bpdto: BusinessProfile?,
        planIds: ArrayList<String>,
        selectedOperations: Map<String, SelectOperationsDto>?
    ) {
        val result = Intent().apply {
            putExtra("getStartedInner", getStarted)
            putExtra("bpdto", bpdto)
            putStringArrayListExtra("planIds", planIds)

            // Unlike finishWithPlans, a null or empty selection leaves "branchOperationsByPlan"
            // out of the result.
            if (!selectedOperations.isNullOrEmpty()) {
                putExtra(
                    "branchOperationsByPlan",
                    BranchOperations(selectedOperations)
                )
            }
        }

        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * The picker is opened on the main thread because the presenter may ask for it from another
     * thread.
     */
    override fun onSelectLocations(item: ProductItem?, operations: SelectableOperations) {
        runOnUiThread {
            openSelectLocations(operations, item)
        }
    }

    // ------------------------
    // UI HANDLERS
    // ------------------------
    private fun handleBackClick(v: View) {
        onBackPressed()
    }

    private fun requestPlanRefresh() {
        presenter.refresh()
    }

    private fun openSelectLocations(operations: SelectableOperations, item: ProductItem?) {
        // The request code 14 passed here must match the check in onActivityResult; a null item
        // sends a null plan id.
        bpdto?.let { dto ->
            // The picker in its plan mode (isFromProduct) for this plan's locations, answered
            // under 14.
            BPSelectLocationsActivity.Companion.start(
                this@BPProductsActivity,
                BpLocationSelectionState(
                    operations, dto, null, null, null, null, item?.bpPlanDTO?.id, null,
                    false, false, 14, null,
                    false, false, false, true, false, false, false, false, null
                )
            )
        }
    }

    // ------------------------
    // Adapter Callbacks
    // ------------------------
    override fun onProductClick(item: ProductItem) {
        presenter.onProductClick(item)
    }

    override fun onProductAdd(item: ProductItem?) {
        presenter.onProductAdd(item)
    }

    override fun onProductRemove(item: ProductItem) {
        presenter.onProductRemove(item)
    }

    private fun handleAcceptClick(v: View) {
        presenter.done()
    }

    // ------------------------
    // Activity Result
    // ------------------------
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results or results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 14) {
                val selectableOperations =
                    data.getParcelableExtra<SelectableOperations>("selectable_list")

                val planId = data.getStringExtra("planId")

                // Both extras are needed to update the presenter; if either is missing the result
                // is dropped silently.
                if (selectableOperations != null && planId != null) {
                    presenter.onOperationsSelected(
                        planId = planId,
                        selectableOperations = selectableOperations
                    )
                }
            }
        }
    }
}
