/*
 * Turns a search response into a list of sections and tracks which people or keys the user has
 * picked across them. showMessage runs a search through searchRequester. On success it builds
 * sections keyed 7 and 11 from user lists and 13 and 17 from key lists, records them in
 * sectionsById and swaps them into the view's item list. Picks are kept in searchData: items from
 * sections 7 and 11 go to one ItemChangeSet and the rest to the other. A whole-section pick is
 * stored instead as one hash entry whose priority holds the section's total count. Selection
 * changes end in refreshHeader, which keeps a header row in section 23 showing the running count.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;
import android.util.LongSparseArray;
import android.view.View;

import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Every call into the view is guarded by a null check on the field, except where a section's own
 * path reaches it through view.getItems() after that check.
 */
public class SearchResultsPresenter extends BasePresenter6 implements WallPostView {
    /**
     * Maps section keys (7, 11, 13, 17 and the header key 23) to their section objects. Each
     * item's timestamp holds its section key, which is how item callbacks find their section here.
     * A new search overwrites entries with the same key, and removeSection leaves the entry in
     * place.
     */
    public final LongSparseArray<RouteSummary> sectionsById;
    /**
     * Source of the relationship cache that createUserItem uses to pick each person's source
     * drawable.
     */
    public final FriendRepository contactHelper = new FriendRepository();
    public ShareSearchListView view;
    /**
     * Replaced in showPosts by non-empty lists only, so an empty update keeps the previous list.
     * isInContacts reads it to pre-tick matching items.
     */
    public List<Message2> contacts;
    /**
     * Info from the last successful response. Its sections' see-all keys and total counts are read
     * by showDetails, the select-all helpers and findSectionMatch, which expect it to be set.
     */
    public ResponseInfo searchResult;
    /**
     * Set by showProgress and passed to AvatarImageFactory when pictures are built in toPicture.
     */
    public int mode;
    /**
     * Key of the section last passed to showComments, taken from its first item's timestamp.
     * restoreState uses it to choose which change set a returned selection updates.
     */
    public long selectedSectionId;
    /**
     * Section last passed to showComments. restoreState ticks or unticks items in it and redraws
     * it.
     */
    public RouteSummary currentSection;
    /**
     * Incremented for each user item and each see-all row, so these get increasing item ids. A
     * person without an id gets the counter value as the text id.
     */
    public long idCounter;
    public final SearchRequester searchRequester;
    /**
     * Holds the ProfileRequestTask started by the latest updatePost call; each call replaces it.
     */
    public ProfileRequestTask friendshipSender;
    /**
     * Selection state that survives across searches: two change sets plus two lists of
     * whole-section hash entries.
     */
    public final UserMatchResult searchData;

    public SearchResultsPresenter(ShareSearchListView view) {
        this.view = view;
        sectionsById = new LongSparseArray<>();
        searchData = new UserMatchResult();
        searchRequester = new SearchRequester();
    }

    @SuppressLint("CheckResult")
    @Override
    public void showMessage(String query) {
        // The refresh indicator is shown first; the success and error callbacks hide it again.
        setLoadingState(true);
        // The callback is registered before loadMatching is called below. An empty or null query
        // makes no request and just hides the indicator.
        searchRequester.load(new ResultCallback2<ExtendedResponse>() {
            @Override
            public void onSuccess(ExtendedResponse searchResponse) {
                final ResponseInfo result = searchResponse.getInfo();
                SearchResultsPresenter.this.searchResult = result;

                // Sections are built in display order, and the last argument is the section key. A
                // builder returns null when its source list is missing or empty, so that section
                // is left out. For example, with no partial matches, user2 is null and the list
                // holds only the other sections.
                RouteSummary user1 = buildUserSection(R.string.lbl_matches, 10, result.getExactSection(), 7);
                RouteSummary user2 = buildUserSection(R.string.lbl_partial_matches, 10, result.getPartialSection(), 11);
                RouteSummary preload0 = buildHashSection(R.string.lbl_not_yet_on_garvenex, 10, result.getMissingSection(), 13);
                RouteSummary preload1 = buildHashSection(R.string.lbl_invalid, 10, result.getGarbageSection(), 17);
                // The header section 23 is carried over to the top only once refreshHeader has
                // given it its header row. Until then it has no options and is not shown.
                RouteSummary people = sectionsById.get(23);
                final List<RouteSummary> allSearchSections = new ArrayList<>();

                if (people != null && people.getOptions() != null)
                    allSearchSections.add(people);

                if (user1 != null)
                    allSearchSections.add(user1);
                if (user2 != null)
                    allSearchSections.add(user2);
                if (preload0 != null)
                    allSearchSections.add(preload0);
                if (preload1 != null)
                    allSearchSections.add(preload1);

                // The view's own list is cleared and refilled rather than replaced. notifySection
                // and removeSection later find sections in that same list by indexOf.
                if (SearchResultsPresenter.this.view != null) {
                    List<RouteSummary> currentItems = SearchResultsPresenter.this.view.getItems();
                    currentItems.clear();
                    currentItems.addAll(allSearchSections);
                    SearchResultsPresenter.this.view.onItemsChanged();
                    SearchResultsPresenter.this.view.hideRefreshing();
                }
                setLoadingState(false);
            }

            @Override
            public void onError(ExtendedResponse searchResponse) {
                // The error message is shown through the view, and the indicator is then hidden.
                showError(searchResponse.getMessage());
                setLoadingState(false);
            }
        });

        if (query != null && !query.isEmpty())
            searchRequester.loadMatching(query, null, null);
        else if (view != null)
            view.hideRefreshing();
    }

    /**
     * Item action 10 is the state in which a section offers select-all. showRouteSummary switches
     * it to 30 after selecting and back to 10 after deselecting.
     */
    public final SearchRequest newDefaultActions() {
        SearchRequest actions = new SearchRequest();
        actions.setItemAction(10);
        return actions;
    }

