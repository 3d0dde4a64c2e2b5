/*
 * Screen for sending a reminder from two text inputs: onCreate inflates the layout, wires the
 * cancel and send buttons, then builds an SPRepReminderPresenter from the "bpdto" extra and starts
 * it. The ActivityView methods post each view change through runOnUiThread, so the presenter may
 * call them from any thread. Cancel and back both reopen BPStepsActivity with the incoming extras
 * and then close this screen.
 */
package com.garvenex.v2.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import com.garvenex.android.R
import com.garvenex.v2.widget.GarvenexEditText
import unnamed.ActivityView
import unnamed.BaseActivity
import unnamed.BusinessProfile
import unnamed.SPRepReminderPresenter
import unnamed.ViewIds2
import unnamed.GarveNexUtils

class SPRepReminderActivity : BaseActivity(), ActivityView {

    /**
     * Assigned only in initPresenter; the send listener reads it, which works because clicks
     * arrive only after onCreate has finished.
     */
    lateinit var presenter: SPRepReminderPresenter

    override fun showMessage(message: String?) {
        runOnUiThread {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Marks the secondary input with the empty-field error message.
     */
    override fun showLoading() {
        runOnUiThread {
            findViewById<GarvenexEditText>(ViewIds2.reminderSecondaryInput)!!
                    .setError(getString(R.string.msg_error_empty_field))
        }
    }

    override fun hideBlockingOverlay() {
        runOnUiThread {
            // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
            findViewById<View>(ViewIds2.progressOverlay)!!.visibility = View.GONE
        }
    }

    override fun showBlockingOverlay() {
        runOnUiThread {
            findViewById<View>(ViewIds2.progressOverlay)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Marks the primary input with the same empty-field error message.
     */
    override fun hideLoading() {
        runOnUiThread {
            findViewById<GarvenexEditText>(ViewIds2.reminderPrimaryInput)!!
                    .setError(getString(R.string.msg_error_empty_field))
        }
    }

    fun cancel() {
        navigateToBpSteps()
        finish()
    }

    fun navigateToBpSteps() {
        // Extras are read before the local intent below shadows the activity's intent; "salesDto"
        // must be present or the !! throws, while "bpdto" may be null.
        val bp = intent.getParcelableExtra<BusinessProfile>("salesDto")!!
        val bpDto = intent.getParcelableExtra<BusinessProfile?>("bpdto")
        val transferStatus = intent.getStringExtra("filter_transfer_status")

        val intent = Intent(this, BPStepsActivity::class.java)
        // CLEAR_TOP reuses a BPStepsActivity already in the task and removes the activities above
        // it instead of stacking a new copy.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("salesDto", bp)
        intent.putExtra("bpdto", bpDto)
        intent.putExtra("filter_transfer_status", transferStatus)
        startActivity(intent)
    }

    override fun finish() {
        super.finish()
        // Runs on every finish, including the one from cancel, so leaving this screen always uses
        // this slide transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_rigth)
    }

    fun initPresenter() {
        // Unlike navigateToBpSteps, this requires "bpdto" to be non-null.
        val profile = intent.getParcelableExtra<BusinessProfile>("bpdto")!!
        presenter = SPRepReminderPresenter(this, profile)
        presenter.start()
    }

    fun setupViews() {
        val overlay = findViewById<ViewGroup>(ViewIds2.progressOverlay)
        GarveNexUtils.tintChildProgressBars(overlay, R.color.pink)
        findViewById<AppCompatButton>(ViewIds2.reminderCancelButton)!!.setOnClickListener { cancel() }
        findViewById<AppCompatButton>(ViewIds2.reminderSendButton)!!.setOnClickListener {
            GarveNexUtils.hideKeyboard(this)
            // Both inputs are read as plain strings at click time; empty text is passed to the
            // presenter unchanged.
            presenter.sendReminder(findViewById<GarvenexEditText>(ViewIds2.reminderPrimaryInput)!!.text.toString(),
                    findViewById<GarvenexEditText>(ViewIds2.reminderSecondaryInput)!!.text.toString())
        }
    }

    override fun onBackPressed() {
        cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_representative_reminder)
        // Views are wired before the presenter exists, which works only because their listeners
        // run later.
        setupViews()
        initPresenter()
    }
}
