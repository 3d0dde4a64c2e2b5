/*
 * Lets the user choose which promos of one business partner to filter by, and hands the choice
 * back to the launching activity as its result. The selection is a mode flag plus a list of
 * exceptions. In add-all mode every promo counts except the ids in toRemove. Otherwise only the
 * ids in toAdd count. Each list delivered by the view model is rechecked against this selection.
 * Item taps, the select-all toggle and refresh change the selection, and submitting trims it, sets
 * its count and finishes.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvenex.android.R
import unnamed.GarveNexUtils
import unnamed.ActivityBpPromoFilterBinding
import unnamed.ArabicHelper
import unnamed.BaseBindingActivity
import unnamed.ItemList
import unnamed.BranchFilter as JobIdsSelection
import unnamed.PromoFilterAdapter
import unnamed.PromoFilterItem
import unnamed.PromoFilterViewModel
import unnamed.Resource as Resource2
import unnamed.ResourceUtils
import unnamed.ViewModelFactoryImpl as ViewModelFactory

class BPPromoFilterActivity : BaseBindingActivity<ActivityBpPromoFilterBinding>(),
    PromoFilterAdapter.Listener, SwipeRefreshLayout.OnRefreshListener {

    override val binding by lazy { ActivityBpPromoFilterBinding.inflate(layoutInflater) }
    private val bpId by lazy { intent?.getStringExtra("bpId") ?: "" }
    /**
     * Defaults to 0 when start got a null count; it feeds both the select-all label and the
     * add-all count in commitSelection.
     */
    private val totalCount by lazy { intent.getIntExtra("totalCount", 0) }
    /**
     * The factory reads bpId, so the first access to viewModel, made in observeViewModel during
     * onCreate, also resolves that extra.
     */
    private val viewModel: PromoFilterViewModel by viewModels { ViewModelFactory { PromoFilterViewModel(bpId) } }
    private val adapter by lazy { PromoFilterAdapter(this) }
    /**
     * Assigned in onCreate before setupListeners or any state callback reads it; reading it
     * earlier throws.
     */
    lateinit var selectedPromos: JobIdsSelection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no incoming selection, the screen starts in add-all mode with both lists empty, so
        // every promo counts as chosen.
        selectedPromos =
            intent.getParcelableExtra("selectedPromoIds") ?: JobIdsSelection(addAll = true)
        binding.rvPromoFilter.adapter = adapter
        setSupportActionBar(binding.vwToolbarSelectionPromoFilter)
        observeViewModel()
        setupListeners()
    }

    override fun onPromoClick(promoFilterVM: PromoFilterItem) {
        // Flips the item, then records the change only in the list that matters for the current
        // mode. For example, in add-all mode unchecking promo 7 puts 7 into toRemove, and checking
        // it again takes it back out.
        promoFilterVM.selected = !promoFilterVM.selected
        if (selectedPromos.addAll) {
            if (promoFilterVM.selected) {
                selectedPromos.toRemove.remove(promoFilterVM.id)
            } else {
                selectedPromos.toRemove.add(promoFilterVM.id)
            }
        } else if (promoFilterVM.selected) {
            selectedPromos.toAdd.add(promoFilterVM.id)
        } else {
            selectedPromos.toAdd.remove(promoFilterVM.id)
        }
        updateSelectAllButton()
        adapter.notifyDataSetChanged()
    }

    override fun onRefresh() {
        // Pull-to-refresh throws away the user's edits and returns to add-all before reloading.
        selectedPromos = JobIdsSelection(addAll = true)
        viewModel.refresh()
    }

    /* -------------------- VIEWMODEL -------------------- */
    private fun observeViewModel() {
        viewModel.state.observe(this) { handleState(it) }
    }

    private fun handleState(state: Resource2<ItemList<PromoFilterItem>>) {
        when (state) {
            is Resource2.Loading -> handleLoading(state.loading)
            is Resource2.Failure -> {
                GarveNexUtils.showSnackbarWithCallback(
                    binding.root,
                    state.throwable.message,
                    null
                )
            }

            is Resource2.Success -> {
                showPromos(state.element)
            }
        }
    }

    private fun handleLoading(loading: Boolean) {
        // This only stops the refresh spinner once loading ends; a loading state never starts it.
        if (binding.refreshLayPromoFilter.isRefreshing && !loading) binding.refreshLayPromoFilter.isRefreshing = false
    }

    private fun showPromos(promos: ItemList<PromoFilterItem>) {
        // Item flags are only reapplied, and the select-all text only shown, when the list is
        // non-empty; an empty list is still submitted.
        if (promos.size > 0) {
            if (selectedPromos.addAll) {
                promos.forEach {
                    it.selected = !selectedPromos.toRemove.contains(it.id)
                }
            } else {
                promos.forEach {
                    it.selected = selectedPromos.toAdd.contains(it.id)
                }
            }
            binding.txtVwSelectAll.visibility = View.VISIBLE
        }
        adapter.submitList(promos)
        adapter.notifyDataSetChanged()
        updateSelectAllLabel(selectedPromos.addAll)
        updateSelectAllButton()
    }

    /* -------------------- UI -------------------- */
    private fun setupListeners() = with(binding) {
        vwSelectAllArea.setOnClickListener(this@BPPromoFilterActivity::onSelectAllClick)
        btnCancelCouponFilter.setOnClickListener(this@BPPromoFilterActivity::onBackClick)
        btnDoneCouponFilter.setOnClickListener(this@BPPromoFilterActivity::onSubmitClick)
        refreshLayPromoFilter.setOnRefreshListener(this@BPPromoFilterActivity)
        // The label and done button reflect the initial selection before any data arrives.
        updateSelectAllLabel(selectedPromos.addAll)
        updateSelectAllButton()
    }

    private fun onSubmitClick(v: View) {
        submitResult()
    }

    private fun updateSelectAllLabel(addAll: Boolean) = with(binding) {
        // This local shadows the field and holds the count as text formatted by
        // ArabicHelper.numberFormat.
        val totalCount = ArabicHelper.numberFormat.format(totalCount)
        // The label names what a tap would do: in add-all mode it offers to remove all.
        txtVwSelectAll.text = if (addAll) {
            ResourceUtils.getFormattedString(R.string.lbl_remove_all_n, totalCount)
        } else {
            ResourceUtils.getFormattedString(R.string.lbl_select_all_n, totalCount)
        }
    }

    private fun refreshItemChecks() {
        if (selectedPromos.addAll) {
            adapter.getItems()?.forEach {
                it.selected = !selectedPromos.toRemove.contains(it.id)
            }
        } else {
            adapter.getItems()?.forEach {
                it.selected = selectedPromos.toAdd.contains(it.id)
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun onSelectAllClick(v: View) {
        toggleSelectAll()
    }

    private fun onBackClick(v: View) {
        finish()
    }
    /* -------------------- CORE LOGIC -------------------- */

    private fun toggleSelectAll() {
        // Flipping the mode also clears both lists, so individual picks are lost. For example,
        // add-all with toRemove {3} becomes select-none with empty lists, and every item is
        // unchecked.
        val addAll = !selectedPromos.addAll
        selectedPromos = selectedPromos.copy(
            addAll = addAll,
            toAdd = ArrayList(),
            toRemove = ArrayList()
        )
        updateSelectAllLabel(addAll)
        refreshItemChecks()
        updateSelectAllButton()
    }

    // Clears the list that does not apply to the current mode, then stores the resulting count
    private fun commitSelection() {
        selectedPromos = if (selectedPromos.addAll) {
            selectedPromos.copy(toAdd = ArrayList())
        } else {
            selectedPromos.copy(toRemove = ArrayList())
        }
        // For example, with totalCount 10 in add-all mode and 2 ids in toRemove, count is 8; in
        // the other mode it is just the size of toAdd.
        val count =
            if (selectedPromos.addAll) totalCount - selectedPromos.toRemove.size else selectedPromos.toAdd.size
        selectedPromos = selectedPromos.copy(count = count)
    }

    private fun updateSelectAllButton() = with(binding) {
        // Done is disabled only in select-none mode with nothing picked. In add-all mode it stays
        // enabled even if toRemove has every item in it.
        if (selectedPromos.toAdd.isEmpty() && !selectedPromos.addAll && selectedPromos.toRemove.isEmpty()) {
            btnDoneCouponFilter.alpha = 0.3f
            btnDoneCouponFilter.isEnabled = false
        } else {
            btnDoneCouponFilter.alpha = 1f
            btnDoneCouponFilter.isEnabled = true
        }
    }

    private fun submitResult() {
        // commitSelection must run before the extra is written so the returned selection carries
        // its count.
        commitSelection()
        setResult(
            RESULT_OK,
            Intent().apply { putExtra("selectedPromoIds", selectedPromos) })
        finish()
    }

    companion object {
        fun start(
            context: Activity,
            bpId: String,
            selectedPromosId: JobIdsSelection?,
            totalCount: Int?
        ) {
            val intent = Intent(context, BPPromoFilterActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("bpId", bpId)
            if (selectedPromosId != null) {
                intent.putExtra("selectedPromoIds", selectedPromosId)
            }
            if (totalCount != null) {
                intent.putExtra("totalCount", totalCount)
            }
            // The caller's onActivityResult has to check for this request code to read the
            // selectedPromoIds extra.
            context.startActivityForResult(intent, 4002)
        }
    }
}