    /**
     * Returns null unless the user list has at least one entry. The title is the "select all N"
     * text filled with the section's total count, while pageIndex keeps the heading string
     * resource. Key 17 is marked loaded, and keys 13 and 17 start collapsed, so the user sections
     * 7 and 11 start expanded.
     */
    public final RouteSummary buildUserSection(int title, int viewType, UserListDTO exactSection, long key) {
        RouteSummary person = null;

        if (exactSection != null && exactSection.getUserDTOS() != null && !exactSection.getUserDTOS().isEmpty()) {
            final String allSelectedText = String.format(LocaleProvider.getLocale(), GarveNexApplication.getInstance().getApplicationContext().getString(R.string.lbl_select_all_n), exactSection.getTotalCount());
            person = new RouteSummary();
            person.setPageIndex(title);
            person.setType(viewType);
            person.setItemId(key);
            person.setTitle(allSelectedText);
            person.setStatus(newDefaultActions());
            person.setMetadata(exactSection);
            person.setLoaded2(key == 17);
            person.setExpanded(key != 17 && key != 13);

            // The section is registered before its items are made, so it can be looked up by key
            // as soon as it exists.
            sectionsById.put(person.getItemId(), person);

            // The filter map indexes each item by its id. sharePost removes from it by id, and a
            // repeated id keeps only the last item in the map while both stay in the list.
            final HashMap<String, Message2> filterMap = new HashMap<>();
            final List<Message2> users = createUserItems(key, exactSection.getUserDTOS(), filterMap);
            person.setFilterMap2(filterMap);

            // With ten or more items, a "see all" row of item type 41 is appended, carrying the
            // section key as its timestamp. For example, 12 users give 13 options, the last being
            // the see-all row, which removePost reacts to.
            if (users != null && users.size() >= 10)
                users.add(createSeeAllItem(R.string.lbl_see_all, 41, key));

            person.setOptions(users);
        }
        return person;
    }

    /**
     * Builds a row of type 400. Its item id comes from idCounter, and the section key stored in
     * its timestamp lets removePost find the owning section.
     */
    public final Message2 createSeeAllItem(int titleId, int itemType, long key) {
        idCounter++;
        Message2 item = new Message2();
        item.setType(400);
        item.setTitleRes(titleId);
        item.setItemId(idCounter);
        item.setItemType(itemType);
        item.setTimestamp(key);

        return item;
    }

    /**
     * Returns null, not an empty list, for a null or empty input, and the caller then leaves the
     * section without options. Each created item is also put into the given map under its id.
     */
    public final List<Message2> createUserItems(long key, List<Person> exactUsers, Map<String, Message2> selectableItemMap) {
        List<Message2> users = null;
        if (exactUsers != null && !exactUsers.isEmpty()) {
            users = new ArrayList<>();
            for (Person userDTO : exactUsers) {
                Message2 u = createUserItem(key, userDTO);
                users.add(u);
                selectableItemMap.put(u.getId(), u);
            }
        }
        return users;
    }

    /**
     * Same shape as createUserItems, but for plain key strings; each item's id is the string
     * itself.
     */
    public final List<Message2> createHashItems(long key, List<String> exactHashes, Map<String, Message2> selectableItemMap) {
        List<Message2> hashes = null;
        if (exactHashes != null && !exactHashes.isEmpty()) {
            hashes = new ArrayList<>();
            for (String exactHash : exactHashes) {
                Message2 u = createHashItem(key, exactHash);
                hashes.add(u);
                selectableItemMap.put(u.getId(), u);
            }
        }
        return hashes;
    }

    /**
     * Only selectable keys get a "select all N" title. Key 13 shows its total count, while key 17
     * gets an empty title because isSelectable(17) is false. The rest mirrors buildUserSection,
     * including the see-all row at ten or more items.
     */
    public final RouteSummary buildHashSection(int title, int viewType, KeysResponse missingSection, long key) {
        RouteSummary preload = null;
        if (missingSection != null && missingSection.getKeys() != null && !missingSection.getKeys().isEmpty()) {
            String allSelectedText = isSelectable(key) ? String.format(LocaleProvider.getLocale(), GarveNexApplication.getInstance().getApplicationContext().getString(R.string.lbl_select_all_n), missingSection.getTotalCount()) : "";
            preload = new RouteSummary();
            preload.setPageIndex(title);
            preload.setType(viewType);
            preload.setItemId(key);
            preload.setTitle(allSelectedText);
            preload.setStatus(newDefaultActions());
            preload.setMetadata(missingSection);
            preload.setLoaded2(key == 17);
            preload.setExpanded(key != 17 && key != 13);

            sectionsById.put(preload.getItemId(), preload);

            final Map<String, Message2> selectableItemMap = new HashMap<>();
            final List<Message2> users = createHashItems(key, missingSection.getKeys(), selectableItemMap);
            preload.setFilterMap2(selectableItemMap);
            if (users != null && users.size() >= 10)
                users.add(createSeeAllItem(R.string.lbl_see_all, 41, key));
            preload.setOptions(users);
        }
        return preload;
    }

    @Override
    public void sharePost(Message2 addressUIModel) {
        // Removes one item from the section named by its timestamp. The position is found with
        // indexOf, so the match depends on Message2 equality. Nothing happens when the section or
        // item is not found.
        final RouteSummary person = sectionsById.get(addressUIModel.getTimestamp());
        if (person != null && person.getOptions() != null) {
            int index = person.getOptions().indexOf(addressUIModel);

            if (index != -1) {
                person.getOptions().remove(index);
                person.getFilterMap().remove(addressUIModel.getId());

                // With no real item left, at most the trailing "see all" row would remain, so the
                // whole section is dropped instead of being redrawn.
                if (person.getOptions().isEmpty() || (person.getOptions().size() == 1 && person.getOptions().get(0).getItemType() == 41))
                    removeSection(person);
                else {
                    // Only the removed position is handed to the section, as a one-element ids
                    // list, before the section row is redrawn.
                    final List<Integer> ids = new ArrayList<>();
                    ids.add(index);
                    person.setIds(ids);
                    notifySection(person);
                }
            }
        }
    }

