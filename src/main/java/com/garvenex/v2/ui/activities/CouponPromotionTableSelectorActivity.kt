/*
 * Shows a vertically scrolling list of table numbers that grows as the user scrolls, and returns
 * the tapped number to the calling screen. The activity is the adapter's selection listener. A tap
 * reaches onNumberSelected, which stores the number under "selected_table_number" and finishes
 * with RESULT_OK. Callers read it back through getSelectedTableNumber. Optional intent extras set
 * the toolbar and status bar colours.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R
import unnamed.CouponPromotionTableSelectorBinding
import com.garvenex.v2.GarveNexApplication
import unnamed.BaseBindingActivity
import unnamed.NumberListAdapter
import unnamed.ResourceUtils
import unnamed.StatusBarHelper
import unnamed.GarveNexUtils
import androidx.core.content.ContextCompat

class CouponPromotionTableSelectorActivity : BaseBindingActivity<CouponPromotionTableSelectorBinding>(),
    NumberListAdapter.NumberSelectedListener {
    companion object {
        /**
         * Reads the number from a result intent and returns -1 when the extra is absent.
         */
        fun getSelectedTableNumber(data: Intent): Int {
            return data.getIntExtra("selected_table_number", -1)
        }
    }

    override val binding by lazy {
        CouponPromotionTableSelectorBinding.inflate(layoutInflater)
    }

    /**
     * The activity passes itself as the NumberSelectedListener, so taps in the list call
     * onNumberSelected below.
     */
    val adapter = NumberListAdapter(this)

    private fun setupViews() {

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        binding.recVwCouponPromotionTable.let {
            it.layoutManager = layoutManager
            it.adapter = adapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // On each scroll callback, the helper checks whether the list has reached its
                    // end for this delta and layout manager. If it has, the adapter appends the
                    // next range, so more numbers appear as the user scrolls.
                    if (GarveNexUtils.isListAtEnd(dy, layoutManager)) {
                        adapter.appendNextRange()
                    }
                }
            })
        }

        supportActionBar?.run {
            title = ResourceUtils.getString(R.string.lbl_table_zone_number_title)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)

            // The toolbar extra is used as a colour resource ID and resolved through
            // ContextCompat.getColor, with the nearby colour resources as defaults. This whole
            // block runs only when an action bar exists, so without one the status bar colour is
            // not set either.
            val toolbarColor = intent.getIntExtra("toolbar_color_key", R.color.nearby_color)
            val statusColor =
                intent.getIntExtra("status_bar_color_key", R.color.nearby_color_dark)

            setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        GarveNexApplication.getInstance(),
                        toolbarColor
                    )
                )
            )
            StatusBarHelper.setStatusBarColor(this@CouponPromotionTableSelectorActivity, statusColor)
        }
    }

    override fun onNumberSelected(number: Int) {
        Intent().apply {
            putExtra(
                "selected_table_number",
                number
            )
        }.also {
            // The result has to be set before finish so that the caller receives it.
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    /**
     * Up navigation follows the same path as back, and returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()

        return true
    }
}
