/*
 * Shows a business profile's tax items, using two swipe-refresh containers: one wraps the list and
 * the other holds the empty state. Only one of them is shown at a time, depending on whether the
 * loaded page has items. The profile arrives as a parcelable extra and is used to build the view
 * model. The view model's state feeds handleState, and its privilege flag toggles the add button.
 * Tapping an item opens the tax form with that item's id, and the add button opens it with null.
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
import unnamed.ActivityBpTaxesBinding
import unnamed.BaseBindingActivity
import unnamed.TaxItem
import unnamed.CommentAdapter
import unnamed.BpPrivilegesViewModel
import unnamed.BusinessProfile
import unnamed.PageData
import unnamed.Resource
import unnamed.ViewModelFactoryImpl
import unnamed.GarveNexUtils
import unnamed.hide
import unnamed.show

class BPTaxesActivity : BaseBindingActivity<ActivityBpTaxesBinding>(),
    SwipeRefreshLayout.OnRefreshListener, CommentAdapter.Listener {

    // The binding's static inflate factory is looked up by its runtime name
    override val binding by lazy {
        // A null receiver works because inflate is static; if the method is absent, the first
        // access to binding throws at runtime rather than failing to compile.
        ActivityBpTaxesBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityBpTaxesBinding
    }
    val bpDto by lazy {
        // Null when the extra is absent; every later use goes through let, so in that case the
        // clicks do nothing.
        intent.getParcelableExtra<BusinessProfile>("bpdto")
    }

    val viewModel by viewModels<BpPrivilegesViewModel> {
        ViewModelFactoryImpl {
            // The lambda returns null when no profile was passed in.
            bpDto?.let { BpPrivilegesViewModel(it) }
        }
    }
    val adapter by lazy {
        CommentAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupViews()
        observeViewModel()
    }

    fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }


    override fun onRefresh() {
        viewModel.reload()
    }

    override fun onItemClick(bpTaxVM: TaxItem) {
        bpDto?.let {
            BPTaxFormActivity.start(this, it, bpTaxVM.id)
        }
    }

    fun setupViews() {
        binding.refreshLayBpTaxesEmpty.setColorSchemeResources(
            R.color.pink, R.color.white, R.color.white
        )
        // Both containers get the same colours and listener, because either one may be the visible
        // one when the user swipes.
        binding.refreshLayBpTaxesEmpty.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
        binding.refreshLayBpTaxesEmpty.setOnRefreshListener(this)
        binding.refreshLayBpTaxes.setColorSchemeResources(
            R.color.pink, R.color.white, R.color.white
        )
        binding.refreshLayBpTaxes.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
        binding.refreshLayBpTaxes.setOnRefreshListener(this)
        binding.rvBpTaxes.adapter = adapter
        binding.btnAddBpTax.setOnClickListener { bpDto?.let { BPTaxFormActivity.start(this, it, null) } }
    }

    fun observeViewModel() {
        viewModel.hasPrivileges.observe(this) {
            binding.btnAddBpTax.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.stateLiveData().observe(this) {
            handleState(it)
        }
    }

    private fun handleState(it: Resource<PageData<TaxItem>>?) {
        when (it) {
            is Resource.Success -> {
                showTaxes(it.element)
            }
            is Resource.Loading -> run {
                // Both spinners follow the loading flag, so the visible container shows progress
                // and the hidden one is cleared with it.
                binding.refreshLayBpTaxesEmpty.isRefreshing = it.isLoading
                binding.refreshLayBpTaxes.isRefreshing = it.isLoading
            }
            is Resource.Failure -> {
                // A failure leaves the current list and layout visibility untouched and only shows
                // a snackbar with the exception message.
                GarveNexUtils.showSnackbarWithCallback(
                    binding.root,
                    it.throwable.message,
                    null
                )
            }
        }
    }

    fun showTaxes(taxes: PageData<TaxItem>) {
        // On an empty page the adapter is not updated, so the hidden list keeps its previous
        // items.
        if (taxes.items.isEmpty()) {
            binding.refreshLayBpTaxes.hide()
            binding.refreshLayBpTaxesEmpty.show()
            binding.wifiesteroBpTaxesEmpty.show()
        } else {
            binding.refreshLayBpTaxes.show()
            binding.refreshLayBpTaxesEmpty.hide()
            binding.wifiesteroBpTaxesEmpty.hide()
            adapter.submitList(taxes.items)
            // The scroll is posted so it runs on a later pass of the main thread rather than in
            // the same call as submitList.
            binding.rvBpTaxes.post { binding.rvBpTaxes.scrollToPosition(0) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK together with request code 500 triggers a reload; any other result is
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 500) {
            viewModel.reload()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        fun start(context: Activity, bpDTO: BusinessProfile) {
            val intent = Intent(context, BPTaxesActivity::class.java)
            // If an instance is already in the task, the activities above it are finished and that
            // instance is reused.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("bpdto", bpDTO)
            context.startActivity(intent)
        }
    }
}
