/*
 * Backs a paged list of products under a parent place id, along with check-in, check-out and a
 * filterable search bar. reset starts a location request with a fresh subPlacesQueryParams, and
 * the received location triggers reload. createDataPage then copies paging, that location and the
 * current placeFilter settings into the shared queryParams and wraps them in a PlacesDataSource.
 * Filter toggles edit placeFilter and the toolbar state, then schedule a reset one second later,
 * while check-in and check-out run use cases whose outcomes reach LiveData as Resource values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.location.Location;
import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.api.ResolvableApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public final class SubPlacesViewModel extends BaseListViewModel<Product> {
    public static final Companion Companion = new Companion(null);
    public final String placeId;
    /**
     * Null until reset runs; createDataPage and the location callback throw
     * UninitializedPropertyAccessException while it is still null.
     */
    public PlaceSearchQuery subPlacesQueryParams;
    public NearbyPresenter placeRepository;
    /**
     * One object reused for every page, so each createDataPage call overwrites the previous page's
     * values.
     */
    public final PlaceSearchQuery queryParams;
    /**
     * Supplies the sort, query, categories and filter tags copied into queryParams for each page.
     */
    public OperationType placeFilter;
    public final MutableLiveData<Resource<Product>> placeResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<Product>> checkOutResult = new MutableLiveData<>();
    public final ScreenToolbarState searchBarState = new ScreenToolbarState();
    public final MutableLiveData<Boolean> filterActive = new MutableLiveData<>();

    public SubPlacesViewModel(String placeId, PlaceSearchQuery queryParams, OperationType placeFilter) {
        super();
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        Intrinsics.checkNotNullParameter(queryParams, "queryParams");
        Intrinsics.checkNotNullParameter(placeFilter, "placeFilter");
        this.placeId = placeId;
        this.queryParams = queryParams;
        this.placeFilter = placeFilter;
        this.placeRepository = new NearbyPresenter();
        // Cleared here because applyQueryFilter and applyFilters leave these fields untouched when
        // placeFilter holds null.
        this.queryParams.setFilters(null);
        this.queryParams.setQuery(null);
    }

    /**
     * Lets the anonymous location listener in reset read the field at callback time.
     */
    public static final PlaceSearchQuery access$getSubPlacesQueryParams$p(SubPlacesViewModel $this) {
        return $this.subPlacesQueryParams;
    }

    public static final void access$onLocationLoaded(SubPlacesViewModel $this) {
        $this.reload();
    }

    /**
     * Runs through doFinally, so loading(false) is posted on success and failure alike.
     */
    public static final void onCheckInFinished(SubPlacesViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.placeResult.setValue(Resource.Companion.loading(false));
    }

    /**
     * The list is copied before pickPlace. The returned place replaces the detail and its male
     * count rises by one, e.g. 3 to 4, before rebinding, publishing success and posting a
     * PlaceEvent with code 7972 on the event bus.
     */
    public static final void onCheckInSuccess(final List $callback, SubPlacesViewModel viewModel, Product placeVM, Place3 place) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(placeVM, "$placeVM");
        viewModel.pickPlace($callback == null ? null : CollectionsKt.toList($callback));
        placeVM.setDetail(place);
        placeVM.getDetail().setQuantityMale(placeVM.getDetail().getQuantityMale() + 1);
        viewModel.placeRepository.bindPlaceDetails(placeVM);
        viewModel.placeResult.setValue(Resource.Companion.success(placeVM));
        PlaceEvent event = new PlaceEvent();
        event.setPlace(place);
        event.setCode(7972);
        EventBusHolder.getInstance().post(event);
    }

    public static final void onCheckInError(SubPlacesViewModel viewModel, Throwable it) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        MutableLiveData result = viewModel.placeResult;
        Resource.Companion companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        result.setValue(companion.failure(it));
    }

    public static final void onCheckOutFinished(SubPlacesViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.checkOutResult.setValue(Resource.Companion.loading(false));
    }

    /**
     * Clears the check-in flag and both counts to zero before rebinding and publishing success;
     * the Unit result carries nothing.
     */
    public static final void onCheckOutSuccess(Product placeVM, SubPlacesViewModel viewModel, Unit $noName_0) {
        Intrinsics.checkNotNullParameter(placeVM, "$placeVM");
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        placeVM.getDetail().setCheckIn(false);
        placeVM.getDetail().setQuantityFemale(0);
        placeVM.getDetail().setQuantityMale(0);
        viewModel.placeRepository.bindPlaceDetails(placeVM);
        viewModel.checkOutResult.setValue(Resource.Companion.success(placeVM));
    }

    public static final void onCheckOutError(SubPlacesViewModel viewModel, Throwable it) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        MutableLiveData result = viewModel.checkOutResult;
        Resource.Companion companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        result.setValue(companion.failure(it));
    }

    /**
     * Target of the delayed post in updateFilter.
     */
    public static final void onFilterChangeDelayed(SubPlacesViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.reset();
    }

    @Override
    public void refresh() {
        reset();
    }

    /**
     * A fresh query object drops any earlier location; only onLocationReceived goes on to reload,
     * while the other two callbacks do nothing.
     */
    @Override
    public void reset() {
        this.subPlacesQueryParams = new PlaceSearchQuery();
        new LocationProvider().requestLocation(new GeofenceManager.GeofenceListener() {
            @Override
            public void onLocationReceived(Location location) {
                // The field is read when the location arrives, so a late result from an earlier
                // request lands in the newest query object.
                PlaceSearchQuery current = SubPlacesViewModel.access$getSubPlacesQueryParams$p(SubPlacesViewModel.this);
                PlaceSearchQuery placeSearchQuery = null;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("queryParamsSubPlaces");
                } else {
                    placeSearchQuery = current;
                }
                placeSearchQuery.setLocation(location);
                SubPlacesViewModel.access$onLocationLoaded(SubPlacesViewModel.this);
            }

            @Override
            public void onLocationUnavailable() {
            }

            @Override
            public void onResolutionRequired(ResolvableApiException resolvableApiException) {
                Intrinsics.checkNotNullParameter(resolvableApiException, "resolvableApiException");
            }
        });
    }

    @Override
    public DataPage<Product> createDataPage(int page, int pageSize) {
        this.queryParams.setParentPlaceId(this.placeId);
        this.queryParams.setPage(page);
        this.queryParams.setLimit(pageSize);
        PlaceSearchQuery params = this.queryParams;
        PlaceSearchQuery placeSearchQuery = this.subPlacesQueryParams;
        if (placeSearchQuery == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queryParamsSubPlaces");
            placeSearchQuery = null;
        }
        params.setLocation(placeSearchQuery.getLocation());
        applySortBy();
        applyQueryFilter();
        applyCategoryFilter();
        applyFilters();
        return new PlacesDataSource(this.queryParams, page, this.placeRepository);
    }

    public final LiveData<Boolean> getFilterActive() {
        return this.filterActive;
    }

    public final LiveData<Resource<Product>> getPlaceResult() {
        return this.placeResult;
    }

    public final LiveData<Resource<Product>> getCheckOutResult() {
        return this.checkOutResult;
    }

    @Override
    public void onQueryChanged(String text) {
    }

    @Override
    public void onQuerySubmitted(String text) {
    }

    public final void setFilterInactive() {
        this.filterActive.setValue(false);
    }

    public final void setFilterActive() {
        this.filterActive.setValue(true);
    }

    /**
     * Swapping the whole filter reloads at once, without the delay used by the toggles.
     */
    public final void setPlaceFilter(OperationType placeFilter) {
        Intrinsics.checkNotNullParameter(placeFilter, "placeFilter");
        this.placeFilter = placeFilter;
        reset();
    }

    /**
     * The text goes both to the toolbar title and to the filter query, which applyQueryFilter
     * reads on the next page.
     */
    public final void search(String search) {
        Intrinsics.checkNotNullParameter(search, "search");
        this.searchBarState.setTitle(search);
        this.placeFilter.setQuery(search);
        updateFilterState();
        reset();
    }

    /**
     * Each toggle pairs a toolbar change with the filter tag of the same name, here "open".
     */
    public final void setOpenFilter(boolean enabled, boolean animate) {
        setOpenState(enabled, animate);
        updateFilter(enabled, "open");
    }

    public final void setPeopleFilter(boolean enabled, boolean animate) {
        setPeopleState(enabled, animate);
        updateFilter(enabled, "people");
    }

    public final void setPromotionFilter(boolean enabled, boolean animate) {
        setPromotionState(enabled, animate);
        updateFilter(enabled, "promotion");
    }

    public final void updateSearchText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.searchBarState.setTitle(text);
    }

    public final void applySortBy() {
        this.queryParams.setSortBy(this.placeFilter.getSortBy());
    }

    /**
     * With no list there is nothing to remove.
     */
    public final void removeFilter(String tag) {
        List<String> filters = this.placeFilter.getFilters();
        if (filters != null) {
            filters.remove(tag);
        }
    }

    /**
     * A missing list is replaced by a new one, which is why the list is written back; a tag
     * already present is not added twice.
     */
    public final void addFilter(String tag) {
        List<String> it;
        List<String> filters = this.placeFilter.getFilters();
        if (filters == null) {
            it = new ArrayList<>();
        } else {
            it = filters;
        }
        if (true ^ it.contains(tag)) {
            it.add(tag);
        }
        this.placeFilter.setFilters(it);
    }

    /**
     * Null leaves queryParams' query as it was, an empty string clears it, anything else is
     * copied: "" gives null, "bar" gives "bar".
     */
    public final void applyQueryFilter() {
        if (this.placeFilter.getQuery() != null) {
            CharSequence charSequence = this.placeFilter.getQuery();
            Intrinsics.checkNotNullExpressionValue(charSequence, "placeFilter.query");
            if (charSequence.length() > 0) {
                this.queryParams.setQuery(this.placeFilter.getQuery());
                return;
            }
            this.queryParams.setQuery(null);
        }
    }

    /**
     * Precedence: an explicit categories list, then the selected category's id wrapped in a new
     * one-item list, else null.
     */
    public final void applyCategoryFilter() {
        if (this.placeFilter.getCategories() != null) {
            this.queryParams.setCategories(this.placeFilter.getCategories());
        } else if (this.placeFilter.getCategorySelected() == null || this.placeFilter.getCategorySelected().getId() == null) {
            this.queryParams.setCategories(null);
        } else {
            this.queryParams.setCategories(new ArrayList());
            this.queryParams.getCategories().add(this.placeFilter.getCategorySelected().getId());
        }
    }

    /**
     * An emptied list is still copied, so removing every tag sends an empty list rather than none.
     */
    public final void applyFilters() {
        List<String> filters = this.placeFilter.getFilters();
        if (filters != null) {
            this.queryParams.setFilters(filters);
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one; each call posts its own reset after 1000 ms.
     */
    public final void updateFilter(boolean enabled, String key) {
        if (enabled) {
            addFilter(key);
        } else {
            removeFilter(key);
        }
        updateFilterState();
        new Handler().postDelayed(() -> onFilterChangeDelayed(this), 1000);
    }

    /**
     * The divider and filterActive both follow ColorPicker.hasActiveFilters for the current
     * placeFilter.
     */
    public final void updateFilterState() {
        if (ColorPicker.hasActiveFilters(this.placeFilter)) {
            this.searchBarState.setDividerShown(true);
            setFilterActive();
            return;
        }
        this.searchBarState.setDividerShown(false);
        setFilterInactive();
    }

    /**
     * A featured product is checked out, any other is checked in.
     */
    public final void toggleCheckIn(Product placeVM, List<Product> $callback) {
        Intrinsics.checkNotNullParameter(placeVM, "placeVM");
        if (!placeVM.isFeatured()) {
            checkIn(placeVM, $callback);
        } else {
            checkOut(placeVM);
        }
    }

    public final void checkIn(Product placeVM, List<Product> $callback) {
        Place3 place = placeVM.getDetail();
        Intrinsics.checkNotNullExpressionValue(place, "placeVM.placeDTO");
        // The subscription is handed to addDisposable; outcomes land in placeResult.
        Disposable it = UseCaseExecutor.execute(new CheckInUseCase(place)).doFinally(() -> onCheckInFinished(this)).subscribe(result -> onCheckInSuccess($callback, this, placeVM, result), e -> onCheckInError(this, e));
        Intrinsics.checkNotNullExpressionValue(it, "CheckInUseCaseKt(placeVM\u2026.error(it)\n            })");
        addDisposable(it);
    }

    public final void checkOut(Product placeVM) {
        CheckOutUseCase2.Companion companion = CheckOutUseCase2.companion;
        Place3 place = placeVM.getDetail();
        Intrinsics.checkNotNullExpressionValue(place, "placeVM.placeDTO");
        // Same flow as checkIn, with outcomes landing in checkOutResult.
        Disposable it = UseCaseExecutor.execute(companion.checkOut(place)).doFinally(() -> onCheckOutFinished(this)).subscribe(result -> onCheckOutSuccess(placeVM, this, result), e -> onCheckOutError(this, e));
        Intrinsics.checkNotNullExpressionValue(it, "CheckOutUseCasesKt.invok\u2026or(it)\n                })");
        addDisposable(it);
    }

    /**
     * Returns null for a null list or when findFirstEnabled finds nothing; otherwise binds the
     * found product and sets its return count to 8.
     */
    public final Product pickPlace(List<Product> $this$pickPlace) {
        Product placeVM;
        if ($this$pickPlace != null && (placeVM = this.placeRepository.findFirstEnabled($this$pickPlace)) != null) {
            this.placeRepository.bindPlaceDetails(placeVM);
            placeVM.setReturnCount(8);
            return placeVM;
        }
        return null;
    }

    /**
     * Visibility uses the View constants 0 (VISIBLE) and 8 (GONE); the enabled flag sets pinned
     * and adds or removes the "promotion" item.
     */
    public final void setPromotionState(boolean enabled, boolean show) {
        this.searchBarState.setPinned(enabled);
        if (enabled) {
            this.searchBarState.addItem("promotion");
        } else {
            this.searchBarState.removeItem("promotion");
        }
        this.searchBarState.setMenuVisibility(show ? 0 : 8);
    }

    /**
     * Same pattern with the loading flag, the "open" item and progress visibility.
     */
    public final void setOpenState(boolean enabled, boolean show) {
        this.searchBarState.setLoading(enabled);
        if (enabled) {
            this.searchBarState.addItem("open");
        } else {
            this.searchBarState.removeItem("open");
        }
        this.searchBarState.setProgressVisibility(show ? 0 : 8);
    }

    /**
     * Same pattern with the shadow flag, the "people" item and search visibility.
     */
    public final void setPeopleState(boolean enabled, boolean show) {
        this.searchBarState.setShadowShown(enabled);
        if (enabled) {
            this.searchBarState.addItem("people");
        } else {
            this.searchBarState.removeItem("people");
        }
        this.searchBarState.setSearchVisibility(show ? 0 : 8);
    }

    /**
     * Holds no members; the marker constructor only delegates.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