    @Override
    public void reportPost(Message2 addressUIModel) {
        // Builds a fresh header-keyed section for the see-all screen, which is not stored in
        // sectionsById. It holds every added item from both change sets plus each whole-section
        // hash entry. The hash entries are restyled in place in searchData's lists as group rows
        // reading "N people", where N is the entry's priority, the section's total count.
        final RouteSummary selectedSection = new RouteSummary();
        selectedSection.setItemId(23L);
        selectedSection.setFilterMap2(new HashMap<>());
        selectedSection.setType(10);
        selectedSection.setSelectedIndex(8);
        selectedSection.setPageIndex(R.string.lbl_selected);

        // User picks go in first and non-user picks second, so an id present in both ends up with
        // the non-user item.
        if (searchData.getCurrentGarveNexUsersDTO() != null && searchData.getCurrentGarveNexUsersDTO().getAddedItems() != null)
            selectedSection.getFilterMap().putAll(searchData.getCurrentGarveNexUsersDTO().getAddedItems());


        if (searchData.getNonGarveNexUsersDTO() != null && searchData.getNonGarveNexUsersDTO().getAddedItems() != null)
            selectedSection.getFilterMap().putAll(searchData.getNonGarveNexUsersDTO().getAddedItems());

        if (searchData.getExactMatchHashesList() != null) {
            // Entries from sections 7 and 11 get the regular people icon, while entries from
            // section 13 get the grey one.
            for (Message2 hash : searchData.getExactMatchHashesList()) {
                hash.setLocation(new FriendActionModel());
                hash.getLocation().setButtonEnabled(false);
                hash.getLocation().setVisibility(View.GONE);
                hash.getLocation().setIcon(R.drawable.thumb_wifiestero);
                hash.setIconRes(R.drawable.ic_people_placeholder);
                hash.setType(200);
                hash.setBody2(String.format(LocaleProvider.getLocale(), GarveNexApplication.getInstance().getString(R.string.lbl_n_people), hash.getPriority()));
                selectedSection.getFilterMap().put(hash.getId(), hash);
            }
        }

        if (searchData.getMissingHashesList() != null) {
            for (Message2 hash : searchData.getMissingHashesList()) {
                hash.setLocation(new FriendActionModel());
                hash.getLocation().setButtonEnabled(false);
                hash.getLocation().setVisibility(View.GONE);
                hash.getLocation().setIcon(R.drawable.thumb_wifiestero);
                hash.setIconRes(R.drawable.ic_people_grey_placeholder);
                hash.setBody2(String.format(LocaleProvider.getLocale(), GarveNexApplication.getInstance().getString(R.string.lbl_n_people), hash.getPriority()));
                hash.setType(200);
                selectedSection.getFilterMap().put(hash.getId(), hash);
            }
        }

        SearchRequest options = new SearchRequest();
        // Action 20 with search turned on opens the selection screen, and the restyled entries
        // keep their action button disabled and hidden.
        options.setItemAction(20);
        options.setSearchEnable(true);
        options.setGarveNex(selectedSection.isExpanded2());

        if (view != null)
            view.onSeeAllClicked(selectedSection, options);
    }

    @Override
    public void likePost(Message2 section) {
        // Called after an item's ticked state (isSticky) has changed. The change sets are created
        // first because updateSelection writes straight into their maps.
        final String id = section.getId();
        ensureUserDtos();
        // Item timestamps carry their section key, so 7 and 11 route to the GarveNex-user change
        // set and the rest to the non-user one.
        if (section.getTimestamp() == 7 || section.getTimestamp() == 11)
            updateSelection(section, id, searchData.getCurrentGarveNexUsersDTO());
        else
            updateSelection(section, id, searchData.getNonGarveNexUsersDTO());
    }

    @Override
    public void removePost(Message2 addressUIModel) {
        // Only see-all rows (item type 41) do anything here. The request carries the last query
        // text, or "" when no search has run, together with the section's action, flags, matching
        // type and see-all key. It also passes copies of the current added and removed picks.
        if (addressUIModel.getItemType() == 41) {
            final String query = searchRequester.getLastQuery() != null ? searchRequester.getLastQuery().getMatchingValues() : "";
            final RouteSummary newSection = sectionsById.get(addressUIModel.getTimestamp());
            final SearchRequest options = new SearchRequest();
            options.setItemAction(newSection.getStatus().getItemAction());
            options.setInvalid(newSection.isLoaded());
            if (newSection.getMetadata() != null) {
                options.setMatchingType(newSection.getMetadata().getMatchingType());
                options.setSeeAllKey(newSection.getMetadata().getSeeAllKey());
            }
            options.setMatchingValues(query);
            options.setGarveNex(newSection.isExpanded2());
            options.setSelectedValues(getAddedItemsMap());
            options.setRemovedValues(getRemovedItemsMap());
            // Remote search is turned off for the header section 23, whose header row is also type
            // 41, and left on for result sections.
            options.setEnableRemoteSearch(addressUIModel.getTimestamp() != 23);

            if (view != null)
                view.onListSeeAllClicked(newSection, options);
        }
    }

    /**
     * Merges the removed picks of both change sets into a new map, so callers can change it
     * without touching searchData's maps. The item objects themselves are shared. On an id found
     * in both, the non-user entry wins.
     */
    public final Map<String, Message2> getRemovedItemsMap() {
        final Map<String, Message2> removedValues = new HashMap<>();

        if (searchData.getCurrentGarveNexUsersDTO() != null && searchData.getCurrentGarveNexUsersDTO().getRemovedItems() != null)
            removedValues.putAll(searchData.getCurrentGarveNexUsersDTO().getRemovedItems());
        if (searchData.getNonGarveNexUsersDTO() != null && searchData.getNonGarveNexUsersDTO().getRemovedItems() != null)
            removedValues.putAll(searchData.getNonGarveNexUsersDTO().getRemovedItems());
        return removedValues;
    }

    /**
     * Same merge as getRemovedItemsMap, but for added picks.
     */
    public final Map<String, Message2> getAddedItemsMap() {
        final Map<String, Message2> addedValues = new HashMap<>();
        if (searchData.getCurrentGarveNexUsersDTO() != null && searchData.getCurrentGarveNexUsersDTO().getAddedItems() != null)
            addedValues.putAll(searchData.getCurrentGarveNexUsersDTO().getAddedItems());
        if (searchData.getNonGarveNexUsersDTO() != null && searchData.getNonGarveNexUsersDTO().getAddedItems() != null)
            addedValues.putAll(searchData.getNonGarveNexUsersDTO().getAddedItems());
        return addedValues;
    }

    @Override
    public void run() {

    }

