/*
 * Shows the user's events in a tabbed pager whose adapter receives the latitude and longitude from
 * the launch intent. The launcher puts both coordinates and an optional place id into the intent;
 * onCreate sets up the toolbar with an up arrow and binds the pager and its tabs. Up navigation
 * behaves like the back button.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garvenex.android.R
import unnamed.BaseBindingActivity
import unnamed.MyEventsPagerAdapter
import unnamed.ActivityMyEventsBinding

class MyEventsActivity : BaseBindingActivity<ActivityMyEventsBinding>() {

    override val binding by bindings<ActivityMyEventsBinding>()

    /**
     * Created lazily on first access in setupViewPager; both coordinates default to 0.0 when their
     * extras are missing.
     */
    private val adapter by lazy {
        val latitude = latitude
        val longitude = longitude
        MyEventsPagerAdapter(supportFragmentManager, latitude, longitude)
    }

    private val latitude by lazy {
        intent.getDoubleExtra("latitude", 0.0)
    }

    private val longitude by lazy {
        intent.getDoubleExtra("longitude", 0.0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewPager()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun setupViewPager() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(R.string.lbl_my_events)
        }
        binding.viewPager.adapter = adapter
        // The tabs are built from the pager and the adapter attached to it.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    companion object Launcher {
        @JvmStatic
        fun start(context: Activity, latitude: Double, longitude: Double) {
            startWithPlace(context, latitude, longitude)
        }

        /**
         * start always passes a null placeId, which is still put into the intent.
         */
        fun startWithPlace(context: Activity, latitude: Double, longitude: Double, placeId: String? = null) {
            val intent = Intent(context, MyEventsActivity::class.java)
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("placeId", placeId)
            context.startActivity(intent)
        }
    }
}
