/*
 * Presenter for a place-filter screen. It keeps the user's sort, filter list, category and
 * subcategory choices and the chosen place, and applyFilters copies them into an OperationType
 * request that done returns through the view. startPresenter registers on the event bus and
 * publishes from a background thread; onPlaceEvents then turns event codes into loading, error and
 * category updates. The first location received creates the places helper, which searchPlaces and
 * resolvePlace use while they share one autocomplete session token. onDestroy nulls the view, so
 * most callbacks check the view first.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PlaceFilterPresenter extends BasePresenter6 implements PlaceFilterContract, LocationHelper.LocationCallback {
    /**
     * Its repository receives the publish made by the background thread that startLocationRequest
     * starts.
     */
    public final SyncRepositoryHolder eventQueue = new SyncRepositoryHolder();
    public PlaceFilterView view;
    public GarvenexLocation geoLocation;
    public NearbyCitiesRequest placesHelper;
    public List<String> filters;
    public String sortBy;
    public CategoryDTO selectedCategory;
    public List<CategoryDTO> categories;
    /**
     * Created lazily by ensureRequest, filled by applyFilters and returned by done; reset drops it
     * and setRequest replaces it.
     */
    public OperationType request;
    /**
     * Created on the first search once a places helper exists and reused by resolvePlace. It is
     * cleared when a place result arrives, so the next search starts a new token.
     */
    public AutocompleteSessionToken sessionToken;
    public Location location;
    public LocationHelper locationTracker;
    public List<CategoryDTO> selectedCategories;

    public PlaceFilterPresenter(PlaceFilterView view) {
        this.view = view;
    }

    /**
     * Unregisters from the event bus so onPlaceEvents stops receiving events, and releases both
     * helpers. The tracker and view are nulled, so a later setLocationEnabled builds a new tracker
     * and the view-checking callbacks do nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHolder.getInstance().unregister(this);
        if (this.locationTracker != null) {
            this.locationTracker.release();
        }
        if (this.placesHelper != null) {
            this.placesHelper.release();
        }

        this.locationTracker = null;
        this.view = null;
    }

    /**
     * Stops updates, disconnects and detaches the callback but keeps the tracker, so
     * setLocationEnabled(true) can reattach it and start it again.
     */
    @Override
    public void onStop() {
        if (this.locationTracker != null) {
            this.locationTracker.stopLocationUpdates();
            this.locationTracker.disconnect();
            this.locationTracker.setLocationCallback(null);
        }

    }


    private void postLocationEvent() {

        // The two codes passed are the same ones onPlaceEvents maps to showCategories and
        // showError.
        this.eventQueue.getRepository().publishCategories(new EventCodeResult(8007, 8009));
    }

    /**
     * Enabling lazily creates the tracker, attaches this presenter and starts it with the view's
     * context. Disabling shows a "location_request_filter" permission request instead. Both
     * branches assume the view is still set.
     */
    @Override
    public void setLocationEnabled(boolean enabled) {

        if (enabled)
        {
            if (this.locationTracker == null)
            {
                this.locationTracker = new LocationHelper(this);
            }

            this.locationTracker.setLocationCallback(this);

            this.locationTracker.start(this.view.getContext());
        }
        else
        {
            PermissionRequest permission = EventFactory.create("location_request_filter");
            this.view.showSearchResult(permission);
        }

    }

    @Override
    public CategoryDTO getSelectedCategory() {
        return this.selectedCategory;
    }

    /**
     * Any categories already on the request are cleared first. Selecting looks up a copy of the
     * loaded category with that popularity, which is null if none matches or nothing is loaded
     * yet; deselecting clears the choice.
     */
    @Override
    public void selectCategory(int popularity, boolean selected)
    {
        if (this.request != null && this.request.getCategories() != null)
        {
            this.request.setCategories(null);
        }

        if (selected)
        {
            this.selectedCategory = this.findCategoryByPopularity(popularity);
        }
        else
        {
            this.selectedCategory = null;
        }
    }

    @Override
    public void onLocationChanged(Location newLocation) {
        // This is ignored until onLocationReceived has stored a first location, and it is also ignored
        // for a null location.
        if (newLocation != null && this.location != null)
        {
            this.location = newLocation;
            this.ensurePlacesHelper(newLocation);
            this.view.onLocationReceived(newLocation);
        }
    }

    @Override
    public void onResolutionRequired(ResolvableApiException exception) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {

    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void setSortByValue(String value) {
        this.sortBy = value;
    }

    /**
     * Does nothing until a location has created the places helper. Predictions reach the view only
     * if it still exists when the callback runs, and errors are only logged.
     */
    @Override
    public void searchPlaces(String query) {

        if (this.placesHelper != null)
        {
            if (this.sessionToken == null)
            {
                this.sessionToken = this.placesHelper.newSessionToken();
            }

            this.placesHelper.findPredictions(this.sessionToken, query, new BasePlaceSearch.PredictionCallback() {
                @Override
                public void onPredictions(List<AutocompleteResult> results) {
                    if (PlaceFilterPresenter.this.view != null)
                    {
                        PlaceFilterPresenter.this.view.onAddressSuggestions(results);
                    }

                }

                @Override
                public void onError(String message) {
                    GarveNexUtils.logError("PlaceFilterPresenter", message);
                }
            });
        }
    }

    /**
     * The list is created on first use. Enabling a filter that is already present adds nothing, so
     * setFilter("wifi", true) twice leaves one entry, and disabling removes that entry.
     */
    @Override
    public void setFilter(String filter, boolean enabled) {
        if (this.filters == null)
        {
            this.filters = new ArrayList<>();
        }

        if (enabled)
        {
            if (!this.filters.contains(filter))
            {
                this.filters.add(filter);
            }
        }
        else
        {
            this.filters.remove(filter);
        }

    }

    /**
     * The subcategory list from the intent, which may be null, is stored, attached to the selected
     * category if there is one, and set on a request that is created if missing.
     */
    @Override
    public void onSubcategoriesResult(Intent intent) {
        this.selectedCategories = intent.getParcelableArrayListExtra("selected_categories");
        if (this.selectedCategory != null)
        {
            this.selectedCategory.setSubcategories(this.selectedCategories);
        }

        this.ensureRequest();
        this.request.setSubCategories(this.selectedCategories);
    }

    @Override
    public void setSelectedCategory(CategoryDTO category) {
        this.selectedCategory = category;
    }

    /**
     * Registers before starting the background publish, so the subscriber is in place when results
     * come back.
     */
    @Override
    public void startPresenter() {
        EventBusHolder.getInstance().register(this);
        this.startLocationRequest();
    }

    /**
     * Turning an option off falls back to "relevance" rather than to null; only reset sets the
     * sort to null.
     */
    @Override
    public void setSortOption(String option, boolean enabled) {
        if (enabled)
        {
            this.sortBy = option;
        }
        else
        {
            this.sortBy = "relevance";
        }

    }

    @Override
    public void onClose() {
        if (this.view != null)
        {
            this.view.cancel();
        }

    }

    /**
     * Needs a live view. applyFilters always creates the request before calling this, so the
     * request is non-null on that path.
     */
    public void done()
    {
        this.view.returnResult(this.request);
    }

    @Override
    public List<CategoryDTO> getSelectedCategories() {
        return this.selectedCategories;
    }

    @Override
    public void setFilters(List<String> filters) {
        this.filters = filters;
    }

    /**
     * A null intent is ignored. Location is enabled only when the "permission_code" parcelable
     * reports a permission result.
     */
    @Override
    public void onPermissionResult(Intent intent) {
        PermissionRequest permission = null;
        if (intent != null)
        {
            Bundle extras = intent.getExtras();
            permission = extras.getParcelable("permission_code");
        }

        if (permission != null && permission.isPermissionResult())
        {
            this.setLocationEnabled(true);
        }

    }

    /**
     * Skipped when the view is gone; otherwise the publish runs on a new thread rather than the
     * caller's.
     */
    public void startLocationRequest() {
        if (this.view != null) {
            Thread thread = new Thread(() -> PlaceFilterPresenter.this.postLocationEvent());
            thread.start();
        }
    }

    /**
     * The helper is built once from the first location passed in; later calls keep the existing
     * helper.
     */
    public final void ensurePlacesHelper(Location currentLocation)
    {
        if (this.placesHelper == null)
        {
            this.placesHelper = new NearbyCitiesRequest(currentLocation);
        }

    }

    /**
     * Clears the category, sort and filters. The filter list is emptied in place rather than
     * replaced. The request's city hash is cleared before the presenter drops its reference, so
     * that object no longer carries the hash.
     */
    @Override
    public void reset() {
        this.selectedCategory = null;
        this.sortBy = null;
        if (this.filters != null) {
            this.filters.clear();
        }

        if (this.request != null) {
            this.request.setCityHash(null);

            this.request = null;
        }

    }

    /**
     * Stores the location, creates the places helper on first use and forwards the location to the
     * view. Once a location is stored, onLocationChanged updates are accepted too. Assumes the
     * view is still set.
     */
    @Override
    public void onLocationReceived(Location newLocation) {

        if (newLocation != null)
        {
            this.location = newLocation;
            this.ensurePlacesHelper(newLocation);
            this.view.onLocationReceived(newLocation);
        }

    }

    @Override
    public GarvenexLocation getGeoLocation() {
        return this.geoLocation;
    }

    /**
     * Hides loading and cancels the view before reporting the message; nothing happens once the
     * view is gone.
     */
    public final void showError(String message) {
        if (this.view != null) {
            this.view.hideLoading();
            this.view.cancel();
            this.view.onError(message);
        }

    }

    public final void onLoadComplete() {
        if (this.view != null) {
            this.view.hideLoading();
        }

    }

    @Override
    public void requestPermission(boolean granted, String permissionCode) {
        if (!granted && this.view != null) {
            PermissionRequest permission = EventFactory.create(permissionCode);
            this.view.showSearchResult(permission);
        }

    }

    /**
     * The list is stored only while the view exists; findCategoryByPopularity searches this stored
     * list.
     */
    public final void showCategories(List<CategoryDTO> loadedCategories) {
        if (this.view != null) {
            this.categories = loadedCategories;
            this.view.hideLoading();
            this.view.onCategoriesLoaded(loadedCategories);
        }
    }

    public final void ensureRequest() {
        if (this.request == null)
        {
            this.request = new OperationType();
        }

    }



    /**
     * 7974 ends loading, 7975 and 8009 show the event's message as an error, and 8007 shows the
     * event's categories. Any other code is ignored.
     */
    @Subscribe
    public void onPlaceEvents(PlaceEvent event) {
        switch(event.getCode())
        {
            case 7974:
                this.onLoadComplete();
                return;
            case 7975:
            case 8009:
                this.showError(event.getMessage());
                return;
            case 8007:
                this.showCategories(event.getCategories());
        }

    }

    /**
     * Falls back to the grey star drawable for a null category, a null alias or an alias with no
     * icon. Three aliases have fixed on/off pairs, for example "coffee" with selected true gives
     * the cafe "on" drawable. Other aliases are looked up in NearbyFilterIcons.
     */
    @Override
    public Drawable getIcon(CategoryDTO category, boolean selected) {
        GarveNexApplication application = GarveNexApplication.getInstance();
        Drawable icon = ContextCompat.getDrawable(application, R.drawable.resto_star_grey_title);
        if (category != null) {
            String alias = category.getAlias();
            if (alias != null){
                int iconRes;
                switch(alias) {
                    case "coffee":
                        iconRes = selected ? R.drawable.ic_nearby_filter_cafe_on : R.drawable.ic_nearby_filter_cafe_off;
                        icon = ContextCompat.getDrawable(application, iconRes);
                        break;
                    case "restaurants":
                        iconRes = selected ? R.drawable.ic_nearby_filter_restaurants_on : R.drawable.ic_nearby_filter_restaurants_off;
                        icon = ContextCompat.getDrawable(application, iconRes);
                        break;
                    case "nightlife":
                        iconRes = selected ? R.drawable.ic_nearby_filter_drinks_on : R.drawable.ic_nearby_filter_drinks_off;
                        icon = ContextCompat.getDrawable(application, iconRes);
                        break;
                    default:
                        NearbyFilterIcons filterIcons = new NearbyFilterIcons();
                        CategoryIcon categoryIcon = filterIcons.getFilter(alias);
                        if (categoryIcon != null)
                        {
                            iconRes = selected ? categoryIcon.getOnIcon() : categoryIcon.getOffIcon();
                            icon = ContextCompat.getDrawable(application, iconRes);
                        }
                        break;
                }
            }
        }

        return icon;
    }

    @Override
    public void setRequest(OperationType request) {
        this.request = request;
    }

    @Override
    public void setSelectedCategoriesList(List<CategoryDTO> selectedCategories) {
        this.selectedCategories = selectedCategories;
    }

    /**
     * Runs only while the view exists. It copies the current sort, query, filter list and selected
     * category into the request. With a place, it builds a Location from the place's latitude and
     * longitude and sets the address and city hash; without one, it clears all three. Both
     * branches then return the request through done.
     */
    @Override
    public void applyFilters(GarvenexLocation place, String address, String query) {
        if (this.view != null)
        {
            this.view.showLoading();
            this.ensureRequest();
            this.request.setSortBy(this.sortBy);
            this.request.setQuery(query);
            this.request.setFilters(this.filters);
            this.request.setCategorySelected(this.selectedCategory);
            if (place != null)
            {
                Location placeLocation = new Location("");
                placeLocation.setLongitude(place.getLongitude());
                placeLocation.setLatitude(place.getLatitude());

                this.request.setLocation(placeLocation);
                this.request.setAddress(address);
                this.request.setCityHash(place.getCityHash());
                this.done();
            }
            else
            {
                this.request.setLocation(null);
                this.request.setAddress(null);
                this.request.setCityHash(null);
                this.done();
            }
        }

    }

    /**
     * With a non-empty list, the first entry is copied as the selection. One of the five listed
     * aliases checks its popularity slot through setCategoryFilter; any other alias checks slot
     * -1. The subcategory filter then opens. With an empty or null list, the category and
     * subcategories are cleared everywhere and the filter is unchecked.
     */
    @Override
    public void restoreCategories(Intent intent)
    {
        ArrayList selected = intent.getParcelableArrayListExtra("selected_categories");

        if (selected != null && !selected.isEmpty())
        {
            this.selectedCategory = CategoryDTO.cloneCategory((CategoryDTO) selected.get(0));
            if (!this.selectedCategory.getAlias().equals("arts") && !this.selectedCategory.getAlias().equals("coffee") && !this.selectedCategory.getAlias().equals("nightlife") && !this.selectedCategory.getAlias().equals("restaurants") && !this.selectedCategory.getAlias().equals("shopping"))
            {
                this.view.setCategoryChecked(-1, true);
            }
            else
            {
                this.view.setCategoryFilter(this.selectedCategory.getPopularity(), true);
            }

            this.view.openSubCategoryFilter();
        }
        else
        {
            this.selectedCategory = null;
            this.selectedCategories = null;
            if (this.request != null)
            {
                this.request.setSubCategories(null);
            }

            if (this.view != null)
            {
                this.view.setCategoryFilter(-1, false);
            }
        }

    }

    @Override
    public void setGeoLocation(GarvenexLocation geoLocation) {
        this.geoLocation = geoLocation;
    }

    /**
     * Uses the session token from the preceding search. A result with a location replaces
     * geoLocation with a new one holding that latitude and longitude. Any place result, even null,
     * clears the token; an error only logs and keeps the token.
     */
    @Override
    public void resolvePlace(AutocompleteResult result) {
        this.placesHelper.fetchPlace(result.getValue(), this.sessionToken, new BasePlaceSearch.PlaceResultCallback() {
            @Override
            public void onPlaceResult(Place place) {
                if (place != null && place.getLocation() != null)
                {
                    PlaceFilterPresenter.this.geoLocation = new GarvenexLocation("");
                    PlaceFilterPresenter.this.geoLocation.setLatitude(place.getLocation().latitude);
                    PlaceFilterPresenter.this.geoLocation.setLongitude(place.getLocation().longitude);
                }

                PlaceFilterPresenter.this.sessionToken = null;
            }

            @Override
            public void onError(String message) {
                GarveNexUtils.logError("PlaceFilterPresenter", message);
            }
        });
    }

    /**
     * Linear search that returns a copy of the first category with matching popularity, so changes
     * to the result do not touch the loaded list. Returns null when categories are null or empty
     * or when nothing matches.
     */
    @Override
    public CategoryDTO findCategoryByPopularity(int popularity) {
        int index = 0;

        while(this.categories != null && !this.categories.isEmpty() && index < this.categories.size())
        {
            CategoryDTO category = this.categories.get(index);
            if (category.getPopularity() == popularity)
            {
                return CategoryDTO.cloneCategory(category);
            }

            ++index;
        }

        return null;
    }

}
