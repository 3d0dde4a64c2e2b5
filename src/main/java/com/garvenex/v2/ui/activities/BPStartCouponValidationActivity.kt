/*
 * Starts coupon validation for the business profile passed under "bpdto", after the user first
 * picks one location. The start button opens BPSelectLocationsActivity for a single location with
 * request code 488. The id it returns becomes a BranchDTO, which is passed with the profile to
 * CouponValidateActivity. Cancel and up navigation both just finish.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import unnamed.ActivityBpStartCouponValidationBinding
import unnamed.BaseBindingActivity
import unnamed.BpLocationSelectionState
import unnamed.BranchDTO
import unnamed.BusinessProfile
import unnamed.SelectableOperations

class BPStartCouponValidationActivity : BaseBindingActivity<ActivityBpStartCouponValidationBinding>() {

    override val binding: ActivityBpStartCouponValidationBinding by lazy(CouponBindingLoader(this))

    /**
     * Read lazily from the intent; it stays null when the extra is missing, and then the start
     * button does nothing.
     */
    private val bpDto: BusinessProfile? by lazy { intent?.getParcelableExtra("bpdto") as BusinessProfile? }

    private fun onStartButtonClick(view: View) {
        openLocationSelection()
    }

    /**
     * Cancel leaves the screen.
     */
    private fun onCancelButtonClick(view: View) {
        finish()
    }

    private fun bindListeners() {
        binding.btnStart.setOnClickListener {
            onStartButtonClick(it)
        }

        binding.btnCancel.setOnClickListener {
            onCancelButtonClick(it)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The positional arguments set single-location selection for coupons and carry
     * SELECT_LOCATION_RC in the slot marked as the result code, which is the value
     * onActivityResult checks.
     */
    private fun openLocationSelection(){
        bpDto?.let {
            val params = BpLocationSelectionState(
                SelectableOperations(), it, null, null, null, null, null, null,
                false, false, /* resultCode */ SELECT_LOCATION_RC, null,
                false, /* isForCoupon: one location */ true, false, false, false, false, false, false, null
            )
            BPSelectLocationsActivity.Companion.start(this, params)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode != SELECT_LOCATION_RC ||
            resultCode != Activity.RESULT_OK ||
            data == null
        )
            return

        //get branch selected
        val selectedOperations = data.getParcelableExtra<SelectableOperations?>("selectable_list")
        selectedOperations?.let {

            // Only the first selected id is used; an empty selection starts nothing and leaves the
            // user on this screen.
            val businessId = it.selectedInScreen.firstOrNull()

            businessId?.let {
                val branch = BranchDTO()
                branch.id = it
                // A null profile, or a null id, becomes an empty string rather than null.
                branch.businessProfileId = bpDto?.id.orEmpty()
                CouponValidateActivity.start(this, branch, true, bpDto)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        bindListeners()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        private const val SELECT_LOCATION_RC = 488
    }
}
