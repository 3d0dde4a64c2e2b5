/*
 * Lets the user build a place search from a text query, an address, one sort order, on/off filters
 * and a category, then hands the combined request back to the calling screen. The activity is the
 * view side of a presenter pair. Button and text events go to PlaceFilterPresenter, which holds
 * the request state and calls back through PlaceFilterView methods such as showLoading,
 * onCategoriesLoaded, onAddressSuggestions and returnResult. At creation, listeners and the
 * adapter are set up before the presenter is built, and then any filter passed in the
 * "place_filter" extra is copied into both the presenter and the buttons. Category and subcategory
 * pickers run as child activities whose results are passed on to the presenter.
 */
package com.garvenex.v2.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.android.R;
import com.garvenex.v2.widget.PlaceFilterButton;
import com.garvenex.widget.LocationAutocompleteTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AutocompleteResult;
import unnamed.BaseActivity;
import unnamed.CategoryDTO;
import unnamed.OperationType;
import unnamed.PermissionRequest;
import unnamed.PlaceAdapter;
import unnamed.PlaceFilterPresenter;
import unnamed.PlaceFilterView;
import unnamed.GarveNexUtils;
import unnamed.GarvenexLocation;

/**
 * Implements PlaceFilterView so the presenter can drive the screen, and
 * PlaceFilterButton.OnCheckedListener so the filter, sort and category buttons report to
 * onCheckedChanged.
 */
public class PlaceFilterActivity extends BaseActivity implements PlaceFilterView, PlaceFilterButton.OnCheckedListener {

    /**
     * The three sort buttons act as a radio group through setSortChecked, so at most one of them
     * is checked.
     */
    @BindView(R.id.sort_distance)
    public PlaceFilterButton mBtnSortDistance;
    @BindView(R.id.sort_relevant)
    public PlaceFilterButton mBtnSortRelevance;
    @BindView(R.id.sort_rating)
    public PlaceFilterButton mBtnSortRating;

    /**
     * Four independent toggles. Each one maps to a filter key string in onCheckedChanged and
     * applyFilters.
     */
    @BindView(R.id.btn_nearby_filter_people)
    public PlaceFilterButton mFilterPeople;
    @BindView(R.id.btn_nearby_filter_promotions)
    public PlaceFilterButton mBtnFilterPromotions;
    @BindView(R.id.btn_nearby_filter_job)
    public PlaceFilterButton mBtnFilterJob;
    @BindView(R.id.btn_nearby_filter_hours)
    public PlaceFilterButton mBtnFilterSchedules;

    /**
     * Category buttons 1 to 3 stand for the categories ranked 1 to 3 by popularity. mBtnMore
     * stands for any other rank and opens the category picker by click rather than by checked
     * change.
     */
    @BindView(R.id.category_3)
    public PlaceFilterButton mBtnCategory3;
    @BindView(R.id.category_2)
    public PlaceFilterButton mBtnCategory2;
    @BindView(R.id.category_1)
    public PlaceFilterButton mBtnCategory1;
    @BindView(R.id.more)
    public PlaceFilterButton mBtnMore;

    @BindView(R.id.loading_place_filter)
    public View mLoading;
    @BindView(R.id.root_view)
    public View mRootView;
    @BindView(R.id.no_connection_label)
    public View mNoConnectionLabel;

    @BindView(R.id.locationAutoCompleteTextView)
    public LocationAutocompleteTextView mAddressLocation;
    @BindView(R.id.searchEditText)
    public EditText mEdTxtSearch;

    /**
     * Created in setupFilterListeners and shared with the address field as its suggestion source;
     * released in onDestroy.
     */
    public PlaceAdapter adapter;
    /**
     * Assigned in createPresenter during initialize, so every presenter call here depends on
     * onCreate having run first.
     */
    public PlaceFilterPresenter presenter;

    /**
     * Touches a view, so it must run on the main thread; setLoadingState is the wrapper that
     * ensures this.
     */
    private void setLoadingVisibility(final int visibility) {
        mLoading.setVisibility(visibility);
    }

    private void refreshAutocomplete(final String what) {
        presenter.searchPlaces(what);
    }