    @Override
    public void showComments(RouteSummary section) {
        // Records the section only when its first option exists. Its timestamp, the section key,
        // becomes selectedSectionId; for example, a section-13 list sets selectedSectionId to 13.
        if (section != null && section.getOptions() != null && !section.getOptions().isEmpty() && section.getOptions().get(0) != null) {
            currentSection = section;
            selectedSectionId = section.getOptions().get(0).getTimestamp();
        }
    }

    @Override
    public void showDetails(ItemChangeSet item) {
        // Applies picks removed on another screen; nothing happens unless a removed map is
        // present. Hash entries whose id is a removed key are dropped. The same keys are taken out
        // of both added maps, and each of sections 7, 11 and 13 is then updated.
        if (item != null) {
            if (item.getRemovedItems() != null) {
                removeMatching(searchData.getExactMatchHashesList(), item.getRemovedItems());
                removeMatching(searchData.getMissingHashesList(), item.getRemovedItems());

                // These are the live maps from searchData, so removing keys from them changes the
                // stored selection directly.
                final Map<String, Message2> exactItems = searchData.getCurrentGarveNexUsersDTO() != null ? searchData.getCurrentGarveNexUsersDTO().getAddedItems() : null;
                final Map<String, Message2> nonExactItems = searchData.getNonGarveNexUsersDTO() != null ? searchData.getNonGarveNexUsersDTO().getAddedItems() : null;

                if (exactItems != null || nonExactItems != null) {
                    for (String key : item.getRemovedItems().keySet()) {
                        if (key != null) {
                            if (exactItems != null)
                                exactItems.remove(key);
                            if (nonExactItems != null)
                                nonExactItems.remove(key);
                        }
                    }
                }

                if (searchResult != null) {
                    // Each section is checked against its own see-all key, so removing that key
                    // resets that section's select-all state; otherwise its items are only
                    // unticked item by item.
                    applySelectionToSection(searchResult.getExactSection() != null ? searchResult.getExactSection().getSeeAllKey() : null, item.getRemovedItems(), sectionsById.get(7));
                    applySelectionToSection(searchResult.getPartialSection() != null ? searchResult.getPartialSection().getSeeAllKey() : null, item.getRemovedItems(), sectionsById.get(11));
                    applySelectionToSection(searchResult.getMissingSection() != null ? searchResult.getMissingSection().getSeeAllKey() : null, item.getRemovedItems(), sectionsById.get(13));
                }

                // The header count is recomputed once, after all three sections are updated.
                refreshHeader();
            }
        }
    }

    @Override
    public UserMatchResult getPresenter() {
        // Hands out the live selection state object, not a copy.
        return searchData;
    }

    @Override
    public void showPosts(List<Message2> contacts) {
        if (contacts != null && !contacts.isEmpty())
            this.contacts = contacts;
    }

    @Override
    public void showProgress(int mode) {
        this.mode = mode;
    }

    @Override
    public void hidePost(Message2 item) {
        // Sends a follow request for the item's author. The subscription goes to addDisposable. On
        // completion the item is marked as following and its section is redrawn; on failure the
        // error text is shown.
        addDisposable(UseCaseExecutor.execute(new FollowRequest(item.getAuthor()))
                .subscribe(() -> onFriendRequestSent(item), throwable -> onRequestError(throwable)));
    }

    @Override
    public void updatePost(Message2 item) {
        // Does nothing when the item has no author. On success the item's action button is hidden
        // and its section redrawn before the confirmation text is shown.
        if (item.getAuthor() != null) {
            friendshipSender = new ProfileRequestTask(item.getAuthor());
            friendshipSender.setCallback(new RequestCallback() {
                @Override
                public void onSuccess(RequestError response) {
                    item.getLocation().setVisibility(View.GONE);
                    final RouteSummary section = sectionsById.get(item.getTimestamp());
                    notifySection(section);
                    if (view != null)
                        view.showMessage(GarveNexApplication.getInstance().getString(R.string.msg_info_friendship_requested));
                }

                @Override
                public void onError(RequestError response) {
                    if (view != null)
                        view.showMessage(response.getMessage());
                }
            });
            friendshipSender.execute();
        }
    }

