/*
 * Drives a searchable, selectable list of people shown by a ShareWithSeeAllView. It keeps one
 * RouteSummary whose options hold the rows, plus a currentItems list that text filtering narrows
 * and restores. Person rows (type 200) come from profiles, user records or bare keys, built by
 * three parallel factories that share itemCounter, the rowFlags and selectionEnabled values set in
 * refreshList, and the selection memory in selectedValues, removedValues and the ItemChangeSet; an
 * empty list gets one type 400 message row. Server work passes a ResultCallback2 to load first and
 * then issues the request with a separate call, and the callback merges rows and notifies the
 * view. The numeric item action in actionState picks the path for opening, refreshing and
 * scrolling, and setActionState and setListModel must run before most other methods, which
 * dereference both without checks.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.common.collect.Collections2;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Presenter for a list of friends with selection functionality.
 */
public class FriendSelectPresenter implements SearchPresenter {
    /**
     * Serves the place lists and text searches; each use first registers a fresh callback with
     * load and then issues the request.
     */
    public final PendingLoader pendingRequests;
    /**
     * Serves the sectioned matching results and their paging through loadMatching, loadMore and
     * loadMatchingPage.
     */
    public final SearchRequester searchRequests;
    /**
     * Holds only the most recent friend request task; each sendFriendRequest call replaces it.
     */
    public ProfileRequestTask friendRequests;
    /**
     * Consulted only by createItemsFromUsers, whose relationship lookup chooses each row's status
     * drawable.
     */
    public final FriendRepository profileCache = new FriendRepository();

    /**
     * Selection result returned by getSelectionState: maps of added and removed rows keyed by row
     * id, plus the addAll and removeAll mode flags.
     */
    public final ItemChangeSet selectionHolder;
    /**
     * Ids the presenter treats as deselected or removed; refreshList merges in the values carried
     * by actionState, and the row factories read them to restore selection and to drop rows in
     * action 20.
     */
    public final Map<String, Message2> removedValues;
    /**
     * Ids explicitly selected, written by onSelectionToggled and seeded from actionState in
     * refreshList; a hit here makes a row sticky whatever the action.
     */
    public final Map<String, Message2> selectedValues;

    /**
     * Set to null by onDestroy; every view call in this class checks for null first, so callbacks
     * arriving later update only the model.
     */
    public ShareWithSeeAllView view;
    public SearchRequest actionState;
    /**
     * Full unfiltered row list that filterItems restores when the filter is cleared; several
     * loaders assign it the very same list object as the options.
     */
    public List<Message2> currentItems;
    public RouteSummary listModel;

    /**
     * Only ever incremented; each profile or user row takes the next value as its item id and,
     * when the record has no id, as its string id.
     */
    public long itemCounter;
    /**
     * Set after a server search succeeds so that clearing the filter reloads the place list
     * instead of restoring local rows.
     */
    public boolean loadingMore;
    /**
     * Starts empty so equals never sees null; the search callbacks reset it so the same query can
     * be searched again.
     */
    public String lastQuery;
    /**
     * Computed in refreshList and stamped on each row as its hidden value; false until refreshList
     * has run.
     */
    public boolean selectionEnabled;
    /**
     * Visibility stamped on rows as their unread count: VISIBLE in action 20, INVISIBLE otherwise,
     * as set in refreshList.
     */
    public int rowFlags;
    /**
     * Passed as the first argument when building avatar image requests.
     */
    public int scrollOffset;

    public FriendSelectPresenter(ShareWithSeeAllView view) {
        this.view = view;
        searchRequests = new SearchRequester();
        pendingRequests = new PendingLoader();
        selectionHolder = new ItemChangeSet();
        lastQuery = "";
        removedValues = new HashMap<>();
        selectedValues = new HashMap<>();
    }

    @Override
    public void setListModel(final RouteSummary listModel) {
        this.listModel = listModel;
    }

    @Override
    public void addItem(Message2 item) {
    }

    @Override
    public void selectItem(Message2 item) {
        // A profile is opened only when the row has an author with an id; key-only rows never have
        // an author set, so they are ignored here.
        if (item.getAuthor() == null || item.getAuthor().getId() == null) {
            return;
        }

        if (view != null) {
            view.openUserProfile(item.getAuthor());
        }
    }

    @Override
    public void openList(RouteSummary item) {
        // Codes 10, 20 and 30 run their work directly on the caller's thread. Any other code does
        // nothing.
        switch (actionState.getItemAction()) {
            // Code 10 switches to select-all and the action becomes 30; code 30 deselects
            // everything and sets it back to 10, so repeated taps alternate between the two.
            case 10:
                selectAllAction();
                return;
            case 20:
                startRemoveAllTask();
                return;
            case 30:
                selectAllItems(item);
                return;
        }
    }

    public final void startRemoveAllTask() {
        removeAllItems();
    }

