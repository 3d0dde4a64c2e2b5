package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvenex.android.R
import unnamed.ActivityLocationSelectionFilterBinding
import unnamed.BaseBindingActivity
import unnamed.BranchAdapter
import unnamed.BranchListData
import unnamed.BranchSelectionViewModel
import unnamed.Resource2
import unnamed.ViewModelFactory
import unnamed.bindSnackbar

/**
 * Lets the user pick branches and returns the ids of the selected ones
 */
class LocationSelectionFilterActivity : BaseBindingActivity<ActivityLocationSelectionFilterBinding>(),
    SwipeRefreshLayout.OnRefreshListener {
    companion object

    /**
     * A missing extra yields an empty string rather than null, so the view model always receives a
     * non-null id.
     */
    private val bpId by lazy {
        intent?.getStringExtra("bpId").orEmpty()
    }
    /**
     * Same key the result is written under in onBackPressed, so a caller can feed the previous
     * result straight back in.
     */
    private val selectedBranchIds by lazy {
        intent?.getStringArrayListExtra("selectedBranchesIds").orEmpty()
    }

    override val binding: ActivityLocationSelectionFilterBinding by lazy {
        // Inflates through the binding's static method "c"
        ActivityLocationSelectionFilterBinding::class.java
            .getMethod("c", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityLocationSelectionFilterBinding
    }
    /**
     * The factory runs only when no view model exists yet, so bpId and selectedBranchIds are read
     * once per view model, not on every recreation.
     */
    private val viewModel by viewModels<BranchSelectionViewModel> {
        ViewModelFactory {
            BranchSelectionViewModel(bpId, selectedBranchIds)
        }
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.v(true)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.pink, R.color.white, R.color.white)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    private val adapter by lazy {
        BranchAdapter()
    }

    private fun observeViewModel() {
        viewModel.branches.observe(this, ::handleViewModelState)
        viewModel.results.observe(this, ::handleBranchUpdate)
    }

    private fun handleViewModelState(state: Resource2<BranchListData>) {
        when (state) {
            is Resource2.Success -> {
                // Fresh branch data goes back through the view model to have the preselected ids
                // applied; the adapter is filled from results, not from here.
                viewModel.applySelection(state())
            }

            is Resource2.Loading -> {
                binding.swipeRefreshLayout.isRefreshing = state.isLoading
            }

            is Resource2.Failure -> {
                binding.contentView.bindSnackbar(state.throwable.message, null)
            }
        }
    }

    private fun handleBranchUpdate(state: Resource2<BranchListData>) {
        when (state) {
            is Resource2.Success -> {
                adapter.setItems(state())
            }
        }
    }

    override fun onRefresh() {
        viewModel.refresh()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed() // It will call finish()
        return true
    }

    override fun onBackPressed() {
        // Back always returns RESULT_OK, so leaving the screen counts as confirming the current
        // selection, even when it is empty.
        val selectedBranchIds = adapter.selectedItems()
            .map {
                it.detail.branchDTO.id
            }
        val intent = Intent().apply {
            // Wrapped in ArrayList because putExtra only accepts a serializable list type.
            putExtra("selectedBranchesIds", ArrayList(selectedBranchIds))
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeViewModel()
    }
}