    @Override
    public void restoreState(Parcelable parcelable) {
        // Merges the selection returned from the see-all screen into the change set chosen by
        // selectedSectionId. Sections 7 and 11 use the user set and all others the non-user set.
        ensureUserDtos();
        final ItemChangeSet currentUsers = searchData.getCurrentGarveNexUsersDTO();
        final ItemChangeSet nonUsers = searchData.getNonGarveNexUsersDTO();
        final Map<String, Message2> addedItems = currentUsers.getAddedItems();
        final Map<String, Message2> removedItems = currentUsers.getRemovedItems();
        final Map<String, Message2> nonAddedItems = nonUsers.getAddedItems();
        final Map<String, Message2> nonRemovedItems = nonUsers.getRemovedItems();
        // The returned parcelable must be an ItemChangeSet, since it is cast without a check.
        final ItemChangeSet result = (ItemChangeSet) parcelable;
        final Map<String, Message2> resultRemoved = result.getRemovedItems();
        final Map<String, Message2> resultAdded = result.getAddedItems();
        final RouteSummary section = sectionsById.get(selectedSectionId);
        final long sectionId = selectedSectionId;

        // sections 7 and 11 hold GarveNex users, the others hold non-users
        if (sectionId != 7 && sectionId != 11) {
            // There are three cases. With neither flag set, the change is merged item by item.
            // With add-all, the set is cleared and flagged, and the result's removed items are
            // kept as exceptions. With remove-all, it is the reverse, with the result's added
            // items kept as exceptions.
            if (!result.isAddAll() && !result.isRemoveAll()) {
                // Anything now added leaves the removed map, and anything now removed leaves the
                // added map, before the result's maps are copied in. For example, an id in the
                // removed map that comes back added ends up in the added map only.
                removeValuesOf(nonRemovedItems, resultAdded);
                removeValuesOf(nonAddedItems, resultRemoved);
                copySelection(result, nonUsers, nonAddedItems, nonRemovedItems);
            } else if (result.isAddAll()) {
                clearNonUserLists();
                searchData.getNonGarveNexUsersDTO().setAddAll(true);
                if (searchData.getNonGarveNexUsersDTO().getRemovedItems() == null)
                    searchData.getNonGarveNexUsersDTO().setRemovedItems(new HashMap<>());
                searchData.getNonGarveNexUsersDTO().getRemovedItems().putAll(resultRemoved);
            } else if (result.isRemoveAll()) {
                clearNonUserLists();
                searchData.getNonGarveNexUsersDTO().setRemoveAll(true);
                if (searchData.getNonGarveNexUsersDTO().getAddedItems() == null)
                    searchData.getNonGarveNexUsersDTO().setAddedItems(new HashMap<>());
                searchData.getNonGarveNexUsersDTO().getAddedItems().putAll(resultAdded);
            }
        } else if (!result.isAddAll() && !result.isRemoveAll()) {
            removeValuesOf(removedItems, resultAdded);
            removeValuesOf(addedItems, resultRemoved);
            copySelection(result, currentUsers, addedItems, removedItems);
        } else if (result.isAddAll()) {
            clearUserLists();
            ensureHashLists();
            searchData.getCurrentGarveNexUsersDTO().setAddAll(true);
            if (searchData.getCurrentGarveNexUsersDTO().getRemovedItems() == null)
                searchData.getCurrentGarveNexUsersDTO().setRemovedItems(new HashMap<>());
            searchData.getCurrentGarveNexUsersDTO().getRemovedItems().putAll(resultRemoved);
        } else if (result.isRemoveAll()) {
            clearUserLists();
            searchData.getCurrentGarveNexUsersDTO().setRemoveAll(true);
            if (searchData.getCurrentGarveNexUsersDTO().getAddedItems() == null)
                searchData.getCurrentGarveNexUsersDTO().setAddedItems(new HashMap<>());
            searchData.getCurrentGarveNexUsersDTO().getAddedItems().putAll(resultAdded);
        }

        // This second pass updates the ticks in currentSection to match the merged state. It also
        // switches the section between action 30 ("deselect all") and action 10 ("select all N").
        if (!result.isAddAll() && !result.isRemoveAll()) {
            setItemsChecked(resultAdded, true);
            setItemsChecked(resultRemoved, false);
        } else if (result.isAddAll()) {
            // After an add-all, the section is recorded as one hash entry, so the header count
            // adds the whole section total at once.
            selectAllInSection(selectedSectionId);
            checkAllInCurrentSection(true);
            section.getStatus().setItemAction(30);
            section.setTitle(GarveNexApplication.getInstance().getString(R.string.btn_deselect_all));
        } else if (result.isRemoveAll()) {
            deselectAllInSection(selectedSectionId);
            checkAllInCurrentSection(false);
            section.getStatus().setItemAction(10);
            Context applicationContext = GarveNexApplication.getInstance().getApplicationContext();
            section.setTitle(String.format(LocaleProvider.getLocale(), applicationContext.getString(R.string.lbl_select_all_n), section.getMetadata().getTotalCount()));
        }
        // currentSection is redrawn, and the header count is refreshed last.
        notifySection(currentSection);
        refreshHeader();
    }

    /**
     * addedItems and removedItems are the target's own maps, passed separately by restoreState.
     * The source maps are merged into them, and both all-flags are copied across.
     */
    public final void copySelection(ItemChangeSet source, ItemChangeSet target, Map<String, Message2> addedItems, Map<String, Message2> removedItems) {
        addedItems.putAll(source.getAddedItems());
        removedItems.putAll(source.getRemovedItems());
        target.setAddAll(source.isAddAll());
        target.setRemoveAll(source.isRemoveAll());
    }

    /**
     * Removal goes by each source value's getId(), not by the source map's keys.
     */
    public final void removeValuesOf(Map<String, Message2> target, Map<String, Message2> source) {
        for (Message2 item : source.values())
            target.remove(item.getId());
    }

    /**
     * Does nothing without a current section. Items are matched by indexOf, so an item counts only
     * if an equal Message2 is in the section's options.
     */
    public final void setItemsChecked(Map<String, Message2> items, boolean checked) {
        if (currentSection != null) {
            for (Message2 item : items.values()) {
                int index = currentSection.getOptions().indexOf(item);
                if (index != -1)
                    currentSection.getOptions().get(index).setSticky(checked);
            }
        }
    }

    /**
     * Every option in currentSection is set, the see-all row included; this needs currentSection
     * to be set.
     */
    public final void checkAllInCurrentSection(boolean checked) {
        for (Message2 item : currentSection.getOptions())
            item.setSticky(checked);
    }

    public final void showError(String message) {
        if (view != null)
            view.showMessage(message);
    }

    /**
     * Maps the flag onto the view's refresh indicator, and does nothing when there is no view.
     */
    public final void setLoadingState(boolean loading) {
        if (view != null) {
            if (loading)
                view.showRefreshing();
            else
                view.hideRefreshing();
        }
    }

    /**
     * hashEntry is non-null when the item's whole section is selected. A ticked item leaves the
     * removed map and is added only when its section is not whole-selected, since the section
     * total already counts it. An unticked item leaves the added map and is recorded as removed
     * only against a whole-section pick. For example, with section 7 fully picked at 25, unticking
     * one item shows 24.
     */
    public final void updateSelection(Message2 item, String id, ItemChangeSet changeSet) {
        final Message2 hashEntry = findSectionMatch(item);
        if (item.isSticky()) {
            changeSet.getRemovedItems().remove(id);
            if (hashEntry == null)
                changeSet.getAddedItems().put(id, item);
        } else {
            changeSet.getAddedItems().remove(id);
            if (hashEntry != null)
                changeSet.getRemovedItems().put(id, item);
        }
        refreshHeader();
    }

    /**
     * If the section's see-all key is among the removed keys, showRouteSummary toggles the
     * section's select-all state. Otherwise only the removed items in it are unticked, and the row
     * is redrawn when at least one matched.
     */
    public final void applySelectionToSection(String keyToSearch, Map<String, Message2> source, RouteSummary localSection) {
        if (localSection != null) {
            if (mapContainsKey(keyToSearch, source))
                showRouteSummary(localSection);
            else if (localSection.getOptions() != null) {
                final Collection<Message2> result = Collections2.filter(localSection.getOptions(), item -> item != null &&
                        item.getId() != null && source.containsKey(item.getId()));
                if (result != null && !result.isEmpty()) {
                    for (Message2 item : result)
                        item.setSticky(false);
                    notifySection(localSection);
                }
            }
        }
    }

