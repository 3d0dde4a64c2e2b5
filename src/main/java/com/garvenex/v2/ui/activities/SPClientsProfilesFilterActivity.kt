/*
 * Lets the user pick one transfer status, one profile status and a name search, then returns the
 * resulting SpFilter to the activity that started it. onCreate inflates the layout, styles and
 * wires the views, then builds a JobFilterPresenter seeded with the SpFilter received under the
 * "sp_filter" extra. Button clicks forward short status codes to the presenter, and the presenter
 * answers through the JobFilterView methods here, most of which switch to the UI thread before
 * touching views. When the presenter applies the filter, onFilterApplied sends it back under the
 * same "sp_filter" key and closes the screen. The presenter reference is the only state this class
 * keeps.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.garvenex.android.R
import com.garvenex.v2.widget.PlaceFilterButton
import kotlinx.android.synthetic.main.activity_sp_clients_profile_filter.*
import unnamed.BaseActivity
import unnamed.GarveNexUtils
import unnamed.JobFilterPresenter
import unnamed.JobFilterView
import unnamed.SpFilter

class SPClientsProfilesFilterActivity : BaseActivity(), JobFilterView {

    /**
     * Stays null until initPresenter runs, and every use goes through ?., so a click before then
     * does nothing.
     */
    private var presenter : JobFilterPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated first, because setupView and the synthetic view properties
        // all read views from it.
        setContentView(R.layout.activity_sp_clients_profile_filter)
        setupView()
        initPresenter()
    }

    override fun onDestroy() {
        // The presenter is released before the activity's own teardown; if it was never created
        // this step is skipped.
        presenter?.onDestroy()
        super.onDestroy()
    }

    private fun initPresenter(){
        presenter = JobFilterPresenter(this)
        // getParcelableExtra gives null when the caller sent no filter, so setFilter can receive
        // null.
        val filter = intent.getParcelableExtra<SpFilter>("sp_filter")
        presenter?.setFilter(filter)
        // Called after setFilter so the presenter starts from the filter it was handed.
        presenter?.onStart()
    }

    private fun setupView(){
        // The cast throws ClassCastException if containerRoot is not a ViewGroup; otherwise
        // progress bars under it are tinted tangerine.
        GarveNexUtils.tintChildProgressBars(containerRoot as ViewGroup, R.color.tangerine)
        setupToolbar()
        bindClickListeners()
    }

    /**
     * Each button passes a status code string; the same codes must match the cases in
     * selectTransferStatus and selectProfileStatus, or the selection is never shown as
     * checked.
     */
    private fun bindClickListeners(){
        btn_sp_cli_prof_transfer_all.setOnClickListener {
            presenter?.setTransferStatus("all")
        }
        btn_sp_cli_prof_transfer_accepted.setOnClickListener {
            presenter?.setTransferStatus("transacc")
        }
        btn_sp_cli_prof_transfer_pending_acceptance.setOnClickListener {
            presenter?.setTransferStatus("pendacc")
        }
        btn_sp_cli_prof_transfer_pending_transfer.setOnClickListener {
            presenter?.setTransferStatus("pendtrans")
        }
        btn_sp_cli_prof_profile_all.setOnClickListener {
            presenter?.setProfileStatus("all")
        }
        btn_sp_cli_prof_profile_active.setOnClickListener {
            presenter?.setProfileStatus("act")
        }
        btn_sp_cli_prof_profile_inactive.setOnClickListener {
            presenter?.setProfileStatus("inact")
        }
        btn_sp_cli_prof_profile_incomplete.setOnClickListener {
            presenter?.setProfileStatus("inc")
        }
        btn_sp_cli_prof_profile_suspended.setOnClickListener {
            presenter?.setProfileStatus("susp")
        }
        // Reset and Clear run the same presenter call, so both buttons have the same effect.
        btnReset.setOnClickListener {
            presenter?.resetFilter()
        }
        btnClear.setOnClickListener {
            presenter?.resetFilter()
        }
        // The chosen filter comes back later through onFilterApplied, which returns it and closes
        // the screen.
        btnSubmit.setOnClickListener {
            presenter?.applyFilter()
        }
    }

    private fun setupToolbar(){
        setSupportActionBar(findViewById<Toolbar>(R.id.vw_toolbar_sp_clients_profile))
        // Only shows the up arrow; nothing in this class handles a tap on it.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onFilterApplied(filter: SpFilter?) {
        val resultIntent = Intent()
        // Uses the same "sp_filter" key as the incoming extra, so the caller reads the result with
        // the key it sent; a null filter is still returned with RESULT_OK.
        resultIntent.putExtra("sp_filter", filter)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun showFilterName(searchText: String?) {
        // runOnUiThread lets the presenter call from any thread; on the UI thread the block runs
        // at once.
        runOnUiThread {
            searchTextProfile.setText(searchText)
        }
    }

    override fun getFilterName(): String {
        // Gives the field's current text, an empty string when nothing is typed, never null.
        return searchTextProfile.text.toString()
    }

    /**
     * An unknown code matches no case and leaves every button unchanged, so the presenter is
     * expected to call resetTransferStatusSelection first to uncheck the others.
     */
    override fun selectTransferStatus(type: String) {
        runOnUiThread {
            when(type){
                "pendacc" -> {
                    btn_sp_cli_prof_transfer_pending_acceptance.isChecked = true
                    clearBtnElevation(btn_sp_cli_prof_transfer_pending_acceptance)
                }
                "all" -> {
                    btn_sp_cli_prof_transfer_all.isChecked = true
                    clearBtnElevation(btn_sp_cli_prof_transfer_all)
                }
                "pendtrans" -> {
                    btn_sp_cli_prof_transfer_pending_transfer.isChecked = true
                    clearBtnElevation(btn_sp_cli_prof_transfer_pending_transfer)
                }
                "transacc" -> {
                    btn_sp_cli_prof_transfer_accepted.isChecked = true
                    clearBtnElevation(btn_sp_cli_prof_transfer_accepted)
                }
            }
        }
    }

    override fun resetTransferStatusSelection() {
        runOnUiThread {
            btn_sp_cli_prof_transfer_all.isChecked = false
            btn_sp_cli_prof_transfer_accepted.isChecked = false
            btn_sp_cli_prof_transfer_pending_acceptance.isChecked = false
            btn_sp_cli_prof_transfer_pending_transfer.isChecked = false
            // getDimensionPixelOffset truncates the 2dp margin to whole pixels; at density 2.0 it
            // gives 4, used as 4f. Unchecked buttons sit raised and the checked one is flattened
            // by clearBtnElevation.
            val elevation = resources.getDimensionPixelOffset(R.dimen.margin_2dp).toFloat()
            btn_sp_cli_prof_transfer_all.elevation = elevation
            btn_sp_cli_prof_transfer_accepted.elevation = elevation
            btn_sp_cli_prof_transfer_pending_acceptance.elevation = elevation
            btn_sp_cli_prof_transfer_pending_transfer.elevation = elevation
        }
    }

    override fun resetProfileStatusSelection() {
        runOnUiThread {
            btn_sp_cli_prof_profile_all.isChecked = false
            btn_sp_cli_prof_profile_active.isChecked = false
            btn_sp_cli_prof_profile_inactive.isChecked = false
            btn_sp_cli_prof_profile_incomplete.isChecked = false
            btn_sp_cli_prof_profile_suspended.isChecked = false
            // The profile group uses the same raised elevation as the transfer group, so both
            // groups look alike when nothing is selected.
            val elevation = resources.getDimensionPixelOffset(R.dimen.margin_2dp).toFloat()
            btn_sp_cli_prof_profile_all.elevation = elevation
            btn_sp_cli_prof_profile_active.elevation = elevation
            btn_sp_cli_prof_profile_inactive.elevation = elevation
            btn_sp_cli_prof_profile_incomplete.elevation = elevation
            btn_sp_cli_prof_profile_suspended.elevation = elevation
        }
    }

    /**
     * Same pattern as the transfer group: unknown codes are ignored, and the other buttons are
     * left as they are until resetProfileStatusSelection runs.
     */
    override fun selectProfileStatus(type: String) {
        runOnUiThread {
            when(type){
                "act" -> {
                    btn_sp_cli_prof_profile_active.isChecked = true
                    clearBtnElevation(btn_sp_cli_prof_profile_active)
                }
                "all" -> {
                    btn_sp_cli_prof_profile_all.isChecked = true
                    clearBtnElevation(btn_sp_cli_prof_profile_all)
                }
                "inc" -> {
                    btn_sp_cli_prof_profile_incomplete.isChecked = true
                    clearBtnElevation(btn_sp_cli_prof_profile_incomplete)
                }
                "susp" -> {
                    btn_sp_cli_prof_profile_suspended.isChecked = true
                    clearBtnElevation(btn_sp_cli_prof_profile_suspended)
                }
                "inact" -> {
                    btn_sp_cli_prof_profile_inactive.isChecked = true
                    clearBtnElevation(btn_sp_cli_prof_profile_inactive)
                }
            }
        }
    }

    private fun clearBtnElevation(button: PlaceFilterButton){
        // Zero elevation marks the selected button, setting it apart from the raised unchecked
        // ones.
        button.elevation = 0f
    }

    companion object
}
