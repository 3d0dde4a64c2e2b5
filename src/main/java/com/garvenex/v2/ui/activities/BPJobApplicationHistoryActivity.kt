/*
 * Shows a paged list of note items for one application, loaded through a HistoryViewModel built
 * from the two intent extras. onCreate sets up the toolbar, then the recycler and refresh layout,
 * then the LiveData observers. Swipe-to-refresh calls reload, and a full result replaces the
 * adapter contents and toggles the empty-state group. Reaching the bottom of the list asks for
 * another page, which is appended. Tapping a note opens an editor with request code 500, and its
 * result edits or removes that note in the adapter without a reload.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvenex.android.R
import unnamed.JobApplicationHistoryBinding
import unnamed.GarveNexUtils
import unnamed.BaseBindingActivity
import unnamed.HistoryViewModel
import unnamed.NoteItem
import unnamed.NotesAdapter
import unnamed.Resource
import unnamed.ResourceUtils
import unnamed.ViewModelFactoryImpl

class BPJobApplicationHistoryActivity : BaseBindingActivity<JobApplicationHistoryBinding>(),
    SwipeRefreshLayout.OnRefreshListener,
    NotesAdapter.Listener {

    override val binding by lazy { JobApplicationHistoryBinding.inflate(layoutInflater) }

    /**
     * A missing extra becomes an empty string, so the view model always gets non-null ids; the
     * value is read lazily, on first use by the factory below.
     */
    private val applicationId by lazy { intent.getStringExtra("applicationId") ?: "" }
    private val bpId by lazy { intent.getStringExtra("bpId") ?: "" }
    /**
     * viewModels keeps the instance across configuration changes, so this factory lambda runs only
     * when no HistoryViewModel exists yet for this activity.
     */
    private val viewModel by viewModels<HistoryViewModel> {
        ViewModelFactoryImpl { HistoryViewModel(applicationId, bpId) }
    }
    /**
     * The activity passes itself as the adapter's listener, which is how taps reach onNoteClicked.
     */
    val adapter by lazy { NotesAdapter(this) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        setupRecycler()

        observeViewModel()
    }

    /**
     * The up arrow enabled in setupToolbar is routed to the normal back behaviour.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onRefresh() {
        viewModel.reload()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored; 500 is the same request code
        // that onNoteClicked passes to the editor.
        if(resultCode == Activity.RESULT_OK && data != null) {
            when(requestCode) {
                500 -> {
                    handleNoteResult(data)
                }
            }
        }
    }

    /**
     * A result with no "notes" extra removes the note from the adapter. Otherwise its text is
     * replaced in place: noteid "n1" with notes "abc" leads to updateNoteContent("n1", "abc").
     */
    private fun handleNoteResult(data: Intent) {
        val noteId = data.getStringExtra("noteid")
        val notes = data.getStringExtra("notes")
        if(notes == null) {
            adapter.removeItem(noteId)
        } else {
            adapter.updateNoteContent(noteId, notes)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupRecycler() {
        binding.applicantsRecycler.adapter = adapter
        binding.applicantsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the bottom is reached, and also when the
                // list is too short to scroll, so a page request can follow any scroll-state
                // change.
                if (!recyclerView.canScrollVertically(1)) {
                    viewModel.fetchPagedHistory()
                }
            }
        })
        // The empty-state group stays hidden until the first successful result decides whether it
        // should show.
        binding.noActivitiesGroup.visibility = View.GONE
        binding.refreshLayout.setColorSchemeResources(R.color.pink, R.color.white, R.color.white)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
        binding.refreshLayout.setOnRefreshListener(this)
    }

    private fun observeViewModel() {
        viewModel.historyLiveData.observe(this) {
            when (it) {
                is Resource.Success -> {
                    showActivities(it.element)
                }
                is Resource.Loading -> {
                    // Loading carries a flag, so the same state both starts and stops the
                    // pull-to-refresh spinner.
                    binding.refreshLayout.isRefreshing = it.loading
                }
                is Resource.Failure -> {
                    GarveNexUtils.showSnackbarWithCallback(
                        binding.parentLayout,
                        it.throwable.message,
                        null
                    )
                }
            }
        }
        // Paged results are appended rather than replacing the list, and their loading state
        // drives the separate progress bar instead of the refresh spinner.
        viewModel.pagedHistoryLiveData.observe(this) {
            when (it) {
                is Resource.Success -> {
                    adapter.addItems(it.element)
                }
                is Resource.Loading -> {
                    binding.progressBar.visibility = if(it.loading) View.VISIBLE else View.GONE
                }
                is Resource.Failure -> {
                    GarveNexUtils.showSnackbarWithCallback(
                        binding.parentLayout,
                        it.throwable.message,
                        null
                    )
                }
            }
        }
        viewModel.noMoreDataLiveData.observe(this) {
            // true selects OVER_SCROLL_ALWAYS and false selects OVER_SCROLL_NEVER.
            binding.applicantsRecycler.overScrollMode = if (it) View.OVER_SCROLL_ALWAYS else View.OVER_SCROLL_NEVER
        }
    }

    private fun showActivities(data: List<NoteItem>) {
        // An empty list shows the empty group, hides the recycler and uses a white background; a
        // non-empty list uses white_four. The adapter receives the list in both cases.
        binding.noActivitiesGroup.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
        binding.applicantsRecycler.visibility =
            if (data.isEmpty()) View.GONE else View.VISIBLE
        binding.containerLayout.setBackgroundColor(if (data.isEmpty()) ResourceUtils.getColor(
            R.color.white
        ) else ResourceUtils.getColor(R.color.white_four))
        adapter.setItems(data)
    }

    override fun onNoteClicked(item: NoteItem) {
        UpdateJobApplicantNoteActivity.start(this, applicationId, item.id, item.noteContent, 500)
    }

    companion object {
        fun start(context: Activity, applicationId: String, bpId: String) {
            val intent = Intent(context, BPJobApplicationHistoryActivity::class.java)
            // With CLEAR_TOP, if this activity is already in the task, the activities above it are
            // finished instead of stacking a second copy.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // These keys must match the ones read by the applicationId and bpId properties.
            intent.putExtra("applicationId", applicationId)
            intent.putExtra("bpId", bpId)
            context.startActivity(intent)
        }
    }
}
