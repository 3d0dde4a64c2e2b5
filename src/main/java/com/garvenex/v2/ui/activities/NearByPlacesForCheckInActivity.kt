/*
 * Hosts the nearby-places list for check-in in a single container under a toolbar. onCreate builds
 * the fragment from the launch extras and adds it under a tag taken from a string resource;
 * onActivityResult finds the fragment by that same tag and forwards every result to it.
 */
package com.garvenex.v2.ui.activities

import android.content.Intent
import android.os.Bundle
import com.garvenex.android.R
import com.garvenex.v2.ui.fragments.NearbyPlacesFragment
import unnamed.BaseBindingActivity
import unnamed.ActivityNearByPlacesBinding
import unnamed.ResourceUtils

class NearByPlacesForCheckInActivity : BaseBindingActivity<ActivityNearByPlacesBinding>() {

    override val binding by bindings<ActivityNearByPlacesBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        showNearbyPlacesFragment()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up finishes the activity directly rather than going through back handling.
        finish()
        return true
    }

    private fun showNearbyPlacesFragment() {
        // Missing boolean extras default to false, and a missing sourceType reaches the fragment
        // as null.
        val fromPhotosAtPlaces = intent.getBooleanExtra("fromPhotosAtPlaces", false)
        val showPostWithoutCheckIn = intent.getBooleanExtra("showPostWithoutCheckIn", false)
        val fragment = NearbyPlacesFragment.newInstanceWithArgs(true, fromPhotosAtPlaces,
                intent.getStringExtra("sourceType"), showPostWithoutCheckIn)
        supportFragmentManager.beginTransaction().apply {
            // replace runs on every onCreate, including re-creation, so a restored fragment is
            // swapped for a new one built from the current intent.
            replace(R.id.ll_near_by_places_container, fragment, ResourceUtils.getString(R.string.lbl_nearby_places))
        }.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The tag must match the one used in showNearbyPlacesFragment; if no fragment is found,
        // the result goes nowhere.
        val tag = ResourceUtils.getString(R.string.lbl_nearby_places)
        supportFragmentManager.findFragmentByTag(tag)?.apply {
            onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
    }

    companion object Launcher {
    }
}
