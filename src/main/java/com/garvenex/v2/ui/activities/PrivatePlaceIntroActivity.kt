/*
 * Shows an intro screen before place creation, switching its image, header and point texts to the
 * public variant when the launch intent says so. Create starts PlaceCreationActivity through a
 * result launcher. An OK result copies the returned place into this activity's own result and
 * closes the screen. Back simply finishes.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.garvenex.android.R
import unnamed.ActivityPrivatePlaceIntroBinding
import unnamed.BaseBindingActivity
import unnamed.Place3
import unnamed.ResourceUtils

class PrivatePlaceIntroActivity : BaseBindingActivity<ActivityPrivatePlaceIntroBinding>() {

    override val binding: ActivityPrivatePlaceIntroBinding by lazy {
        ActivityPrivatePlaceIntroBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity reaches
     * STARTED, as the result API requires.
     */
    private val placeCreationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handleActivityResult(it) }

    private fun handleActivityResult(result: ActivityResult) {
        // Any non-OK result leaves this screen open. An OK result without a place still finishes,
        // but without calling setResult, so the caller receives the default cancelled result.
        if (result.resultCode == RESULT_OK) {
            result.data
                ?.getParcelableExtra<Place3>(PLACE)
                ?.also { place ->
                    Intent().also { it.putExtra(PLACE, place) }
                        .also { setResult(RESULT_OK, it) }
                }
            finish()
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onCreateClicked(view: View) {
        launchPlaceCreation()
    }

    private fun launchPlaceCreation() {
        Intent(this, PlaceCreationActivity::class.java).also {
            it.flags = FLAG_ACTIVITY_CLEAR_TOP
            // Passes on the public flag (false if absent) and always sets the force-private flag
            // to true.
            it.putExtra(PUBLIC_PLACE_KEY, intent.getBooleanExtra(PUBLIC_PLACE_KEY, false))
            it.putExtra(FORCE_PRIVATE_PLACE_KEY, true)
        }.also { placeCreationLauncher.launch(it) }
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener { onBackClicked(it) }
        binding.createButton.setOnClickListener { onCreateClicked(it) }
    }

    /**
     * Replaces the image and all five point texts. When the public flag is false the layout's own
     * texts stay.
     */
    private fun setPublicTexts() {
        binding.infoImage.setImageResource(R.drawable.ic_public_place_info)
        binding.headerText.text = ResourceUtils.getString(R.string.create_a_public_place_header)
        binding.pointOne.text = ResourceUtils.getString(R.string.lbl_create_public_place_one)
        binding.pointTwo.text = ResourceUtils.getString(R.string.lbl_create_public_place_two)
        binding.pointThree.text = ResourceUtils.getString(R.string.lbl_create_public_place_three)
        binding.pointFour.text = ResourceUtils.getString(R.string.lbl_create_public_place_four)
        binding.pointFive.text = ResourceUtils.getString(R.string.lbl_create_public_place_five)
    }

    /**
     * takeIf yields null when the flag is false or absent, so the header, points and toolbar title
     * are left untouched.
     */
    private fun configureForPublicPlace() = intent.takeIf { it.getBooleanExtra(PUBLIC_PLACE_KEY, false) }
        ?.let {
            setPublicTexts()
            binding.toolbar.title = ResourceUtils.getString(R.string.lbl_public_place)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureForPublicPlace()
        setupClickListeners()
    }

    companion object {
        /**
         * Keys shared by launch(), launchPlaceCreation() and handleActivityResult(); changing one
         * side makes the value read as absent.
         */
        private const val PLACE = "place"
        private const val PUBLIC_PLACE_KEY = "is_public"
        private const val FORCE_PRIVATE_PLACE_KEY = "force_private_place_key"

        @JvmStatic
        fun launch(context: Activity, isPublic: Boolean) {
            // Uses startActivity, so no result is delivered back to this caller.
            Intent(context, PrivatePlaceIntroActivity::class.java)
                .apply { this.flags = FLAG_ACTIVITY_CLEAR_TOP }
                .apply { putExtra(PUBLIC_PLACE_KEY, isPublic) }
                .also { context.startActivity(it) }
        }
    }
}
