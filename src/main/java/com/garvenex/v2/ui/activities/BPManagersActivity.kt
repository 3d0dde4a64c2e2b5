/*
 * Shows and edits the manager list for one bpId. ManagersViewModel is seeded from the intent
 * extras, publishes load results to the observer set up in onCreate, and records each add and
 * remove. Rows removed through the adapter callback and people picked in RepresentativeActivity
 * both go to the view model. Leaving by back or up returns RESULT_OK with the view model's current
 * added and removed lists, so a caller can pass them back through start on the next visit.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.github.clans.fab.FloatingActionButton
import com.garvenex.android.R
import unnamed.BaseActivity
import unnamed.BpManagerViewModel
import unnamed.BpManagersAdapter
import unnamed.ManagersViewModel
import unnamed.Person
import unnamed.Resource
import unnamed.ViewModelFactoryImpl
import unnamed.GarveNexUtils

class BPManagersActivity : BaseActivity() {

    private val adapter by lazy { BpManagersAdapter(::onItemRemoved) }

    /**
     * Required extra: the !! throws if it is absent, and start always supplies it.
     */
    private val bpId by lazy { intent.getStringExtra("bpId")!! }
    /**
     * Null when the extra is absent, which start allows by omitting it for a null list.
     */
    private val addedManagers by lazy { intent.getStringArrayExtra("added_managers")?.toList() }
    private val removedManagers by lazy { intent.getStringArrayExtra("removed_managers")?.toList() }
    /**
     * A factory is needed because the view model takes constructor arguments; the lazy extras are
     * read only when the view model is first created.
     */
    private val viewModel: ManagersViewModel by viewModels {
        ViewModelFactoryImpl { ManagersViewModel(bpId, addedManagers, removedManagers) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_bp_managers)
        setTitle(R.string.lbl_managers)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        applyToolbarStyle(findViewById<Toolbar>(R.id.toolbar))

        GarveNexUtils.tintProgressBarWithColor(findViewById<ProgressBar>(R.id.loading_managers), R.color.aquamarine)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<RecyclerView>(R.id.rec_managers)!!.adapter = adapter
        findViewById<RecyclerView>(R.id.rec_managers)!!.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        )

        findViewById<FloatingActionButton>(R.id.fab)!!.setOnClickListener { openRepresentative() }

        // Loading toggles the progress bar, and Failure shows the throwable's message in a
        // snackbar anchored to the root layout.
        viewModel.managersState().observe(this) {
            when (it) {
                is Resource.Success -> showManagers(it.element)
                is Resource.Failure -> showErrorSnackbar(findViewById<ConstraintLayout>(R.id.root), it.throwable.message)
                is Resource.Loading -> findViewById<ProgressBar>(R.id.loading_managers)!!.visibility =
                    if (it.isLoading) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * The row is dropped by position, the view model is told by name, and the empty state is
     * refreshed because the item count changed.
     */
    private fun onItemRemoved(name: String, pos: Int) {
        adapter.removeItem(pos)
        viewModel.removeManager(name)

        updateEmptyState()
    }

    /**
     * Request code 7516 is the one onActivityResult checks; the color extras carry resource ids,
     * not color values.
     */
    private fun openRepresentative() {
        startActivityForResult(
            Intent(this, RepresentativeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(
                    "status_bar_color_key", R.color.aquamarine_dark
                )
                putExtra(
                    "toolbar_color_key", R.color.aquamarine
                )
            }, 7516
        )
    }

    private fun showManagers(list: List<BpManagerViewModel>) {
        // An empty list adds nothing, but the empty state is still refreshed so the placeholder
        // group appears.
        if (list.isNotEmpty())
            adapter.addItems(list)

        updateEmptyState()
    }

    /**
     * Exactly one of the list and the empty group is visible: with itemCount 0, the list is GONE
     * and the group VISIBLE.
     */
    private fun updateEmptyState() {
        findViewById<RecyclerView>(R.id.rec_managers)!!.visibility = when {
            adapter.itemCount > 0 -> View.VISIBLE
            else -> View.GONE
        }
        findViewById<Group>(R.id.bp_empty_managers)!!.visibility = when {
            adapter.itemCount == 0 -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Routed through onBackPressed so that the up arrow also returns the result.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Empty lists are left out, so the caller reads a null array rather than an empty one; the
     * result code is always RESULT_OK.
     */
    private fun finishWithResult() {
        val intent = Intent().apply {
            if (viewModel.addedManagers().isNotEmpty())
                this.putExtra("added_managers", viewModel.addedManagers().toTypedArray())
            if (viewModel.removedManagers().isNotEmpty())
                this.putExtra("removed_managers", viewModel.removedManagers().toTypedArray())
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Only an OK result with a non-null "item" Person is added; a cancelled pick changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 7516) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val item = data.getParcelableExtra<Person>("item") ?: return
                    viewModel.addManager(item)
                }
            }
        }
    }

    override fun onBackPressed() {
        // super is not called because finishWithResult calls finish itself.
        finishWithResult()
    }

    companion object {
        /**
         * Launches with request code 7872, which the calling activity must match in its own
         * onActivityResult; a null list omits its extra.
         */
        fun start(
            context: Activity,
            bpId: String,
            addedManagers: List<String>?,
            removedManagers: List<String>?
        ) {
            context.startActivityForResult(
                Intent(context, BPManagersActivity::class.java).apply {
                    putExtra("bpId", bpId)
                    putExtra("toolbar_color_key", R.color.aquamarine)
                    putExtra("status_bar_color_key", R.color.aquamarine_dark)
                    addedManagers?.let {
                        putExtra(
                            "added_managers",
                            it.toTypedArray()
                        )
                    }
                    removedManagers?.let {
                        putExtra(
                            "removed_managers",
                            it.toTypedArray()
                        )
                    }
                }, 7872
            )
        }
    }
}