    // Returns the selection state; in remove-all mode the selectable
    // list items not yet added are put into the added collection.
    @Override
    public ItemChangeSet getSelectionState() {
        // In remove-all mode, every selectable option is put into the added map before returning.
        // Because isSelectable also requires a non-null added map, a null map yields an empty
        // filtered view and nothing is added.
        if (actionState.isRemoveAll()) {
            // Guava's filter returns a live view over the options, so the predicate is evaluated
            // while iterating, not copied up front.
            Collection<Message2> allItems = Collections2.filter(listModel.getOptions(), input -> isSelectable(input));
            if (allItems != null && !allItems.isEmpty()) {
                if (selectionHolder.getAddedItems() == null) {
                    selectionHolder.setAddedItems(new HashMap<>());
                }
                for (Message2 item : allItems) {
                    selectionHolder.getAddedItems().put(item.getId(), item);
                }
            }
        }
        return selectionHolder;
    }

    @Override
    public void onSearchChanged(final String query) {
        // An empty query reloads the place list rather than searching; a repeated identical query
        // is dropped below.
        if (query == null || query.isEmpty()) {
            loadPendingList();
            return;
        }

        if (lastQuery.equals(query)) {
            return;
        }

        // Remembered before the request so a duplicate call arriving before the result is ignored.
        lastQuery = query;

        pendingRequests.load(new ResultCallback2<ShareResult>() {
            @Override
            public void onSuccess(ShareResult result) {
                // Marks that the current rows came from a server search, which changes what an
                // empty filter does.
                loadingMore = true;

                List<Message2> items;
                // Pending keys take priority over shareWith users; when neither is present no rows
                // are added.
                if (result.getPayload().getPending() != null) {
                    items = createItemsFromKeys(result.getPayload().getPending());
                } else if (result.getPayload().getShareWith() != null) {
                    items = createItemsFromUsers(result.getPayload().getShareWith());
                } else {
                    items = new ArrayList<>();
                }

                if (listModel.getOptions() == null) {
                    listModel.setOptions(new ArrayList<>());
                }

                // Same list object as the options, so the rows merged next also appear in
                // currentItems.
                currentItems = listModel.getOptions();

                for (Message2 item : items) {
                    // contains relies on Message2 equality, so rows already present are not added
                    // twice.
                    if (!listModel.getOptions().contains(item)) {
                        listModel.getOptions().add(item);
                    }
                }

                if (view != null) {
                    List<Message2> messages = view.getSuggestionItems();
                    messages.clear();
                    messages.addAll(currentItems);
                    view.onSuggestionsChanged();
                }

                // Cleared so the same query can be searched again; filterItems then narrows the
                // merged rows to those matching the query.
                lastQuery = "";

                filterItems(query);
                hideLoading();
            }

            @Override
            public void onError(ShareResult error) {
                lastQuery = "";
                showError(error.getMessage());
            }
        });
        showLoading();
        // Issued after the callback is registered, using the query stored just above.
        pendingRequests.searchForPlace(actionState.getPlaceId(), actionState.getEndPoint(), lastQuery);
    }

    @Override
    public void onItemRemoved(Message2 item) {
        // The row leaves the removed map; in the remove-all mode carried by actionState it is also
        // recorded as added. Both selection maps must already exist, since markAdded does not
        // create them.
        removeFromRemoved(item);
        if (actionState.isRemoveAll()) {
            markAdded(item);
        }
    }

    @Override
    public void onItemRemovedByUser(Message2 item) {
        // With a place id the row is only flagged and recorded as removed; otherwise it is deleted
        // from the list outright.
        if (actionState.getPlaceId() != null) {
            removeItemFromPlace(item);
            return;
        }

        //if place id is null
        removeFromList(item);
    }

    // Refresh the underlying list.
    @Override
    public void onRefresh() {
        // Nothing happens before a view and a list model exist; action 10 reloads sections, action
        // 20 goes through loadMoreAction, and any other action does nothing.
        if (view == null || listModel == null) {
            return;
        }
        switch (actionState.getItemAction()) {
            case 10:
                loadSectionsFromServer();
                break;
            case 20:
                loadMoreAction();
                break;
        }
    }

    @Override
    public void onSelectionToggled(Message2 item) {
        // The row's sticky flag is its current selection state, read after the toggle has been
        // applied to the row.
        boolean selected = item.isSticky();
        // Creates the added and removed maps if needed, since markAdded and markRemoved assume
        // they exist.
        ensureSelectionMaps();
        if (selected) {
            // ensure that the value will be added to the result state.
            selectedValues.put(item.getId(), item);

            // if we are in select all mode, we don't need to
            // explicitly add the item to the add collection,
            // since all items will be selected
            if (!selectionHolder.isAddAll() || actionState.getItemAction() != 30) {
                // Example: with addAll false the condition holds and the row is added; with addAll
                // true and action 30 it is skipped, and with addAll true in another action it is
                // added.
                markAdded(item);
            }

            // remove from removed collection
            removeFromRemoved(item);
        } else {
            // remove from selected item collections
            selectedValues.remove(item.getId());
            removeFromAdded(item);
            if (selectionHolder.isAddAll() || actionState.getItemAction() == 30) {
                // Deselecting in add-all mode or action 30 records the row as removed, so the bulk
                // selection can exclude it.
                markRemoved(item);
            }
        }
    }

