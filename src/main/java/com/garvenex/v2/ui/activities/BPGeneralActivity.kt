/*
 * Hosts the business-profile dashboard: a navigation drawer listing the selected profile, its tool
 * and settings menus and the user's other profiles, plus a toolbar menu for bulk selection and
 * payment. BusinessProfilePresenter is built in onCreate and drives the screen by calling this
 * activity's BusinessProfileView methods, which mostly wrap view changes in runOnUiThread. User
 * input flows the other way: drawer clicks, menu items and adapter callbacks are forwarded to the
 * presenter or dispatched by position to other activities. Results from those activities come back
 * through onActivityResult, keyed by request code, and are turned into presenter calls. The
 * products-to-payment chain (codes 25 then 487) runs through several of these steps in turn.
 */
package com.garvenex.v2.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import com.garvenex.android.R
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AccessDeniedFragment
import unnamed.BaseActivity
import unnamed.BpItemViewModel
import unnamed.BpLocationsFragment
import unnamed.BpPromotionsFragment
import unnamed.BranchDTO
import unnamed.BranchOperations
import unnamed.BusinessProfile
import unnamed.BusinessProfilePresenter
import unnamed.BusinessProfileView
import unnamed.ComponentProvider
import unnamed.VersionUtil
import unnamed.DialogButtonType
import unnamed.EventFactory
import unnamed.ImageLoader2
import unnamed.ImageRequest
import unnamed.MaterializeResponse
import unnamed.MenuAdapter
import unnamed.PresenterContract
import unnamed.ProfilesAdapter
import unnamed.ResourceUtils
import unnamed.SelectionState
import unnamed.GarveNexUtils
import unnamed.CustomDialog
import unnamed.GarvenexDialogData
import unnamed.GarvenexDialogFragment
import unnamed.ScreenDTO
import unnamed.hide
import unnamed.show

/**
 * Implements the listener interfaces of its adapters and fragments so each forwards straight into
 * the presenter or into one of the open* launchers below.
 */