    /**
     * Takes the section out of the view's list and reports its position; a section not in the list
     * is ignored.
     */
    public final void removeSection(RouteSummary localSection) {
        if (view != null) {
            final List<RouteSummary> items = view.getItems();
            final int index = items != null ? items.indexOf(localSection) : -1;

            if (index != -1) {
                items.remove(index);
                view.onItemRemoved(index);
            }
        }
    }

    /**
     * Drops every entry whose id is a key of the selected map; a null list is left alone.
     */
    public final void removeMatching(List<Message2> list, Map<String, Message2> selectedItems) {
        if (list != null) {
            Collection<?> result = Collections2.filter(list, item -> item != null &&
                    item.getId() != null && selectedItems.containsKey(item.getId()));
            if (result != null)
                list.removeAll(result);
        }
    }

    /**
     * Empties both maps of the user change set; both maps must already exist.
     */
    public final void clearUserLists() {
        searchData.getCurrentGarveNexUsersDTO().getRemovedItems().clear();
        searchData.getCurrentGarveNexUsersDTO().getAddedItems().clear();
    }

    public final void clearNonUserLists() {
        searchData.getNonGarveNexUsersDTO().getRemovedItems().clear();
        searchData.getNonGarveNexUsersDTO().getAddedItems().clear();
    }

    @Override
    public void showRouteSummary(RouteSummary section) {
        if (section.getOptions() != null)
            switch (section.getStatus().getItemAction()) {
                case 30:
                    // setSectionSelected changes only items whose hidden flag is set. The item
                    // factories set that flag from isSelectable, so key 17 items are never ticked
                    // here.
                    setSectionSelected(section, false);
                    section.getStatus().setItemAction(10);
                    String title = String.format(LocaleProvider.getLocale(), GarveNexApplication.getInstance().getApplicationContext().getString(R.string.lbl_select_all_n), section.getMetadata().getTotalCount());
                    section.setTitle(title);
                    setSelectAllFlag(section, false);
                    updateSectionHashEntry(section, false);
                    notifySection(section);
                    break;
                case 10:
                    setSectionSelected(section, true);
                    title = GarveNexApplication.getInstance().getString(R.string.btn_deselect_all);
                    section.setTitle(title);
                    section.getStatus().setItemAction(30);
                    setSelectAllFlag(section, true);
                    updateSectionHashEntry(section, true);
                    notifySection(section);
                    break;
            }
    }

    /**
     * Finds the section's position in the view's list by indexOf and redraws that row. A section
     * missing from the list, or a null one, is ignored.
     */
    public final void notifySection(RouteSummary localSection) {
        if (view != null) {
            final List<RouteSummary> items = view.getItems();
            final int sectionIndex = items != null ? items.indexOf(localSection) : -1;

            if (sectionIndex != -1)
                view.onItemChanged(sectionIndex);
        }
    }

    /**
     * Keys 7 and 11 both record into the exact-match hash list, and key 13 into the missing list.
     * Any other key adds nothing. This needs searchResult to hold the matching section.
     */
    public final void selectAllInSection(long key) {
        ensureHashLists();
        if (key == 7)
            addHashEntry(searchResult.getExactSection(), searchData.getExactMatchHashesList());
        else if (key == 11)
            addHashEntry(searchResult.getPartialSection(), searchData.getExactMatchHashesList());
        else if (key == 13)
            addHashEntry(searchResult.getMissingSection(), searchData.getMissingHashesList());
    }

    /**
     * Mirror of selectAllInSection: removes the section's hash entry by its see-all key.
     */
    public final void deselectAllInSection(long key) {
        ensureHashLists();
        if (key == 7)
            removeHashEntry(searchData.getExactMatchHashesList(), searchResult.getExactSection().getSeeAllKey());
        else if (key == 11)
            removeHashEntry(searchData.getExactMatchHashesList(), searchResult.getPartialSection().getSeeAllKey());
        else if (key == 13)
            removeHashEntry(searchData.getMissingHashesList(), searchResult.getMissingSection().getSeeAllKey());
    }

    /**
     * Creates the hash lists lazily so callers can add to them without null checks.
     */
    public final void ensureHashLists() {
        if (searchData.getExactMatchHashesList() == null)
            searchData.setExactMatchHashesList(new ArrayList<>());
        if (searchData.getMissingHashesList() == null)
            searchData.setMissingHashesList(new ArrayList<>());
    }

    /**
     * Creates the two change sets lazily.
     */
    public final void ensureUserDtos() {
        if (searchData.getCurrentGarveNexUsersDTO() == null)
            searchData.setCurrentGarveNexUsersDTO(new ItemChangeSet());
        if (searchData.getNonGarveNexUsersDTO() == null)
            searchData.setNonGarveNexUsersDTO(new ItemChangeSet());
    }

    // a whole-section selection is kept as a single entry keyed by the section's "see all" key
    public final void addHashEntry(SearchResultSection section, List<Message2> list) {
        // Whether the entry already exists is decided by indexOf with this probe item, so it
        // depends on Message2 equality. Priority stores the section total, which getHashCount adds
        // up. For example, a section of 25 contributes 25 to the header. The item id is random.
        final String seeAllKey = section.getSeeAllKey();
        final int totalCount = section.getTotalCount();
        final Message2 item = new Message2();
        item.setId(seeAllKey);
        item.setItemType(-29);

        if ((list != null ? list.indexOf(item) : -1) == -1) {
            item.setItemId(new Random().nextLong());
            item.setPriority(totalCount);
            (list == null ? new ArrayList<Message2>() : list).add(item);
            refreshHeader();
        }
    }

    /**
     * Removes the first entry whose id equals the key, then refreshes the header; with no match
     * nothing changes.
     */
    public final void removeHashEntry(List<Message2> list, String key) {
        final Collection<Message2> rm = Collections2.filter(list, item -> item != null &&
                item.getId().equals(key));

        if (rm != null && !rm.isEmpty()) {
            final Message2 first = new ArrayList<>(rm).get(0);
            if (first != null) {
                list.remove(first);
                refreshHeader();
            }
        }
    }