    @Override
    public void filterItems(final String filter) {
        // If the search term has been deleted, restore the
        // full list of items.
        if (filter == null || filter.isEmpty()) {
            // after a server search, reload the full list.
            if (loadingMore) {
                // Flag cleared first so the next empty filter restores local rows instead of
                // reloading again.
                loadingMore = false;
                loadPendingList();
            } else { //otherwise, set the full list of local items.
                // Puts back the full list kept in currentItems; only row 0 is reported changed to
                // the view.
                listModel.setOptions(currentItems);
                if (view != null) {
                    view.onItemChanged(0);
                }
            }
            return;
        }

        // Without a full list there is nothing to search, and the options are left as they are.
        if (currentItems == null) {
            return;
        }

        List<Message2> filteredItems = new ArrayList<>();
        // Keeps non-null rows for which GarveNexUtils.containsIgnoreCase(filter, body2) is true;
        // body2 holds the display name, or the key for key-only rows.
        Collection<Message2> matchingItems = Collections2.filter(currentItems, input -> input != null && GarveNexUtils.containsIgnoreCase(filter, input.getBody2()));
        if (matchingItems != null) {
            filteredItems.addAll(matchingItems);
        }
        // The options become a new list while currentItems keeps the full one, so clearing the
        // filter can bring back the hidden rows.
        listModel.setOptions(filteredItems);
        if (view != null) {
            view.onItemChanged(0);
        }
    }

