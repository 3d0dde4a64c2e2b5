/*
 * Shows a list of cities and keeps it current. fetchCities runs a CityLoadTask whose results reach
 * onCitiesLoaded, which turns each city into a HotspotItem and updates the view. onHotspotAdded
 * and refreshHotspots call requestCity, which runs a CityFilterTask; a result that carries a city
 * reloads the whole list through fetchCities, so every path ends in the same display code. The
 * view is cleared in onDestroy and may still be used by tasks that finish later, so each view
 * access is guarded by a null check.
 */
package unnamed;

import android.content.Intent;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

public class CityListPresenter extends BasePresenter6 implements HotspotPresenter {

    /**
     * Set to null by onDestroy; any callback that arrives afterwards must check it and then does
     * nothing.
     */
    public ProductListView view;

    public CityListener listener;

    public final SyncRepositoryHolder repositoryHolder;

    public CityListPresenter(ProductListView view) {
        super();
        repositoryHolder = new SyncRepositoryHolder();
        this.view = view;
        // One listener serves every fetchCities call, so each full load ends in onCitiesLoaded or
        // in the view's error display.
        this.listener = new CityListener() {
            @Override
            public void onLoaded(List<CityEntity> value) {
                onCitiesLoaded(value);
            }

            @Override
            public void onError(String errorText) {
                if (CityListPresenter.this.view != null) {
                    CityListPresenter.this.view.onError(errorText);
                }
            }
        };
    }

    @Override
    public void onStart() {
    }

    @Override
    public void deleteHotspot(HotspotItem item) {
        // The tracker runs only when the item has a city; the view is told to show the item even
        // when the item is null.
        if (item != null && item.getCity() != null) {
            new CityTracker(item.getCity().getCityHash()).track();
        }
        if (view != null) {
            view.showItem(item);
        }
    }

    @Override
    public void initialize() {
        fetchCities();
    }

    @Override
    public void onHotspotAdded(Intent intent) {
        if (intent == null || view == null) {
            return;
        }
        String cityHash = intent.getStringExtra("city_hash");
        if (cityHash != null) {
            // The city is null when no listed item has this hash; requestCity then sends a null
            // last modification.
            CityEntity city = findCityByHash(cityHash);
            view.showLoadingView();
            requestCity(city, cityHash);
        }
    }

    @Override
    public void refreshHotspots() {
        // Work goes ahead only on Wi-Fi; otherwise the localized offline message is shown as the
        // title and nothing is fetched.
        if (GarveNexUtils.isOnWifi()) {
            if (view != null) {
                view.showContent();
            }
            new CityLoadTask(new CityListener() {
                @Override
                public void onLoaded(List<CityEntity> value) {
                    if (value != null && !value.isEmpty()) {
                        for (CityEntity city : value) {
                            if (city != null) {
                                // Each non-null city starts its own CityFilterTask, so three
                                // loaded cities start three requests; each success that carries a
                                // city reloads the full list.
                                requestCity(city, city.getCityHash());
                            }
                        }
                    }
                }

                @Override
                public void onError(String errorText) {
                    if (view != null) {
                        view.showLoading();
                        view.showTitle(errorText);
                    }
                }
            }).execute();
        } else if (view != null) {
            view.showTitle(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
        }
    }

    public final void requestCity(final CityEntity city, final String cityHash) {
        // The last modification is copied from the known city, or set to null explicitly when the
        // city is unknown.
        CityFilterRequest request = CityFilterTask.createRequest(repositoryHolder.getRepository(), cityHash);
        if (city != null) {
            request.setLastModification(city.getLastModification());
        } else {
            request.setLastModification(null);
        }
        CityFilterTask fetcher = new CityFilterTask(new ResultCallback8() {

            @Override
            public void onSuccess(PlaceEvent result) {
                handleAuthResult(result);
            }

            @Override
            public void onError(String errorMessage) {
                if (view != null) {
                    view.onError(errorMessage);
                }
            }
        });
        fetcher.setRequest(request);
        fetcher.execute();
    }

    /**
     * Never returns null: a null or empty input gives an empty list. The country name is set only
     * when the resolver returns a value.
     */
    public final List<HotspotItem> toViewItems(List<CityEntity> dataList) {
        List<HotspotItem> listItems = new ArrayList<>();
        if (dataList == null || dataList.isEmpty()) {
            return listItems;
        }
        for (CityEntity city : dataList) {
            final HotspotItem item = new HotspotItem();
            item.setCityHash(city.getCityHash());
            item.setCity(city);
            String existing = localizeCityName(city.getCountry());
            if (existing != null) {
                item.setCountryName(existing);
            }
            listItems.add(item);
        }
        return listItems;
    }

    public final CityEntity findCityByHash(String hash) {
        if (view == null || hash == null) {
            return null;
        }

        // Linear scan over the items the view holds now; when hashes repeat, the first match wins.
        for (HotspotItem item : view.getItems()) {
            if (matchesCityHash(hash, item)) {
                return item.getCity();
            }
        }
        return null;
    }

    public final void fetchCities() {
        new CityLoadTask(listener).execute();
    }

    /**
     * A null name returns null without building a resolver; otherwise a new resolver is made on
     * each call.
     */
    public final String localizeCityName(String name) {
        String existing = null;
        if (name != null) {
            LocalizedNameResolver resolver = new LocalizedNameResolver();
            resolver.setResources(GarveNexApplication.getInstance().getResources());
            existing = resolver.resolve(name);
        }
        return existing;
    }

    public final boolean matchesCityHash(String hash, HotspotItem item) {
        // Each link is checked for null first, and String.equals(null) is false, so a null hash
        // never matches.
        return item != null && item.getCity() != null && item.getCity().getCityHash() != null && item.getCity().getCityHash().equals(hash);
    }

    /**
     * The loading view is hidden in both cases; an empty list shows the empty state and a
     * non-empty one hides the loading indicator.
     */
    public void onCitiesLoaded(List<CityEntity> cities) {
        if (view != null) {
            List<HotspotItem> listItems = toViewItems(cities);
            view.showItems(listItems);
            view.hideLoadingView();
            if (listItems.isEmpty()) {
                view.showEmpty();
            } else {
                view.hideLoading();
            }
        }
    }

    /**
     * With a city, the list reloads and onCitiesLoaded hides the loading view later; without one,
     * the empty content is shown and the loading view is hidden at once.
     */
    public final void handleAuthResult(PlaceEvent event) {
        if (event.getCity() != null) {
            fetchCities();
        } else {
            showEmptyState();
            if (view != null) {
                view.hideLoadingView();
            }
        }
    }

    public final void showEmptyState() {
        if (view != null) {
            view.showContentEmpty();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHolder.getInstance().unregister(this);
        // Clearing the view turns later task callbacks into no-ops.
        this.view = null;
    }
}
