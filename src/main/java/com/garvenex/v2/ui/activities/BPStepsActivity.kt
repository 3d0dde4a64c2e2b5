/*
 * Shows a business profile's list of process steps and acts as the view for a presenter. The
 * presenter makes the decisions, while this activity renders state, launches sub-screens and
 * forwards clicks and results. One mutable list of steps is shared by the adapter and the
 * presenter, so changes made through the presenter's reference show up once refreshSteps notifies
 * the adapter. onCreate must inflate the layout before setUp reads views and creates the
 * presenter, and only then are click listeners bound. Each sub-screen is started with a fixed
 * request code, and onActivityResult maps that code back to a presenter callback.
 */
package com.garvenex.v2.ui.activities

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvenex.android.R
import kotlinx.android.synthetic.main.activity_bussines_profile_steps.*
import unnamed.BPStepsAdapter
import unnamed.BPStepsPresenter
import unnamed.BusinessProfilePresenter2
import unnamed.AppView
import unnamed.BaseActivity
import unnamed.CustomDialog
import unnamed.BusinessProfile
import androidx.core.content.ContextCompat
import unnamed.DialogButtonType
import unnamed.PermissionRequest
import unnamed.MaterializeResponse
import unnamed.ProcessStep
import unnamed.RepresentativeDTO
import unnamed.ResourceUtils
import unnamed.Person
import unnamed.SubscriptionPlan
import unnamed.GarveNexUtils
import unnamed.GarvenexDialogData
import unnamed.GarvenexDialogFragment

class BPStepsActivity : BaseActivity(), AppView, BPStepsAdapter.Listener, View.OnClickListener {

    /**
     * lateinit: assigned in setUp during onCreate, while onResume, onDestroy and the click
     * handlers use it, so they all rely on setUp having run first.
     */
    lateinit var presenter: BPStepsPresenter
    /**
     * The same list instance is passed to the adapter on the next line and to the presenter in
     * setUp, and it is never reassigned.
     */
    private val items: MutableList<ProcessStep> = mutableListOf()
    private val adapter: BPStepsAdapter = BPStepsAdapter(items, this)

    fun setUp(){
        GarveNexUtils.tintChildProgressBars(progress_overlay as ViewGroup, R.color.settings_color)
        // Both extras are read as BusinessProfile and are null when absent, and the filter status
        // string is also null if the caller did not set it.
        val bpDto = intent.getParcelableExtra<BusinessProfile>("bpdto")
        val salesDto = intent.getParcelableExtra<BusinessProfile>("salesDto")
        val filterStatus = intent.getStringExtra("filter_transfer_status")
        // Only a change to checked reaches the presenter. Disabling the checkbox right after means
        // the user cannot uncheck it, so the presenter hears of acceptance once until
        // setTosAccepted(false) enables it again.
        check_tos_bp_steps.setListener { checked ->
            if (checked) {
                presenter.onTosAccepted()
                check_tos_bp_steps.isEnabled = false
            }
        }
        // The adapter is attached before the presenter is created and started, so whatever start
        // puts into items can be shown as soon as refreshSteps runs.
        recycler.setLayoutManager(LinearLayoutManager(getContext()))
        recycler.setAdapter(adapter)

        presenter= BusinessProfilePresenter2(this,items,bpDto, salesDto)
        presenter.setFilterTransferStatus(filterStatus)
        presenter.start()
    }

    fun bindClickListeners() {
        btn_bp_delete.setOnClickListener(this)
        btn_bp_cancel_steps.setOnClickListener(this)
        btn_bp_start_steps.setOnClickListener(this)
        lay_accept_tos_steps.setOnClickListener(this)
        btn_sp_exit.setOnClickListener(this)
        btn_sp_transfer.setOnClickListener(this)
        btn_sp_send_reminder.setOnClickListener(this)
    }

    /**
     * The view callbacks wrap their UI work in runOnUiThread so the presenter may call them from a
     * background thread. When already on the main thread, the block runs immediately.
     */
    override fun showLoading() {
        runOnUiThread { progress_overlay.visibility = View.VISIBLE }
    }

    override fun hideLoading() {
        runOnUiThread { progress_overlay.visibility = View.GONE }
    }

    override fun showTransferActions() {
        runOnUiThread {
            lay_sp_actions.visibility = View.VISIBLE
            btn_sp_transfer.setTextColor(ContextCompat.getColor(this, R.color.pink))
            btn_sp_send_reminder.visibility = View.GONE
        }
    }

    /**
     * The TOS controls and the delete button are toggled as opposites: while acceptance is shown
     * the delete button is GONE, and hiding acceptance shows it.
     */
    override fun hideTosAcceptance() {
        runOnUiThread {
            lay_accept_tos_steps.visibility = View.GONE
            check_tos_bp_steps.visibility = View.GONE
            btn_bp_delete.visibility = View.VISIBLE
        }
    }

    override fun showTosAcceptance() {
        runOnUiThread {
            lay_accept_tos_steps.visibility = View.VISIBLE
            check_tos_bp_steps.visibility = View.VISIBLE
            btn_bp_delete.visibility = View.GONE
        }
    }