    @Override
    public void sendFriendRequest(final Message2 item) {
        // Rows without an author have no profile to send the request for.
        if (item.getAuthor() == null) {
            return;
        }

        friendRequests = new ProfileRequestTask(item.getAuthor());
        friendRequests.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(final RequestError message) {
                // hide the add friend option
                item.getLocation().setVisibility(View.GONE);
                // Also reports row 0 changed to the view, refreshing the list after the option was
                // hidden.
                ensureEmptyMessage();

                if (view != null) {
                    view.displayMessage(GarveNexApplication.getInstance().getString(R.string.msg_info_friendship_requested));
                }
            }

            @Override
            public void onError(final RequestError message) {
                if (view != null) {
                    view.displayMessage(message.getMessage());
                }
            }
        });

        // Started only after the callback is attached.
        friendRequests.execute();
    }

    @Override
    public void onScrolled(int totalItemCount, LinearLayoutManager manager, int firstVisibleItem) {
        // Actions 10 and 30 page through section results, action 20 pages the place's pending
        // list, and other actions ignore scrolling.
        switch (actionState.getItemAction()) {
            case 10:
            case 30:
                loadMoreSections(totalItemCount, manager);
                break;
            case 20:
                loadMoreFriends(totalItemCount, manager);
                break;
        }
    }

    @Override
    public void setActionState(SearchRequest actionState) {
        this.actionState = actionState;
    }

    @Override
    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    public final void loadSectionsFromServer() {
        // Replaces the options with the first page; the view's list of lists is reset to contain
        // only this model.
        showLoading();
        searchRequests.load(new ResultCallback2<ExtendedResponse>() {
            @Override
            public void onSuccess(ExtendedResponse result) {
                hideLoading();

                // fetch and create user item objects
                List<Message2> items = createSectionItems(result);
                // createSectionItems also stores the chosen section as metadata and returns null
                // when every section is empty.
                listModel.setOptions(items);

                if (view != null) {
                    List<RouteSummary> lists = view.getItems();
                    lists.clear();
                    lists.add(listModel);
                    view.onItemsChanged();
                }
            }

            @Override
            public void onError(ExtendedResponse error) {
                showError(error.getMessage());
            }
        });
        // Issued only after load has the callback that handles its result.
        searchRequests.loadMatching(actionState.getMatchingValues(), actionState.getMatchingType(), actionState.getSeeAllKey());
    }

    public final void loadMoreSections(int totalItemCount, LinearLayoutManager manager) {
        // Fetches the next page only when the list is scrolled to its end and the requester
        // reports more pages.
        if (GarveNexUtils.isListAtEnd(totalItemCount, manager) && searchRequests.canLoadMore()) {
            showLoading();
            searchRequests.load(new ResultCallback2<ExtendedResponse>() {
                @Override
                public void onSuccess(ExtendedResponse result) {
                    hideLoading();

                    List<Message2> items = createSectionItems(result);
                    if (items != null) {
                        // New rows are appended to the existing options rather than replacing
                        // them.
                        listModel.getOptions().addAll(items);
                        if (view != null) {
                            view.onItemChanged(0);
                        }
                    }
                }

                @Override
                public void onError(ExtendedResponse error) {
                    showError(error.getMessage());
                }
            });
            searchRequests.loadMore();
        }
    }

    public final List<Message2> createSectionItems(ExtendedResponse result) {

        // Sections are tried in a fixed order: exact, partial, missing, garbage. The first
        // non-empty one supplies the rows and becomes the list metadata. Example: exact empty and
        // partial holding three users gives three rows with partial metadata, and garbage is never
        // read.
        ResponseInfo payload = result.getInfo();
        if (payload.getExactSection() != null && payload.getExactSection().getUserDTOS() != null
                && !payload.getExactSection().getUserDTOS().isEmpty()) {
            // fetch and create user item objects
            List<Message2> items = createItemsFromProfiles(payload.getExactSection().getUserDTOS());
            listModel.setMetadata(payload.getExactSection());
            return items;
        } else if (payload.getPartialSection() != null && payload.getPartialSection().getUserDTOS() != null
                && !payload.getPartialSection().getUserDTOS().isEmpty()) {
            // fetch and create user item objects
            List<Message2> items = createItemsFromProfiles(payload.getPartialSection().getUserDTOS());
            listModel.setMetadata(payload.getPartialSection());
            return items;
        } else if (payload.getMissingSection() != null && payload.getMissingSection().getKeys() != null
                && !payload.getMissingSection().getKeys().isEmpty()) {
            // fetch and create user item objects
            List<Message2> items = createItemsFromKeys(payload.getMissingSection().getKeys());
            listModel.setMetadata(payload.getMissingSection());
            return items;
        } else if (payload.getGarbageSection() != null && payload.getGarbageSection().getKeys() != null
                && !payload.getGarbageSection().getKeys().isEmpty()) {
            // fetch and create user item objects
            List<Message2> items = createItemsFromKeys(payload.getGarbageSection().getKeys());
            listModel.setMetadata(payload.getGarbageSection());
            return items;
        }

        // Reached when all four sections are absent or empty.
        return null;
    }

    public final List<Message2> createItemsFromProfiles(List<Person> profiles) {
        // A null or empty profile list gives null rather than an empty list.
        if (profiles == null || profiles.isEmpty()) {
            return null;
        }

        List<Message2> items = new ArrayList<>();

        for (Person profile : profiles) {
            // fallback id when the profile has none
            ++itemCounter;

            // Example: with itemCounter at 4, a profile lacking an id gets item id 5 and string id
            // "5".
            String id = profile != null && profile.getId() != null ? profile.getId() : String.valueOf(itemCounter);

            // skip items the user has removed
            if (selectionHolder.getRemovedItems().containsKey(id)) {
                continue;
            }

            // fetches the name, status model, and picture model
            // for the item
            String name = profile.getFullName();
            // Profile rows take the status drawable for no relationship.
            int status = FriendActionModels.getSourceDrawable(null);
            FriendActionModel location = FriendActionModels.createFollowActionModel(profile.getAddAsFriendContextualOption(), profile.getFollowContextualOption());
            ImageRequest photoModel = createPictureModel(profile.getPictureDTO());

            // creates the list item
            Message2 item = new Message2();

            item.setItemId(itemCounter);
            item.setAuthor(profile);
            item.setType(200);
            item.setBody2(name);
            item.setLocation(location);
            item.setSender(photoModel);
            item.setStatus(status);
            item.setIconRes(R.drawable.ic_person_placeholder);
            // Visibility carried in the retry count field: VISIBLE when actionState reports
            // isGarveNex, GONE otherwise.
            item.setRetryCount(actionState.isGarveNex() ? View.VISIBLE : View.GONE);
            item.setUnreadCount(rowFlags);
            item.setHidden(selectionEnabled);

            // restore the selection state of the item
            boolean selection = selectionEnabled && (actionState.getItemAction() == 30 && !removedValues.containsKey(id) || selectedValues.containsKey(id));
            item.setSticky(selection);

            if (selectionEnabled) {
                item.setFlags(R.drawable.add_fiestas_selected);
            }

            // for a place, mark the item according to the remove-all state
            if (actionState.getPlaceId() != null) {
                // Rows of a place take the current remove-all flag, the same flag
                // removeAllForPlace and removeItemFromPlace set on single rows.
                item.setPinned4(selectionHolder.isRemoveAll());
            }

            item.setId(id);

            // skip previously removed items in action 20
            if (actionState.getItemAction() == 20 && removedValues.containsKey(id)) {
                continue;
            }

            items.add(item);
        }
        return items;
    }

    public final List<Message2> createItemsFromUsers(List<UserProfile2> profiles) {
        if (profiles == null || profiles.isEmpty()) {
            return null;
        }

        List<Message2> items = new ArrayList<>();

        for (UserProfile2 profile : profiles) {
            // fallback id when the profile has none
            ++itemCounter;

            // The fallback id applies to the row, while the author copy below keeps the record's
            // own id, which may be null.
            String id = profile.getId() != null ? profile.getId() : String.valueOf(itemCounter);

            // skip items the user has removed
            if (selectionHolder.getRemovedItems().containsKey(id)) {
                continue;
            }

            // fetches a copy of the profile associated with the item.
            Person author = new Person();
            author.setId(profile.getId());
            author.setName(profile.getFirstName());
            author.setLastName(profile.getLastName());
            author.setPictureDTO(profile.getPictureDTO());

            // fetches the name, status model, and picture model
            // for the item
            FriendRelation relation = profileCache.getRelationshipCache().findRelationship(author.getId());
            String name = author.getFullName();
            int status = FriendActionModels.getSourceDrawable(relation);
            FriendActionModel location = FriendActionModels.createFollowActionModel(profile.getAddAsFriendContextualOption(), profile.getFollowContextualOption());
            ImageRequest photoModel = createPictureModel(author.getPictureDTO());

            // creates the list item
            Message2 item = new Message2();

            item.setItemId(itemCounter);
            item.setAuthor(author);
            item.setType(200);
            item.setBody2(name);
            item.setLocation(location);
            item.setSender(photoModel);
            item.setStatus(status);
            item.setIconRes(R.drawable.ic_person_placeholder);
            item.setRetryCount(actionState.isGarveNex() ? View.VISIBLE : View.GONE);
            item.setUnreadCount(rowFlags);
            item.setHidden(selectionEnabled);

            // restore the selection state of the item
            boolean selection = selectionEnabled && (actionState.getItemAction() == 30 && !removedValues.containsKey(id) || selectedValues.containsKey(id));
            item.setSticky(selection);
            item.setId(id);

            // for a place, mark the item according to the remove-all state
            if (actionState.getPlaceId() != null) {
                item.setPinned4(selectionHolder.isRemoveAll());
            }

            // skip previously removed items in action 20
            if (actionState.getItemAction() == 20 && removedValues.containsKey(id)) {
                continue;
            }

            items.add(item);
        }
        return items;
    }

    public final List<Message2> createItemsFromKeys(List<String> ids) {
        if (ids == null || ids.isEmpty()) {
            return null;
        }

        List<Message2> items = new ArrayList<>();

        for (String id : ids) {
            // String.valueOf of a null entry yields the key "null", while body2 receives the raw
            // entry.
            String key = String.valueOf(id);
            if (selectionHolder.getRemovedItems().containsKey(key)) {
                // item has been removed, so don't create one.
                continue;
            }

            // create a random id for the item
            long numericIds = new Random().nextLong();

            // fetches the status model and location model
            // for the item
            int status = FriendActionModels.getSourceDrawable(null);
            FriendActionModel location = FriendActionModels.createFriendActionModel(null);

            // Key rows have no profile to act on, so their friend action is hidden from the start.
            location.setVisibility(View.GONE);
            // creates the list item
            Message2 item = new Message2();

            item.setItemId(numericIds);
            item.setType(200);
            // The key itself is shown as the row text, and these rows get no author or picture.
            item.setBody2(id);
            item.setLocation(location);
            item.setStatus(status);
            item.setIconRes(R.drawable.ic_person_placeholder);
            item.setRetryCount(actionState.isGarveNex() ? View.VISIBLE : View.GONE);
            item.setUnreadCount(rowFlags);
            item.setHidden(selectionEnabled);

            // restore the selection state of the item
            boolean selection = selectionEnabled && (actionState.getItemAction() == 30 && !removedValues.containsKey(key) || selectedValues.containsKey(key));
            item.setSticky(selection);

            if (selectionEnabled) {
                item.setFlags(R.drawable.add_fiestas_selected);
            }

            // for a place, mark the item according to the remove-all state
            if (actionState.getPlaceId() != null) {
                item.setPinned4(selectionHolder.isRemoveAll());
            }
            item.setId(key);

            // skip previously removed items in action 20
            if (actionState.getItemAction() == 20 && removedValues.containsKey(key)) {
                continue;
            }

            items.add(item);
        }
        return items;
    }

    private boolean isSelectable(Message2 input) {
        // Selectable means: a non-null row with an id, not pinned3, and not yet in an existing
        // added map.
        return input != null && input.getId() != null && !input.isPinned3()
                && selectionHolder.getAddedItems() != null && !selectionHolder.getAddedItems().containsKey(input.getId());
    }

    public final ImageRequest createPictureModel(ProfilePicture profilePicture) {
        // Without a URL there is no image request and the row's sender stays null.
        if (profilePicture != null && profilePicture.getUrl() != null) {
            // Builds a square avatar request from the offset given to setScrollOffset, the URL and
            // the picture's aspect ratio.
            return AvatarImageFactory.aspectRatioSquare(scrollOffset, profilePicture.getUrl(), profilePicture.getAspectRatio());
        }
        return null;
    }

    public final Message2 createMessageItem(int labelResId, int alarmId, long count) {
        // Message rows are type 400, which refreshList strips out; the order and timestamp fields
        // carry the two numeric arguments.
        long randomId = new Random().nextLong();
        Message2 message = new Message2();
        message.setType(400);
        message.setTitleRes(labelResId);
        message.setItemId(randomId);
        message.setOrder(alarmId);
        message.setTimestamp(count);
        return message;
    }

    public final void showError(String message) {
        // Both the message and hiding the progress need the view, so a destroyed view skips both.
        if (view != null) {
            view.displayMessage(message);
            hideLoading();
        }
    }

    public final void showLoading() {
        if (view != null) {
            view.showProgress();
        }
    }

    public final void hideLoading() {
        if (view != null) {
            view.hideProgress();
        }
    }

    public final void loadMoreAction() {
        // Request types 40 and 50 reload the place list; any other type only hides the progress
        // indicator.
        int authType = actionState.getRequestType();
        switch (authType) {
            case 40:
            case 50:
                loadPendingList();
                break;
            default:
                hideLoading();
                break;
        }
    }

    public final void loadMoreFriends(int totalItemCount, LinearLayoutManager linearLayoutManager) {
        // Paging waits until the list is scrolled to its end; then types 40 and 50 fetch the next
        // pending page.
        if (!GarveNexUtils.isListAtEnd(totalItemCount, linearLayoutManager)) {
            return;
        }

        int authType = actionState.getRequestType();
        switch (authType) {
            case 40:
            case 50:
                loadPendingRequests();
                break;
            default:
                hideLoading();
                break;
        }
    }

    public final void loadPendingList() {
        pendingRequests.load(new ResultCallback2<ShareResult>() {
            @Override
            public void onSuccess(ShareResult result) {
                List<Message2> items;
                // Same precedence as a search: pending keys first, then shareWith users, else no
                // new rows.
                if (result.getPayload().getPending() != null) {
                    items = createItemsFromKeys(result.getPayload().getPending());
                } else if (result.getPayload().getShareWith() != null) {
                    items = createItemsFromUsers(result.getPayload().getShareWith());
                } else {
                    items = new ArrayList<>();
                }

                if (listModel.getOptions() == null) {
                    listModel.setOptions(new ArrayList<>());
                }

                for (Message2 item : items) {
                    // Merges without duplicates by Message2 equality, keeping rows already shown.
                    if (!listModel.getOptions().contains(item)) {
                        listModel.getOptions().add(item);
                    }
                }

                currentItems = listModel.getOptions();

                if (view != null) {
                    // The view's list of lists is reduced to this model and its suggestions are
                    // replaced by every option.
                    List<RouteSummary> lists = view.getItems();
                    List<Message2> messages = view.getSuggestionItems();
                    lists.clear();
                    messages.clear();
                    lists.add(listModel);
                    messages.addAll(listModel.getOptions());
                    view.onItemsChanged();
                    view.onSuggestionsChanged();
                }

                // After the view update, currentItems still holds the merged options, so a later
                // empty filter restores every row.
                currentItems = listModel.getOptions();
                hideLoading();
            }

            @Override
            public void onError(ShareResult error) {
                showError(error.getMessage());
            }
        });
        showLoading();
        // Issued after the callback is registered, for the place and endpoint held in actionState.
        pendingRequests.loadPlaceList(actionState.getPlaceId(), actionState.getEndPoint());
    }

    public final void loadPendingRequests() {
        // Returns without a request when the loader reports it is not available, so no progress is
        // shown.
        if (!pendingRequests.isAvailable()) {
            return;
        }
        pendingRequests.load(new ResultCallback2<ShareResult>() {
            @Override
            public void onSuccess(ShareResult result) {
                List<Message2> items = null;
                if (result.getPayload().getPending() != null) {
                    items = createItemsFromKeys(result.getPayload().getPending());
                } else if (result.getPayload().getShareWith() != null) {
                    items = createItemsFromUsers(result.getPayload().getShareWith());
                }

                if (items != null) {
                    // Appended without a duplicate check, unlike the merge in loadPendingList;
                    // suggestions receive a copy of only the new rows.
                    listModel.getOptions().addAll(items);
                    currentItems = listModel.getOptions();

                    if (view != null) {
                        List<Message2> messages = view.getSuggestionItems();
                        messages.addAll(new ArrayList<>(items));
                        view.onSuggestionsChanged();
                        view.onItemChanged(0);
                    }
                }
                hideLoading();
            }

            @Override
            public void onError(ShareResult error) {
                showError(error.getMessage());
            }
        });

        showLoading();
        pendingRequests.loadForPlace(actionState.getPlaceId());
    }

    public final void markAdded(Message2 item) {
        // Requires the added map to exist; ensureSelectionMaps creates it.
        selectionHolder.getAddedItems().put(item.getId(), item);
    }

    public final void markRemoved(Message2 item) {
        // Requires the removed map to exist; ensureSelectionMaps creates it.
        selectionHolder.getRemovedItems().put(item.getId(), item);
    }

    private void removeAllItems() {
        // The remove-all flag is stored in actionState, which getSelectionState and onItemRemoved
        // later read.
        actionState.setRemoveAll(true);
        if (actionState.getPlaceId() != null) {
            // With a place id rows are only flagged and stay listed; otherwise the options and
            // filter map are emptied.
            removeAllForPlace();
        } else {
            removeAllNow();
        }
    }

    public final void removeAllForPlace() {
        if (currentItems != null) {
            // Both lists are flagged because currentItems may be a different list from the options
            // after filtering.
            for (Message2 item : currentItems) {
                item.setPinned4(true);
            }
        }
        if (listModel.getOptions() != null) {
            for (Message2 item : listModel.getOptions()) {
                item.setPinned4(true);
            }
            resetSelectionFlags();
        }
        // After this the selection maps are empty, addAll is false and removeAll is true.
        resetSelectionFlags();
        ensureEmptyMessage();
    }

    public final void removeAllNow() {
        // Clears the rows and the filter map, then ensureEmptyMessage inserts the single
        // no-more-items row.
        listModel.getOptions().clear();
        listModel.getFilterMap().clear();
        ensureEmptyMessage();
        resetSelectionFlags();
    }

    private void selectAllItems(RouteSummary summary) {
        // Every row is deselected and the action becomes 10, so the next open performs select-all
        // again.
        setAllSelected(false);
        actionState.setItemAction(10);
        Context context = GarveNexApplication.getInstance().getApplicationContext();
        // The label counts the total from the metadata of the summary passed in, not from
        // listModel.
        String label = String.format(LocaleProvider.getLocale(), context.getString(R.string.lbl_select_all_n), summary.getMetadata().getTotalCount());
        listModel.setTitle(label);
        ensureEmptyMessage();
        resetSelectionFlags();
    }

    private void selectAllAction() {
        // Every row is selected and the action becomes 30; the maps are then cleared with addAll
        // true and removeAll false.
        setAllSelected(true);
        actionState.setItemAction(30);
        listModel.setTitle(GarveNexApplication.getInstance().getString(R.string.btn_deselect_all));
        ensureEmptyMessage();
        selectAllMode();
    }

    public final void setAllSelected(boolean selected) {
        // reset each item
        for (Message2 item : listModel.getOptions()) {
            item.setSticky(selected);
        }
    }

    public final void resetSelectionFlags() {
        clearSelectionMaps();
        selectionHolder.setAddAll(false);
        selectionHolder.setRemoveAll(true);
    }

    public final void selectAllMode() {
        clearSelectionMaps();
        selectionHolder.setRemoveAll(false);
        selectionHolder.setAddAll(true);
    }

    public final void removeItemFromPlace(Message2 item) {
        // Rows of item type -29 are deleted from the list instead of being flagged.
        if (item.getItemType() == -29) {
            removeFromList(item);
            return;
        }

        if (listModel == null || listModel.getOptions() == null) {
            return;
        }
        // Other rows stay listed, flagged pinned4 and recorded as removed so the result excludes
        // them.
        item.setPinned4(true);
        markItemRemoved(item);
        ensureEmptyMessage();
    }

    public final void markItemRemoved(Message2 item) {
        // Creates the maps if needed, then moves the row from the added to the removed map.
        ensureSelectionMaps();
        markRemoved(item);
        removeFromAdded(item);
    }

    public final void removeFromList(Message2 item) {
        if (listModel == null || listModel.getOptions() == null) {
            return;
        }

        // indexOf uses Message2 equality; a row not in the options leaves everything unchanged.
        int position = listModel.getOptions().indexOf(item);
        if (position == -1) {
            return;
        }

        listModel.getOptions().remove(position);
        listModel.getFilterMap().remove(item.getId());

        List<Integer> ids = new ArrayList<>();
        ids.add(position);
        // Records the single affected position; example: removing the row at index 3 stores [3].
        listModel.setIds(ids);
        ensureEmptyMessage();
        markItemRemoved(item);
        // When currentItems is the same list object as the options, the row is already gone,
        // indexOf gives -1 and nothing more is removed.
        removeFromCurrent(item);
    }

    public final void removeFromCurrent(Message2 item) {
        if (currentItems == null) {
            return;
        }
        int currentIndex = currentItems.indexOf(item);
        if (currentIndex != -1) {
            currentItems.remove(currentIndex);
        }
    }

    public final void ensureEmptyMessage() {
        // An empty option list gets one no-more-items message row, so the list always shows
        // something.
        if (listModel.getOptions().isEmpty()) {
            Message2 emptyMessage = createMessageItem(R.string.lbl_no_more_items, -1, -1L);
            listModel.getOptions().add(emptyMessage);
        }

        if (view != null) {
            // The view is told only that row 0 changed, whether or not a message row was added.
            view.onItemChanged(0);
        }
    }

    public final void removeFromAdded(Message2 item) {
        selectionHolder.getAddedItems().remove(item.getId());
    }

    public final void removeFromRemoved(Message2 item) {
        selectionHolder.getRemovedItems().remove(item.getId());
    }

    public final void ensureSelectionMaps() {
        if (selectionHolder.getAddedItems() == null) {
            selectionHolder.setAddedItems(new HashMap<String, Message2>());
        }
        if (selectionHolder.getRemovedItems() == null) {
            selectionHolder.setRemovedItems(new HashMap<String, Message2>());
        }
    }

    public final void clearSelectionMaps() {
        // Does nothing unless both maps exist; it never creates them.
        if (selectionHolder.getAddedItems() == null || selectionHolder.getRemovedItems() == null) {
            return;
        }
        selectionHolder.getAddedItems().clear();
        selectionHolder.getRemovedItems().clear();
    }

    public final void mergeSelectionIntoList() {
        // The options are made non-null even when there is nothing to merge.
        if (listModel.getOptions() == null) {
            listModel.setOptions(new ArrayList<>());
        }

        if (listModel.getFilterMap() == null || listModel.getFilterMap().isEmpty()) {
            return;
        }

        for (Map.Entry<String, Message2> item : listModel.getFilterMap().entrySet()) {
            // In action 30 every filter-map row is selected unless actionState's removed values
            // list its id.
            if (actionState.getItemAction() == 30
                    && (actionState.getRemovedValues() == null || !actionState.getRemovedValues().containsKey(item.getKey()))) {
                item.getValue().setSticky(true);
            }
            // Only rows not already in the options are appended, compared by Message2 equality.
            if (!listModel.getOptions().contains(item.getValue())) {
                listModel.getOptions().add(item.getValue());
            }
        }
    }

    @Override
    public void refreshList() {
        // Refreshing needs a list model whose filter map has entries; otherwise nothing changes,
        // not even the view.
        if (this.listModel == null || listModel.getFilterMap() == null || listModel.getFilterMap().isEmpty()) {
            return;
        }

        // Merged first so currentItems and the flags below cover the filter-map rows too.
        mergeSelectionIntoList();
        selectionHolder.setRemoveAll(actionState.isRemoveAll());
        currentItems = listModel.getOptions();
        // Example: action 30 on a list not yet loaded enables selection; action 20, or any list
        // already loaded, disables it.
        selectionEnabled = (actionState.getItemAction() == 10 || actionState.getItemAction() == 30) && !listModel.isLoaded();
        rowFlags = actionState.getItemAction() != 20 ? View.INVISIBLE : View.VISIBLE;
        if (actionState.getRemovedValues() != null) {
            // putAll adds to the ids kept from earlier calls; nothing is cleared first.
            removedValues.putAll(actionState.getRemovedValues());
        }

        if (actionState.getSelectedValues() != null) {
            selectedValues.putAll(actionState.getSelectedValues());
        }

        if (listModel.isLoaded()) {
            listModel.setTitle("");
        }

        //remove any messages in list
        Collection<Message2> allMessages = Collections2.filter(listModel.getOptions(), input -> input != null && input.getType() == 400);
        if (allMessages != null && !allMessages.isEmpty()) {
            listModel.getOptions().removeAll(allMessages);
        }

        // Existing rows take the new selection and row flags, matching what the factories stamp on
        // new rows.
        for (Message2 item : listModel.getOptions()) {
            item.setHidden(selectionEnabled);
            item.setUnreadCount(rowFlags);
        }

        if (selectionEnabled) {
            // Requests page 1 of the matching results, with the same values loadSectionsFromServer
            // uses.
            searchRequests.loadMatchingPage(actionState.getMatchingValues(), actionState.getMatchingType(), actionState.getSeeAllKey(), 1);
        }

        if (actionState.getPlaceId() != null) {
            // For a place, onRefresh also reloads according to the current action.
            onRefresh();
        }

        if (view != null) {
            // The view's list of lists is replaced by this single model before it is told to
            // redraw.
            List<RouteSummary> lists = view.getItems();
            lists.clear();
            lists.add(listModel);
            view.onItemsChanged();
        }
    }
}
