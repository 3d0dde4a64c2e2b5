/*
 * Hosts a BpPromotionsFragment inside a view-binding layout and keeps the latest BusinessProfile
 * for the caller. It listens on the event bus and replaces the stored profile when an event with
 * code 896 carries one. Back and up navigation both return that profile under "bpdto" with
 * RESULT_OK. The activity registers with the bus in onCreate and unregisters in onDestroy.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.garvenex.android.R
import com.garvenex.android.databinding.ActivityBpPromotionsBinding
import org.greenrobot.eventbus.Subscribe
import unnamed.BaseBindingActivity
import unnamed.BusinessProfile
import unnamed.BpPromotionsFragment
import unnamed.BranchDTO
import unnamed.LegacyLineDetails
import unnamed.EventBusHolder

class BPPromotionsActivity : BaseBindingActivity<ActivityBpPromotionsBinding>(), BpPromotionsFragment.InteractionListener {

    // the binding's inflate method is looked up by its shrunk name
    private val bindingLazy: Lazy<ActivityBpPromotionsBinding> = lazy {
        ActivityBpPromotionsBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as ActivityBpPromotionsBinding
    }
    override val binding: ActivityBpPromotionsBinding
            by bindingLazy

    /**
     * The branch is read lazily from the "branch" extra and may be null.
     */
    private val branchLazy : Lazy<BranchDTO?> = lazy { intent.getParcelableExtra<BranchDTO>("branch") }
    private val branch : BranchDTO? by branchLazy

    var bpDto: BusinessProfile? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContent()
    }

    private fun setupContent() {
        EventBusHolder.getInstance().register(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        bpDto = intent.getParcelableExtra("bpdto")
        // A missing "type" extra defaults to 0 before it is passed to the fragment.
        val backPlatePromoType = intent.getIntExtra("type", 0)

        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.fragment_container_bp_promotions, BpPromotionsFragment.FACTORY.newInstance(bpDto, branch, backPlatePromoType))
        ft.commit()
    }

    @Subscribe
    fun onBPEvent(event: LegacyLineDetails) {
        when (event.code) {
            // Only code 896 with a non-null timetable replaces the profile; all other events are
            // ignored.
            896 -> if (event.timetable != null) {
                bpDto = event.timetable
            }
        }
    }

    /**
     * Back always finishes with RESULT_OK, and bpDto may still be null if no profile arrived.
     */
    override fun onBackPressed() {
        val data = Intent()
        data.putExtra("bpdto", bpDto)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        EventBusHolder.getInstance().unregister(this)
        super.onDestroy()
    }

    override fun setToolbarTitle(stringId: Int) {
        supportActionBar?.setTitle(stringId)
    }
}
