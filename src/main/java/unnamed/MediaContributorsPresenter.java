/*
 * Loads people into a selectable list for a media-sources view and reports which of them the user
 * picked. reloadData picks the source in order: a filter with grouping info, then a search query,
 * then shared-place users when filterType is 50, otherwise the first contributor page.
 * Shared-place and contributor results are paged 15 at a time through QueryParams, with
 * scrollToPosition requesting the next page and appendItems growing items. filter narrows the held
 * items locally, and showResults passes the selected users on. After onDestroy the view is null,
 * so each callback checks it before use.
 */
package unnamed;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

public class MediaContributorsPresenter extends BasePresenter6 implements ResultsView {

    public PhotoAlbumMediaSourcesView view;
    public SharingSettings filter;
    public SearchParams2 query;
    public QueryParams contributorPage;
    public QueryParams sharedPlacePage;
    public List<ContactEntry> items;
    public int filterType;

    public MediaContributorsPresenter(PhotoAlbumMediaSourcesView view, Intent requestIntent) {
        this.view = view;
        // Either extra may be absent, leaving the field null; a null filter is what hasNoFilter
        // tests.
        filter = requestIntent.getParcelableExtra("photo_album_filter");
        query = requestIntent.getParcelableExtra("photo_album_query");
        //50 para shared place
        filterType = requestIntent.getIntExtra("photo_album_filter_type", 25);

        // Contributors passed in the intent are shown before any request; an empty or missing list
        // leaves items null.
        setContributors(requestIntent.getParcelableArrayListExtra("media_contributors"));
    }

    private void appendSharedPage(List<Person> results) throws Exception {
        appendItems(results, sharedPlacePage);
    }

    private void appendContributorPage(List<Person> results) throws Exception {
        appendItems(results, contributorPage);
    }

    private void showFirstContributorPage(List<Person> results) throws Exception {
        replaceItems(results, contributorPage);
    }

    private void showQueryResults(List<Person> results) throws Exception {
        replaceItems(results, query);
    }

    private void showFilteredResults(List<? extends Person> results) throws Exception {
        replaceItems(results, null);
    }

    private void showSharedPlacePage(List<Person> results) throws Exception {
        replaceItems(results, sharedPlacePage);
    }

    public final void loadByQuery(){
        view.showLoading();
        // Query results replace the list without paging state, since the query object is passed as
        // the page.
        addDisposable(UseCaseExecutor.execute(new SearchContributorsSingle(query))
                .subscribe(this::showQueryResults, this::showError));
    }

    public void reloadData(){
        // A filter without grouping info does not count, so the next choices are tried.
        if(filter != null && filter.getGroupingInfoDTO() != null){
            loadByFilter(false);
        }else if(query != null){
            loadByQuery();
        }else if(filterType == 50){
            loadSharedPlace();
        }else{
            loadFirstPage();
        }
    }

    public void loadByFilter(boolean silent) {
        if (view == null) {
            return;
        }

        // A silent reload skips the loading indicator but still replaces the list on success.
        if(!silent){
            view.showLoading();
        }

        addDisposable(UseCaseExecutor.execute(new OperationListSingle(filter))
                .subscribe(this::showFilteredResults, this::showError));
    }

    @Override
    public void onStart() {
        // NA
    }

    @Override
    public void onPause() {
        // NA
    }

    @Override
    public void onStop() {
        // NA
    }

    public final void loadSharedPlace(){
        if (view == null) {
            return;
        }

        // A fresh page state restarts shared-place paging at page 1 and discards any earlier one.
        sharedPlacePage = newPageState();

        addDisposable(UseCaseExecutor.execute(new SharedPlaceUsersSingle(sharedPlacePage))
                .subscribe(this::showSharedPlacePage, this::showError));
    }

    public void setContributors(List<Person> events) {
        if(events == null || events.isEmpty()){
            return;
        }

        // items is still the old list here, so toItems sees no earlier selection; the loop below
        // then selects every entry.
        items = toItems(events);

        //by default all contributors are selected
        for (ContactEntry item : items) {
            item.setSelected(true);
        }
    }

    public final void updateTitle() {
        // filterType 50 picks the shared-place title, every other value the media-source title.
        int title = filterType == 50 ? R.string.lbl_place_shared_by : R.string.lbl_media_source;
        if(view!=null)
            view.setActionBarTitle(title);
    }

    @Override
    public void showEmptyView() {
        if (view != null) {
            //deseleccionar todos
            if (items != null && !items.isEmpty()) {
                // Every entry is deselected before the (possibly null) list goes to the view.
                for (ContactEntry contact : items) {
                    contact.setSelected(false);
                }
            }

            view.onMediaSourcesUpdated(items);
        }
    }

    @Override
    public void scrollToPosition(int lastItemPosition, RecyclerView.LayoutManager layoutManager, int pageSize) {
        // Nothing happens unless the list is scrolled to its end; the layout manager must be a
        // LinearLayoutManager or the cast throws.
        if (!GarveNexUtils.isListAtEnd(lastItemPosition, ((LinearLayoutManager) layoutManager))) {
            return;
        }

        if(view != null){
            // Both branches check and set the loading flag, so repeated end-of-list events do
            // not start overlapping requests.
            if(filterType == 50 && sharedPlacePage != null && !sharedPlacePage.isLoading()
                && GarveNexUtils.hasPage(sharedPlacePage)){
                sharedPlacePage.setLoading(true);
                view.showLoading();

                addDisposable(UseCaseExecutor.execute(new SharedPlaceUsersSingle(sharedPlacePage))
                        .subscribe(this::appendSharedPage, this::showError));
            }else if(contributorPage != null && !contributorPage.isLoading() && GarveNexUtils.hasPage(contributorPage)){
                contributorPage.setLoading(true);
                view.showLoading();

                addDisposable(UseCaseExecutor.execute(new MediaContributorsSingle(contributorPage))
                        .subscribe(this::appendContributorPage, this::showError));
            }

        }
    }