    /**
     * Creates the header section 23 once and puts it first in the view's list without a
     * notification. Its options stay null so that refreshHeader notices and inserts the header row
     * with a notification.
     */
    public final void ensureSelectedSection() {
        final RouteSummary currentSelectedSection = sectionsById.get(23);

        if (currentSelectedSection == null) {
            final SearchRequest options = new SearchRequest();
            options.setItemAction(20);

            final RouteSummary section = new RouteSummary();
            section.setPageIndex(R.string.lbl_people);
            section.setType(10);
            section.setItemId(23L);
            section.setTitle("");
            section.setStatus(newDefaultActions());
            section.setExpanded(true);
            section.setSelectedIndex(8);

            sectionsById.put(23, section);
            if (view != null)
                view.getItems().add(0, section);
        }
    }

    /**
     * The first item's timestamp picks the change set. Switching select-all clears that set's
     * per-item picks because the whole section is now represented by its hash entry.
     */
    public final void setSelectAllFlag(RouteSummary section, boolean selectAllSections) {
        final Message2 firstItem = section.getOptions().get(0);
        if (!section.getOptions().isEmpty() && firstItem != null) {
            ensureUserDtos();
            if (firstItem.getTimestamp() == 7 || firstItem.getTimestamp() == 11) {
                searchData.getCurrentGarveNexUsersDTO().setAddAll(selectAllSections);
                clearUserLists();
            } else {
                searchData.getNonGarveNexUsersDTO().setAddAll(selectAllSections);
                clearNonUserLists();
            }
        }
    }

    /**
     * Adds or removes the hash entry for the section named by its first item's timestamp.
     */
    public final void updateSectionHashEntry(RouteSummary section, boolean selected) {
        final Message2 firstItem = section.getOptions().get(0);
        if (!section.getOptions().isEmpty() && firstItem != null) {
            ensureUserDtos();
            final long key = firstItem.getTimestamp();
            if (selected)
                selectAllInSection(key);
            else
                deselectAllInSection(key);
        }
    }

    /**
     * Builds a row for one person and stores the section key in its timestamp. A person without an
     * id falls back to the counter value as the text id. The item starts ticked when its id is
     * among the user change set's added picks or matches a contact.
     */
    public final Message2 createUserItem(long key, Person person) {
        final Locale locale = LocaleProvider.getLocale();
        final String name = String.format(locale, "%s", person.getFullName());
        final int sourceResId = FriendActionModels.getSourceDrawable(contactHelper.getRelationshipCache().findRelationship(person.getId()));
        final FriendActionModel location = FriendActionModels.createFollowActionModel(person.getAddAsFriendContextualOption(), person.getFollowContextualOption());
        final ImageRequest picture = toPicture(person.getPictureDTO());
        idCounter++;
        final String id = person.getId() != null ? person.getId() : String.valueOf(idCounter);

        final Message2 item = new Message2();
        item.setId(id);
        item.setItemId(idCounter);
        item.setAuthor(person);
        item.setType(200);
        item.setBody2(name);
        item.setLocation(location);
        item.setSender(picture);
        item.setStatus(sourceResId);
        item.setTimestamp(key);
        item.setIconRes(R.drawable.ic_person_placeholder);
        // Special sections (13, 17 and 23) get a retry count of 8 and the others 0. The hidden
        // flag records whether the section is selectable.
        item.setRetryCount(isSpecialSection(key) ? 8 : 0);
        item.setUnreadCount(4);
        item.setHidden(isSelectable(key));
        item.setFlags(R.drawable.add_fiestas_selected);
        item.setSticky(containsAddedId(id, searchData.getCurrentGarveNexUsersDTO()) || isInContacts(id));
        return item;
    }

    /**
     * Builds a row for one key string, which also becomes the item's id and body text. The action
     * button is hidden in special sections. Key 17 rows get no flags drawable, and ticked state
     * comes from the non-user change set or the contacts.
     */
    public final Message2 createHashItem(long key, String exactHash) {
        final int pendingSourceResId = FriendActionModels.getSourceDrawable(null);
        final FriendActionModel location = FriendActionModels.createFriendActionModel(null);

        if (isSpecialSection(key))
            location.setVisibility(View.GONE);

        final Message2 person = new Message2();
        person.setItemId(new Random().nextLong());
        person.setType(200);
        person.setBody2(exactHash);
        person.setLocation(location);
        person.setStatus(pendingSourceResId);
        person.setTimestamp(key);
        person.setIconRes(R.drawable.ic_person_placeholder);
        person.setRetryCount(isSpecialSection(key) ? 8 : 0);
        person.setUnreadCount(4);
        person.setHidden(isSelectable(key));
        person.setSticky(containsAddedId(exactHash, searchData.getNonGarveNexUsersDTO()) || isInContacts(exactHash));

        if (key != 17)
            person.setFlags(R.drawable.add_fiestas_selected);

        person.setId(exactHash);
        return person;
    }

    /**
     * An entry matches when either its author's id or its own id equals the given id; without a
     * contact list nothing matches.
     */
    public final boolean isInContacts(String requestId) {
        if (contacts != null) {
            final Collection result = Collections2.filter(contacts, d -> d != null && ((d.getAuthor() != null && d.getAuthor().getId() != null && d.getAuthor().getId().equals(requestId)) ||
                    (d.getId() != null && d.getId().equals(requestId))));
            return result != null && !result.isEmpty();
        }
        return false;
    }

    /**
     * Sections 7, 11 and 13 allow selection; 17 and the header 23 do not.
     */
    public final boolean isSelectable(long key) {
        return key != 17 && key != 23;
    }

    /**
     * Keys 13, 17 and 23 are special; 7 and 11 are not.
     */
    public final boolean isSpecialSection(long key) {
        return key == 17 || key == 13 || key == 23;
    }

    /**
     * Changes only items whose hidden flag (set from isSelectable) is on.
     */
    public final void setSectionSelected(RouteSummary section, boolean selected) {
        for (Message2 item : section.getOptions()) {
            if (item.isHidden())
                item.setSticky(selected);
        }
    }

