/*
 * Runs a place filter screen: sort options, four feature toggles, three popularity category
 * buttons and a more button feed a PlaceFilterPresenter, which calls back through the
 * PlaceFilterView overrides to check buttons, enable controls and return a result. On view
 * creation it binds listeners, starts the presenter and restores any OperationType passed under
 * "place_filter" into both the presenter and the buttons. Category and subcategory picks happen in
 * separate activities whose results return through onActivityResult by request code. The final
 * OperationType, or a cancel, goes to a SubPlacesFilterFragmentListener.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import com.garvenex.android.R
import com.garvenex.v2.ui.activities.PlaceCategoryFilterActivity
import com.garvenex.v2.ui.activities.PlaceSubCategoryFilterActivity
import com.garvenex.v2.widget.PlaceFilterButton

class SubPlacesFilterFragment : BindingFragment<PlaceFilterBinding>(), PlaceFilterView,
    View.OnClickListener, PlaceFilterButton.OnCheckedListener {
    /**
     * Read lazily from the arguments set by newInstance; null when the fragment has no such
     * argument, and restoreState then does nothing.
     */
    private val placeFilter by lazy { arguments?.getParcelable<OperationType>("place_filter") }
    /**
     * Assigned in onActivityCreated when the host activity implements the interface; cancel,
     * returnResult and the cancel button all read it, so it must be set before any of them runs.
     */
    lateinit var subPlacesFilterFragmentListener: SubPlacesFilterFragmentListener
    private val viewBinding: PlaceFilterBinding by lazy { PlaceFilterBinding.inflate(layoutInflater) }
    override fun getBinding(): PlaceFilterBinding = viewBinding
    /**
     * Created with the fragment as its view, so the presenter's callbacks land in the overrides
     * below.
     */
    private val presenter: PlaceFilterPresenter = PlaceFilterPresenter(this)
    /**
     * Acts only when the filter carries a selected category: the presenter gets the category and
     * its subcategories, and the button for its popularity is checked, e.g. popularity 2 checks
     * only category 2.
     */
    private fun restoreCategory(it: OperationType) {
        val categorySelected = it.categorySelected
        if (categorySelected != null) {
            presenter.setSelectedCategory(categorySelected)
            presenter.setSelectedCategoriesList(categorySelected.subcategories)
            setCategoryChecked(categorySelected.popularity, true)
        }
    }

    /**
     * Null or empty filter lists are skipped, which also keeps the !! in applyFilterChecks from
     * ever seeing null.
     */
    private fun restoreFilters(it: OperationType) {
        if (it.filters?.isNotEmpty() == true) {
            presenter.setFilters(it.filters)
            applyFilterChecks(it)
        }
    }

    /**
     * At most one button ends up checked: popularity 1 to 3 picks its own button, while -1, 0 or
     * anything above 3 (such as 7) picks the more button. Other negatives such as -2 check none,
     * and checked false clears all four.
     */
    override fun setCategoryChecked(popularity: Int, checked: Boolean) {
        binding.category1Filter.isChecked = popularity == 1 && checked
        binding.category2Filter.isChecked = popularity == 2 && checked
        binding.category3Filter.isChecked = popularity == 3 && checked
        binding.moreButton.isChecked =
            (popularity == -1 || popularity == 0 || popularity > 3) && checked
    }

    /**
     * The presenter receives the whole request first; then the search text, filters, sort and
     * category are pushed into both presenter and buttons.
     */
    private fun restoreState() {
        val placeFilter = placeFilter
        if (placeFilter != null) {
            presenter.setRequest(placeFilter)
            binding.header.searchEditText.setText(placeFilter.query)
            restoreFilters(placeFilter)
            restoreSortBy(placeFilter)
            restoreCategory(placeFilter)
        }
    }

    /**
     * With no sortBy, relevance is checked as the default; a sortBy matching none of the three
     * known strings leaves every sort button unchanged.
     */
    fun restoreSortBy(filter: OperationType?) {
        if (filter?.sortBy != null) {
            presenter.setSortByValue(filter.sortBy)
            applySortChecked(filter)
        } else {
            binding.sortRelevant.isChecked = true
            applySortChecked(null)
        }
    }

    /**
     * Sends the presenter's selected subcategories (an empty list if none) and the parent
     * category; the result returns under request code 160 to onSubcategoriesResult.
     */
    override fun openSubCategoryFilter() {
        val categories = ArrayList<CategoryDTO>()

        val cats = presenter.selectedCategories
        if (cats != null) {
            categories.addAll(cats)
        }
        val intent = Intent(activity, PlaceSubCategoryFilterActivity::class.java)
        intent.putExtra("category_parent", presenter.selectedCategory)
        intent.putParcelableArrayListExtra("selected_categories", categories)
        startActivityForResult(intent, 160)
    }

    /**
     * Covers the three popularity buttons and the more button, not the feature toggles.
     */
    fun setFilterButtonsEnabled(enabled: Boolean) {
        binding.category3Filter.isEnabled = enabled
        binding.category2Filter.isEnabled = enabled
        binding.category1Filter.isEnabled = enabled
        binding.moreButton.isEnabled = enabled
    }

    /**
     * Turns on every control group: sort buttons, the four feature toggles and the category
     * buttons.
     */
    override fun enableFilters() {
        postEnabledState(true)
    }

    /**
     * Icons are set only when at least three categories arrived; for each popularity 1 to 3 the
     * presenter finds the category and supplies separate active and inactive icons.
     */
    override fun onCategoriesLoaded(categories: List<CategoryDTO>?) {
        runOnUi {
            if (categories != null && categories.size >= 3) {
                val category1 = presenter.findCategoryByPopularity(1)
                binding.category1Filter.setActiveResource(
                    presenter.getIcon(
                        category1,
                        true
                    )
                )
                binding.category1Filter.setInactiveResource(
                    presenter.getIcon(
                        category1,
                        false
                    )
                )
                val category2 = presenter.findCategoryByPopularity(2)
                binding.category2Filter.setActiveResource(
                    presenter.getIcon(
                        category2,
                        true
                    )
                )
                binding.category2Filter.setInactiveResource(
                    presenter.getIcon(
                        category2,
                        false
                    )
                )
                val category3 = presenter.findCategoryByPopularity(3)
                binding.category3Filter.setActiveResource(
                    presenter.getIcon(
                        category3,
                        true
                    )
                )
                binding.category3Filter.setInactiveResource(
                    presenter.getIcon(
                        category3,
                        false
                    )
                )
            }
        }
    }

    /**
     * Unlike enableFilters, this enables only the popularity and more buttons, and calls them
     * directly rather than inside runOnUi.
     */
    override fun enableCategoryButtons() {
        setFilterButtonsEnabled(true)
    }

    /**
     * These are the four feature toggles (promotions, people, hours, job), not the popularity
     * buttons.
     */
    fun setCategoryButtonsEnabled(enabled: Boolean) {
        binding.promotionsFilter.isEnabled = enabled
        binding.peopleFilter.isEnabled = enabled
        binding.hoursFilter.isEnabled = enabled
        binding.jobFilter.isEnabled = enabled
    }

    /**
     * All three control groups are switched together within a single runOnUi block.
     */
    fun postEnabledState(enabled: Boolean) {
        runOnUi {
            setSortEnabled(enabled)
            setCategoryButtonsEnabled(enabled)
            setFilterButtonsEnabled(enabled)
        }
    }

    fun hideSearchLocation() {
        binding.header.vwSearchLocation.visibility = View.GONE
    }

    override fun showLoading() {
        setProgressVisibility(View.VISIBLE)
    }

    override fun hideLoading() {
        setProgressVisibility(View.GONE)
    }

    override fun showSearchResult(result: PermissionRequest?) {
    }

    override fun onError(message: String?) {
    }

    /**
     * A cancel from the presenter reaches the same listener callback as the cancel button.
     */
    override fun cancel() {
        subPlacesFilterFragmentListener.onCancelled()
    }

    override fun onLocationReceived(location: Location?) {
    }

    override fun onAddressSuggestions(items: List<AutocompleteResult>?) {
    }

    /**
     * Shared by showLoading and hideLoading, which pass View.VISIBLE or View.GONE.
     */
    fun setProgressVisibility(visibility: Int) {
        runOnUi {
            binding.loadingPlaceFilter.relLayLoadingContainer.visibility = visibility
        }
    }

    /**
     * Passes the presenter's finished OperationType on to the listener unchanged.
     */
    override fun returnResult(placeFilter: OperationType) {
        subPlacesFilterFragmentListener.onFilterApplied(placeFilter)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (activity is SubPlacesFilterFragmentListener) {
            subPlacesFilterFragmentListener = activity as SubPlacesFilterFragmentListener
        }
    }

    /**
     * Every click and checked callback is routed by view id to onClick or onCheckedChanged, so a
     * new button needs both a listener here and a branch there.
     */
    fun bindListeners() {
        binding.footer.cancelButton.setOnClickListener(this)
        binding.footer.clearButton.setOnClickListener(this)
        binding.footer.doneButton.setOnClickListener(this)
        binding.moreButton.setOnClickListener(this)
        binding.promotionsFilter.setOnCheckedListener(this)
        binding.hoursFilter.setOnCheckedListener(this)
        binding.peopleFilter.setOnCheckedListener(this)
        binding.jobFilter.setOnCheckedListener(this)
        binding.sortDistance.setOnCheckedListener(this)
        binding.sortRating.setOnCheckedListener(this)
        binding.sortRelevant.setOnCheckedListener(this)
        binding.category1Filter.setOnCheckedListener(this)
        binding.category2Filter.setOnCheckedListener(this)
        binding.category3Filter.setOnCheckedListener(this)
    }

    /**
     * Only RESULT_OK results are used: 160 comes from openSubCategoryFilter and 159 from
     * openCategoryFilter; other codes and non-OK results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                160 -> presenter.onSubcategoriesResult(data)
                159 -> presenter.restoreCategories(data)
            }
        }
    }

    /**
     * The current parent category is sent as the only preselected entry; the result returns under
     * request code 159 to restoreCategories.
     */
    fun openCategoryFilter() {
        val categories = ArrayList<CategoryDTO>()
        val parentCategory = presenter.selectedCategory
        categories.add(parentCategory)
        val intent = Intent(activity, PlaceCategoryFilterActivity::class.java)
        intent.putParcelableArrayListExtra("selected_categories", if (categories.isEmpty()) null else categories)
        startActivityForResult(intent, 159)
    }

    /**
     * setAllChecked(false) also unchecks relevance, so relevance is checked again to keep it as
     * the default sort before presenter state and search text are reset.
     */
    fun clearFilters() {
        setAllChecked(false)
        binding.sortRelevant.isChecked = true
        presenter.reset()
        binding.header.searchEditText.setText("")
    }

    fun setAllChecked(checked: Boolean) {
        binding.promotionsFilter.isChecked = checked
        binding.hoursFilter.isChecked = checked
        binding.peopleFilter.isChecked = checked
        binding.jobFilter.isChecked = checked
        binding.sortDistance.isChecked = checked
        binding.sortRating.isChecked = checked
        binding.sortRelevant.isChecked = checked
        binding.category3Filter.isChecked = checked
        binding.category2Filter.isChecked = checked
        binding.category1Filter.isChecked = checked
        binding.moreButton.isChecked = checked
    }

    /**
     * Unknown strings are ignored, and matches are only ever checked, never unchecked, so toggles
     * for values not in the list keep their prior state.
     */
    fun applyFilterChecks(filter: OperationType) {
        for (filterValue in filter.filters!!) {
            when (filterValue) {
                "job" -> binding.jobFilter.isChecked = true
                "open" -> binding.hoursFilter.isChecked = true
                "people" -> binding.peopleFilter.isChecked = true
                "promotion" -> binding.promotionsFilter.isChecked = true
            }
        }
    }

    fun applySortChecked(filter: OperationType?) {
        if (filter != null) {
            when (filter.sortBy) {
                "distance" -> binding.sortDistance.isChecked = true
                "rating" -> binding.sortRating.isChecked = true
                "relevance" -> binding.sortRelevant.isChecked = true
            }
        } else {
            binding.sortRelevant.isChecked = true
        }
    }

    /**
     * Sort ids update the presenter's sort option and keep the sort buttons exclusive, popularity
     * ids go through setCategoryFilter, and feature ids toggle a named filter in the presenter.
     */
    override fun onCheckedChanged(id: Int, checked: Boolean) {
        when (id) {
            R.id.sort_rating -> {
                presenter.setSortOption("rating", checked)
                setSortChecked(id, checked)
            }

            R.id.sort_distance -> {
                presenter.setSortOption("distance", checked)
                setSortChecked(id, checked)
            }

            R.id.sort_relevant -> {
                presenter.setSortOption("relevance", checked)
                setSortChecked(id, checked)
            }

            R.id.category_1 -> setCategoryFilter(1, checked)

            R.id.category_2 -> setCategoryFilter(2, checked)

            R.id.category_3 -> setCategoryFilter(3, checked)

            R.id.btn_nearby_filter_people -> presenter.setFilter("people", checked)

            R.id.btn_nearby_filter_job -> presenter.setFilter("job", checked)

            R.id.btn_nearby_filter_promotions -> presenter.setFilter("promotion", checked)

            R.id.btn_nearby_filter_hours -> presenter.setFilter("open", checked)
        }
    }

    /**
     * Checking one sort clears the other two: sort_rating with checked true leaves only rating
     * checked, while checked false clears all three.
     */
    fun setSortChecked(id: Int, checked: Boolean) {
        binding.sortDistance.isChecked = R.id.sort_distance == id && checked
        binding.sortRelevant.isChecked = R.id.sort_relevant == id && checked
        binding.sortRating.isChecked = R.id.sort_rating == id && checked
    }

    /**
     * Only positive popularity reaches the presenter; 0 or a negative value updates the buttons
     * alone.
     */
    override fun setCategoryFilter(popularity: Int, checked: Boolean) {
        if (popularity > 0) {
            presenter.selectCategory(popularity, checked)
        }
        setCategoryChecked(popularity, checked)
    }

    fun setSortEnabled(enabled: Boolean) {
        binding.sortRelevant.isEnabled = enabled
        binding.sortDistance.isEnabled = enabled
        binding.sortRating.isEnabled = enabled
    }

    /**
     * Done hands the typed search text to the presenter as its third argument, with null for the
     * first two.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_done -> presenter.applyFilters(
                null,
                null,
                binding.header.searchEditText.text.toString()
            )

            R.id.more -> openCategoryFilter()

            R.id.btn_cancel -> subPlacesFilterFragmentListener.onCancelled()

            R.id.btn_clear -> clearFilters()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The label is hidden only when GarveNexUtils.isOnWifi() returns true, and it is rechecked
        // on every resume.
        binding.noConnectionLabel.root.visibility =
            if (GarveNexUtils.isOnWifi()) View.GONE else View.VISIBLE
    }

    /**
     * Listeners are bound before loadFilters restores the saved state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideSearchLocation()
        bindListeners()
        loadFilters()
    }

    /**
     * The presenter is started before restoreState pushes the saved values into it.
     */
    fun loadFilters() {
        presenter.startPresenter()
        restoreState()
    }

    /**
     * Receives the two outcomes of the screen: an applied filter or a cancel.
     */
    interface SubPlacesFilterFragmentListener {
        fun onFilterApplied(placeFilter: OperationType)
        fun onCancelled()
    }

    companion object {
        @JvmStatic
        fun newInstance(filter: OperationType): SubPlacesFilterFragment {
            val fragment = SubPlacesFilterFragment()
            val bundle = Bundle()
            // Stored under "place_filter", the key that placeFilter reads back.
            bundle.putParcelable("place_filter", filter)
            fragment.arguments = bundle
            return fragment
        }
    }
}
