/*
 * Lists business profiles and lets the user pick one, acting as the BpSelectionView for a
 * BpSelectionPresenter. setupUi builds one empty SessionItem list and hands it to both the adapter
 * and the presenter, then wires the RecyclerView, pull-to-refresh and the cancel button. The
 * presenter is built from the "items" extra and the screen size, then reload is called. Loading
 * and data-change callbacks drive the refresh spinner and a delayed adapter refresh on the UI
 * thread. Item clicks are passed to the presenter, and onItemSelected returns the chosen item to
 * the caller and finishes.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R
import unnamed.GarveNexUtils
import unnamed.BpSelectionView
import unnamed.BusinessProfile
import unnamed.BusinessProfileSelectionBinding
import unnamed.ComponentProvider
import unnamed.BaseBindingActivity
import unnamed.BpSelectionAdapter
import unnamed.BpSelectionContract
import unnamed.BpSelectionPresenter
import unnamed.ScreenDTO
import unnamed.SessionItem
import java.util.ArrayList

class BPSelectionActivity : BaseBindingActivity<BusinessProfileSelectionBinding>(),
    BpSelectionView, BpSelectionAdapter.BpSelectionListener {
    private var presenter: BpSelectionContract? = null
    private var adapter: BpSelectionAdapter? = null

    // the binding is inflated once, through its static "c" method
    private val bindingDelegate = lazy {
        BusinessProfileSelectionBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as BusinessProfileSelectionBinding
    }

    fun setupUi() {
        val businessesVM = ArrayList<SessionItem>()
        adapter = BpSelectionAdapter(this).also { it.setItems(businessesVM) }
        binding.selectionList.layoutManager = LinearLayoutManager(this)
        binding.selectionList.adapter = adapter
        binding.selectionList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // If no adapter exists the callback returns early and the presenter is not told;
                // dy is positive when the list scrolls down.
                val totalItemCount: Int = adapter?.itemCount ?: return
                // The cast holds because setupUi installs a LinearLayoutManager just above.
                presenter?.onScrolled(dy, recyclerView.layoutManager as LinearLayoutManager, totalItemCount)
            }
        })
        val progreeColors = GarveNexUtils.getProgressColors()
        // The spread operator passes the color array as the varargs of setColorSchemeResources.
        binding.refreshLayout.setColorSchemeResources(*progreeColors)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
        binding.refreshLayout.setOnRefreshListener {
            presenter?.onRefresh() }
        binding.cancelButton.setOnClickListener { view ->
            this@BPSelectionActivity.onBackPressed()
        }
        val items: ArrayList<BusinessProfile>? = intent.getParcelableArrayListExtra("items")
        val screenDTO = ScreenDTO(ComponentProvider.getScreenWidth(this), ComponentProvider.getScreenHeight(this))
        val selectionPresenter = BpSelectionPresenter(this,businessesVM,items, screenDTO)
        presenter = selectionPresenter
        // reload runs only after the presenter field is set, so callbacks it triggers can already
        // reach the presenter.
        selectionPresenter.reload()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUi()
    }

    override fun onDestroy() {
        presenter?.onDestroy()
        super.onDestroy()
    }

    override val binding: BusinessProfileSelectionBinding
        get() = bindingDelegate.value

    override fun hideLoading() {
        runOnUiThread {
            stopRefreshing(
                this@BPSelectionActivity
            )
        }
    }

    override fun notifyDataChanged() {
        runOnUiThread {
            refreshListDelayed(
                this@BPSelectionActivity
            )
        }
    }

    /**
     * The item's handler goes back under "bpdto"; the caller is expected to unpack it there.
     */
    override fun onItemSelected(bpSelectionVM: SessionItem) {
        val resultIntent = Intent()
        // The result carries the item's handler under "bpdto" with type 30, the same key this
        // screen's sibling reads for its required BusinessProfile.
        resultIntent.putExtra("bpdto", bpSelectionVM.handler)
        resultIntent.putExtra("type", 30)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onSetDefaultClicked(bpSelectionVM: SessionItem) {
        presenter?.setAsDefault(bpSelectionVM)
    }

    override fun showString(id: Int) {
        runOnUiThread { showToast(this, id) }
    }

    override fun showLoading() {
        runOnUiThread {
            startRefreshing(
                this@BPSelectionActivity
            )
        }
    }

    override fun onStringSelected(message: String) {
        showSnackbar(binding.container, message)
    }

    override fun onItemClicked(bpSelectionVM: SessionItem) {
        presenter?.onItemSelected(bpSelectionVM)
    }

    companion object {
        /**
         * These helpers are called from runOnUiThread blocks, so they touch the views only on the
         * UI thread.
         */
        fun stopRefreshing(activty: BPSelectionActivity) {
            activty.binding.refreshLayout.isRefreshing = false
        }

        fun refreshList(activty: BPSelectionActivity) {
            activty.adapter?.notifyDataSetChanged()
        }

        fun startRefreshing(activty: BPSelectionActivity) {
            activty.binding.refreshLayout.isRefreshing = true
        }

        fun refreshListDelayed(activty: BPSelectionActivity) {
            // The no-argument Handler binds to the current thread's looper, the main one when it
            // is reached through notifyDataChanged; the list redraws after a 200 ms delay.
            Handler().postDelayed({
                refreshList(
                    activty
                )
            }, 200)
        }

        fun showToast(activty: BPSelectionActivity, toastResId: Int) {
            // LENGTH_LONG keeps the message up for the longer of the two standard toast durations.
            val toast: Toast = Toast.makeText(activty, toastResId, Toast.LENGTH_LONG)
            toast.show()
        }
    }
}