    @Override
    public void onTitleRequest() {
        updateTitle();
    }

    @Override
    public void finishLoading() {
        if(view != null)
            view.onRefreshDone();
    }

    public final List<ContactEntry> toItems(List<Person> results) {
        List<ContactEntry> items = null;

        if(results != null && !results.isEmpty()) {
            items = new ArrayList<>();
            for (Person user : results) {
                ContactEntry item = new ContactEntry();
                item.setUser(user);
                item.setSelected(isSelected(item));
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public void showResults(List<ContactEntry> results) {
        if (view != null && results != null && !results.isEmpty()) {
            List<Person> users = new ArrayList<>();
            for (ContactEntry contact : results) {
                if (contact != null
                        && contact.isSelected()) {

                    // Only selected entries with a user that has an id are sent.
                    if(contact.getUser() != null && contact.getUser().getId() != null) {
                        users.add(contact.getUser());
                    }
                }
            }

            // An empty selection is an error only when a filter is set; with no filter an empty
            // list is passed on.
            if (users.isEmpty() && !hasNoFilter()) {
                view.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_no_users_selected));
            } else {
                view.onPeopleSelected(users, filter);
            }
        }
    }

    /**
     * Clears the loading flag and advances the page number from the result size. Example: a page
     * state from newPageState holds page 1; a full result of 15 sets it to 2, while 14, zero or
     * null results set it to null. A null page, as with filter results, is left alone.
     */
    public final void updatePage(QueryParams page, List<Person> results) {
        if (page != null) {
            page.setLoading(false);
            // A missing page number is treated as 0, so the first full result moves it to 1.
            if (page.getPage() == null) {
                page.setPage(0);
            }

            page.setPage(
                    results == null ||
                            results.isEmpty() ||
                            results.size() != 15 ?
                            null : page.getPage() + 1
            );
        }
    }

    /**
     * The state starts with loading already set, so a scroll cannot request page 2 until
     * updatePage clears it after the first result.
     */
    public final QueryParams newPageState() {
        QueryParams queryPage = new QueryParams();
        queryPage.setLimit(15);
        queryPage.setPage(1);
        queryPage.setLoading(true);
        return queryPage;
    }

    @Override
    public void filter(String text) {
        if (items == null) {
            return;
        }

        // Empty or null text restores the full list; otherwise entries whose user's name or last
        // name matches the trimmed, lower-cased text are shown.
        if (text != null && !text.isEmpty()) {
            List<ContactEntry> filteredItems = new ArrayList<>();
            String filterText = text.trim().toLowerCase();
            for (ContactEntry item : items) {
                if (item != null) {
                    if (item.getUser() != null
                            && (GarveNexUtils.containsIgnoreCase(filterText, item.getUser().getName())
                                || GarveNexUtils.containsIgnoreCase(filterText, item.getUser().getLastName()))
                    ) {
                        filteredItems.add(item);
                    }
                }
            }

            view.onMediaSourcesUpdated(filteredItems);
        } else {
            view.onMediaSourcesUpdated(items);
        }
    }

    public final boolean hasNoFilter() {
        return filter == null;
    }

    /**
     * Lookup goes through ContactEntry's equals, so a newly built entry counts as selected only if
     * equals treats it as matching a held one.
     */
    public final boolean isSelected(ContactEntry contact) {
        return items != null
                && items.contains(contact)
                && items.get(items.indexOf(contact)).isSelected();
    }

    @Override
    public void clearResults() {
        if(view != null){
            // Unlike refresh, clearing shows the loading indicator before reloading.
            view.showLoading();
        }

        reloadData();
    }

    @Override
    public void refresh() {
        reloadData();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Requests still running after this find a null view and do nothing.
        view = null;
    }

    /**
     * The wildcard list is cast without a runtime check; the new items replace the whole list
     * shown.
     */
    public final void replaceItems(List<? extends Person> results, QueryParams page){
        if(view != null){
            updatePage(page, (List<Person>) results);
            items = toItems((List<Person>) results);
            view.onMediaSourcesUpdated(items);
            view.onRefreshDone();
        }
    }

    public final void appendItems(List<? extends Person> results, QueryParams page){
        if(view != null){
            updatePage(page, (List<Person>) results);
            // items gains the new page, so after appending it holds every page the view shows.
            List<ContactEntry> newItems = toItems((List<Person>) results);
            if (newItems != null) {
                // The old list is copied rather than added to, so the list object handed out
                // earlier is not changed.
                List<ContactEntry> allItems = items == null ? new ArrayList<>() : new ArrayList<>(items);
                allItems.addAll(newItems);
                items = allItems;
            }
            // Only the new page goes to the view, and it is null when the page had no results.
            view.showMediaSources(newItems);
            view.onRefreshDone();
        }
    }

    public final void loadFirstPage() {
        if (view == null) {
            return;
        }

        view.showLoading();
        contributorPage = newPageState();

        addDisposable(UseCaseExecutor.execute(new MediaContributorsSingle(contributorPage))
                .subscribe(this::showFirstContributorPage, this::showError));
    }

    /**
     * The message shown may be null if the throwable carries none.
     */
    public final void showError(Throwable e) {
        if(view != null) {
            view.onError(e.getMessage());
            view.onRefreshDone();
        }
    }
}
