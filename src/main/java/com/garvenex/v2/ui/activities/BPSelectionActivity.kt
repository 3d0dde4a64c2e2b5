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
import com.garvenex.android.databinding.ActivityBusinessProfileSelectionBinding
import unnamed.GarveNexUtils
import unnamed.BPSelectionView
import unnamed.BaseBindingActivity
import unnamed.BpSelectionAdapter
import unnamed.BpSelectionContract
import unnamed.BpSelectionPresenter
import unnamed.ScreenInfo
import unnamed.SessionItem
import unnamed.getScreenDTO
import java.util.ArrayList

/**
 * Paged list of selectable business profiles. Picking one returns it to the caller, and a
 * pull-to-refresh reloads the list.
 */
class BPSelectionActivity : BaseBindingActivity<ActivityBusinessProfileSelectionBinding>(),
    BPSelectionView, BpSelectionAdapter.Listener {
    private var presenter: BpSelectionContract? = null
    private var adapter: BpSelectionAdapter? = null

    // the binding is inflated once, through its static "c" method
    private val bindingDelegate = lazy {
        // The binding is obtained by reflection on a method named "c" taking a LayoutInflater. It
        // is created on first access to the binding and reused after that.
        ActivityBusinessProfileSelectionBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityBusinessProfileSelectionBinding
    }

    fun setupUi() {
        // The adapter and the presenter share this same list instance, so the presenter's changes
        // appear after notifyDataSetChanged.
        val businessesVM = ArrayList<SessionItem>()
        adapter = BpSelectionAdapter(businessesVM, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scroll events that arrive before the adapter exists are ignored.
                val totalItemCount: Int = adapter?.itemCount ?: return
                presenter?.onScrolled(dy, recyclerView.layoutManager as LinearLayoutManager, totalItemCount)
            }
        })
        val progreeColors = GarveNexUtils.getProgressColors()
        binding.swipeRefreshLayout.setColorSchemeResources(*progreeColors)
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter?.onRefresh() }
        binding.backButton.setOnClickListener { view ->
            this@BPSelectionActivity.onBackPressed()
        }
        // The "items" extra may be missing; null is passed on to the presenter.
        val items: ArrayList<SessionItem>? = intent.getParcelableArrayListExtra("items")
        val screenDTO: ScreenInfo = getScreenDTO(this)
        val selectionPresenter = BpSelectionPresenter(this,businessesVM,items, screenDTO)
        presenter = selectionPresenter
        selectionPresenter.run()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUi()
    }

    override fun onDestroy() {
        presenter?.onDestroy()
        super.onDestroy()
    }

    override fun getBinding(): ActivityBusinessProfileSelectionBinding {
        return bindingDelegate.value
    }

    override fun stopRefreshingAsync() {
        runOnUiThread {
            stopRefreshing(
                this@BPSelectionActivity
            )
        }
    }

    override fun refreshListDelayedAsync() {
        runOnUiThread {
            refreshListDelayed(
                this@BPSelectionActivity
            )
        }
    }

    override fun returnSelectedItem(bpSelectionVM: SessionItem) {
        val resultIntent = Intent()
        // The result carries the item's handler under "bpdto" with type 30, the same key this
        // screen's sibling reads for its required BusinessProfile.
        resultIntent.putExtra("bpdto", bpSelectionVM.handler)
        resultIntent.putExtra("type", 30)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun setAsDefault(bpSelectionVM: SessionItem) {
        presenter?.setAsDefault(bpSelectionVM)
    }

    override fun showToastById(id: Int) {
        runOnUiThread { showToast(this, id) }
    }

    override fun startRefreshingAsync() {
        runOnUiThread {
            startRefreshing(
                this@BPSelectionActivity
            )
        }
    }

    override fun showMessage(message: String) {
        showSnackbar(binding.contentLayout, message)
    }

    override fun onItemClick(bpSelectionVM: SessionItem) {
        presenter?.onItemSelected(bpSelectionVM)
    }

    companion object {
        fun stopRefreshing(activty: BPSelectionActivity) {
            activty.binding.swipeRefreshLayout.isRefreshing = false
        }

        fun refreshList(activty: BPSelectionActivity) {
            activty.adapter?.notifyDataSetChanged()
        }

        fun startRefreshing(activty: BPSelectionActivity) {
            activty.binding.swipeRefreshLayout.isRefreshing = true
        }

        fun refreshListDelayed(activty: BPSelectionActivity) {
            // The refresh is delayed 200 ms on a Handler bound to the calling thread's looper,
            // which is the main looper because this runs inside runOnUiThread. If the activity is
            // destroyed within the delay, the adapter is still notified.
            Handler().postDelayed({
                refreshList(
                    activty
                )
            }, 200)
        }

        fun showToast(activty: BPSelectionActivity, toastResId: Int) {
            val toast: Toast = Toast.makeText(activty, toastResId, Toast.LENGTH_LONG)
            toast.show()
        }
    }
}