    public final boolean mapContainsKey(String addedItem, Map<String, Message2> items) {
        return addedItem != null && items != null && items.containsKey(addedItem);
    }

    /**
     * Checks only the added map of the given change set; removed picks are not considered.
     */
    public final boolean containsAddedId(String id, ItemChangeSet nonAdded) {
        return searchData != null && nonAdded != null && nonAdded.getAddedItems() != null && nonAdded.getAddedItems().containsKey(id);
    }

    /**
     * Adds up the priorities of all hash entries, each one a whole section's total count.
     */
    public final int getHashCount() {
        int counter = 0;

        if (searchData.getExactMatchHashesList() != null)
            for (Message2 item : searchData.getExactMatchHashesList())
                counter += item.getPriority();

        if (searchData.getMissingHashesList() != null)
            for (Message2 item : searchData.getMissingHashesList())
                counter += item.getPriority();

        return counter;
    }

    /**
     * The shown count is added picks plus whole-section totals minus removed picks, floored at
     * zero. For example, 3 added, one hash entry of 25 and 2 removed gives 26, while 2 removed
     * with nothing else gives 0.
     */
    public final int getTotalCount2() {
        int totalCount = 0;
        if (searchData != null) {
            totalCount = getAddedCount() + getHashCount() - getRemovedCount();
            if (totalCount < 0)
                totalCount = 0;
        }
        return totalCount;
    }

    public final int getAddedCount() {
        int total = 0;
        if (searchData.getCurrentGarveNexUsersDTO() != null && searchData.getCurrentGarveNexUsersDTO().getAddedItems() != null)
            total += searchData.getCurrentGarveNexUsersDTO().getAddedItems().size();
        if (searchData.getNonGarveNexUsersDTO() != null && searchData.getNonGarveNexUsersDTO().getAddedItems() != null)
            total += searchData.getNonGarveNexUsersDTO().getAddedItems().size();
        return total;
    }

    public final int getRemovedCount() {
        int total = 0;
        if (searchData.getCurrentGarveNexUsersDTO() != null && searchData.getCurrentGarveNexUsersDTO().getRemovedItems() != null)
            total += searchData.getCurrentGarveNexUsersDTO().getRemovedItems().size();
        if (searchData.getNonGarveNexUsersDTO() != null && searchData.getNonGarveNexUsersDTO().getRemovedItems() != null)
            total += searchData.getNonGarveNexUsersDTO().getRemovedItems().size();
        return total;
    }

    /**
     * Makes sure section 23 exists, then writes the count text into its header row. Notifications
     * use position 0, where ensureSelectedSection placed the section.
     */
    public final void refreshHeader() {
        ensureSelectedSection();
        final RouteSummary selectedSection = sectionsById.get(23);
        final int selectedCount = getTotalCount2();
        final String title = String.format(LocaleProvider.getLocale(), GarveNexApplication.getInstance().getString(R.string.lbl_n_people), selectedCount);
        // No options means the header row has not been made yet, so it is created and inserted;
        // otherwise the existing row's text is replaced and the row redrawn.
        final boolean hasChanges = selectedSection.getOptions() == null;

        if (hasChanges) {
            // The header row is built as a key-23 item whose id and body are the count text. Its
            // item type 41 and timestamp 23 send a tap through removePost with remote search off.
            Message2 item = createHashItem(23, title);
            item.setItemType(41);
            item.setIconRes(R.drawable.ic_people_placeholder);
            selectedSection.setOptions(new ArrayList<>());
            selectedSection.getOptions().add(item);
        } else
            selectedSection.getOptions().get(0).setBody2(title);

        if (view != null) {
            if (hasChanges)
                view.onItemInserted(0);
            else
                view.onItemChanged(0);
        }
    }

    @Override
    public void showPost(Message2 addressUIModel) {
        // Opens the author's profile only when the item has an author with an id.
        if (addressUIModel.getAuthor() != null && addressUIModel.getAuthor().getId() != null && view != null)
            view.onUserClicked(addressUIModel.getAuthor());
    }

    /**
     * Runs when the follow request completes: the item's action model is marked following and the
     * item's section redrawn.
     */
    private void onFriendRequestSent(Message2 section1) throws Exception {
        final RouteSummary section = sectionsById.get(section1.getTimestamp());
        section1.getLocation().setFollowing(true);
        notifySection(section);
    }

    private void onRequestError(Throwable throwable) throws Exception {
        if (view != null)
            view.showMessage(throwable.getMessage());
    }

    /**
     * Returns the whole-section hash entry for the item's section, or null when that section is
     * not fully picked. Keys other than 7, 11 and 13 also give null.
     */
    public final Message2 findSectionMatch(Message2 section) {
        final long key = section.getTimestamp();

        if (key == 7 && searchData.getExactMatchHashesList() != null && searchResult.getExactSection().getSeeAllKey() != null)
            return findByKey(searchData.getExactMatchHashesList(), searchResult.getExactSection().getSeeAllKey());
        else if (key == 11 && searchData.getExactMatchHashesList() != null && searchResult.getPartialSection().getSeeAllKey() != null)
            return findByKey(searchData.getExactMatchHashesList(), searchResult.getPartialSection().getSeeAllKey());
        else if (key == 13 && searchData.getMissingHashesList() != null && searchResult.getMissingSection().getSeeAllKey() != null)
            return findByKey(searchData.getMissingHashesList(), searchResult.getMissingSection().getSeeAllKey());
        return null;
    }

    /**
     * Returns the first entry whose id equals the key, or null when there is none or the list is
     * null.
     */
    public final Message2 findByKey(List<Message2> missingHashesList, String seeAllKey) {
        if (missingHashesList != null) {
            final Collection<Message2> result = Collections2.filter(missingHashesList, item -> item != null &&
                    item.getId().equals(seeAllKey));

            if (result != null && !result.isEmpty())
                return Iterables.get(result, 0);
        }
        return null;
    }

    /**
     * Builds a square avatar request using mode, and returns null when there is no picture or it
     * has no URL.
     */
    public final ImageRequest toPicture(ProfilePicture picture) {
        return picture != null && picture.getUrl() != null ? AvatarImageFactory.aspectRatioSquare(mode, picture.getUrl(), picture.getAspectRatio()) : null;
    }
}
