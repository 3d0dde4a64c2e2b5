/*
 * Shows the queue options for one bp id, lets the user pick one, and hands the pick back to the
 * caller. onCreate reads the earlier selection from the intent, sets up the list and swipe
 * refresh, then observes the view model; each successful load goes through updateList, which puts
 * the selected option at the top. Tapping an option or the add button opens the details screen,
 * and a result from it with request code 50 replaces the selection and reloads. Confirm returns
 * the selection with RESULT_OK.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvenex.android.R
import com.garvenex.android.databinding.ActivityBpQueueOptionsBinding
import unnamed.GarveNexUtils
import unnamed.BaseBindingActivity
import unnamed.BpQueueOptionVM
import unnamed.BpQueueOptionsAdapter
import unnamed.BpQueueOptionsViewModel
import unnamed.Resource as Resource2
import unnamed.ViewModelFactoryImpl as ViewModelFactory

class BPQueueOptionsActivity : BaseBindingActivity<ActivityBpQueueOptionsBinding>(),
    BpQueueOptionsAdapter.OptionClickListener, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        fun start(
            context: Activity,
            bpId: String,
            selectedItemOption: BpQueueOptionVM?,
            isFromLineParticipants: Boolean = false,
        ) {
            // Started for a result with request code 52, so the calling activity gets the
            // confirmed selection in its onActivityResult under that code.
            context.startActivityForResult(
                Intent(context, BPQueueOptionsActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("bpId", bpId)
                    putExtra("selected_item_option", selectedItemOption)
                    putExtra("isFromLineParticipants", isFromLineParticipants)
                },
                52
            )
        }

    }

    override val binding: ActivityBpQueueOptionsBinding by lazy {
        ActivityBpQueueOptionsBinding.inflate(layoutInflater)
    }

    /**
     * Falls back to an empty string when the extra is missing, and the view model is then built
     * with that empty id.
     */
    private val bpId: String by lazy { intent?.getStringExtra("bpId") ?: "" }
    private val isFromLineParticipants: Boolean by lazy {
        intent.getBooleanExtra(
            "isFromLineParticipants",
            false
        )
    }

    /**
     * Starts from the intent extra, is replaced by a details result, and is cleared when the
     * loaded list no longer contains its id.
     */
    private var selectedItemOption: BpQueueOptionVM? = null

    /**
     * The factory passes bpId in, so the lazy bpId is first read when observeViewModel touches the
     * view model, after the intent is available.
     */
    private val viewModel: BpQueueOptionsViewModel by viewModels {
        ViewModelFactory {
            BpQueueOptionsViewModel(bpId)
        }
    }

    private val adapter: BpQueueOptionsAdapter by lazy { BpQueueOptionsAdapter(this) }


    /**
     * Resetting the adapter first keeps items from the previous load out of the list rebuilt by
     * the reload.
     */
    override fun onRefresh() {
        adapter.reset()
        viewModel.refresh()
    }

    override fun onOptionClick(bpQueueOptionsVM: BpQueueOptionVM) {
        BPQueueOptionDetailsActivity.Companion().start(
            this,
            bpId,
            bpQueueOptionsVM.id,
            selectedItemOption,
            isFromLineParticipants
        )
    }

    private fun returnSelection() {

        Intent().run {
            // The selection goes back under the key "selected_item_options"; it may be null if
            // nothing is selected.
            putExtra("selected_item_options", selectedItemOption)
            setResult(Activity.RESULT_OK, this)
            finish()
        }

    }

    private fun updateList(list: List<BpQueueOptionVM>) = with(binding) {
        wifiesteroEmptyQueueOption.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE

        rvQueueOptions.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE

        adapter.setOptions(list)

        // A selection whose id is missing from the new list is dropped, so nothing gets pinned for
        // an option that is no longer loaded.
        if (list.find { it.id == selectedItemOption?.id } == null)
            selectedItemOption = null

        // Move selected option to top
        selectedItemOption?.let { mySelected ->
            val itemInAdapter = adapter.items.firstOrNull { it.id == mySelected.id }
            // The loaded option data is copied onto the kept selection, and the adapter's copy is
            // swapped for it at index 0 with the selected flag set.
            if (itemInAdapter != null) mySelected.setOptionData(itemInAdapter.getOptionData())
            adapter.items.remove(itemInAdapter)
            mySelected.setSelected(true)
            adapter.items.add(0, mySelected)
        }

        adapter.submitList(adapter.items)
        // Forces a full rebind, since the list passed in was changed in place.
        adapter.notifyDataSetChanged()
    }

    private fun setupClickListeners() = with(binding) {
        btnConfirm.setOnClickListener(::onConfirmClick)
        btnAddQueueOption.setOnClickListener(::onAddOptionClick)
    }

    private fun onConfirmClick(view: View) {
        returnSelection()
    }

    private fun onAddOptionClick(view: View) {
        // A new option opens the details screen with no option id and no selection.
        BPQueueOptionDetailsActivity.Companion().start(this, bpId, null, null, false)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
    }

    private fun setupRecyclerView() = with(binding) {
        rvQueueOptions.adapter = adapter

        swipeRefreshLayout.setColorSchemeResources(
            R.color.pink,
            R.color.white,
            R.color.white
        )
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
        swipeRefreshLayout.setOnRefreshListener(this@BPQueueOptionsActivity)
        // The add button is hidden when the screen was opened from line participants.
        btnAddQueueOption.visibility = if (!isFromLineParticipants) View.VISIBLE else View.GONE

    }

    private fun observeViewModel() {
        viewModel.getQueueOptionsState().observe(this, ::handleUiState)
    }

    /**
     * Loading drives the refresh spinner, and Failure shows the exception message in a snackbar.
     */
    private fun handleUiState(state: Resource2<List<BpQueueOptionVM>>) {
        when (state) {
            is Resource2.Success -> updateList(state.element as List<BpQueueOptionVM>)
            is Resource2.Loading -> binding.swipeRefreshLayout.isRefreshing = state.loading
            is Resource2.Failure -> GarveNexUtils.showSnackbarWithCallback(
                binding.snackbarContainer,
                state.throwable.message,
                null
            )
            else -> Unit
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                50 -> {

                    data.getParcelableExtra<BpQueueOptionVM>("selected_item_option")
                        ?.let {
                            // An option without selected entries clears the selection
                            selectedItemOption = if (it.getSelectedItems().isNotEmpty()) {
                                // Keeps the count in step with the entries; an option returned
                                // with 3 selected entries gets a count of 3.
                                it.setSelectedCount(it.getSelectedItems().size)
                                it
                            } else null
                        }

                    // Reloading runs updateList again, which pins the selection just received.
                    onRefresh()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read before observing, so the first successful load can already pin this option.
        selectedItemOption =
            intent?.getParcelableExtra<BpQueueOptionVM>("selected_item_option")

        setupToolbar()
        setupRecyclerView()
        setupClickListeners()
        observeViewModel()
    }
}