class BPGeneralActivity: BaseActivity(), MenuAdapter.MenuActionListener, BusinessProfileView, BpPromotionsFragment.InteractionListener, BpLocationsFragment.OnInteractionListener, ProfilesAdapter.ProfileListener, View.OnClickListener {
    /**
     * Filled by onMenuItemsChanged; MenuAdapter calls back into onMenuAction with the tapped
     * SelectionState.
     */
    var toolsAdapter: MenuAdapter? = null
    var settingsAdapter: MenuAdapter? = null
    var profilesAdapter: ProfilesAdapter? = null
    /**
     * Assigned in initViews during onCreate. onStart, onStop and onDestroy dereference it, so they
     * must not run before onCreate has finished.
     */
    lateinit var presenter: PresenterContract
    var drawerToggle: ActionBarDrawerToggle? = null
    /**
     * Both toolbar items stay null until onCreateOptionsMenu runs, so the ?. calls that touch them
     * before then do nothing.
     */
    var selectAllItem: MenuItem? = null
    var itemTotalItem: MenuItem? = null
    /**
     * Flipped by the select_all menu item and reset to false by resetSelectionMode. It decides
     * whether the item reads as "remove all" or "select all".
     */
    var allSelected = false
    var currentFragment: Fragment? = null
    /**
     * Starts from the launch extra and is forced to true by onFragmentDisplayed. When true, back
     * navigation restarts the home screen instead of closing the drawer or finishing.
     */
    var fromDynamicLink = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bp_general)
        initViews()
    }

    /**
     * Wires the views, drawer and adapters first, then builds and starts the presenter last, so
     * presenter callbacks find every adapter and listener in place.
     */
    fun initViews() {
        GarveNexUtils.tintChildProgressBars(findViewById<View>(R.id.bp_drawer_loading) as ViewGroup, R.color.aquamarine)

        setSupportActionBar(findViewById(R.id.toolbar))

        // All six clickable views share this activity as their listener; onClick tells them apart
        // by view id.
        findViewById<FrameLayout>(R.id.header_clickable_area)!!.setOnClickListener(this)
        findViewById<Button>(R.id.btn_active_pending)!!.setOnClickListener(this)
        findViewById<Button>(R.id.btn_cancel)!!.setOnClickListener(this)
        findViewById<Button>(R.id.btn_pay)!!.setOnClickListener(this)
        findViewById<View>(R.id.vw_create_bp)!!.setOnClickListener(this)
        findViewById<View>(R.id.vw_tac)!!.setOnClickListener(this)


        // Drawer setup
        drawerToggle = ActionBarDrawerToggle(this, findViewById<DrawerLayout>(R.id.drawer_layout), findViewById<Toolbar>(R.id.toolbar), R.string.app_name, R.string.app_name)
        // Registering the toggle as a drawer listener lets the toolbar indicator follow the
        // drawer's slide; syncState then matches the icon to the current open or closed state.
        findViewById<DrawerLayout>(R.id.drawer_layout)!!.addDrawerListener(drawerToggle!!)
        drawerToggle!!.syncState()

        findViewById<DrawerLayout>(R.id.drawer_layout)!!.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerOpened(drawerView: View) {}
            // Every close of the drawer collapses the profile list, so the drawer reopens showing
            // the options rather than the profile list.
            override fun onDrawerClosed(drawerView: View) { resetDrawerState() }
            override fun onDrawerStateChanged(newState: Int) {}
        })

        // RecyclerViews

        toolsAdapter = MenuAdapter(this)
        findViewById<RecyclerView>(R.id.rec_tools)?.adapter = toolsAdapter

        settingsAdapter = MenuAdapter(this)
        findViewById<RecyclerView>(R.id.rec_settings)?.adapter = settingsAdapter

        profilesAdapter = ProfilesAdapter(this)
        findViewById<RecyclerView>(R.id.rec_profiles)?.layoutManager = LinearLayoutManager(getContext())
        findViewById<RecyclerView>(R.id.rec_profiles)?.adapter = profilesAdapter





        setDrawerLocked(false)

        // Initialize Presenter
        val getStartedInner = intent.getParcelableExtra<BusinessProfile>("bpdto")
        fromDynamicLink = intent.getBooleanExtra("fromDynamicLink", false)
        // The presenter gets the screen size as a ScreenDTO. setInitialBp is called before run so
        // run starts from the profile passed in the launch intent, which may be null.
        presenter = BusinessProfilePresenter(this, ScreenDTO(ComponentProvider.getScreenWidth(this), ComponentProvider.getScreenHeight(this)))
        presenter.setInitialBp(getStartedInner)
        presenter.run()
    }

    

    /**
     * Brings the drawer header back to its collapsed form: the profile list and create button
     * hidden, the options group shown and the presenter told. Called both when the drawer closes
     * and when a profile is picked.
     */
    fun resetDrawerState() {
        // Hide the list
        findViewById<View>(R.id.rec_profiles)?.hide()
        // Hide the button
        findViewById<View>(R.id.vw_create_bp)?.hide()

        findViewById<Group>(R.id.bp_options_group)?.show()
        presenter.onProfilesCollapsed()
        // Update chevron
        updateDrawerArrow()

    }

    /**
     * Derives the chevron from the list's visibility instead of a flag, so it stays right
     * whichever path changed the list. GONE shows the down arrow; VISIBLE or INVISIBLE shows the
     * up arrow.
     */
    fun updateDrawerArrow() {
        val isCollapsed = findViewById<RecyclerView>(R.id.rec_profiles)?.visibility == View.GONE
        val iconRes = if (isCollapsed) R.drawable.ic_chevron_down else R.drawable.ic_chevron_up
        ImageLoader2.INSTANCE.loadResource(findViewById<AppCompatImageView>(R.id.img_drawer_arrow), iconRes)
    }

    /**
     * Reuses request code 487, so the payment detail result lands in the same onActivityResult
     * branch as onPaymentResult.
     */
    fun launchPaymentResult(res: MaterializeResponse, bp: BusinessProfile, back: Boolean, planIds: java.util.ArrayList<String>?, branchOps: BranchOperations?) {
        runOnUiThread { BPPaymentDetailActivity.Companion.start(this, res, bp, back, planIds, 487, branchOps) }
    }

    /**
     * A null message falls back to the generic transaction-failed text. The dialog offers a single
     * Done button.
     */
    fun showFailureDialog(message: String?) {
        val data = GarvenexDialogData(
            message ?: ResourceUtils.getString(R.string.msg_transaction_failed),
            DialogButtonType.YES,
            R.drawable.ic_close_red,
            ResourceUtils.getString(R.string.lbl_transaction_failed),
            null,
            getString(R.string.btn_done)
        )
        GarvenexDialogFragment.newInstance(data).show(supportFragmentManager, "GarvenexDialogFragment")
    }

    /**
     * Interprets the "type" returned by the selection or creation screens. For example, type 30
     * with a profile extra selects that profile through the presenter with true. Any other type,
     * including the -1 default, does nothing.
     */
    fun handleResult(type: Int, data: Intent) {
        when (type) {
            50 -> openCreationWizard()
            40 -> onStepsResult(data)
            20 -> finish()
            30 -> {
                val bpdto = data.getParcelableExtra<BusinessProfile>("bpdto")
                if (bpdto != null) {
                    presenter.selectBp(bpdto, true)
                }
            }
        }
    }

    /**
     * Runs the same position dispatch as a drawer tap, then opens the drawer.
     */
    override fun onViewModelOpened(vm: SelectionState) {
        onMenuAction(vm)
        openDrawer()

    }

    /**
     * A null request shows the placeholder directly. Otherwise the image loads into the logo view,
     * and the trailing callback puts the placeholder back.
     */
    override fun onLogoLoaded(m: ImageRequest?) {
        runOnUiThread {
            if (m == null) {
                findViewById<RoundedImageView>(R.id.img_bp_logo)!!.setImageDrawable(
                    ResourceUtils.getDrawable(R.drawable.ic_bp_selection_placeholder)
                )
            }else{
                ImageLoader2.INSTANCE.loadRequestWithCallbacks(findViewById<RoundedImageView>(R.id.img_bp_logo)!!, m, null) {
                    findViewById<RoundedImageView>(R.id.img_bp_logo)!!.setImageDrawable(
                        ResourceUtils.getDrawable(R.drawable.ic_bp_selection_placeholder)
                    )
                }
            }

        }

    }

    override fun showBpInfo(bpName: String, bpRepresentative: String, status: String) {
        runOnUiThread {
            findViewById<AppCompatTextView>(R.id.txt_bp_name)?.text = bpName
            findViewById<AppCompatTextView>(R.id.txt_bp_representative)?.text = bpRepresentative
            findViewById<AppCompatTextView>(R.id.txt_bp_status)?.text = status
        }

    }

    /**
     * Uses GONE, not INVISIBLE, so the header gives up its layout space when hidden.
     */
    override fun onHeaderVisibilityChanged(isVisible: Boolean) {
        runOnUiThread {
            findViewById<ConstraintLayout>(R.id.cl_bp_header)?.visibility =
                if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Replaces both adapters' lists wholesale and redraws them with notifyDataSetChanged; no
     * per-item diff is done.
     */
    override fun onMenuItemsChanged(toolsItems: List<SelectionState>, settingsItems: List<SelectionState>) {
        runOnUiThread {
            toolsAdapter?.let {
                it.setItems(toolsItems)
                it.notifyDataSetChanged()
            }
            settingsAdapter?.let {
                it.setItems(settingsItems)
                it.notifyDataSetChanged()
            }
        }
    }

    /**
     * Each text row decides its own visibility. The title and the message hide when null or empty,
     * but the reason shows whenever it is non-null, even if empty. For example, title "" with
     * reason "" shows only the reason row, which is blank.
     */
    override fun showNotice(colorRes: Int, message: String?, title: String?, reason: String?) {
        runOnUiThread {
            findViewById<LinearLayout>(R.id.vw_notice_container)!!.apply {
                visibility = View.VISIBLE
                setBackgroundColor(ContextCompat.getColor(this@BPGeneralActivity, colorRes))
            }

            findViewById<TextView>(R.id.txt_vw_notice_title)!!.apply {
                visibility = if (!title.isNullOrEmpty()) View.VISIBLE else View.GONE
                setText(title)
            }

            findViewById<TextView>(R.id.txt_vw_notice_reason)!!.apply {
                visibility = if (reason != null) View.VISIBLE else View.GONE
                text = reason ?: ""
            }

            findViewById<TextView>(R.id.txt_vw_notice_message)!!.apply {
                text = message
                visibility = if (!message.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onNoticeHidden() {
        runOnUiThread {
            findViewById<View>(R.id.vw_notice_container)?.hide()
        }
    }

    /**
     * Every call re-reads the launch intent. While it carries product=true, each profile update
     * also starts BPProductsActivity for the intent's profile, request code 25.
     */
    override fun updateProfiles(newItems: List<BpItemViewModel>) {
        runOnUiThread {
            profilesAdapter?.let {
                it.setItems(newItems)
                it.notifyDataSetChanged()
            }

            // Logic to handle external flags
            val isProduct = intent.getBooleanExtra("product", false)
            val bpdto = intent.getParcelableExtra<BusinessProfile>("bpdto")
            if (isProduct) { openProducts(bpdto) }
        }
    }

    override fun setActivePendingVisible(visible: Boolean) {
        findViewById<Button>(R.id.btn_active_pending)!!.visibility = if (visible) View.VISIBLE else
            View.GONE
    }

    override fun setToolbarTitle(titleRes: Int) {
        supportActionBar?.setTitle(titleRes)
    }

    override fun openDrawer() {
        runOnUiThread {
            findViewById<DrawerLayout>(R.id.drawer_layout)?.openDrawer(GravityCompat.START)
        }
    }

    /**
     * Besides the lock mode, this sets the toggle's arrow direction and re-enables the drawer
     * indicator, then syncs the toggle so the icon is redrawn.
     */
    override fun setDrawerLocked(locked: Boolean) {
        runOnUiThread {
            val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
            if (locked) {
                drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                drawerToggle?.drawerArrowDrawable?.direction = 2
            } else {
                drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                drawerToggle?.drawerArrowDrawable?.direction = 0
            }
            drawerToggle?.isDrawerIndicatorEnabled = true
            drawerToggle?.syncState()
        }
    }

    /**
     * Acts on vw_options_group, a different group from bp_options_group, which the drawer header
     * toggling uses.
     */
    override fun showOptionsGroup() {
        findViewById<Group>(R.id.vw_options_group)!!.visibility = View.VISIBLE
    }

    override fun hideOptionsGroup() {
        findViewById<Group>(R.id.vw_options_group)!!.visibility = View.GONE
    }

    override fun hideDrawerLoading() {
        runOnUiThread {
            findViewById<View>(R.id.bp_drawer_loading)?.hide()
        }
    }

    override fun showMessage(message: String) {
        showSnackbar(findViewById<CoordinatorLayout>(R.id.coordinator_layout), message)
    }

    override fun openWebView(url: String) {

        runOnUiThread {
            startActivity(Intent(this, WebViewActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP; putExtra("url", url)
            })
        }
    }

    /**
     * Shows the select-all item and hides the total, so only one of the two toolbar items is
     * visible at a time. The label is formatted with the count as a string, e.g. count 3 fills the
     * label's placeholder with "3".
     */
    override fun updateSelectedCount(count: Int) {
        runOnUiThread {
            itemTotalItem?.isVisible = false
            val labelRes =
                if (allSelected) R.string.lbl_remove_all_n else R.string.lbl_select_all_n
            val text = String.format(getString(labelRes), count.toString()); selectAllItem?.title = text;
            selectAllItem?.isVisible = true
        }
    }

    /**
     * The reverse of updateSelectedCount: hides select-all and shows the total, with the count
     * passed as a format argument to getString.
     */
    override fun updateItemTotal(count: Int) {
        runOnUiThread {
            selectAllItem?.isVisible = false; itemTotalItem?.title =
                getString(R.string.lbl_bp_total, count); itemTotalItem?.isVisible = true
        }
    }

    /**
     * Leaves selection mode. The active-pending button's visibility comes back from the presenter
     * instead of always reappearing, and allSelected is cleared and reported as false to the
     * presenter.
     */
    override fun resetSelectionMode() {
        findViewById<View>(R.id.btn_pay)?.hide();
        findViewById<View>(R.id.btn_cancel)?.hide();
        findViewById<Button>(R.id.btn_active_pending)!!.visibility = if (presenter.isActivePendingVisible())
            View.VISIBLE else View.GONE
        selectAllItem?.isVisible = false; allSelected = false; presenter.onSelectAllToggled(false)
    }

    override fun onDrawerLoadingHidden() {
        runOnUiThread {
            findViewById<View>(R.id.bp_drawer_loading)?.show()
        }
    }

    /**
     * Result code 40 leads to the steps branch of onActivityResult. handleResult type 40 calls
     * this again with the returned profile.
     */
    override fun openSteps(bpDto: BusinessProfile?) {
        startActivityForResult(
            Intent(getContext(), BPStepsActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP; putExtra("bpdto", bpDto)
            }, 40
        ); overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun openCreationWizard() {
        startActivityForResult(
            Intent(getContext(), BPCreationWizardActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            },
            50
        ); overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Request code 10 shares a result branch with code 50: a non-OK result, or one with no data,
     * finishes this activity.
     */
    override fun openSelection(bpdtos: List<BusinessProfile>) {
        startActivityForResult(
            Intent(this, BPSelectionActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP; putExtra("items", bpdtos as java.util.ArrayList<BusinessProfile>)
            }, 10
        )
    }

    /**
     * newInstance may return null, in which case nothing is shown.
     */
    fun showDialogFragment(vm: SelectionState) {
        // Tagged with the companion's string form, which onActivityResult uses to find it again
        val f = BpLocationsFragment.newInstance(vm.place, false, true); f?.let { showFragment(it,
            BpLocationsFragment.toString()) }
    }

    fun openProductsCatalog(vm: SelectionState) {
        startActivity(
            Intent(this, BPProductsActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP; putExtra("bpdto", vm.place);
                putExtra("type", 684); putExtra("status_bar_color_key",
                    R.color.cyan_dark); putExtra("toolbar_color_key", R.color.aquamarine)
            }
        )
    }

    /**
     * Forwards the launch intent's "resourceId" every time, but adds "plan" only when the launch
     * intent has one. Request code 25 routes the result into the payment chain.
     */
    fun openProducts(bpDto: BusinessProfile?) {
        val plan = intent.getStringExtra("plan")
        val resourceId = intent.getStringExtra("resourceId")
        startActivityForResult(
            Intent(this, BPProductsActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP; putExtra("bpdto", bpDto);
                putExtra("type", 879); putExtra("status_bar_color_key",
                    R.color.cyan_dark); putExtra("toolbar_color_key", R.color.aquamarine)
                putExtra("resourceId", resourceId)
                plan?.let { plan -> putExtra("plan", plan) }
            }, 25
        )
    }

    fun openPromotions(vm: SelectionState) {
        startActivity(
            Intent(this, BPPromotionsActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP; putExtra("bpdto", vm.place);
                putExtra("type", 0)
            }
        )
    }

    override fun onFeatureSelected(feature: Int) {
        presenter.onFeatureSelected(feature)
    }

    override fun onBpItemAction(vm: BpItemViewModel) {
        presenter.onBpItemAction(vm)
    }

    /**
     * Request code 7516. Only a RESULT_OK result reaches onRepresentativeSelected, and the item
     * passed may be null if no data came back.
     */
    fun openRepresentative(vm: SelectionState) {
        startActivityForResult(Intent(this,
            RepresentativeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP; putExtra(
            "status_bar_color_key",
            R.color.tangerine_dark
        ); putExtra("toolbar_color_key", R.color.tangerine); putExtra(
            "representative", vm.place?.representativeDTO
        )
        }, 7516)
    }

    /**
     * Generic launcher used for the profile form; its result comes back under request code 1 and
     * is passed to onBpReturned.
     */
    fun openActivity(
        vm: SelectionState,
        clazz: Class<*>
    ) {
        startActivityForResult(
            Intent(this, clazz).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP; putExtra("bpdto", vm.place)
            }, 1
        )
    }

    fun openCreditCards(vm: SelectionState) {
        startActivity(
            Intent(this, BPCreditCardsActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP; putExtra("bpdto", vm.place);
                putExtra("type", 0)
            }
        )
    }

    fun openTaxes(vm: SelectionState) {
        vm.place?.let{
            BPTaxesActivity.start(this, it)
        }

    }

    fun openAdministrators(vm: SelectionState) {
        startActivity(
            Intent(this, BPAdministratorsActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP; putExtra("bpdto",
                    vm.place)
            }
        )
    }

    /**
     * Takes the profile from the presenter rather than from a SelectionState, since this launcher
     * receives none.
     */
    fun openAnalytics() {
        startActivity(
            Intent(this, BPAnalyticsActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP; putExtra("bpdto", presenter.getBusinessProfile());
                putExtra("status_bar_color_key", R.color.aquamarine_dark); putExtra(
                "toolbar_color_key",
                R.color.aquamarine
            )
            }
        )
    }

    fun openPayout(vm: SelectionState) {
        startActivity(
            Intent(this, SPPayoutActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP; putExtra("bpdto", vm.place);
                putExtra("status_bar_color_key", R.color.aquamarine_dark); putExtra(
                "toolbar_color_key",
                R.color.aquamarine
            ); putExtra("isShowStripeButton", true)
            }
        )
    }

    /**
     * On Android 13 (TIRAMISU) and later, with notifications not yet allowed, this opens the
     * permission screen instead of the feature. On older versions the version check is false, so
     * the feature opens directly. The two screens below follow the same rule.
     */
    fun openQueueParticipants(vm: SelectionState) {
        if(!isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS) && VersionUtil.isAtLeast(Build.VERSION_CODES.TIRAMISU)) {
            PermissionActivity.start(this, EventFactory.create(Manifest.permission.POST_NOTIFICATIONS))
        }else{
            vm.place?.let{
                QueueParticipantsActivity.start(this, it)
            }
        }
    }

    fun openCouponValidate(vm: SelectionState) {
        if(!isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS) && VersionUtil.isAtLeast(Build.VERSION_CODES.TIRAMISU)) {
            PermissionActivity.start(this, EventFactory.create(Manifest.permission.POST_NOTIFICATIONS))
        }else{
            // The criteria carry the profile id, or an empty id when there is no profile; in that
            // case the next block starts nothing.
            val crit = BranchDTO().apply {
                this.businessProfileId = vm.place?.id ?: ""
            }
            vm.place?.let{
                CouponValidateActivity.start(this, crit, true, it)
            }
        }

    }
    /**
     * Starts only when both the profile and its id are non-null.
     */
    fun openJobApplicants(vm: SelectionState) {
        if(!isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS) && VersionUtil.isAtLeast(Build.VERSION_CODES.TIRAMISU)) {
            PermissionActivity.start(this, EventFactory.create(Manifest.permission.POST_NOTIFICATIONS))
        }else{
            vm.place?.let{
                it.id?.let{ id->
                    BPJobApplicantsActivity.start(this, id)
                }
            }
        }
    }


    fun openFinancials(vm: SelectionState) {
        BPFinancialsActivity.launcher.launch(this, vm.place)
    }

    fun openLines(vm: SelectionState) {
        vm.place?.let{
            LinesActivity.start(this, it)
        }

    }

    fun openJobs(vm: SelectionState) {
        BPJobsActivity.Companion.start(this, vm.place, null)
    }

    fun openItems(vm: SelectionState) {
        BPItemsActivity.launcher.launch(this, vm.place)
    }

    /**
     * Shows the access-denied fragment and swaps the drawer indicator for an up arrow. Setting
     * fromDynamicLink makes both the up arrow and the back key restart the home screen.
     */
    override fun onFragmentDisplayed() {
        fromDynamicLink = true
        val tag: String
        val f = AccessDeniedFragment.newInstance()
        tag = f.getFragmentTag()
        showFragment(f, tag)
        drawerToggle?.isDrawerIndicatorEnabled = false
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onPaymentResult(
        res: MaterializeResponse,
        bp: BusinessProfile
    ) {
        runOnUiThread {
            startActivityForResult(
                Intent(getContext(), BPPaymentDetailActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("item", res)
                    putExtra("bpdto", bp)
                }, 487
            )
        }
    }

    /**
     * The dismiss listener reports a dismissal only if neither button has marked the dialog as
     * handled. Without the flag, each button press would also trigger onRepresentativeDismissed
     * once dismiss() runs.
     */
    override fun onRepresentativeRequested(bpdto: BusinessProfile) {
        runOnUiThread {
            val isHandled = AtomicBoolean(false)

            // Prefers the legal entity's name, then the representative user's full name, else an
            // empty name in the message.
            val representativeName =
                bpdto?.legalEntityDTO?.name ?: bpdto?.representativeDTO?.userDTO?.fullName ?: ""
            val formattedMessage = String.format(
                getString(R.string.lbl_nomination_to_be_bp_representative),
                representativeName
            )

            val dialog = CustomDialog.Builder(getContext())
                .setTitle(getString(R.string.btn_business_profile))
                .setMessage(formattedMessage)
                .setPositiveButtonText(getString(R.string.btn_accept))
                .setNegativeButtonText(getString(R.string.btn_reject))
                .setHeaderBackground(R.drawable.dialog_header_background_blue)
                .build()
            dialog.setOnPositiveClickListener {
                isHandled.set(true)
                presenter?.respondToRepresentative(true, bpdto)
                dialog.dismiss()
            }
            dialog.setOnNegativeClickListener {
                isHandled.set(true)
                presenter?.respondToRepresentative(false, bpdto)
                dialog.dismiss()
            }
            dialog.setOnDismissListener {
                if (!isHandled.get()) presenter?.onRepresentativeDismissed()
            }
        }
    }


    /**
     * Order of precedence: the dynamic-link flag first, then closing an open drawer, and only then
     * finishing.
     */
    override fun onBackPressed() {
        if (fromDynamicLink) {
            HomeActivity.restartHome(this)
        } else {
            if (findViewById<DrawerLayout>(R.id.drawer_layout)?.isDrawerOpen(GravityCompat.START) == true) findViewById<DrawerLayout>(R.id.drawer_layout)?.closeDrawer(GravityCompat.START) else finish()
        }
    }

    override fun onCreateBpRequested() {
        openCreationWizard()
    }

    override fun onStart() {
        super.onStart(); presenter.onStart()
    }

    override fun onStop() {
        super.onStop(); presenter.onStop()
    }

    /**
     * Collapses the profile list before telling the presenter, which gets false here, unlike the
     * true passed for a profile returned from the selection screen.
     */
    override fun onBpSelected(bpvm: BpItemViewModel) {
        resetDrawerState()
        presenter.selectBp(bpvm.bp, false)
    }

    /**
     * Dispatches on the item's position code. For example, 7 asks the presenter to refresh and
     * leaves the screen as it is, and 8 opens the steps screen with no profile. Codes not listed
     * here are ignored.
     */
    override fun onMenuAction(vm: SelectionState) {
        runOnUiThread {
            when (vm.position) {
                1 -> openActivity(vm, BPFormActivity::class.java)
                2 -> showDialogFragment(vm)
                3 -> openProductsCatalog(vm)
                4 -> openProducts(vm.place)
                5 -> openPromotions(vm)
                6 -> openCreditCards(vm)
                7 -> presenter.onRefreshClicked()
                8 -> openSteps(null)
                9 -> openAnalytics()
                10 -> openAdministrators(vm)
                11 -> openRepresentative(vm)
                12 -> openPayout(vm)
                13 -> openJobs(vm)
                14 -> openItems(vm)
                15 -> openFinancials(vm)
                30 -> openLines(vm)
                31 -> openQueueParticipants(vm)
                32-> openCouponValidate(vm)
                33-> openJobApplicants(vm)
                34-> openTaxes(vm)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Enters selection mode: pay and cancel appear, the trigger hides, and select-all
            // replaces the total in the toolbar.
            R.id.btn_active_pending -> {
                findViewById<Button>(R.id.btn_pay)?.visibility = View.VISIBLE
                findViewById<Button>(R.id.btn_cancel)?.visibility = View.VISIBLE
                findViewById<View>(R.id.btn_active_pending)?.hide()
                selectAllItem?.isVisible = true
                itemTotalItem?.isVisible = false
                presenter.setActivePending(true)
            }
            R.id.btn_cancel -> {
                // resetSelectionMode already reports select-all as false; the pending flag is then
                // cleared separately.
                resetSelectionMode()
                presenter.setActivePending(false)
            }
            R.id.btn_pay -> presenter.onPayClicked()
            R.id.header_clickable_area -> {
                // Before flipping, bp_options_group copies the list's current state, except that
                // GONE becomes INVISIBLE. Collapsed list example: isExpanding is true, the group
                // turns INVISIBLE, the list and create button appear, vw_options_group is hidden
                // and the chevron points up. Expanded list: the group turns VISIBLE, the list
                // hides, the presenter hears onProfilesCollapsed and the chevron points down.
                val isExpanding = findViewById<ViewGroup>(R.id.rec_profiles)?.visibility != View.VISIBLE
                presenter.onHeaderToggled(if (isExpanding) View.VISIBLE else View.GONE)
                findViewById<RecyclerView>(R.id.rec_profiles)?.let {
                    findViewById<Group>(R.id.bp_options_group)!!.visibility = if (it.visibility == View.GONE) View.INVISIBLE else it.visibility
                }
                findViewById<ViewGroup>(R.id.rec_profiles)?.visibility = if (isExpanding) View.VISIBLE else View.GONE
                findViewById<View>(R.id.vw_create_bp)?.visibility = if (isExpanding) View.VISIBLE else View.GONE
                if(isExpanding) {
                    hideOptionsGroup()
                }else{
                    presenter.onProfilesCollapsed()
                }
                updateDrawerArrow()
            }
            R.id.vw_create_bp -> {
                presenter.onCreateBpClicked()
                findViewById<DrawerLayout>(R.id.drawer_layout)?.closeDrawer(GravityCompat.START)
            }
            R.id.vw_tac -> {
                presenter.onTacClicked()
                findViewById<DrawerLayout>(R.id.drawer_layout)?.closeDrawer(GravityCompat.START)
            }
        }
    }

    fun onStepsResult(data: Intent) = openSteps(data.getParcelableExtra("bpdto"))
    /**
     * Both items start hidden. Selection mode or an item-total update makes one of them visible
     * later.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.bp_locations_menu, menu)
        selectAllItem = menu.findItem(R.id.select_all)
        selectAllItem?.isVisible = false
        itemTotalItem = menu.findItem(R.id.item_total)
        itemTotalItem?.isVisible = false
        return true
    }

    /**
     * Returns true for every item, so no selection is passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.select_all) {
            allSelected = !allSelected; presenter.onSelectAllToggled(allSelected)
        }; return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // In product mode, any result finishes this activity once its request code has been
        // handled below.
        if (intent.getBooleanExtra("product", false)) {
            finish()
        }
        when (requestCode) {

            1 -> if (resultCode == Activity.RESULT_OK && data != null) presenter.onBpReturned(
                1,
                data.getParcelableExtra("bpdto")
            )
            10, 50 -> if (resultCode == Activity.RESULT_OK && data != null) handleResult(
                data.getIntExtra("type", -1),
                data
            ) else finish()
            // Forwards to the locations fragment found under the same tag showDialogFragment gave
            // it.
            1000 -> {
                val fragment =
                    supportFragmentManager.findFragmentByTag(BpLocationsFragment.toString())
                fragment?.onActivityResult(requestCode, resultCode, data)
            }
            // On failure the dialog appears only when data came back, with its message or the
            // default text. Success and failure both end with onPaymentFlowFinished.
            487 -> if (resultCode == Activity.RESULT_OK && data != null) {
                presenter.onPaymentSucceeded()
                presenter.onPaymentFlowFinished()
            } else {
                data?.let { showFailureDialog(it.getStringExtra("message")) }
                presenter.onPaymentFailed()
                presenter.onPaymentFlowFinished()
            }
            // The else belongs to the if: a non-OK result, or one without data, cancels. An OK
            // result whose profile extra is missing does nothing. A returned profile flagged
            // deleted is removed, and any other profile is reported as updated.
            40 -> if (resultCode == Activity.RESULT_OK && data != null) data.getParcelableExtra<BusinessProfile>(
                "bpdto"
            )?.let {
                if (it.deleted == true) {
                    presenter.onBpDeleted(
                        it
                    )
                } else {
                    presenter.onBpUpdated(
                        it,
                        true
                    )
                }
            } else presenter.onBpActionCancelled()
            7516 -> if (resultCode == Activity.RESULT_OK)
                presenter.onRepresentativeSelected(data?.getParcelableExtra("item"))

            // A products result starts the payment detail screen only if both the response and the
            // profile came back; plan ids and branch operations may be null.
            25 ->  {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val getStartedInner = data.getParcelableExtra<MaterializeResponse>("getStartedInner")
                    val branchOperationsByPlan = data.getParcelableExtra<BranchOperations>("branchOperationsByPlan")
                    val bpdto = data.getParcelableExtra<BusinessProfile>("bpdto")
                    val planIds = data.getStringArrayListExtra("planIds")
                    if(getStartedInner != null && bpdto != null) {
                        launchPaymentResult(getStartedInner, bpdto, true, planIds, branchOperationsByPlan)
                    }
                }
            }
            else -> currentFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The presenter is torn down before the activity's own destruction.
     */
    override fun onDestroy() {
        presenter.onDestroy(); super.onDestroy()
    }

    /**
     * Replaces whatever is in fragment_container and adds the change to the back stack. A null
     * fragment throws when the block runs.
     */
    fun showFragment(
        fragment: Fragment?,
        tag: String?
    ) {
        runOnUiThread {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment!!, tag)
                .addToBackStack(null).commit()
        }
    }

    companion object {
    }
}
