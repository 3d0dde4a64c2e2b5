/*
 * Base screen for a list in a RecyclerView with pull-to-refresh and an optional toolbar search.
 * Subclasses supply the title, the view model, the adapter and the search flag. onCreate sets up
 * the views and then observes the view model's state. Success, Loading and Failure states go to
 * the list, the spinner or a snackbar. Refresh gestures and query edits go to the view model.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvenex.android.R
import com.garvenex.android.databinding.ActivityGenericPaginationBinding
import com.garvenex.v2.GarveNexApplication

abstract class SearchListActivity<T> : BaseBindingActivity<ActivityGenericPaginationBinding>(), SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener {

    abstract val toolbarTitle: CharSequence

    abstract fun createViewModel(): BaseListViewModel<T>

    abstract val isSearchEnabled: Boolean

    abstract val adapter: BaseListAdapter<T, BaseViewHolder<T>>

    private lateinit var searchView: SearchView

    val views: MutableMap<Int, View> = mutableMapOf()

    /**
     * viewModels calls the factory only when the activity's store has no instance yet, so
     * createViewModel is not called again for an existing view model.
     */
    val viewModel: BaseListViewModel<T> by viewModels { ViewModelFactoryImpl { createViewModel() } }

    override val binding: ActivityGenericPaginationBinding by lazy {
        ActivityGenericPaginationBinding.inflate(layoutInflater)
    }

    /**
     * The spinner is shown at once. Later Loading states from the view model set or clear it.
     */
    override fun onRefresh() {
        binding.swipeRefreshLayout.isRefreshing = true
        viewModel.refresh()
    }

    private fun handleState(activity: SearchListActivity<T>, state: Resource<PageData<T>>) {
        when (state) {
            is Resource.Success -> activity.showData(state.element)
            is Resource.Loading -> activity.showRefreshing(state.isLoading)
            is Resource.Failure -> activity.showError(state.throwable)
        }
    }

    fun observeViewModel() {
        // The activity is the lifecycle owner, so states are delivered only while it is started.
        viewModel.stateLiveData().observe(this) { handleState(this, it) }
    }

    fun showError(e: Throwable) {
        // The message can be null when the throwable has none.
        showSnackbar(binding.rootView, e.message, null)
    }

    fun showRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    fun showData(data: PageData<T>) {
        adapter.submitList(data.items)
    }

    /**
     * Returns null when there is no support action bar, and then the title, toolbar colour and
     * status bar colour are not applied.
     */
    fun setupViews(): ActionBar? {

        when (this) {
            else -> with(binding) {

                val linearLayoutManager = LinearLayoutManager(this@SearchListActivity, LinearLayoutManager.VERTICAL, false)

                recyclerView.layoutManager = linearLayoutManager
                recyclerView.adapter = adapter
                recyclerView.addItemDecoration(DividerItemDecoration(this@SearchListActivity, linearLayoutManager.orientation))

                // The extra is used as a colour resource id, not a colour value, and falls back to
                // R.color.nearby_color.
                val toolbarColor = intent.getIntExtra("toolbar_color_key", R.color.nearby_color)
                swipeRefreshLayout.setColorSchemeResources(toolbarColor, R.color.white, toolbarColor, R.color.white)
                swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
                swipeRefreshLayout.setOnRefreshListener(this@SearchListActivity)

                return (supportActionBar)?.let {

                    it.title = toolbarTitle
                    it.setDisplayHomeAsUpEnabled(true)
                    it.setDisplayShowHomeEnabled(true)

                    val toolbarColorData = intent.getIntExtra("toolbar_color_key", R.color.nearby_color)
                    val statusBarColorData = intent.getIntExtra("status_bar_color_key", R.color.nearby_color_dark)

                    it.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(GarveNexApplication.getInstance(), toolbarColorData)))

                    StatusBarHelper.setStatusBarColor(this@SearchListActivity, statusBarColorData)

                    it
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter and refresh listener are attached before observation begins.
        setupViews()
        observeViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)

        if (isSearchEnabled) {
            menuInflater.inflate(R.menu.searchview_toolbar, menu)
            // The cast throws if the menu is null or has no action_search item. searchView is set
            // only when search is enabled.
            searchView = menu?.findItem(R.id.action_search)?.actionView as SearchView

            searchView.apply {
                this.setIconifiedByDefault(true)
                this.setOnQueryTextListener(this@SearchListActivity)
            }
        }
        // Returning true shows the menu whether or not search was inflated.
        return true
    }

    fun onError(errorMessage: String) = showErrorSnackbar(binding.rootView, errorMessage)


    override fun onQueryTextChange(newQuery: String): Boolean {
        // Each edit to the query is passed to the view model.
        viewModel.onQueryChanged(newQuery)
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        viewModel.onQuerySubmitted(query)
        // On submit the keyboard is hidden as well.
        hideKeyboard()
        return true
    }


    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow acts as the back button.
        onBackPressed()
        return true
    }
}
