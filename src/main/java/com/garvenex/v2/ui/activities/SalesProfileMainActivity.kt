/*
 * Runs the sales profile screen: it hosts a profile fragment beside a navigation drawer, hands
 * drawer choices and refresh clicks to a presenter, and implements the view callbacks that the
 * presenter calls back into. Those callbacks toggle the overlay, status banner, empty-result
 * layout and drawer menu items, or open other screens with a shared intent builder that carries
 * the profile DTO and colour resource ids. Screen updates and launches are posted through
 * runOnUiThread, so they can be called from any thread. onCreate must clear the repository cache,
 * set up views and show the fragment before the presenter is created and started.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import com.garvenex.android.R
import kotlinx.android.synthetic.main.activity_main_sales_profile.*
import unnamed.BusinessProfileRepository
import unnamed.BusinessProfile as BpDto
import unnamed.BaseActivity
import unnamed.CheckInView
import unnamed.ComponentProvider
import androidx.core.content.ContextCompat
import androidx.appcompat.app.ActionBarDrawerToggle as DrawerToggle
import unnamed.ImageLoader
import unnamed.ImageRequest
import unnamed.ProfileFragment
import unnamed.ResourceUtils
import unnamed.ScreenDTO as ScreenInfo
import unnamed.SalesProfilePresenter
import unnamed.SalesProfilePresenterImpl
import unnamed.GarveNexUtils

/**
 * Main screen of the sales profile, hosting the profile fragment and the navigation drawer.
 */

