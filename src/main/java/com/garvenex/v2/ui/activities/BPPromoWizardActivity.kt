/*
 * Runs a promo editor in one of two modes, chosen by the integer "type" extra: 4 starts a stepped
 * flow under PromoPresenter, and 6 or 74 opens a single promo form under PromoWizardPresenter. The
 * presenter reports back through the PromoScreen callbacks, and most of them post their view
 * changes with runOnUiThread. A ViewPager shows the pages, and its current position decides
 * whether Done advances, posts an event-bus page event, or submits a form. The presenter is
 * assigned only in the two setup branches, and onDestroy expects it to exist. The result goes back
 * to the caller as RESULT_OK with a "promoDto" or "bpdto" extra.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.garvenex.android.R
import com.garvenex.v2.ui.fragments.BPPromoStepFragment
import kotlinx.android.synthetic.main.activity_bppromo_wizard.*
import unnamed.BaseActivity
import unnamed.BusinessProfile
import unnamed.BusinessProfileDialogs
import unnamed.EventBusHolder
import unnamed.BPPromoRemoteDTO
import unnamed.FragmentListAdapter
import unnamed.LegacyLineDetails
import unnamed.PromoFormFragment
import unnamed.PromoPresenter
import unnamed.PromoScreen
import unnamed.PromoWizardPresenter
import unnamed.ResourceUtils
import unnamed.GarveNexUtils
import unnamed.WizardPresenter
import unnamed.gone
import unnamed.show

class BPPromoWizardActivity : BaseActivity(), PromoScreen, PromoFormFragment.Listener, View.OnClickListener {

    private lateinit var presenter: WizardPresenter
    private var fragmentAdapter: FragmentListAdapter? = null
    private var menuItem: MenuItem? = null
    private var promoType = 0
    /**
     * True only in single-form mode; it makes Done and moveToNext act on the current form instead
     * of stepping through pages.
     */
    private var doneOnNext: Boolean = false

    private fun setupViews() {
        GarveNexUtils.tintChildProgressBars(bp_promo_loading as ViewGroup, R.color.aquamarine)
        setSupportActionBar(toolbar_bp_promo_wizard)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // A missing "type" extra gives -1, which matches neither branch, so no presenter is
        // created.
        promoType = intent.getIntExtra("type", -1)
        when (promoType) {
            4 -> {
                setupEditMode()
            }
            6,
            74 -> {
                setupPromoWizard()
            }
        }
    }

    override fun moveToNext() {
        if (doneOnNext) {
            presenter.done()
            return
        }
        // In the four-page layout, position 1 is the new-user form and position 3 is the
        // recurring-user form; other positions do nothing here.
        when (pager_bp_promo_wizard?.currentItem) {
            1 -> {
                advancePage(true)
            }
            3 -> {
                presenter.done()
            }
        }
    }

    /**
     * Picks the form variant from the promo's wfPromoType: "new" gives form 45 and "rec" gives
     * form 74. Anything else, including a null promo, gives form 84 with no image, fades on and
     * the menu enabled.
     */
    private fun setupPromoWizard() {
        doneOnNext = true
        val promo: BPPromoRemoteDTO? = intent.getParcelableExtra("promoDto")
        val formType: Int
        val menuEnabled: Boolean
        val imageResource: Int
        val fades: Boolean
        var deleteVisible = false

        when (promo?.wfPromoType ?: "") {
            "new" -> {
                formType = 45
                menuEnabled = false
                imageResource = R.drawable.ic_promo_1
                fades = false
                btn_delete_bp_promo_wizard!!.visibility = View.GONE
            }
            "rec" -> {
                formType = 74
                menuEnabled = false
                imageResource = R.drawable.ic_promo_2
                fades = false
                btn_delete_bp_promo_wizard!!.visibility = View.GONE
            }
            else -> {
                formType = 84
                imageResource = -1
                menuEnabled = true
                fades = true
                // The delete button is shown only for an existing promo, one that carries an id.
                deleteVisible = promo?.id != null
                btn_delete_bp_promo_wizard!!.visibility = if (deleteVisible) View.VISIBLE else View.GONE
            }
        }

        val backplate: BusinessProfile? = intent.getParcelableExtra("bpdto")
        val toolbartitle = getString(R.string.lbl_promo_details)

        val tabs = arrayListOf<Fragment>().also {
            // The single page must be a PromoFormFragment, because submitCurrentFragment casts the
            // current page to that type; the "bpdto" extra is required here.
            it.add(PromoFormFragment.newInstance(formType, promo, imageResource, fades, backplate!!, toolbartitle))
        }

        btn_done_bp_promo_wizard.setText(R.string.btn_done)

        // The menu visibility is applied after a 200 ms delay and does nothing while menuItem is
        // null.
        Handler().postDelayed({ menuItem?.isVisible = menuEnabled }, 200)

        setFragments(tabs)

        // setFragments runs immediately when called on the UI thread, so tabs[0] is already the
        // adapter's only page.
        updateToolbarTitle(tabs[0])

        presenter = PromoWizardPresenter(this, backplate, promo)
        presenter.run()
    }

    private fun setupEditMode() {
        btn_delete_bp_promo_wizard?.visibility = View.GONE

        // Edit mode needs the "bpdto" extra, and the !! throws if it is absent.
        val backplate: BusinessProfile = intent.getParcelableExtra("bpdto")!!
        presenter = PromoPresenter(this, backplate)
        presenter.run()
    }

    private fun setupClickListeners() {
        btn_cancel_bp_promo_wizard.setOnClickListener(this)
        btn_done_bp_promo_wizard.setOnClickListener(this)
        btn_delete_bp_promo_wizard.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_cancel_bp_promo_wizard -> {
                when (promoType) {

                    6,
                    74 -> {
                        onBackPressed()
                    }
                    4 -> {
                        // In stepped mode, Cancel steps back one page and only leaves the screen
                        // from page 0.
                        when (val current = pager_bp_promo_wizard?.currentItem) {
                            0 -> onBackPressed()
                            else -> if (current != null) pager_bp_promo_wizard?.currentItem = current - 1
                        }
                    }
                }
            }
            R.id.btn_done_bp_promo_wizard -> {
                // In single-form mode, Done submits the form directly; otherwise it goes through
                // advanceOrSubmit, which steps pages or asks the form page to act.
                if (doneOnNext) {
                    submitCurrentFragment()
                } else {
                    advanceOrSubmit()
                }
            }
            R.id.btn_delete_bp_promo_wizard -> {
                // Deletion only happens after the user confirms in the yes/no dialog; the "no"
                // action is null, so declining just closes it.
                GarveNexUtils.showYesNoDialog(context, getString(R.string.btn_delete), getString(R.string.lbl_delete_promo_confirmation_title),
                        R.drawable.dialog_header_background_blue, View.OnClickListener {
                    presenter.delete()
                }, null)
            }
        }
    }

    override fun setEditPermission(canEdit: Boolean) {
        // Passing true leaves the screen unchanged. Passing false switches it to read-only by
        // showing the no-permission notice, hiding Cancel and Done, and offering the up arrow as
        // the way out.
        if (!canEdit) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            lay_promo_form_no_edit_permission.show()
            btn_cancel_bp_promo_wizard.gone()
            btn_done_bp_promo_wizard.gone()
        }
    }

    override fun setButtonsEnabled(enabled: Boolean) {
        // These callbacks are posted through runOnUiThread, so callers on any thread can use them.
        runOnUiThread { applyButtonsEnabled(enabled) }
    }

    private fun applyButtonsEnabled(enabled: Boolean) {
        btn_done_bp_promo_wizard?.isEnabled = enabled
        btn_delete_bp_promo_wizard?.isEnabled = enabled
    }

    override fun showError(throwable: Throwable) {
        runOnUiThread { applyError(throwable) }
    }

    private fun applyError(throwable: Throwable) {
        // The error dialog appears only when the launching intent carried a "bpdto" extra.
        intent.getParcelableExtra<BusinessProfile>("bpdto")?.let {
            BusinessProfileDialogs.Companion().showErrorDialog(this, throwable, vw_root_bp_promo_wizard, ResourceUtils.getString(R.string.coupon), it)
        }
    }

    override fun showLoading() {
        runOnUiThread { applyShowLoading() }
    }

    private fun applyShowLoading() {
        bp_promo_loading.show()
    }

    override fun hideLoading() {
        runOnUiThread { applyHideLoading() }
    }

    private fun applyHideLoading() {
        bp_promo_loading.gone()
    }

    override fun setDeleteVisible(deleteVisible: Boolean) {
        btn_delete_bp_promo_wizard.visibility = if (deleteVisible) View.VISIBLE else View.GONE
    }

    override fun showMessage(message: String) {
        showSnackbar(vw_root_bp_promo_wizard, message)
    }

    override fun finishWithPromo(promo: BPPromoRemoteDTO?) {
        val data = Intent()
        data.putExtra("promoDto", promo)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun finishWithBpDto(backplate: BusinessProfile?) {
        val data = Intent()
        data.putExtra("bpdto", backplate)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Builds the four-page stepped flow: new-user intro (0), new-user form with type 45 (1),
     * recurring intro (2), and recurring form with type 74 (3). advanceOrSubmit and moveToNext
     * depend on this order.
     */
    override fun configurePromoSteps(newDTO: BPPromoRemoteDTO?, returningDTO: BPPromoRemoteDTO?, backplate: BusinessProfile?) {

        val tabs = arrayListOf<Fragment>()

        tabs.add(BPPromoStepFragment.newInstance(
                R.string.garvenex_promo_new_users, R.string.garvenex_promo_new_users_description,
                R.drawable.ic_promo_1, getString(R.string.lbl_garvenex_promo)))


        val toolbartitle = getString(R.string.lbl_promo_details)

        tabs.add(PromoFormFragment.newInstance(45, newDTO, R.drawable.ic_promo_1, false, backplate!!, toolbartitle))

        tabs.add(BPPromoStepFragment.newInstance(
                R.string.garvenex_promo_recurring_users, R.string.garvenex_promo_recurring_description,
                R.drawable.ic_promo_2, getString(R.string.lbl_garvenex_promo)))


        val toolbartitle1 = getString(R.string.lbl_promo_details)

        tabs.add(PromoFormFragment.newInstance(74, returningDTO, R.drawable.ic_promo_2, false, backplate, toolbartitle1))

        setFragments(tabs)
    }

    private fun setFragments(frags: List<Fragment>) {
        runOnUiThread { setupPager(frags) }
    }

    private fun setupPager(fragments: List<Fragment>) {
        // Each call replaces the adapter with a new one, and each call also adds another
        // page-change listener.
        fragmentAdapter = FragmentListAdapter(supportFragmentManager).also { it.setFragments(fragments) }
        // A limit of 4 keeps every page of the four-page flow in memory, so form input survives
        // moving between pages.
        pager_bp_promo_wizard?.offscreenPageLimit = 4
        pager_bp_promo_wizard?.adapter = fragmentAdapter

        pager_bp_promo_wizard?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    45 -> menuItem?.isVisible = true
                    74 -> menuItem?.isVisible = true
                    else -> menuItem?.isVisible = false
                }

                updateNextButtonText(position)
                updateBackButtonText(position)

                // Every page must carry a "toolbarTitleKey" argument, because updateToolbarTitle
                // throws on a fragment without arguments.
                updateToolbarTitle(fragments[position])
            }
        })
    }

    private fun updateBackButtonText(position: Int) {
        when (promoType) {
            6,
            74 -> {
                btn_cancel_bp_promo_wizard?.setText(R.string.btn_cancel)
            }
            4 -> {
                if (position == 0) {
                    btn_cancel_bp_promo_wizard?.setText(R.string.btn_cancel)
                } else {
                    btn_cancel_bp_promo_wizard?.setText(R.string.btn_previous)
                }
            }
        }
    }

    private fun updateToolbarTitle(fragment: Fragment) {
        val actionBarTitle = fragment.arguments!!.getString("toolbarTitleKey")
        toolbar_bp_promo_wizard?.title = actionBarTitle

    }

    private fun updateNextButtonText(position: Int) {
        val nextText = when (position) {
            // The last page shows Done and every other page shows Next. For example, with 4 pages,
            // position 3 reads Done.
            fragmentAdapter!!.count - 1 -> R.string.btn_done
            else -> R.string.btn_next
        }
        btn_done_bp_promo_wizard!!.setText(nextText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupViews and setupClickListeners, since both use the
        // synthetic view references.
        setContentView(R.layout.activity_bppromo_wizard)
        setupViews()
        setupClickListeners()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    private fun advanceOrSubmit() {
        var advance = false
        // On a form page, Done does not move the pager. It posts a page event tagged with the form
        // type, 45 or 74, and moveToNext later decides whether to advance or finish. Intro pages
        // advance straight away.
        when (pager_bp_promo_wizard?.currentItem) {
            1 -> sendPageEvent(45)
            3 -> sendPageEvent(74)
            else -> advance = true
        }
        advancePage(advance)
    }

    private fun sendPageEvent(index: Int) {
        val b = LegacyLineDetails()
        // The page event uses code 147 and carries the form type in index.
        b.code = 147
        b.index = index
        EventBusHolder.getInstance().post(b)
    }

    private fun advancePage(advance: Boolean) {
        // A pager that is not available counts as page 0.
        val index = pager_bp_promo_wizard?.currentItem ?: 0
        if (advance && index < fragmentAdapter!!.count) {
            pager_bp_promo_wizard?.currentItem = index + 1
        }
    }

    private fun submitCurrentFragment() {
        // This is used only in single-form mode, where the current page is the PromoFormFragment
        // built in setupPromoWizard.
        val currentPosition = pager_bp_promo_wizard?.currentItem
        (fragmentAdapter!!.getItem(currentPosition!!) as PromoFormFragment).submitPromo()
    }
}
