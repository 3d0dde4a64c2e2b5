/*
 * Drives the industry picker. init stores the caller's chosen industries, and loadData wraps the
 * blocking Retrofit call in a Single handed to UseCaseExecutor. onLoaded turns each industry into
 * a sorted SortableItem, ticked when its code matches a chosen one, and keeps the items in
 * allItems. filter narrows allItems by a case-insensitive name match, reload carries the on-screen
 * ticks into the next load, and done returns the ticked items, or the caller's list if nothing has
 * loaded yet. onDestroy can null the view, so each view call first checks it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.reactivex.Single;

import retrofit2.HttpException;
import retrofit2.Response;

import com.garvenex.v2.GarveNexApplication;

/**
 * The industries picker's presenter: loads every industry (GET v1/users/industry/all), ticks the
 * ones the caller passed in (matched by code), keeps the whole list so that a search narrows it by
 * name, and hands the ticked industries back on done.
 */
public class IndustriesPresenterImpl extends BasePresenter6 implements IndustriesPresenter {
    /**
     * Nulled by onDestroy; results arriving afterwards find no view and update nothing.
     */
    public IndustriesView view;
    /**
     * Used only to set each item's first tick in toItems and as done's result while allItems is
     * empty. After a load, the ticks live in the items' sticky flags.
     */
    public final List<OwnerInfo> selectedIndustries = new ArrayList<>();
    /**
     * Holds the full sorted list from the last successful load. filter always narrows this list,
     * not the last filtered one, so shortening the search text brings rows back.
     */
    public final List<SortableItem> allItems = new ArrayList<>();

    public IndustriesPresenterImpl(IndustriesView view) {
        this.view = view;
    }

    @Override
    public void init(List<OwnerInfo> selectedIndustries) {
        // Copies the caller's list into the presenter's own, so later changes to the caller's list
        // don't affect ticking; null means nothing is chosen.
        this.selectedIndustries.clear();
        if (selectedIndustries != null) {
            this.selectedIndustries.addAll(selectedIndustries);
        }
    }

    @Override
    public void loadData() {
        if (view != null) {
            view.showLoading();
        }
        // fetchIndustries runs only when the Single is subscribed; the subscription goes to
        // addDisposable for the base presenter to hold.
        addDisposable(UseCaseExecutor.executeSingle(Single.fromCallable(this::fetchIndustries))
                .subscribe(this::onLoaded, this::onLoadFailed));
    }

    @Override
    public void reload() {
        // Ticks made on screen survive a refresh.
        List<OwnerInfo> ticked = selectedInfos();
        // Before any load allItems is empty and selectedInfos would return nothing, so init is
        // skipped to keep the caller's choice. Example: init with two industries, the load fails,
        // and a reload still ticks those two.
        if (!allItems.isEmpty()) {
            init(ticked);
        }
        loadData();
    }

    @Override
    public void filter(List<SortableItem> items, String filter) {
        if (view == null) {
            return;
        }
        // The passed list is used only until a load has filled allItems.
        List<SortableItem> source = allItems.isEmpty() && items != null ? items : allItems;
        // A null filter shows the whole source. An empty string also keeps every named item, since
        // contains("") is true.
        if (filter == null) {
            view.updateItems(new ArrayList<>(source));
            return;
        }
        // Both sides are lowercased with the default locale, so the query "AN" matches "Bank";
        // items with a null name never match.
        String query = filter.toLowerCase(Locale.getDefault());
        List<SortableItem> filtered = new ArrayList<>();
        for (SortableItem item : source) {
            if (item.getName() != null && item.getName().toLowerCase(Locale.getDefault()).contains(query)) {
                filtered.add(item);
            }
        }
        view.updateItems(filtered);
    }

    @Override
    public void done() {
        if (view != null) {
            // With no items there are no ticks to read, so a copy of the caller's list goes back
            // unchanged.
            view.finishWithResult(allItems.isEmpty() ? new ArrayList<OwnerInfo>(selectedIndustries) : selectedInfos());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super runs first; clearing the view afterwards makes late callbacks skip the view.
        view = null;
    }

    /**
     * Returns the info of each item whose sticky flag is set, in allItems' sorted order.
     */
    public final List<OwnerInfo> selectedInfos() {
        List<OwnerInfo> picked = new ArrayList<>();
        for (SortableItem item : allItems) {
            if (item.isSticky()) {
                picked.add(item.getInfo());
            }
        }
        return picked;
    }

    public final List<SortableItem> toItems(List<OwnerInfo> industries) {
        List<SortableItem> items = new ArrayList<>();
        for (OwnerInfo industry : industries) {
            // The description becomes the item's name, which sorting and filtering read, so
            // entries without one are dropped.
            if (industry == null || industry.getDescription() == null) {
                continue;
            }
            SortableItem item = new SortableItem();
            item.setName(industry.getDescription());
            item.setInfo(industry);
            item.setSticky(isSelected(industry));
            items.add(item);
        }
        Collections.sort(items);
        return items;
    }

    public final boolean isSelected(OwnerInfo industry) {
        for (OwnerInfo selected : selectedIndustries) {
            // Matches on code only. A selected entry with a null code never matches, and neither
            // does a loaded industry with a null code, since equals(null) is false.
            if (selected != null && selected.getCode() != null && selected.getCode().equals(industry.getCode())) {
                return true;
            }
        }
        return false;
    }

    private List<OwnerInfo> fetchIndustries() throws Exception {
        UserApi api = ClientProvider.getClient().getRetrofit().create(UserApi.class);
        Response<IndustryListDto> response = api.getIndustries().execute();
        // A non-2xx response becomes an HttpException, which reaches onLoadFailed through the
        // Single's error path.
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        IndustryListDto body = response.body();
        // A missing body or list yields an empty list, so the picker shows no rows rather than an
        // error.
        return body == null || body.getIndustryDTOS() == null ? new ArrayList<>() : body.getIndustryDTOS();
    }

    private void onLoaded(List<OwnerInfo> industries) {
        allItems.clear();
        // Clears before adding, so a reload replaces the rows instead of duplicating them.
        allItems.addAll(toItems(industries));
        if (view != null) {
            // The view gets its own list, so adding or removing entries there leaves allItems
            // intact.
            view.onIndustriesLoaded(new ArrayList<>(allItems));
            view.hideLoading();
        }
    }

    private void onLoadFailed(Throwable throwable) {
        Logger.error(throwable.getMessage(), throwable, null, 4, null);
        if (view != null) {
            view.hideLoading();
            // The exception's message goes only to the log; the user sees the application's
            // generic message.
            view.showError(GarveNexApplication.genericErrorMessage);
        }
    }
}
