/*
 * Lists a business profile's directors and hands each add or edit to BPDirectorsFormActivity, then
 * passes the saved director back to DirectorsPresenter. The presenter is built from the required
 * "bpdto" extra after the views are wired, and it pushes rows in through showApplicants. Leaving
 * by back or by toolbar up returns the presenter's current business partner to the caller with
 * RESULT_OK.
 */
package com.garvenex.v2.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.garvenex.android.R
import unnamed.BusinessProfile
import unnamed.BpDirectorDto
import unnamed.BusinessPartnerForm
import unnamed.BaseActivity
import unnamed.DirectorsAdapter
import unnamed.DirectorsPresenter
import unnamed.JobApplicantsView
import unnamed.ContentHolder2
import unnamed.GarveNexUtils

class BPDirectorsActivity : BaseActivity(), JobApplicantsView, DirectorsAdapter.OnDirectorActionListener {

    private val viewCache = mutableMapOf<Int, View>()
    lateinit var presenter: DirectorsPresenter
    /**
     * Created with the activity, before any view exists; setupViews attaches it to the list.
     */
    private val adapter = DirectorsAdapter(this)

    override fun showFilter(director: ContentHolder2?) {
        val ownerInfo = intent.getParcelableExtra<BusinessPartnerForm>("matrixFields")
        val intent = Intent(this, BPDirectorsFormActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("director_key", director?.getEntity())
            // "matrixFields" is forwarded only when this screen itself received one.
            if (ownerInfo != null) putExtra("matrixFields", ownerInfo)
            putExtra("status_bar_color_key", R.color.cyan_dark)
            putExtra("toolbar_color_key", R.color.cyan)
        }
        // 7546 must match the request code checked in onActivityResult.
        startActivityForResult(intent, 7546)
    }

    private fun finishWithResult() {
        val intent = Intent()
        intent.putExtra("bpdto", presenter.getBusinessPartner())
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.vw_toolbar_bp_dir_list))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun showApplicants(directorsVms: MutableList<ContentHolder2>) {
        adapter.setItems(directorsVms)
    }

    override fun deleteDirector(director: ContentHolder2) = presenter.selectDirector(director)

    /**
     * true shows the image and its description and hides the list; false does the reverse.
     */
    override fun showLoading(show: Boolean) {
        findCachedView(R.id.img_vw_bp_dir_list)!!.visibility = if (show) View.VISIBLE else View.GONE
        findCachedView(R.id.txt_vw_bp_dir_list_desc)!!.visibility = if (show) View.VISIBLE else View.GONE
        findCachedView(R.id.rec_vw_bp_dir_list)!!.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed(); return true
    }

    private fun initPresenter() {
        // The !! makes the "bpdto" extra a hard requirement, and launching without it throws here.
        val bpdto: BusinessProfile = intent.getParcelableExtra("bpdto")!!
        presenter = DirectorsPresenter(bpdto, this)
        presenter.showDirectors()
    }

    private fun setupViews() {
        val rootView: ViewGroup = findCachedView(R.id.loading_bp_dir_list) as ViewGroup
        GarveNexUtils.tintChildProgressBars(rootView, R.color.cyan)

        setupToolbar()

        val manager = LinearLayoutManager(this)
        (findCachedView(R.id.rec_vw_bp_dir_list) as RecyclerView).run {
            layoutManager = manager
            adapter = this@BPDirectorsActivity.adapter
        }

        (findCachedView(R.id.btn_bp_add_new_director) as FloatingActionButton)
            .setOnClickListener { presenter.clearSelectedDirector() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply from the form that carries a "director_key" DTO is saved. The
        // form's cancel path sets no result, so it arrives as RESULT_CANCELED and is ignored.
        if (resultCode == RESULT_OK && requestCode == 7546) {
            data?.getParcelableExtra<BpDirectorDto>("director_key")?.run {
                presenter.saveDirector(this)
            }
        }
    }

    /**
     * Overriding back sends every exit through finishWithResult, including onSupportNavigateUp.
     */
    override fun onBackPressed() {
        finishWithResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bp_directors)
        // setupViews runs first so the list already holds the adapter when showDirectors starts
        // pushing rows.
        setupViews()
        initPresenter()
    }

    /**
     * Caches only views that were found; a missing id is looked up again on each call.
     */
    fun findCachedView(id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) return cached
        val view = findViewById<View>(id)
        if (view != null) viewCache[id] = view
        return view
    }

}