    /**
     * Hides the keyboard first, then takes the suggestion at the clicked position from the same
     * adapter the field shows and asks the presenter to turn it into a location.
     */
    private void onAddressSelected(final AdapterView<?> adapterView, final View view, int position, long id) {
        GarveNexUtils.hideKeyboardFromView(this, mAddressLocation);
        AutocompleteResult loc = adapter.getItem(position);
        presenter.resolvePlace(loc);
    }

    /**
     * Called from onLocationReceived rather than onCreate, so the address field only gets its
     * adapter and listeners once the presenter reports a location. It relies on the adapter
     * already built in setupFilterListeners.
     */
    public final void setupAddressField() {

        mAddressLocation.setAdapter(adapter);
        mAddressLocation.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field also drops the chosen geolocation, so a cleared address no
                // longer steers the search.
                if (s.length() == 0) {
                    presenter.setGeoLocation(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The field asks for new suggestions with the typed text, and the presenter answers
        // through onAddressSuggestions.
        mAddressLocation.setMustRefreshAutocompleteListener(to -> refreshAutocomplete(to));
        mAddressLocation.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // This flag is reset on each action, so only DONE is reported as handled.
            public boolean handled = false;

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                handled = false;
                // Only the DONE action hides the keyboard and consumes the event. Other actions
                // return false so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    GarveNexUtils.hideKeyboard(PlaceFilterActivity.this);
                    handled = true;
                }
                return handled;
            }
        });
        mAddressLocation.setMyOnItemClickedListener((adapterView, view, i, l) ->
                onAddressSelected(adapterView, view, i, l));
        mAddressLocation.setColorizeErrors(true);

    }


    /**
     * A search result from the presenter arrives as a permission request and is shown by starting
     * PermissionActivity with it.
     */
    @Override
    public void showSearchResult(PermissionRequest result) {
        PermissionActivity.start(this, result);
    }

    /**
     * showLoading and hideLoading go through setLoadingState, so the presenter can call them from
     * any thread.
     */
    @Override
    public void showLoading() {
        setLoadingState(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        setLoadingState(View.GONE);
    }

    /**
     * Icons are assigned only when at least three categories arrive; with two or fewer, the
     * buttons keep their current icons. Each button takes the active and inactive icons of the
     * category the presenter finds at popularity rank 1, 2 or 3. The passed list is only checked
     * for size.
     */
    private void setCategoryResources(List<CategoryDTO> category) {
        if (category != null && category.size() >= 3) {
            CategoryDTO first = presenter.findCategoryByPopularity(1);
            mBtnCategory1.setActiveResource(presenter.getIcon(first, true));
            mBtnCategory1.setInactiveResource(presenter.getIcon(first, false));


            CategoryDTO second = presenter.findCategoryByPopularity(2);
            mBtnCategory2.setActiveResource(presenter.getIcon(second, true));
            mBtnCategory2.setInactiveResource(presenter.getIcon(second, false));

            CategoryDTO third = presenter.findCategoryByPopularity(3);
            mBtnCategory3.setActiveResource(presenter.getIcon(third, true));
            mBtnCategory3.setInactiveResource(presenter.getIcon(third, false));

        }
    }

    /**
     * Covers the same four buttons as setCategoriesEnabled. It is reached through
     * postCategoryButtonsEnabled.
     */
    private void setCategoryButtonsEnabled(boolean enabled) {
        mBtnCategory2.setEnabled(enabled);
        mBtnCategory1.setEnabled(enabled);
        mBtnCategory3.setEnabled(enabled);
        mBtnMore.setEnabled(enabled);
    }

    /**
     * Enables or disables sort, toggle and category buttons together. It is reached from
     * enableFilters through postFiltersEnabled.
     */
    private void setFiltersEnabled(boolean enabled) {

        setSortEnabled(enabled);

        setPeopleAndPromoEnabled(enabled);

        setCategoriesEnabled(enabled);

    }

    /**
     * runOnUiThread runs the change at once when called on the main thread and queues it
     * otherwise, so callers on any thread can use this.
     */
    public final void postFiltersEnabled(boolean enabled) {
        runOnUiThread(() -> setFiltersEnabled(enabled));
    }

    public final void setSortEnabled(boolean enabled) {
        mBtnSortRelevance.setEnabled(enabled);
        mBtnSortDistance.setEnabled(enabled);
        mBtnSortRating.setEnabled(enabled);
    }

    public final void setPeopleAndPromoEnabled(boolean enabled) {
        mBtnFilterPromotions.setEnabled(enabled);
        mFilterPeople.setEnabled(enabled);
        mBtnFilterSchedules.setEnabled(enabled);
        mBtnFilterJob.setEnabled(enabled);
    }

    public final void setCategoriesEnabled(boolean enabled) {
        mBtnCategory3.setEnabled(enabled);
        mBtnCategory2.setEnabled(enabled);
        mBtnCategory1.setEnabled(enabled);
        mBtnMore.setEnabled(enabled);
    }


    /**
     * Registers this activity on every toggle except mBtnMore, which is handled in onClick. The
     * adapter is built here, so this must run before setupAddressField.
     */
    public final void setupFilterListeners() {

        mBtnFilterPromotions.setOnCheckedListener(this);
        mBtnFilterSchedules.setOnCheckedListener(this);
        mFilterPeople.setOnCheckedListener(this);
        mBtnFilterJob.setOnCheckedListener(this);
        mBtnSortDistance.setOnCheckedListener(this);
        mBtnSortRating.setOnCheckedListener(this);
        mBtnSortRelevance.setOnCheckedListener(this);


        mBtnCategory3.setOnCheckedListener(this);
        mBtnCategory2.setOnCheckedListener(this);
        mBtnCategory1.setOnCheckedListener(this);

        adapter = new PlaceAdapter(this);
        GarveNexUtils.tintProgressBarsIn(mLoading);
    }

    /**
     * The presenter must exist before restoreFilterState, because restoring writes into it. A
     * missing or empty filter extra falls back to relevance sorting.
     */
    public final void initialize() {
        setupFilterListeners();
        createPresenter();
        Intent it = getIntent();
        // Same key that returnResult writes, so a caller can pass back an earlier result to reopen
        // the screen with its state.
        OperationType filterResult = it.getParcelableExtra("place_filter");

        if (isFilterEmpty(filterResult)) {
            mBtnSortRelevance.setChecked(true);
        } else {
            restoreFilterState(filterResult);
        }
    }

    public final void createPresenter() {
        presenter = new PlaceFilterPresenter(this);
        presenter.startPresenter();
    }

    /**
     * The address field is wired only once a location has arrived.
     */
    @Override
    public void onLocationReceived(Location location) {
        setupAddressField();
    }

    /**
     * The presenter receives the whole request first. Each part is then reapplied to the matching
     * widgets.
     */
    public final void restoreFilterState(OperationType result) {

        presenter.setRequest(result);


        mEdTxtSearch.setText(result.getQuery());
        // Posted to the field's message queue, so the text is set after the current setup work
        // rather than during it.
        mAddressLocation.post(() -> restoreAddress(result));

        applyLocation(result);
        restoreFilters(result);
        restoreSort(result);
        restoreCategory(result);

    }

    /**
     * A null or blank address leaves the field untouched. Otherwise the text is marked as chosen
     * from the suggestion list, as if the user had picked it.
     */
    private void restoreAddress(OperationType result) {
        if (result.getAddress() != null && !result.getAddress().isEmpty()) {
            mAddressLocation.setText(result.getAddress());
            mAddressLocation.setHasSelectedFromList(true);
        }
    }

    /**
     * A null result or a missing location leaves the presenter's geolocation unchanged. The city
     * hash is copied only when present.
     */
    public final void applyLocation(OperationType result) {
        if (result != null) {
            if (result.getLocation() != null) {
                GarvenexLocation loc = new GarvenexLocation(result.getLocation());
                if (result.getCityHash() != null) {
                    loc.setCityHash(result.getCityHash());
                }
                presenter.setGeoLocation(loc);

            }
        }
    }

    /**
     * The category's popularity picks the button. For example, popularity 2 checks category_2,
     * while 0, -1 or anything above 3 checks mBtnMore. Its subcategories become the presenter's
     * selected list.
     */
    public final void restoreCategory(OperationType result) {
        if (result.getCategorySelected() != null) {
            CategoryDTO category = result.getCategorySelected();
            presenter.setSelectedCategory(category);
            if (category != null) {
                presenter.setSelectedCategoriesList(category.getSubcategories());
            }
            setCategoryChecked(result.getCategorySelected().getPopularity(), true);
        }
    }

    /**
     * A null sort value falls through to applySortOption(null), which checks relevance.
     */
    public final void restoreSort(OperationType result) {
        if (result.getSortBy() != null) {
            presenter.setSortByValue(result.getSortBy());
            applySortOption(result);
        } else {
            applySortOption(null);
        }
    }

    public final void restoreFilters(OperationType result) {
        if (result.getFilters() != null && !result.getFilters().isEmpty()) {
            presenter.setFilters(result.getFilters());

            applyFilters(result);
        }
    }

    /**
     * A sort string other than "distance", "relevance" or "rating" matches no case, so no button
     * is checked. A null result checks relevance.
     */
    public final void applySortOption(final OperationType result) {
        if (result != null) {
            switch (result.getSortBy()) {
                case "distance":
                    mBtnSortDistance.setChecked(true);
                    break;
                case "relevance":
                    mBtnSortRelevance.setChecked(true);
                    break;
                case "rating":
                    mBtnSortRating.setChecked(true);
                    break;
            }
        } else {
            mBtnSortRelevance.setChecked(true);
        }
    }

    /**
     * Unlike the sort buttons, several filters can be checked at once. Unknown strings are
     * skipped.
     */
    public final void applyFilters(final OperationType result) {
        for (String level1 : result.getFilters()) {
            switch (level1) {
                case "promotion":
                    mBtnFilterPromotions.setChecked(true);
                    break;
                case "job":
                    mBtnFilterJob.setChecked(true);
                    break;
                case "people":
                    mFilterPeople.setChecked(true);
                    break;
                case "open":
                    mBtnFilterSchedules.setChecked(true);
                    break;
            }
        }
    }

    @Override
    public void onAddressSuggestions(List<AutocompleteResult> addresses) {
        adapter.setItems(addresses);
    }

    /**
     * Empty means every field is null, with address and query also counting as empty when blank or
     * only whitespace. For example, a query of "  " with everything else null is empty. A filters
     * list that exists but has no items is not null, so it makes the request non-empty.
     */
    public static boolean isFilterEmpty(final OperationType result) {
        return result == null || (
                result.getCategories() == null && (result.getAddress() == null || result.getAddress().trim().isEmpty()) &&
                        result.getLocation() == null && (result.getQuery() == null || result.getQuery().trim().isEmpty()) &&
                        result.getSortBy() == null && result.getCategorySelected() == null && result.getFilters() == null &&
                        result.getCityHash() == null);
    }

    /**
     * mBtnMore is handled here by click, because it has no checked listener.
     */
    @OnClick({R.id.btn_clear, R.id.btn_cancel, R.id.btn_done, R.id.more})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                clearFilters();
                break;

            case R.id.btn_cancel:
                cancel();
                break;

            case R.id.btn_done:
                submitFilter();
                break;

            case R.id.more:
                openCategoryFilter();
                break;
        }
    }

    @Override
    public void cancel() {
        onBackPressed();
    }

    /**
     * Clears focus, then branches. With neither location permission, the presenter is asked to
     * request one. With permission and no error on the address field, the presenter gets the
     * current geolocation, the raw address text and the query. Otherwise a snackbar reports an
     * invalid location.
     */
    public final void submitFilter() {

        hideKeyboard();
        boolean locationAllowed = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || this.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!locationAllowed) {
            presenter.requestPermission(hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || this.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION),
                    "location_request_filter");

        } else if (mAddressLocation.getError() == null) {
            // The presenter builds the final request and delivers it through returnResult.
            presenter.applyFilters(presenter.getGeoLocation(), mAddressLocation.getText().toString(),
                    mEdTxtSearch.getText().toString());

        } else {
            showSnackbar(mRootView, R.string.msg_error_invalid_location);
        }
    }

    /**
     * Relevance is re-checked after unchecking everything, so a sort stays selected after
     * clearing. Emptying the address text also fires the field's watcher once setupAddressField
     * has run.
     */
    public final void clearFilters() {
        setAllFilterChecks(false);
        mBtnSortRelevance.setChecked(true);
        presenter.reset();
        presenter.setGeoLocation(null);
        mEdTxtSearch.setText("");
        mAddressLocation.setText("");
    }

    /**
     * Written under "place_filter", the same key initialize reads. finish closes the screen,
     * handing the result to the caller.
     */
    @Override
    public void returnResult(OperationType result) {
        Intent data = new Intent();
        data.putExtra("place_filter", result);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Sends the presenter's current category as a one-element list. The picker's answer comes back
     * in onActivityResult and goes to presenter.restoreCategories.
     */
    public final void openCategoryFilter() {
        ArrayList<CategoryDTO> categories = new ArrayList<>();

        categories.add(presenter.getSelectedCategory());

        Intent categoryActivityIntent = new Intent(this, PlaceCategoryFilterActivity.class);
        categoryActivityIntent.putParcelableArrayListExtra("selected_categories", categories.isEmpty() ? null : categories);
        startActivityForResult(categoryActivityIntent, 0x9f);
    }

    /**
     * Views must be bound before initialize, because every step of it touches a bound field.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_filter);
        ButterKnife.bind(this);
        initialize();
    }

    /**
     * The presenter is torn down before the adapter is released and before the superclass call.
     */
    @Override
    public void onDestroy() {
        presenter.onDestroy();
        if (adapter != null) {
            adapter.release();
        }
        super.onDestroy();
    }

    /**
     * Connectivity is checked again on each resume; not being on Wi-Fi is treated as offline.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (GarveNexUtils.isOnWifi()) {
            onConnectionAvailable();
        } else {
            onConnectionLost();
        }
    }

    /**
     * Permission state is re-read on every start, so the presenter always sees the current grant
     * before a submit.
     */
    @Override
    public void onStart() {
        super.onStart();
        boolean isLocationEnabled = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || this.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        presenter.setLocationEnabled(isLocationEnabled);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    /**
     * Toggle ids map to filter key strings. Sort ids also go through setSortChecked to keep the
     * radio behaviour. Category ids map to popularity ranks 1 to 3.
     */
    @Override
    public void onCheckedChanged(int id, boolean checked) {
        switch (id) {
            case R.id.btn_nearby_filter_people:
                presenter.setFilter("people", checked);
                break;
            case R.id.btn_nearby_filter_promotions:
                presenter.setFilter("promotion", checked);
                break;
            case R.id.btn_nearby_filter_hours:
                presenter.setFilter("open", checked);
                break;
            case R.id.btn_nearby_filter_job:
                presenter.setFilter("job", checked);
                break;
            case R.id.sort_distance:
                presenter.setSortOption("distance", checked);
                setSortChecked(id, checked);
                break;
            case R.id.sort_relevant:
                presenter.setSortOption("relevance", checked);
                setSortChecked(id, checked);
                break;
            case R.id.sort_rating:
                presenter.setSortOption("rating", checked);
                setSortChecked(id, checked);
                break;
            case R.id.category_1:
                setCategoryFilter(1, checked);
                break;
            case R.id.category_2:
                setCategoryFilter(2, checked);
                break;
            case R.id.category_3:
                setCategoryFilter(3, checked);
                break;

        }
    }

    /**
     * For example, id sort_rating with checked true leaves only rating checked. Unchecking any
     * sort id leaves all three unchecked.
     */
    public void setSortChecked(int id, boolean checked) {
        mBtnSortDistance.setChecked((R.id.sort_distance == id) && checked);
        mBtnSortRelevance.setChecked((R.id.sort_relevant == id) && checked);
        mBtnSortRating.setChecked((R.id.sort_rating == id) && checked);
    }

    /**
     * The id here is a popularity rank, not a view id. Ranks 0, -1 and above 3 all land on
     * mBtnMore.
     */
    @Override
    public void setCategoryChecked(int id, boolean checked) {
        mBtnCategory1.setChecked((id == 1) && checked);
        mBtnCategory2.setChecked((id == 2) && checked);
        mBtnCategory3.setChecked((id == 3) && checked);
        mBtnMore.setChecked(((id == -1) || (id == 0) || (id > 3)) && checked);
    }

    /**
     * Only positive ranks reach the presenter; 0 or a negative rank only updates the buttons.
     */
    @Override
    public void setCategoryFilter(int id, boolean checked) {
        if (id > 0) {
            presenter.selectCategory(id, checked);
        }
        setCategoryChecked(id, checked);
    }

    /**
     * Sends the parent category plus a copy of the presenter's selected subcategories. If that
     * list is null, an empty list is sent.
     */
    @Override
    public void openSubCategoryFilter() {
        ArrayList<CategoryDTO> selection = new ArrayList<>();
        List<CategoryDTO> result = presenter.getSelectedCategories();
        if (result != null) {
            selection.addAll(result);
        }
        Intent intent = new Intent(this, PlaceSubCategoryFilterActivity.class);
        intent.putExtra("category_parent", presenter.getSelectedCategory());
        intent.putParcelableArrayListExtra("selected_categories", selection);
        startActivityForResult(intent, 0xa0);

    }

    /**
     * hideLoading runs for every result, including cancelled ones, so a spinner shown before a
     * child screen is always cleared.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            // 0x9f: category picker, 0xa0: subcategory picker, 1000: location request
            switch (requestCode) {
                case 0x9f:
                    presenter.restoreCategories(data);
                    break;

                case 0xa0:
                    presenter.onSubcategoriesResult(data);
                    break;

                case 1000:
                    presenter.onPermissionResult(data);
                    break;
            }

        }
        hideLoading();
    }

    /**
     * The UI change goes through runOnUiThread, so it does not matter which thread reports the
     * connection change.
     */
    @Override
    public void onConnectionAvailable() {
        super.onConnectionAvailable();
        runOnUiThread(() -> showOnline());
    }

    @Override
    public void onConnectionLost() {
        super.onConnectionLost();
        runOnUiThread(() -> showOffline());
    }

    /**
     * Going offline disables and empties the address field, drops the geolocation, disables the
     * people filter and shows the no-connection label.
     */
    private void showOffline() {
        mAddressLocation.setEnabled(false);
        mAddressLocation.setText("");

        mFilterPeople.setEnabled(false);
        mFilterPeople.setActivated(false);
        mFilterPeople.setActivated(false);

        mNoConnectionLabel.setVisibility(View.VISIBLE);

        presenter.setGeoLocation(null);
    }

    /**
     * Coming back online re-enables the fields but restores neither the address text nor the
     * geolocation.
     */
    private void showOnline() {
        mAddressLocation.setEnabled(true);
        mFilterPeople.setEnabled(true);
        mNoConnectionLabel.setVisibility(View.GONE);
    }

    /**
     * The category icons are applied on the main thread.
     */
    @Override
    public void onCategoriesLoaded(List<CategoryDTO> categories) {
        runOnUiThread(() -> setCategoryResources(categories));
    }


    /**
     * Works by clearing focus from the focused view rather than by calling the input method
     * directly.
     */
    public final void hideKeyboard() {
        View v = getCurrentFocus();
        if (v != null) {
            v.clearFocus();
        }
    }

    @Override
    public void enableFilters() {
        postFiltersEnabled(true);
    }

    @Override
    public void enableCategoryButtons() {
        postCategoryButtonsEnabled(true);
    }

    @Override
    public void onError(String error) {

    }

    public final void setLoadingState(final int visibility) {
        runOnUiThread(() -> setLoadingVisibility(visibility));

    }

    public final void postCategoryButtonsEnabled(final boolean enabled) {
        runOnUiThread(() -> setCategoryButtonsEnabled(enabled));
    }

    /**
     * Includes mBtnMore along with the three ranked category buttons.
     */
    public final void setCategoryChecks(boolean checked) {
        mBtnCategory3.setChecked(checked);
        mBtnCategory2.setChecked(checked);
        mBtnCategory1.setChecked(checked);
        mBtnMore.setChecked(checked);
    }

    /**
     * clearFilters calls this with false, which also unchecks all three sort buttons before
     * relevance is checked again.
     */
    public final void setAllFilterChecks(boolean checked) {
        mBtnFilterPromotions.setChecked(checked);
        mBtnFilterSchedules.setChecked(checked);
        mFilterPeople.setChecked(checked);
        mBtnFilterJob.setChecked(checked);
        mBtnSortDistance.setChecked(checked);
        mBtnSortRating.setChecked(checked);
        mBtnSortRelevance.setChecked(checked);
        setCategoryChecks(checked);
    }

}
