/*
 * Shows and manages a business profile's payout connections to PayPal and Stripe. The screen reads
 * the profile from the launching intent and hands it to an SPPayoutPresenter, which decides state
 * and calls back through the PayoutView methods to change widgets. A BpDetailViewModel, keyed by
 * the profile id, fetches Stripe onboarding details and reloads Stripe state through LiveData
 * observed here. PayPal sign-in, profile editing and the Stripe console run in other activities.
 * Their results come back through onActivityResult, or through the AppPreferences.isRefreshStripe
 * flag checked in onResume.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garvenex.android.R
import unnamed.AppPreferences
import unnamed.BaseActivity
import unnamed.BpDetailViewModel
import unnamed.BusinessProfile as BpDto
import unnamed.PaypalWarningDialog
import unnamed.PayoutView
import unnamed.Resource
import unnamed.ResourceUtils
import unnamed.SPPayoutPresenter
import unnamed.StripeSuccessDialog
import unnamed.StripeWarningDialogFragment as StripeWarningDialog
import unnamed.ViewModelFactoryImpl
import unnamed.GarveNexUtils
import unnamed.show

internal class SPPayoutActivity : BaseActivity(), PayoutView, StripeWarningDialog.StripeWarningListener {

    /**
     * Reads the "bpdto" extra on first access and keeps that same value afterwards. It is null
     * when the intent lacks the extra.
     */
    private val bpDtoLazy = lazy {
        intent?.getParcelableExtra("bpdto") as BpDto?
    }
    private val bpDto: BpDto? by bpDtoLazy
    /**
     * Defaults to false when the extra or the intent is missing. It controls whether the Stripe
     * button, order text, warning icon and menu can be shown at all.
     */
    private val showStripeButtonLazy = lazy { intent?.getBooleanExtra("isShowStripeButton", false) ?: false }
    private val showStripeButton: Boolean by showStripeButtonLazy

    /**
     * The factory builds the view model from the profile's id, so the profile extra is read before
     * the view model exists.
     */
    private val payoutViewModelLazy = viewModels<BpDetailViewModel> {
        ViewModelFactoryImpl { this.bpDto?.let { BpDetailViewModel(it.id) } }
    }
    private val payoutViewModel by payoutViewModelLazy

    private lateinit var presenter: SPPayoutPresenter

    /**
     * The order matters: click listeners set in setupViews reach the presenter only when clicked,
     * and the observers reach it when data arrives. Both happen after initPresenter has assigned
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sp_payout)
        setupViews()
        initPresenter()
        observeViewModel()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // openStripeConsole sets this flag before leaving for the browser. Clearing it first makes
        // the Stripe reload happen once per return rather than on every resume.
        val isRefreshStripe = AppPreferences.isRefreshStripe
        if (isRefreshStripe) {
            AppPreferences.isRefreshStripe = false
            payoutViewModel.removeBp()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results other than RESULT_OK are ignored for every request code.
        if (Activity.RESULT_OK == resultCode) {
            // 8880 is the code openPaypalActivity uses. A result without a "code" extra forwards
            // nothing.
            if (8880 == requestCode) {
                val code = data?.getStringExtra("code")
                code?.let {
                    presenter.onPaypalCodeReceived(it)
                }
            }

            // 9991 is the code openBpForm uses. The presenter is refreshed even when the form
            // returns no updated profile.
            if (9991 == requestCode) {
                val updatedBpDto = data?.getParcelableExtra<BpDto>("bpdto")
                updatedBpDto?.let {
                    presenter.updateBpDto(it)
                }
                presenter.refresh()
            }

            // For requests made with code 145, the Stripe state is reloaded only if the presenter
            // still reports Stripe as not connected.
            if (145 == requestCode) {
                if (!presenter.isStripeConnected()) {
                    payoutViewModel.removeBp()
                }
            }
        }
    }

    override fun showLoading() {
        findViewById<View>(R.id.sp_payout_profs_loading)!!.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<View>(R.id.sp_payout_profs_loading)!!.visibility = View.GONE
    }

    override fun showMessage(message: String?) {
        showSnackbar(findViewById<ConstraintLayout>(R.id.vw_coordinator_layout), message)
    }

    override fun showPaypalWarning() {
        findViewById<ImageButton>(R.id.img_vw_paypal_warning)!!.visibility = View.VISIBLE
    }

    override fun hidePaypalWarning() {
        findViewById<ImageButton>(R.id.img_vw_paypal_warning)!!.visibility = View.GONE
    }

    /**
     * The PayPal warning icon is made visible here as well, next to the menu button that allows
     * disconnecting.
     */
    override fun showPaypalConnected() {
        findViewById<Button>(R.id.btn_connect_paypal)!!.setText(R.string.lbl_sp_payout_paypal_connected)
        findViewById<ImageButton>(R.id.img_vw_paypal_warning)!!.visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.btn_paypal_menu)!!.visibility = View.VISIBLE
    }

    /**
     * Widget changes are posted to the UI thread, so the presenter may call this from another
     * thread.
     */
    override fun onPaypalDisconnected() {
        runOnUiThread {
            resetPaypalState()
        }
    }

    override fun openPaypalActivity() {
        val i = Intent(this, PayPalActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivityForResult(i, 8880)
    }

    /**
     * The second assignment overrides the first, so the icon ends up visible only when
     * showStripeButton is true.
     */
    override fun showStripeWarning() {
        findViewById<ImageButton>(R.id.img_vw_stripe_warning)!!.visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.img_vw_stripe_warning)!!.visibility = if (showStripeButton) View.VISIBLE else View.GONE
    }

    override fun hideStripeWarning() {
        findViewById<ImageButton>(R.id.img_vw_stripe_warning)!!.visibility = View.GONE
    }

    /**
     * As in showStripeWarning, the visibility set after show() decides the result: the menu stays
     * hidden when showStripeButton is false.
     */
    override fun showStripeMenuState() {
        findViewById<ImageButton>(R.id.btn_stripe_menu)!!.show()
        findViewById<ImageButton>(R.id.btn_stripe_menu)!!.visibility = if (showStripeButton) View.VISIBLE else View.GONE
        findViewById<Button>(R.id.btn_sp_payout_connect_stripe)!!.text = ResourceUtils.getString(R.string.stripe_connected)
    }

    override fun showStripeConnectedState() {
        findViewById<RelativeLayout>(R.id.rl_circle)!!.background = ContextCompat.getDrawable(this, R.drawable.shape_full_circle_azure)
        findViewById<ImageView>(R.id.img_vw_sp_payout)!!.setImageResource(R.drawable.ic_sp_link_chain)
        findViewById<TextView>(R.id.tv_profile_title)!!.setText(R.string.lbl_sp_payout_account_connected)
        findViewById<TextView>(R.id.txt_vw_sp_profile_info)!!.visibility = View.GONE
        findViewById<ImageButton>(R.id.btn_stripe_menu)!!.show()
        findViewById<ImageButton>(R.id.btn_stripe_menu)!!.visibility = if (showStripeButton) View.VISIBLE else View.GONE
        findViewById<Button>(R.id.btn_sp_payout_connect_stripe)!!.text = ResourceUtils.getString(R.string.stripe_connected)
    }

    /**
     * Disables the profile, PayPal and Stripe buttons until the profile is complete.
     * hideProfileRequired re-enables only the PayPal and Stripe buttons and leaves btn_profile as
     * it is.
     */
    override fun showAdditionalInfoRequired() {
        findViewById<TextView>(R.id.txt_vw_profile_info_req)!!.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.img_vw_sp_payout)!!.visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_circle)!!.background = ContextCompat.getDrawable(this, R.drawable.shape_full_circle_aquamarine)
        findViewById<TextView>(R.id.tv_profile_title)!!.setText(R.string.lbl_sp_payout_additional_info_required)
        findViewById<TextView>(R.id.txt_vw_sp_profile_info)!!.setText(R.string.lbl_sp_payout_update_profile)
        findViewById<TextView>(R.id.txt_vw_sp_profile_info)!!.visibility = View.VISIBLE
        findViewById<Button>(R.id.btn_profile)!!.isEnabled = false
        findViewById<Button>(R.id.btn_connect_paypal)!!.isEnabled = false
        findViewById<Button>(R.id.btn_sp_payout_connect_stripe)!!.isEnabled = false
    }

    /**
     * Picks the form by profile type. For example, isSalesProfile = true opens
     * SalesProfileFormActivity, and false opens BPFormActivity. The result comes back to
     * onActivityResult under 9991.
     */
    override fun openBpForm(bpDTO: BpDto) {
        val c = if (bpDTO.isSalesProfile) SalesProfileFormActivity::class.java else BPFormActivity::class.java
        val i = Intent(this, c)
        i.putExtra("bpdto", bpDTO)
        i.putExtra("is_upgrade", true)
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        i.putExtra("status_bar_color_key", R.color.tangerine_dark)
        i.putExtra("toolbar_color_key", R.color.tangerine)
        startActivityForResult(i, 9991)
    }

    override fun hideProfileRequired() {
        findViewById<TextView>(R.id.txt_vw_profile_info_req)!!.visibility = View.GONE
        findViewById<ImageView>(R.id.img_vw_sp_payout)!!.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.img_vw_sp_payout)!!.setImageResource(R.drawable.ic_money)
        findViewById<RelativeLayout>(R.id.rl_circle)!!.background = ContextCompat.getDrawable(this, R.drawable.shape_full_circle_aquamarine)
        findViewById<TextView>(R.id.tv_profile_title)!!.setText(R.string.lbl_sp_payout_profile_complete)
        findViewById<TextView>(R.id.txt_vw_sp_profile_info)!!.setText(R.string.lbl_sp_payout_view_profile)
        findViewById<TextView>(R.id.txt_vw_sp_profile_info)!!.visibility = View.VISIBLE
        findViewById<Button>(R.id.btn_connect_paypal)!!.isEnabled = true
        findViewById<Button>(R.id.btn_sp_payout_connect_stripe)!!.isEnabled = true
        findViewById<Button>(R.id.btn_sp_payout_connect_stripe)!!.text = ResourceUtils.getString(R.string.connect_with_stripe)
    }

    /**
     * Called by the Stripe warning dialog once the user confirms, which opens the console just as
     * the Stripe menu item does.
     */
    override fun onStripeWarningConfirmed() {
        openStripeConsole()
    }

    /**
     * Reads "bpdto" again and requires it with !!, so this screen must be started with that extra;
     * without it, onCreate throws here.
     */
    private fun initPresenter() {
        presenter = SPPayoutPresenter(intent.getParcelableExtra<BpDto>("bpdto")!!, this)
        presenter.load()
    }

    /**
     * When showStripeButton is false, the separator becomes INVISIBLE rather than GONE, so it
     * still takes up layout space.
     */
    private fun setupViews() {
        findViewById<TextView>(R.id.txt_vw_sp_payout_order)!!.visibility =  if (showStripeButton) View.VISIBLE else View.GONE
        findViewById<Button>(R.id.btn_sp_payout_connect_stripe)!!.visibility = if (showStripeButton) View.VISIBLE else View.GONE
        findViewById<View>(R.id.vw_payout_separator_1)!!.visibility = if (showStripeButton) View.VISIBLE else View.INVISIBLE
        val toolbar: Toolbar = findViewById<Toolbar>(R.id.vw_toolbar_sp_payout)!!
        GarveNexUtils.tintChildProgressBars(toolbar, R.color.tangerine)
        setupToolbar()
        findViewById<Button>(R.id.btn_connect_paypal)!!.setOnClickListener { presenter.connectPaypal() }
        findViewById<ImageButton>(R.id.img_vw_paypal_warning)!!.setOnClickListener { showPaypalWarningDialog() }
        findViewById<TextView>(R.id.txt_vw_sp_profile_info)!!.setOnClickListener { presenter.onProfileInfoClick() }
        findViewById<ImageButton>(R.id.btn_paypal_menu)!!.setOnClickListener { showPaypalMenu() }
        findViewById<Button>(R.id.btn_sp_payout_connect_stripe)!!.setOnClickListener { connectStripe() }
        findViewById<ImageButton>(R.id.btn_stripe_menu)!!.setOnClickListener { showStripeMenu() }
        findViewById<ImageButton>(R.id.img_vw_stripe_warning)!!.setOnClickListener { showStripeWarningDialog() }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.vw_toolbar_sp_payout))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        applyToolbarStyle(findViewById<Toolbar>(R.id.vw_toolbar_sp_payout))
    }

    private fun showPaypalWarningDialog() {
        val dialog = PaypalWarningDialog.newInstance(presenter.paypalWarningArgs())
        dialog.show(supportFragmentManager, "PaypalWarningDialog")
    }

    private fun resetPaypalState() {
        findViewById<Button>(R.id.btn_connect_paypal)!!.setText(R.string.lbl_sp_payout_connect_paypal)
        findViewById<ImageButton>(R.id.btn_paypal_menu)!!.visibility = View.GONE
        findViewById<ImageButton>(R.id.img_vw_paypal_warning)!!.visibility = View.GONE
    }

    /**
     * Uses the profile from the launching intent, not one returned by the form, then asks the
     * presenter to refresh.
     */
    private fun refreshPayoutProfile() {
        val updatedBpDto = bpDto

        updatedBpDto?.let {
            presenter.updateBpDto(it)
        }
        presenter.refresh()
    }

    /**
     * Decides in order: if a warning is needed, show it; else if already connected, show the
     * success dialog; else fetch onboarding details. Their Success result opens StripeActivity
     * through the details observer.
     */
    private fun connectStripe() {
        if (presenter.needsStripeWarning()) {
            showStripeWarningDialog()
        } else {
            if (presenter.isStripeConnected()) {
                showStripeConnectedDialog()
            } else {
                payoutViewModel.fetchDetails()
            }
        }
    }

    private fun showStripeConnectedDialog() {
        val dialog = StripeSuccessDialog.newInstance()
        dialog.show(supportFragmentManager, "StripeConnectedDialog")
    }

    private fun showStripeWarningDialog() {
        val dialog = StripeWarningDialog.newInstance(this, presenter.stripeWarningArgs())
        dialog.show(supportFragmentManager, "StripeWarningDialog")
    }

    /**
     * The listener returns false after handling the item, so the click is reported as not
     * consumed.
     */
    private fun showStripeMenu() {
        val themedContext = ContextThemeWrapper(context, R.style.PopupMenu)
        val popup = PopupMenu(themedContext, findViewById<ImageButton>(R.id.btn_stripe_menu))
        popup.menuInflater.inflate(R.menu.payout_stripe_menu, popup.menu)
        popup.show()

        popup.setOnMenuItemClickListener(
                object : PopupMenu.OnMenuItemClickListener {
                    override fun onMenuItemClick(item: MenuItem): Boolean {
                        if (item.itemId == R.id.menu_stripe_console) {
                            openStripeConsole()
                        }
                        return false
                    }
                })
    }

    /**
     * Disconnecting goes through the presenter, which reports back through onPaypalDisconnected.
     */
    private fun showPaypalMenu() {
        val themedContext = ContextThemeWrapper(context, R.style.PopupMenu)
        val popup = PopupMenu(themedContext, findViewById<ImageButton>(R.id.btn_paypal_menu))
        popup.menuInflater.inflate(R.menu.payout_paypal_menu, popup.menu)
        popup.show()
        popup.setOnMenuItemClickListener(
                object : PopupMenu.OnMenuItemClickListener {
                    override fun onMenuItemClick(item: MenuItem): Boolean {
                        if (item.itemId == R.id.menu_disconnect_paypal) {
                            presenter.disconnectPaypal()
                        }
                        return false
                    }
                })
    }

    /**
     * Both observers drive the same loading view that showLoading and hideLoading use. A Failure
     * shows the throwable's message in a snackbar, and that message may be null.
     */
    private fun observeViewModel() {
        payoutViewModel.let {
            it.details.observe(this) { details ->
                when (details) {
                    is Resource.Success -> openStripeActivity(details.element.url)

                    is Resource.Loading -> findViewById<View>(R.id.sp_payout_profs_loading)!!.visibility =
                            if (details.isLoading) View.VISIBLE else View.GONE

                    is Resource.Failure -> showMessage(details.throwable.message)

                    else -> Unit
                }
            }

            // Once the stripe state has been reloaded, the payout profile is refreshed
            it.loading.observe(this) { result ->
                when (result) {
                    is Resource.Success -> refreshPayoutProfile()

                    is Resource.Loading -> findViewById<View>(R.id.sp_payout_profs_loading)!!.visibility =
                            if (result.isLoading) View.VISIBLE else View.GONE

                    is Resource.Failure -> showMessage(result.throwable.message)

                    else -> Unit
                }
            }
        }
    }

    /**
     * The flag is set even when no app can open the link and nothing is started, so the next
     * onResume still reloads Stripe state.
     */
    private fun openStripeConsole() {
        AppPreferences.isRefreshStripe = true
        val url = "https://dashboard.stripe.com/login"
        val stripeIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (stripeIntent.resolveActivity(packageManager) != null) {
            startActivity(stripeIntent)
        }
    }

    /**
     * Receives the URL from a successful details fetch.
     */
    private fun openStripeActivity(url: String) {
        StripeActivity.start(this, url)
    }

}
