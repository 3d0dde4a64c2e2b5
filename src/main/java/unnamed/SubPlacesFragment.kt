/*
 * Shows one place's sub-places as a refreshable list, filtered by name, hours, promotion and
 * people options held in an OperationType. SubPlacesViewModel is built from the placeId and query
 * arguments plus the current filter. Its four LiveData streams pass through companion handlers
 * that drive the adapter, the swipe-refresh spinner and snackbars. Filter-view callbacks push
 * changes into the view model and repaint the filter icons, while navigation requests go to the
 * host activity through SubPlacesFragmentListener. onViewCreated prepares views, listeners and
 * stored filter icons before observing, so the first emitted state lands on a ready screen.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvenex.android.R

class SubPlacesFragment :
    BindingFragment2<FragmentSubPlacesBinding>(),
    WallAdapter.CommentListener, PlacesAdapter2.PlaceInteractionListener,
    SwipeRefreshLayout.OnRefreshListener {

    interface SubPlacesFragmentListener {
        fun onAddPlaceRequested()
        fun onFilterRequested(operation: OperationType)
        fun onSubPlaceDetails(product: Product)
        fun onFavoriteClicked(product: Product)
        fun onPlaceItemClicked(product: Product, position: Int)
    }

    /**
     * Assigned only in onActivityCreated and only when the host activity implements the interface;
     * otherwise any call through it throws UninitializedPropertyAccessException.
     */
    private lateinit var subPlacesFragmentListener: SubPlacesFragmentListener

    companion object Factory {
        @JvmStatic
        fun newInstance(placeId: String, queryParams: PlaceSearchQuery): SubPlacesFragment {
            val fragment = SubPlacesFragment()
            val args = Bundle()
            args.putString("placeid", placeId)
            args.putParcelable("query_params", queryParams)
            fragment.arguments = args
            return fragment
        }

        /**
         * Private companion functions can reach the fragment's private adapter and binding. Every
         * state first hides the three filter progress indicators that applyActiveFilters or a
         * toggle callback made visible, so they show only until the next state from stateLiveData
         * arrives.
         */
        private fun handleResultState(fragment: SubPlacesFragment, state: Resource<PageData<Product>>) {
            fragment.hideFilterProgress()
            when (state) {
                is Resource.Success -> fragment.showSubPlaces(state.element.items)
                is Resource.Loading -> fragment.binding.swipeRefresh.isRefreshing = state.isLoading
                is Resource.Failure -> {
                    GarveNexUtils.showSnackbarWithCallback(
                        fragment.binding.rootView,
                        state.throwable.message,
                        null
                    )
                }
            }
        }

        /**
         * Driven by filterActive: true marks the filter-view icon checked, and false restores its
         * default look.
         */
        private fun handleLoadingState(fragment: SubPlacesFragment, isLoading: Boolean) {
            if (isLoading) {
                fragment.showPromotionLoading()
            } else {
                fragment.hidePromotionLoading()
            }
        }

        private fun handleResultsLoaded(
            fragment: SubPlacesFragment,
            result: Resource<Product>
        ) {
            // A successful place load redraws the whole list and then hands the loaded product to
            // the host for its details screen.
            when (result) {
                is Resource.Success -> {
                    fragment.adapter.notifyDataSetChanged()
                    fragment.subPlacesFragmentListener.onSubPlaceDetails(result.element)
                }
                is Resource.Loading -> fragment.binding.swipeRefresh.isRefreshing = result.isLoading
                is Resource.Failure -> {
                    GarveNexUtils.showSnackbarWithCallback(
                        fragment.binding.rootView,
                        result.throwable.message,
                        null
                    )
                }
            }
        }

        /**
         * Receives the check-in toggle result started by onMoreClicked; the success payload is not
         * used here, so only a full redraw happens.
         */
        private fun handleListState(fragment: SubPlacesFragment, state: Resource<*>) {
            when (state) {
                is Resource.Success<*> -> {
                    fragment.adapter.notifyDataSetChanged()
                }
                is Resource.Loading -> fragment.binding.swipeRefresh.isRefreshing = state.isLoading
                is Resource.Failure -> {
                    GarveNexUtils.showSnackbarWithCallback(
                        fragment.binding.rootView,
                        state.throwable.message,
                        null
                    )

                }
            }
        }
    }

    private val placeId: String? by lazy { arguments?.getString("placeid") }
    /**
     * A missing argument yields a default PlaceSearchQuery, so the view model always gets a
     * non-null query.
     */
    private val queryParams: PlaceSearchQuery by lazy {
        arguments?.getParcelable("query_params") ?: PlaceSearchQuery()
    }

    /**
     * Read by the view model factory only when the view model is first created; later changes must
     * go through setPlaceFilter to reach it.
     */
    private var placeFilter: OperationType = OperationType()

    private val viewBinding: FragmentSubPlacesBinding by lazy {
        FragmentSubPlacesBinding.inflate(layoutInflater)
    }

    override fun getBinding(): FragmentSubPlacesBinding = viewBinding

    private val adapter: SubPlacesAdapter by lazy { SubPlacesAdapter(this) }

    private val viewModel: SubPlacesViewModel by viewModels {
        ViewModelFactoryImpl {
            // When the placeid argument is missing, the lambda yields null instead of a view
            // model.
            placeId?.let { SubPlacesViewModel(it, queryParams, placeFilter) }
        }
    }

    private fun hideFilterProgress() {
        binding.filterView.setHoursProgressVisibility(View.GONE)
        binding.filterView.setPeopleProgressVisibility(View.GONE)
        binding.filterView.setPromotionProgressVisibility(View.GONE)
    }

    /**
     * The empty-results text tracks the submitted list: it is visible for an empty list and hidden
     * otherwise.
     */
    private fun showSubPlaces(list: List<Product>) {
        adapter.submitList(list)
        adapter.notifyDataSetChanged()
        binding.txtNoResultSubPlaces.isVisible = list.isEmpty()
    }

    private fun updateFilterIcons() {
        // Only ever sets the active icon, never the inactive one, so with no query, no filters,
        // sortBy "relevance" and no category the button keeps its layout image.
        val query = placeFilter.getQuery()
        // revisa que tenga el nombre acatualizado para mostrarlo en la vista
        if (!query.isNullOrEmpty() && query.isNotEmpty()) {
            binding.filterView.setFilterByName(query)
            binding.filterButton.setImageResource(R.drawable.ic_filter_white_active)
        }
        // revisa cuales son los filtros activos para mostrar de forma visual cuales son
        // y marcar el icono de deplegado de filtros como activo
        if (placeFilter.getFilters() != null) {
            // Runs even for an empty filter list, which simply marks nothing; the icon turns
            // active only when at least one filter exists.
            applyActiveFilters()
            if (placeFilter.getFilters()!!.isNotEmpty()) {
                binding.filterButton.setImageResource(R.drawable.ic_filter_white_active)
            }
        }
        // si hay un sort by seleccionado se marca el icono de filtros con activo
        val sortBy = placeFilter.getSortBy()
        // A null, empty or "relevance" sort counts as the default and leaves the icon alone.
        if (!sortBy.isNullOrEmpty() && sortBy != "relevance") {
            binding.filterButton.setImageResource(R.drawable.ic_filter_white_active)
        }
        // si hay una categoria seleccionado se marca el icono de filtros con activo
        val category = placeFilter.getCategorySelected()
        if (category != null) {
            binding.filterButton.setImageResource(R.drawable.ic_filter_white_active)
        }
    }

    private fun setupViews() {
        // Makes this fragment the receiver of the filter-view callbacks below, such as
        // onToggleChanged, onFilterChanged, onSearchVisibilityChanged and onSearchClicked.
        binding.filterView.setFilterListener(this)
        binding.filterView.setJobFilterVisible(false)
        binding.filterView.setFilterIconVisibility(false)
        binding.recyclerView.adapter = adapter

        binding.swipeRefresh.setColorSchemeResources(
            R.color.pink,
            R.color.white,
            R.color.white
        )
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
    }

    private fun setupListeners() {
        binding.swipeRefresh.setOnRefreshListener(this)
        binding.filterButton.setOnClickListener {
            // Sends the current filter object so the host can open its filter screen with the
            // existing selection.
            subPlacesFragmentListener.onFilterRequested(this.placeFilter)
        }
        binding.addPlaceButton.setOnClickListener {
            subPlacesFragmentListener.onAddPlaceRequested()
        }
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observers detach when the view is destroyed and
        // attach afresh for a new view without piling up.
        viewModel.stateLiveData().observe(viewLifecycleOwner) { handleResultState(this, it) }
        viewModel.filterActive.observe(viewLifecycleOwner) { handleLoadingState(this, it) }
        viewModel.placeResult.observe(viewLifecycleOwner) { handleResultsLoaded(this, it) }
        viewModel.checkOutResult.observe(viewLifecycleOwner) { handleListState(this, it) }
    }

    private fun showCovidDialog(totalStablishments: String, lastUpdate: String) {
        // Does nothing when hostActivity or its fragment manager is null.
        hostActivity?.supportFragmentManager?.let { supportFragmentManager ->
            CovidDialogFragment.newInstance(
                totalStablishments,
                lastUpdate
            ).show(supportFragmentManager, null)
        }
    }

    fun showPromotionLoading() {
        binding.filterView.setFilterIconChecked()
    }

    fun hidePromotionLoading() {
        binding.filterView.setFilterIconDefault()
    }

    /**
     * Reflects only the value passed in; for example, turning the people toggle off shows the
     * orange icon even if a promotion filter is still on.
     */
    private fun updateFilterIcon(isActive: Boolean) {
        if (isActive) {
            binding.filterButton.setImageResource(R.drawable.ic_filter_white_active)
        } else {
            binding.filterButton.setImageResource(R.drawable.ic_filter_orange)
        }
    }

    // se marcan la y muestran los filtros que estan actualmente activos
    private fun applyActiveFilters() {
        val filters = this.placeFilter.getFilters()
        // Called only after updateFilterIcons has checked getFilters() for null. Names other than
        // "open", "promotion" and "people" are ignored.
        for (filter in filters) {
            when (filter) {
                "open" -> {
                    binding.filterView.setHoursActive(true)
                    binding.filterView.setHoursProgressVisibility(View.VISIBLE)
                }
                "promotion" -> {
                    binding.filterView.setPromotionActive(true)
                    binding.filterView.setPromotionProgressVisibility(View.VISIBLE)
                }
                "people" -> {
                    binding.filterView.setPeopleActive(true)
                    binding.filterView.setPeopleProgressVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Keeps the fragment's copy, which updateFilterIcons and the filter button use, in step with
     * the view model's copy.
     */
    fun setPlaceFilter(placeFilter: OperationType) {
        this.placeFilter = placeFilter
        viewModel.setPlaceFilter(placeFilter)
    }

    override fun onSortChanged(isActive: Boolean, value: Boolean) {
    }

    override fun onEditClicked() {
    }

    override fun onSelectionChanged(isActive: Boolean, type: Boolean) {
    }

    override fun onCommentClicked(item: Product) {
        // Nothing happens for a product without COVID data. For qtyNegative 3 and qtyTotal 10, the
        // lbl_n_of_m string is formatted with 3 and 10 as its two arguments.
        item.detail.covidDTO?.apply {
            val totalStablishments = ResourceUtils.getString(
                R.string.lbl_n_of_m,
                qtyNegative,
                qtyTotal
            )
            val lastUpdate = GarveNexUtils.formatDaySeparator(lastVerifiedAt, hostActivity)
            showCovidDialog(totalStablishments, lastUpdate = lastUpdate)
        }
    }

    override fun onTogglesReset() {
    }

    override fun onItemMenuClicked(view: View) {
        GarveNexUtils.showKeyboard(view, hostActivity)
    }

    override fun onRefreshRequested() {
    }

    override fun onRefreshRequested2() {
        viewModel.setFilterInactive()
    }


    override fun onMessageShown(query: String) {
        viewModel.updateSearchText(query)
        binding.filterView.setFilterByName(query)
    }

    override fun onFilterChanged(isActive: Boolean, type: Boolean) {
        // Each toggle callback follows the same steps: update the view model, mark the toggle,
        // show its progress indicator until handleResultState hides it, and repaint the filter
        // button.
        viewModel.setPeopleFilter(isActive, type)
        binding.filterView.setPeopleActive(isActive)
        binding.filterView.setPeopleProgressVisibility(View.VISIBLE)
        updateFilterIcon(isActive)
    }

    override fun onLikeClicked(item: Product, position: Int) {
        subPlacesFragmentListener.onPlaceItemClicked(item, position)
    }

    override fun onFavoriteClicked(item: Product) {
        subPlacesFragmentListener.onFavoriteClicked(item)
    }

    override fun onListScrolled(recyclerView: LinearLayoutManager, position: Int) {
    }

    override fun onSearchVisibilityChanged(isActive: Boolean, type: Boolean) {
        viewModel.setPromotionFilter(isActive, type)
        binding.filterView.setPromotionActive(isActive)
        binding.filterView.setPromotionProgressVisibility(View.VISIBLE)
        updateFilterIcon(isActive)
    }

    override fun onToggleChanged(isActive: Boolean, type: Boolean) {
        viewModel.setOpenFilter(isActive, type)
        binding.filterView.setHoursActive(isActive)
        binding.filterView.setHoursProgressVisibility(View.VISIBLE)
        updateFilterIcon(isActive)
    }

    override fun onSearchClicked(search: String) {
        binding.filterView.showButtons()
        viewModel.search(search)
        binding.filterView.setFilterByName(search)
        GarveNexUtils.hideKeyboard(hostActivity)
        // Blank text counts as no search, so "  " turns the icon orange while "pizza" makes it
        // active.
        updateFilterIcon(!search.isBlank())
    }

    override fun onShareClicked(item: Product) {
        this.subPlacesFragmentListener.onSubPlaceDetails(item)
    }

    override fun onMoreClicked(placeVM: Product) {
        // Passes the adapter's current list so the view model works on the displayed items; the
        // outcome arrives on checkOutResult and is handled by handleListState.
        viewModel.toggleCheckIn(placeVM, adapter.currentList)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (hostActivity is SubPlacesFragmentListener) {
            this.subPlacesFragmentListener = hostActivity as SubPlacesFragmentListener
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews attaches the adapter and the filter listener before any data or callback can
        // arrive.
        setupViews()
        setupListeners()
        // revisar valores de pantallas anteriores que se deban aplicar al intalar la pantalla
        updateFilterIcons()
        // Observing last means the first state's hideFilterProgress runs after updateFilterIcons
        // may have shown progress for stored filters.
        observeViewModel()
    }

    override fun onRefresh() {
    }
}