class SalesProfileMainActivity : BaseActivity(), CheckInView, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Presenter handling the actions of this screen.
     */
    private var presenter: SalesProfilePresenter? = null
    /**
     * Created in initViews and registered as a drawer listener; syncState there matches the
     * toolbar icon to the drawer's current open state.
     */
    private var drawerToggle: DrawerToggle? = null
    /**
     * Kept so showPlaceAdded can pass a loaded profile into the fragment; it stays null until
     * initProfileFragment runs.
     */
    private var profileFragment: ProfileFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_sales_profile)
        // The cache is cleared before the presenter exists, so nothing cached earlier is still
        // there when presenter start runs.
        BusinessProfileRepository.INSTANCE.clearCache()
        initViews()
        initProfileFragment()
        // The presenter is created last, so any callback it triggers during start finds the views
        // bound and profileFragment set.
        initPresenter()
    }

    /**
     * Unknown item ids fall through the when; the drawer is still closed and true is returned for
     * every item.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.item_sp_sales_profile -> presenter?.openSalesProfile()
            R.id.item_sp_client_business_profile -> presenter?.openClientBusinessProfile()
            R.id.item_sp_analytics -> presenter?.openAnalytics()
            R.id.item_sp_profit_sharing -> presenter?.openProfitSharing()
            R.id.item_sp_payout -> presenter?.openPayout()
        }

        drawer_sp_main.closeDrawer(GravityCompat.START)
        return true
    }

    override fun showOverlay() = runOnUiThread { overlay_sp_main.visibility = View.VISIBLE }

    override fun hideOverlay() = runOnUiThread { overlay_sp_main.visibility = View.GONE }

    /**
     * With a request, the logo is loaded into img_sp_logo and the lambda passed last sets the
     * placeholder drawable; with a null request the placeholder is set at once.
     */
    override fun showError(logo: ImageRequest?) = runOnUiThread {
        logo?.let {
            ImageLoader.getInstance().loadImage(img_sp_logo, it, null, {
                img_sp_logo.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_bp_selection_placeholder))
            })
        } ?: img_sp_logo.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_bp_selection_placeholder))
    }

    override fun showTitle(url: String) = runOnUiThread {
        val webViewIntent = Intent(this, WebViewActivity::class.java)
        // CLEAR_TOP means an existing WebViewActivity higher in this task is reused, and the
        // activities above it are cleared.
        webViewIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        webViewIntent.putExtra("url", url)
        startActivity(webViewIntent)
    }

    /**
     * Callback that's invoked when an error occurs.
     */
    override fun onError(error: String?) = runOnUiThread {
        error?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The wizard and steps screens share this branch: RESULT_CANCELED closes this screen, and
        // any other result code, RESULT_OK included, reloads the profile.
        if ((requestCode == SalesProfileCreationWizardActivity.getRequestCode())
                || requestCode == SalesProfileStepsActivity.getRequestCodeSteps()) {
            if (resultCode == Activity.RESULT_CANCELED) {
                finish()
            } else presenter?.reloadProfile()

        } else if (requestCode == SalesProfileStepsActivity.getRequestCodeForm()) {
            // Form results are acted on only with RESULT_OK; other codes are ignored.
            if (resultCode == Activity.RESULT_OK) {
                val dto: BpDto? = data?.getParcelableExtra("bpdto")
                // The screen closes only if a returned "bpdto" has deleted set to true; missing
                // data or a null DTO leads to a reload.
                if (dto?.deleted == true) {
                    finish()
                } else presenter?.reloadProfile()
            }
        }
    }

    override fun onBackPressed() {
        val drawerMain: DrawerLayout? = drawer_sp_main
        // When the drawer is open, back only closes it; otherwise the activity finishes without
        // popping the fragment back stack.
        if (drawerMain != null && drawerMain.isDrawerOpen(GravityCompat.START)) {
            drawer_sp_main?.closeDrawer(GravityCompat.START)
        } else finish()
    }

    override fun onDestroy() {
        // The presenter is told before the activity's own teardown in super.onDestroy.
        presenter?.onDestroy()
        super.onDestroy()
    }

    /**
     * Disables the refresh button.
     */
    override fun showProgress() = runOnUiThread {
        btn_refresh.isEnabled = false
    }
    
    /** 
     * Enables the refresh button.
     */
    override fun refresh() = runOnUiThread {
        btn_refresh.isEnabled = true
    }

    override fun showCheckInDetails(salesDTO: BpDto) {
        launchScreen(BPAnalyticsActivity::class.java, salesDTO)
    }

    override fun showCheckOutDetails(salesDTO: BpDto) {
        launchScreen(SPPayoutActivity::class.java, salesDTO)
    }

    fun initViews() {
        // The cast requires overlay_sp_main to be a ViewGroup in the layout.
        GarveNexUtils.tintChildProgressBars(overlay_sp_main as ViewGroup, R.color.tangerine)

        setSupportActionBar(findViewById(R.id.vw_toolbar_main_sales_profile))

        nav_view_sales_profile.setNavigationItemSelectedListener(this)
        // A null tint list lets menu icons show their own colours.
        nav_view_sales_profile.itemIconTintList = null

        // R.string.app_name serves as both the open and the close description.
        drawerToggle = DrawerToggle(this, drawer_sp_main, toolbar_sp_main, R.string.app_name, R.string.app_name)
        drawerToggle?.let {
            drawer_sp_main.addDrawerListener(it)
            it.syncState()
        }

        // The presenter is read at click time, so a click before initPresenter does nothing.
        btn_refresh.setOnClickListener { presenter?.onRefreshClicked() }
    }

    /**
     * Replaces the container content with the given fragment and adds it to the back stack.
     */
    fun showFragment(fragment: Fragment, tag: String) {
        runOnUiThread {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.lay_fragment_main_sp_container, fragment, tag)
                // Each call pushes a back-stack entry with no name.
                addToBackStack(null)
                commit()
            }
        }
    }

    /**
     * Open SalesProfileCreationWizardActivity
     */
    override fun showLoading() = runOnUiThread {
        // The wizard starts with a null DTO; its result code is matched in onActivityResult, where
        // cancelling closes this screen.
        launchScreenForResult(SalesProfileCreationWizardActivity::class.java, null, SalesProfileCreationWizardActivity.getRequestCode())
    }

    fun createScreenIntent(activityClass: Class<*>, dto: BpDto?): Intent {
        val startIntent = Intent(this, activityClass)
        // All screens opened through this builder get CLEAR_TOP, and the colour extras are
        // resource ids, not resolved colour values.
        startIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startIntent.putExtra("bpdto", dto)
        startIntent.putExtra("status_bar_color_key", R.color.tangerine_dark)
        startIntent.putExtra("toolbar_color_key", R.color.tangerine)
        return startIntent
    }

    fun launchScreen(activityClass: Class<*>, dto: BpDto?) = runOnUiThread {
        startActivity(createScreenIntent(activityClass, dto))
    }

    fun launchScreenForResult(activityClass: Class<*>, dto: BpDto?, requestCode: Int) = runOnUiThread {
        startActivityForResult(createScreenIntent(activityClass, dto), requestCode)
    }

    fun initProfileFragment() {
        profileFragment = ProfileFragment.newInstance()
        // The fragment is tagged with the string from ProfileFragment.toString().
        profileFragment?.let { showFragment(it, ProfileFragment.toString()) }
    }

    fun initPresenter() {
        presenter = SalesProfilePresenterImpl(this)
        presenter?.start()
    }

    /**
     * Shows the client business profile menu item.
     */
    override fun showPlaceId() = runOnUiThread {
        // findItem looks the item up in the drawer menu every time it is called.
        nav_view_sales_profile.menu.findItem(R.id.item_sp_client_business_profile).isVisible = true
    }

    /**
     * Hides the client business profile menu item.
     */
    override fun hidePlaceId() = runOnUiThread {
        nav_view_sales_profile.menu.findItem(R.id.item_sp_client_business_profile).isVisible = false
    }

    /**
     * Open BPProductsActivity
     */
    override fun showPlaceSelected(salesDTO: BpDto) {
        // Opened without a request code, so no result comes back to onActivityResult.
        launchScreen(BPProductsActivity::class.java, salesDTO)
    }

    /**
     * Shows the representative and status texts.
     */
    override fun showPlaceInfo(spName: String, spRepresentative: String, status: String) = runOnUiThread {
        // spName is accepted but not shown; the title gets the representative and the subtitle
        // gets the status.
        tv_title?.text = spRepresentative
        tv_sub_title?.text = status
    }

    /**
     * Hides the status layout.
     */
    override fun showEmptyState() = runOnUiThread {
        lay_status?.visibility = View.GONE
    }

    override fun showNearbyPlace(salesDTO: BpDto) {
        // The form request code comes from SalesProfileStepsActivity, so the form's result goes to
        // the deleted-or-reload branch of onActivityResult.
        launchScreenForResult(SalesProfileFormActivity::class.java, salesDTO, SalesProfileStepsActivity.getRequestCodeForm())
    }

    override fun showPlaceAdded(businessDTO: BpDto?) = runOnUiThread {
        // A null DTO is ignored, and so is any call made before profileFragment is set.
        businessDTO?.let { profileFragment?.setBusinessProfile(it) }
    }

    override fun showPlaceUpdate(salesDTO: BpDto) {
        launchScreen(SPClientsProfilesActivity::class.java, salesDTO)
    }

    override fun showPlaceRemoved(salesDTO: BpDto) {
        // Uses the steps request code, so cancelling the steps screen closes this screen.
        launchScreenForResult(SalesProfileStepsActivity::class.java, salesDTO, SalesProfileStepsActivity.getRequestCodeSteps())
    }

    override fun showRetry() = runOnUiThread {
        layout_no_result.visibility = View.VISIBLE
    }

    override fun showContent() = runOnUiThread {
        layout_no_result.visibility = View.GONE
    }

    override fun showStatusMessage(colorResId: Int, secondary: String?, primary: String?) = runOnUiThread {
        lay_status?.visibility = View.VISIBLE
        lay_status?.setBackgroundColor(ContextCompat.getColor(this, colorResId))
        // Each text view is hidden when its string is null or empty, yet its text is still set.
        // For example, primary "" and secondary "Pending" hide the primary line and show
        // "Pending".
        tv_status_primary?.visibility = if (primary.isNullOrEmpty()) View.GONE else View.VISIBLE
        tv_status_primary?.text = primary
        tv_status_secondary?.text = secondary
        tv_status_secondary?.visibility = if (secondary.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The screen info is fetched from ComponentProvider each time it is asked for.
     */
    override fun getScreenInfo(): ScreenInfo = ScreenInfo(ComponentProvider.getScreenWidth(this), ComponentProvider.getScreenHeight(this))
}
