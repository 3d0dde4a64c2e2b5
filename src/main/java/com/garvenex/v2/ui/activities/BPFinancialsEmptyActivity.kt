/*
 * Shows the empty financials screen for the business profile passed in the intent, with a filter
 * item in the toolbar menu. That item opens BPFinancialsFilterActivity for a result. When the
 * result comes back as RESULT_OK with request code 7365, the screen opens BPFinancialsActivity
 * with the chosen filter and closes itself. The toolbar and status bar colors come from optional
 * intent extras.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import com.garvenex.android.R
import com.garvenex.v2.GarveNexApplication
import unnamed.ActivityBpFinancialsEmptyBinding
import unnamed.BaseBindingActivity
import unnamed.BusinessProfile as BpDto
import unnamed.FinancialsFilter
import unnamed.ResourceUtils
import unnamed.StatusBarHelper
import androidx.core.content.ContextCompat

class BPFinancialsEmptyActivity : BaseBindingActivity<ActivityBpFinancialsEmptyBinding>() {

    companion object {
        /**
         * The profile is stored under "bpdto". The bpdto property reads it back with !!, so
         * starting this screen any other way without that extra throws on first access.
         */
        fun start(context: Activity, bpdto: BpDto) {
            val intent = Intent(context, BPFinancialsEmptyActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("bpdto", bpdto)
            }
            context.startActivity(intent)
        }
    }

    // The binding's static factory is looked up by reflection
    override val binding: ActivityBpFinancialsEmptyBinding by lazy {
        ActivityBpFinancialsEmptyBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as ActivityBpFinancialsEmptyBinding
    }

    /**
     * Lazy, so the extra is first read when openFinancials runs, not in onCreate.
     */
    val bpdto: BpDto by lazy { intent.getParcelableExtra<BpDto>("bpdto")!! }

    fun showFilter() {
        BPFinancialsFilterActivity.start(this)
    }

    /**
     * The filter may be null, and it is forwarded unchanged. Calling finish afterwards replaces
     * this screen instead of leaving it under the financials screen.
     */
    fun openFinancials(filter: FinancialsFilter?) {
        BPFinancialsActivity.start(this, bpdto, filter)
        finish()
    }

    fun setupToolbar() {
        supportActionBar?.run {
            setTitle(ResourceUtils.getString(R.string.lbl_financials))
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // The extras hold color resource ids, not color values, and ContextCompat.getColor
            // resolves them below. When an extra is absent, the aquamarine resources are used.
            val toolBarColor = intent.getIntExtra("toolbar_color_key", R.color.aquamarine)
            val statusBarColor = intent.getIntExtra("status_bar_color_key", R.color.aquamarine_dark)
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(GarveNexApplication.getInstance(), toolBarColor)))
            StatusBarHelper.setStatusBarColor(this@BPFinancialsEmptyActivity, statusBarColor)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 7365 is the request code that BPFinancialsFilterActivity.start passes. If the result
        // intent has no filter extra, filter is null and openFinancials still runs.
        if (resultCode == Activity.RESULT_OK && requestCode == 7365) {
            val filter = data?.getParcelableExtra("bp_financials_filter") as FinancialsFilter?
            openFinancials(filter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.filter_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_filter_ic) {
            showFilter()
        }
        // The super result is returned even after the filter item is handled.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Up navigation is routed to the back action.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
