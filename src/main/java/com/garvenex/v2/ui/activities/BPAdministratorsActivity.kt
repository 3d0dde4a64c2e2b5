/*
 * Shows a business profile's administrators in a paged, pull-to-refresh list and serves as the
 * view for BpAdminsPresenter. The presenter decides what is visible through the BpAdminsView
 * callbacks, and the list, the swipe gesture, the add button and the removal dialog pass user
 * actions back to it. onCreate inflates the layout and wires the views before it builds the
 * presenter from the "bpdto" extra. Views are found once through findCachedView and then reused.
 * Adding an admin goes out to RepresentativeActivity and comes back through onActivityResult.
 */
package com.garvenex.v2.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.garvenex.android.R
import unnamed.Person
import unnamed.BaseActivity
import unnamed.BpAdminsView
import unnamed.AdminsAdapter
import unnamed.BpAdminsPresenter
import unnamed.BusinessProfile
import unnamed.BpAdminVm
import unnamed.GarveNexUtils
import unnamed.CustomDialog

class BPAdministratorsActivity : BaseActivity(), BpAdminsView, AdminsAdapter.Listener {

    override fun hideLoadingView() {
        findCachedView(R.id.loading_bp_admins)!!.visibility = View.GONE
    }

    override fun showList() {
        (findCachedView(R.id.rec_vw_bp_admins) as RecyclerView).visibility = View.VISIBLE
    }

    override fun hideRefreshing() = (findCachedView(R.id.swipe_bp_admins) as SwipeRefreshLayout)
        .setRefreshing(false)

    override fun showRefreshing() {
        (findCachedView(R.id.swipe_bp_admins) as SwipeRefreshLayout)
            .isRefreshing = true
    }

    /**
     * Maps ids to the views findCachedView has already found; it fills on demand and is kept for
     * the activity's lifetime.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Null until setupViews creates it, so any adapter?. call made before then is silently
     * skipped.
     */
    private var adapter: AdminsAdapter? = null
    /**
     * Public so AdminScrollListener can reach it; it stays null when the launching intent carries
     * no "bpdto" extra, which makes every presenter?. action on this screen a no-op.
     */
    var presenter: BpAdminsPresenter? = null

    override fun showLoadingView() {
        findCachedView(R.id.loading_bp_admins)!!.visibility = View.VISIBLE
    }

    override fun showEmptyState() {
        (findCachedView(R.id.img_vw_bp_admins) as RelativeLayout).visibility = View.VISIBLE
        (findCachedView(R.id.txt_vw_bp_admins_desc) as AppCompatTextView).visibility = View.VISIBLE
    }

    override fun hideEmptyState() {
        (findCachedView(R.id.img_vw_bp_admins) as RelativeLayout).visibility = View.GONE
        (findCachedView(R.id.txt_vw_bp_admins_desc) as AppCompatTextView).visibility = View.GONE
    }

