/*
 * Shows a list of queues so the user can pick one as a transfer target, then hands the current
 * filters and the picked queue's title back to the calling screen as an activity result. The
 * companion start puts the profile, branch, line, filters and transfer mode into extras and
 * launches with request code 205. onCreate turns those extras into a LineApplicantsViewModel and
 * observes its applicants and filter LiveData. Picking an item goes through onBackPressed, so it
 * returns RESULT_OK, while the toolbar up arrow finishes without setting a result.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import unnamed.GarveNexUtils
import unnamed.BaseBindingActivity
import unnamed.BusinessProfile as BpDto
import unnamed.LineApplicantsFilterDTO
import unnamed.LineApplicantsViewModel
import unnamed.QueuesCarouselVM
import unnamed.QueuesCarouselAdapter
import unnamed.QueuesCarouselViewHolder.QueuesCarouselListener
import unnamed.QueuesForTransferBinding
import unnamed.Resource
import unnamed.ViewModelFactoryImpl

class QueuesForQPTransferActivity : BaseBindingActivity<QueuesForTransferBinding>(),
    QueuesCarouselListener, SwipeRefreshLayout.OnRefreshListener {


    override val binding by lazy { QueuesForTransferBinding.inflate(layoutInflater) }

    /**
     * A null value makes onCreate finish before anything reads viewModel, so the factory's null
     * branch is not reached from this class.
     */
    private val bpdto by lazy { intent.getParcelableExtra("bpdto") as BpDto? }
    /**
     * A missing extra becomes an empty string rather than null, so the ViewModel constructor
     * always gets a non-null branch id.
     */
    private val branchId by lazy { intent.getStringExtra("branchid") ?: "" }
    private val lineId by lazy { intent.getStringExtra("lineId") ?: "" }
    /**
     * The factory reads this field when viewModel is first touched, so it must be assigned before
     * then. onFiltersLoaded later overwrites it with whatever the ViewModel publishes.
     */
    private lateinit var lineApplicantsFilterDTO: LineApplicantsFilterDTO
    private val individualTransfer by lazy { intent.getBooleanExtra("individualTransfer", false) }

    private val queuesAdapter by lazy { QueuesCarouselAdapter(this@QueuesForQPTransferActivity) }

    // Без bpdto фабрика получает null вместо ViewModel
    private val viewModel by viewModels<LineApplicantsViewModel> {
        ViewModelFactoryImpl {
            bpdto.let {
                if (it != null)
                    LineApplicantsViewModel(it.id, branchId, lineId, lineApplicantsFilterDTO)
                else null
            }
        }
    }

    /**
     * branchName is assigned before onBackPressed runs, because onBackPressed copies it into the
     * result intent.
     */
    override fun QueuesCarouselItemSelected(queuesCarouselVM: QueuesCarouselVM) {
        viewModel.selectQueue(queuesCarouselVM)
        this.branchName = queuesCarouselVM.title
        onBackPressed()
    }

    /**
     * Reloads with the same mode flag used at startup.
     */
    override fun onRefresh() {
        //Обновить данные
        viewModel.loadApplicantsByMode(individualTransfer)
    }

    private fun submitQueues(queues: List<QueuesCarouselVM>?){
        queuesAdapter.submitList(queues)
    }

    /**
     * Loading only turns the refresh spinner on or off. Failure shows the throwable's message
     * without touching the list, so the last successful list stays visible.
     */
    private fun handleViewState(viewState: Resource<List<QueuesCarouselVM>>){
        when(viewState){
            is Resource.Success -> {
                submitQueues(viewState.element)
            }
            is Resource.Loading -> {
                binding.refreshLayout.isRefreshing = viewState.loading
            }
            is Resource.Failure -> {
                GarveNexUtils.showSnackbarWithCallback(binding.contentLayout, viewState.throwable?.message, null)
            }
        }
    }

    private fun onFiltersLoaded(filter: LineApplicantsFilterDTO){
        this.lineApplicantsFilterDTO = filter
    }

    private fun observeViewModel(){
        viewModel.getApplicantsLiveData().observe(this, ::handleViewState)
        viewModel.getFilterLiveData().observe(this, ::onFiltersLoaded)
    }

    private fun setupToolbar(){
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViews(){
        binding.queuesList.adapter = queuesAdapter
        binding.refreshLayout.setOnRefreshListener(this)
        binding.cancelArea.setOnClickListener { onHideUserInfoClick(it) }
    }

    private fun onHideUserInfoClick(view: View){
        binding.userInfoCard.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (bpdto == null) {
            finish()
            return
        }
        // This is the first place the lateinit filter is set, and it must come before
        // observeViewModel, which builds the ViewModel. Without a filters extra, a default filter
        // is used.
        this.lineApplicantsFilterDTO = intent.getParcelableExtra("filters") ?: LineApplicantsFilterDTO()
        observeViewModel()
        setupToolbar()
        setupViews()
        viewModel.loadApplicantsByMode(individualTransfer)
    }


    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * This stays null until an item is chosen, so a plain back press sends RESULT_OK with a null
     * name.
     */
    private var branchName:String? = null

    /**
     * Back and item selection both return RESULT_OK with the latest filters.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("filters", lineApplicantsFilterDTO)
        intent.putExtra("name", branchName)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        fun start(context: Activity, bpdto: BpDto?, branchid: String?,
                  lineApplicantsFilterDTO: LineApplicantsFilterDTO, transfer: Boolean, lineid: String?){
            val intent = Intent(context, QueuesForQPTransferActivity::class.java)
            intent.putExtra("bpdto", bpdto)
            intent.putExtra("branchid", branchid)
            intent.putExtra("filters", lineApplicantsFilterDTO)
            intent.putExtra("individualTransfer", transfer)
            intent.putExtra("lineId", lineid)
            // The caller's onActivityResult must match request code 205 to read the name and
            // filters extras.
            context.startActivityForResult(intent, 205)
        }
    }

}