    override fun setDeleteButtonVisible(value: Boolean) {
        // INVISIBLE, unlike the GONE used elsewhere, keeps the button's space in the layout so
        // nearby views do not shift.
        runOnUiThread { btn_bp_delete.visibility = if (value) View.VISIBLE else View.INVISIBLE }

    }

    override fun openCreateLocations(bpDTO: BusinessProfile) {
        // The create-locations screen opens only if either fine or coarse location is granted;
        // with neither, the user is asked for them instead.
        if(!checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            && !checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)){
            handlePermissionResult(PermissionRequest.forLocation("location_request_nearby"))
        } else{
            // Request code 2 comes back through the 1, 2 branch of onActivityResult, which passes
            // the returned profile to the presenter.
            val intent = Intent(this, BPCreateLocationsActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("bpdto", bpDTO)
            intent.putExtra("step_mode", true)
            startActivityForResult(intent, 2)
        }
    }

    override fun openGeneralInfo(bpDTO: BusinessProfile) {
        runOnUiThread {
            val intent = Intent(this, BPGeneralActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("bpdto", bpDTO)
            startActivity(intent)
        }
    }
    override fun openBusinessForm(bpdto: BusinessProfile, checkBpDto: BusinessProfile?) {
        launchWithDtos(BPFormActivity::class.java, 1, bpdto, checkBpDto)
    }
    override fun openCreditCardForm(bpdto: BusinessProfile, checkBpDto: BusinessProfile?) {
        launchWithDtos(BPCreditCardFormActivity::class.java, 6, bpdto, checkBpDto,true)
    }

    /**
     * Shared launcher for the form screens. The profile goes under "bpdto" and the second profile
     * under "salesDto", and both may be null. The "steps" flag is added only when isSteps is true,
     * which in this class happens only for the credit card form (request code 6).
     */
    fun launchWithDtos(cls: Class<*>, requestCode: Int, bpdto: BusinessProfile?, checkBpDto1: BusinessProfile?,isSteps:Boolean = false) {
        val intent = Intent(this, cls)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

        intent.putExtra("bpdto", bpdto)
        intent.putExtra("salesDto", checkBpDto1)
        if(isSteps){
            intent.putExtra("steps", true)
        }

        startActivityForResult(intent, requestCode)
    }

    override fun openProducts(pos: Int, type: Int, dto: BusinessProfile) {
        val intent = Intent(this, BPProductsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("type", type)
        intent.putExtra("bpdto", dto)
        intent.putExtra("status_bar_color_key", R.color.cyan_dark)
        intent.putExtra("toolbar_color_key", R.color.aquamarine)
        // The request code is the caller's pos, so the result is routed to whichever
        // onActivityResult branch matches that number, if any. For example, a pos of 5 would reach
        // onPromoWizardResult.
        startActivityForResult(intent, pos)
    }

    override fun refreshSteps() {
        runOnUiThread { adapter.notifyDataSetChanged() }
    }

    override fun showMessage(message: String) {
        runOnUiThread { Toast.makeText(this, message, Toast.LENGTH_LONG).show() }

    }

    override fun setHeaderTitle(title: String) {
        runOnUiThread { tv_title.text = title }

    }

    override fun hideBpActions() {
        runOnUiThread { lay_bp_actions.visibility = View.INVISIBLE }
    }

    override fun showTransactionFailed() {
        runOnUiThread {
            val data = GarvenexDialogData(
                ResourceUtils.getString(R.string.msg_transaction_failed),
                DialogButtonType.YES,
                R.drawable.ic_close_red,
                ResourceUtils.getString(R.string.lbl_transaction_failed),
                null,
                getString(R.string.btn_done)
            )
            GarvenexDialogFragment.newInstance(data)
                .show(supportFragmentManager, "GarvenexDialogFragment")
        }
    }

    override fun openPromoWizard(bpdto: BusinessProfile) {
        val intent = Intent(this, BPPromoWizardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("bpdto", bpdto)
        intent.putExtra("type", 4)
        startActivityForResult(intent, 5)
    }

    /**
     * Returns the profile to the caller under "bpdto" with RESULT_OK and closes this screen.
     */
    override fun finishWithResult(bpDTO: BusinessProfile) {
        val data = Intent()
        data.putExtra("bpdto", bpDTO)
        setResult(RESULT_OK, data)
        finish()
    }

    override fun openPaymentDetail(item: MaterializeResponse?, bpdto: BusinessProfile) {
        val intent = Intent(getContext(), BPPaymentDetailActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("item", item)
        intent.putExtra("bpdto", bpdto)
        startActivityForResult(intent, 1526)
    }

    override fun openRepresentative(r: RepresentativeDTO?) {
        val intent = Intent(this, RepresentativeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("status_bar_color_key", R.color.tangerine_dark)
        intent.putExtra("toolbar_color_key", R.color.tangerine)
        intent.putExtra("representative", r)
        // Request code 7516 maps to the branch that reads a Person under "item", and it acts only
        // on RESULT_OK.
        startActivityForResult(intent, 7516)
    }

    /**
     * Both arguments are resource IDs; the color ID is resolved to an actual color through
     * ContextCompat.
     */
    override fun setStartButton(textRes: Int, colorRes: Int) {
        runOnUiThread {
            btn_bp_start_steps.setText(textRes)
            btn_bp_start_steps.setTextColor(ContextCompat.getColor(this, colorRes))
        }
    }

    override fun openUrl(url: String) {
        runOnUiThread {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("url", url)
            startActivity(intent)
        }
    }

    override fun showSpActions() {
        runOnUiThread { lay_sp_actions.visibility = View.VISIBLE }

    }

    /**
     * Checked always means disabled here, so a restored acceptance cannot be undone from the UI,
     * while passing false unchecks the box and re-enables it.
     */
    override fun setTosAccepted(value: Boolean) {
        runOnUiThread {
            check_tos_bp_steps.isChecked = value
            check_tos_bp_steps.isEnabled = !value
        }
    }

    override fun enableActionButtons(value: Boolean) {
        runOnUiThread {
            btn_bp_cancel_steps.isEnabled = value
            btn_bp_delete.isEnabled = value
            btn_bp_start_steps.isEnabled = value
        }

    }

    /**
     * Reads the checkbox state directly, without runOnUiThread.
     */
    override fun isTosAccepted(): Boolean {
        return check_tos_bp_steps.isChecked
    }

    override fun onNoticeHidden(promo: ProcessStep) {
        presenter.onNoticeHidden(promo)
    }

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume, including every time the user returns from one of the
        // sub-screens started here.
        presenter.onResume()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_bp_delete -> {
                val dialog = CustomDialog.Builder(getContext())
                    .setTitle(getString(R.string.msg_do_you_want_to_delete_this_bp))
                    .setMessage(getString(R.string.lbl_delete_bp_confirmation_desc))
                    .setPositiveButtonText(getString(R.string.btn_yes))
                    .setNegativeButtonText(getString(R.string.btn_no))
                    .setHeaderBackground(R.drawable.dialog_header_background_blue).build()

                // Deletion is handed to the presenter, and the dialog is dismissed whether the
                // user confirms or declines.
                dialog.setOnPositiveClickListener {
                    presenter.deleteBusinessProfile()
                    dialog.dismiss()
                }
                dialog.setOnNegativeClickListener { dialog.dismiss() }
            }
            R.id.btn_bp_cancel_steps -> {
                // Cancel behaves exactly like the back button.
                onBackPressed()
            }
            R.id.btn_bp_start_steps -> {
                presenter.onStartStepsClick()
            }
            R.id.lay_accept_tos_steps -> {
                presenter.onAcceptTosClick()
            }

            R.id.btn_sp_exit -> {
                presenter.onExitClick()
            }

            R.id.btn_sp_transfer -> {
                presenter.onTransferClick()
            }

            R.id.btn_sp_send_reminder -> {
                presenter.onSendReminderClick()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bussines_profile_steps)

        setUp()
        bindClickListeners()
    }

    /**
     * The branches check different things. For 1526, 1 and 2, resultCode is ignored and the method
     * returns only when data is null. For 3, 4 and 7516, RESULT_OK is required, but a null payload
     * is passed on if data is missing. For 5 and 6, the presenter is notified whatever the
     * outcome.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1526 -> if (data == null) return else {
                // A missing "result" extra is read as false.
                val cancel = data.getBooleanExtra("result", false)
                presenter.onPaymentDetailResult(cancel)
            }
            3, 4 -> if (resultCode == RESULT_OK) {
                val plan = data?.getParcelableArrayListExtra<SubscriptionPlan>("plan")
                presenter.onPlanSelected(plan)
            }

            1, 2 -> {
                if (data == null) return else {
                    val bpdto = data.getParcelableExtra<BusinessProfile>("bpdto")
                    presenter.onBpDtoUpdated(bpdto)
                }
            }
            5 -> presenter.onPromoWizardResult()
            6 -> presenter.onCreditCardResult()
            7516 -> if (resultCode == RESULT_OK) {
                val user = data?.getParcelableExtra<Person>("item")
                presenter.onRepresentativeSelected(user)
            }
        }
    }

    /**
     * This read happens before the local intent below shadows the property, so it is the filter
     * status this activity was started with, forwarded unchanged.
     */
    override fun showSpReminder(bpdto: BusinessProfile, checkBpDto1: BusinessProfile?) {
        val spTransferStatus = intent.getStringExtra("filter_transfer_status")
        val intent = Intent(this, SPRepReminderActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("bpdto", bpdto)
        intent.putExtra("salesDto", checkBpDto1)
        intent.putExtra("filter_transfer_status", spTransferStatus)
        startActivity(intent)
        // The reminder screen replaces this one: finish removes this activity from the back stack,
        // and the slide transition is applied after finish.
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onDestroy() {
        // The presenter is released before the superclass tears down the activity.
        presenter.onDestroy()
        super.onDestroy()
    }

    companion object
}