    override fun setAddButtonVisible(show: Boolean) {
        val fab = findCachedView(R.id.btn_bp_add_new_admin) as FloatingActionButton
        fab.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun hideList() {
        (findCachedView(R.id.rec_vw_bp_admins) as RecyclerView).visibility = View.GONE
    }

    override fun showMessage(msg: String) =
        showSnackbar(findCachedView(R.id.root_bp_admins) as ConstraintLayout, msg)

    override fun notifyAdapterChanged() {
        adapter?.notifyDataSetChanged()
    }

    override fun showAdmins(admins: MutableList<BpAdminVm>) {
        // setItems replaces the list, while appendAdmins adds a page; the adapter refreshes its
        // rows itself.
        adapter?.setItems(admins)
    }

    override fun appendAdmins(admins: MutableList<BpAdminVm>) {
        adapter?.addItems(admins)
    }

    private fun initPresenter() {
        val bp: BusinessProfile? = intent.getParcelableExtra("bpdto")
        // Without a business profile no presenter exists and nothing is loaded; the layout keeps
        // the visibility it was inflated with.
        presenter = if (bp == null) null else BpAdminsPresenter(bp, this)
        presenter?.loadInitialAdmins()
    }

    override fun showConfirmDialog(user: BpAdminVm) {
        val dialog = CustomDialog.Builder(context)
            .setTitle(getString(R.string.title_remove_bp_admin))
            .setMessage(getString(R.string.desc_remove_bp_admin))
            .setPositiveButtonText(getString(R.string.btn_yes))
            .setNegativeButtonText(getString(R.string.btn_no))
            .setHeaderBackground(R.drawable.dialog_header_background_blue)
            .build()
        dialog.apply {
            // The positive button removes the admin through the presenter and then closes the
            // dialog; the negative button only closes it.
            setOnPositiveClickListener {
                presenter?.deleteAdmin(user)
                dialog.dismiss()
            }
            setOnNegativeClickListener {
                dialog.dismiss()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed(); return true
    }

    override fun openGeneralScreen() {
        val intent = Intent(context, BPGeneralActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above an existing
        // BPGeneralActivity in the task, and finish() then removes this screen too.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    private fun setupToolbar(){
        setSupportActionBar(findViewById<Toolbar>(R.id.vw_toolbar_bp_admins))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViews() {
        // The cast throws if the id is missing or the view is not a ViewGroup, so the content view
        // must be set before this runs.
        val rootView: ViewGroup = findCachedView(R.id.loading_bp_admins) as ViewGroup
        GarveNexUtils.tintChildProgressBars(rootView, R.color.cyan)

        setupToolbar()

        adapter = AdminsAdapter(this)
        val manager = LinearLayoutManager(context)
        (findCachedView(R.id.rec_vw_bp_admins) as RecyclerView).run {
            layoutManager = manager
            // Inside run, a bare adapter means the RecyclerView's own property, so the activity's
            // field needs the qualified this.
            adapter = this@BPAdministratorsActivity.adapter
            // The listener gets the same manager that is set on the list, so its end-of-list check
            // reads the layout actually in use.
            addOnScrollListener(AdminScrollListener(manager, this@BPAdministratorsActivity))
        }

        (findCachedView(R.id.swipe_bp_admins) as SwipeRefreshLayout).apply {
            setColorSchemeResources(*GarveNexUtils.getProgressColors())
            setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
            setOnRefreshListener { presenter?.refreshAdmins() }
        }

        (findCachedView(R.id.btn_bp_add_new_admin) as FloatingActionButton).setOnClickListener {
            presenter?.onRetry()
        }
    }

    /**
     * If no adapter exists yet, callers get a new empty list, and changes to it go nowhere.
     */
    override fun getItems() = adapter?.getItems() ?: mutableListOf()

    override fun openAddAdminScreen() {
        val intent = Intent(this, RepresentativeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("status_bar_color_key", R.color.cyan_dark)
        intent.putExtra("toolbar_color_key", R.color.cyan)
        // 0x1d5c is the request code that onActivityResult checks; the two must stay equal or
        // returned admins are ignored.
        startActivityForResult(intent, 0x1d5c)
    }

    override fun openUserProfile(user: BpAdminVm?) {
        val intent = Intent(this, OtherUserActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val userDto = Person().apply {
            // Only the id is copied; with a null user or DTO the profile screen receives a Person
            // whose id is null.
            id = user?.getAdminDTO()?.id
        }
        intent.putExtra("user", userDto)
        intent.putExtra("status_bar_color_key", R.color.cyan_dark)
        intent.putExtra("toolbar_color_key", R.color.cyan)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to the add-admin request that carries a non-null "item" Person
        // reaches the presenter; cancelled or empty replies are dropped.
        if (resultCode == RESULT_OK && requestCode == 0x1d5c) {
            data?.getParcelableExtra<Person>("item")?.run {
                presenter?.addAdmin(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bp_administrators)

        // setContentView must come before setupViews, whose casts of findCachedView results throw
        // on null. setupViews must come before initPresenter so the adapter exists when loading
        // starts.
        setupViews()

        initPresenter()

    }

    /**
     * Returns the cached view for an id, or else looks it up and caches it. Misses are not cached,
     * so an id absent from the layout is searched again on every call and keeps returning null.
     */
    fun findCachedView(id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) return cached
        val view = findViewById<View>(id)
        if (view != null) viewCache[id] = view
        return view
    }

}
