package unnamed;

import android.content.Intent;
import android.view.View;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The share-with screen's presenter (ShareWithActivity): shows the place's "sharing with" and
 * "pending" people as two sections, keeps what the user takes out, adds (search) or changes in a
 * section's "see all", and on Done hands the updated ShareSettings back. People are rows by id; a
 * row without a person is a contact hash (not on the network yet). The settings' entries carry no
 * person (ShareEntry is a plain marker), so a section shows the rows this screen has seen: those the
 * see-all screen handed back and, for "pending", the people picked in the search; the rest of a
 * section's counter is behind its "see all" row.
 */
public class ShareWithScreenPresenter implements ShareWithView {

    private static final String RESULT_KEY = "SHARE_WITH_LISTS_OBJECT_KEY";

    private ShareListView view;
    private Place3 place;
    private ShareSettings settings = new ShareSettings();
    private int avatarSize;
    private RouteSummary seeAllSection;
    private ProfileRequestTask friendRequest;
    /** People added through the search, not yet saved: they go to the pending add lists. */
    private final ArrayList<Message2> added = new ArrayList<>();
    /** Rows of each section (by request type) that the see-all screen handed back, by id. */
    private final Map<Integer, Map<String, Message2>> sectionRows = new HashMap<>();

    public ShareWithScreenPresenter(ShareListView view) {
        this.view = view;
    }

    @Override
    public void showSearchResults(Place3 place) {
        this.place = place;
    }

    @Override
    public void showShareOptions(ShareSettings settings) {
        if (settings != null) {
            this.settings = settings;
        }
    }

    @Override
    public void showErrorRes(int avatarSize) {
        this.avatarSize = avatarSize;
    }

    @Override
    public void run() {
        setLoading(true);
        rebuild();
        setLoading(false);
    }

    @Override
    public void showEmptyState() {
        run();
    }

    @Override
    public void setLoading(boolean loading) {
        if (view == null) {
            return;
        }
        if (loading) {
            view.showRefreshing();
        } else {
            view.hideRefreshing();
        }
    }

    /** Refills the screen's sections in place from the settings and the rows added so far. */
    private void rebuild() {
        if (view == null) {
            return;
        }
        List<RouteSummary> items = view.getItems();
        items.clear();
        List<Message2> pending = rows(SearchRequest.PENDING_REQUEST);
        pending.addAll(added);
        addSection(items, SearchRequest.SHARING_WITH_REQUEST, R.string.lbl_sharing_with,
                rows(SearchRequest.SHARING_WITH_REQUEST), settings.getActiveCounter(),
                settings.isRemoveAllShareWith(), settings.getShareWithIndividualRemoveList());
        addSection(items, SearchRequest.PENDING_REQUEST, R.string.lbl_pending_share,
                pending, settings.getPendingCounter() + added.size(),
                settings.isRemoveAllPending(), settings.getPendingIndividualRemoveList());
        view.onItemsChanged();
    }

    private List<Message2> rows(int requestType) {
        Map<String, Message2> rows = sectionRows.get(requestType);
        return rows != null ? new ArrayList<>(rows.values()) : new ArrayList<>();
    }

    private void addSection(List<RouteSummary> items, int requestType, int title, List<Message2> rows,
                            int total, boolean removeAll, List<String> removed) {
        if (rows.isEmpty() && total <= 0) {
            return;
        }
        Map<String, Message2> removedMap = new HashMap<>();
        List<Message2> options = new ArrayList<>();
        for (Message2 row : rows) {
            row.setType(200);
            // A removed row stays visible with its undo layer until Done.
            boolean isRemoved = removeAll || (removed != null && removed.contains(row.getId()));
            row.setPinned4(isRemoved);
            if (isRemoved) {
                removedMap.put(row.getId(), row);
            }
            options.add(row);
        }
        if (total > rows.size()) {
            Message2 seeAll = new Message2();
            seeAll.setType(400);
            seeAll.setItemType(41);
            // A row is found again (equals) by its id or item id: the see-all row has no person.
            seeAll.setItemId(new Random().nextLong());
            seeAll.setTitleRes(R.string.lbl_see_all);
            options.add(seeAll);
        }

        SearchRequest request = new SearchRequest();
        request.setRequestType(requestType);
        request.setItemAction(SearchRequest.REMOVE_ACTION);
        request.setPlaceId(place != null ? place.getId() : null);
        // The see-all screen pages the section's list under this path segment
        // (v1/places/sharewith/{endPoint}; named as the page's lists, SharedUsersPage).
        request.setEndPoint(requestType == SearchRequest.SHARING_WITH_REQUEST ? "shareWith" : "pending");
        request.setRemoveAll(removeAll);
        request.setRemovedValues(removedMap);

        RouteSummary section = new RouteSummary();
        section.setType(10);
        section.setPageIndex(title);
        section.setTitle(String.format(LocaleProvider.getLocale(),
                GarveNexApplication.getInstance().getString(R.string.lbl_remove_all_n), Math.max(total, rows.size())));
        section.setSelectedIndex(View.VISIBLE);
        section.setTotalCount(total);
        section.setStatus(request);
        section.setFilterMap2(removedMap);
        section.setOptions(options);
        items.add(section);
    }

    private RouteSummary sectionOf(Message2 contact) {
        if (view == null) {
            return null;
        }
        for (RouteSummary section : view.getItems()) {
            if (section.getOptions() != null && section.getOptions().contains(contact)) {
                return section;
            }
        }
        return null;
    }

    /** The settings' remove list of a section's kind of row (individuals or hashes). */
    private List<String> removeList(RouteSummary section) {
        boolean sharing = section.getStatus().getRequestType() == SearchRequest.SHARING_WITH_REQUEST;
        List<String> list = sharing ? settings.getShareWithIndividualRemoveList()
                : settings.getPendingIndividualRemoveList();
        if (list == null) {
            list = new ArrayList<>();
            if (sharing) {
                settings.setShareWithIndividualRemoveList(list);
            } else {
                settings.setPendingIndividualRemoveList(list);
            }
        }
        return list;
    }

    private void setRemoved(Message2 contact, boolean removed) {
        RouteSummary section = sectionOf(contact);
        if (section == null || contact.getId() == null) {
            return;
        }
        if (added.contains(contact)) {
            // A row added in this visit is simply dropped again.
            if (removed) {
                added.remove(contact);
                rebuild();
            }
            return;
        }
        List<String> list = removeList(section);
        list.remove(contact.getId());
        if (removed) {
            list.add(contact.getId());
        }
        rebuild();
    }

    @Override
    public void showContact(Message2 contact) {
        setRemoved(contact, true);
    }

    @Override
    public void deselectContact(Message2 contact) {
        setRemoved(contact, false);
    }

    @Override
    public void selectContact(Message2 contact) {
        setRemoved(contact, false);
    }

    @Override
    public void unselectContact(Message2 contact) {
        setRemoved(contact, true);
    }

    @Override
    public void onContactSelected(Message2 contact) {
        if (view != null && contact.getAuthor() != null) {
            view.onUserClicked(contact.getAuthor());
        }
    }

    @Override
    public void markContactShared(Message2 contact) {
        RouteSummary section = sectionOf(contact);
        if (section != null && view != null) {
            seeAllSection = section;
            view.onSeeAllClicked(section, section.getStatus());
        }
    }

    @Override
    public void removeContact(final Message2 contact) {
        if (contact.getAuthor() == null) {
            return;
        }
        friendRequest = new ProfileRequestTask(contact.getAuthor());
        friendRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(RequestError message) {
                contact.getLocation().setVisibility(View.GONE);
                if (view != null) {
                    view.showMessage(GarveNexApplication.getInstance().getString(R.string.msg_info_friendship_requested));
                    view.onItemsChanged();
                }
            }

            @Override
            public void onError(RequestError message) {
                if (view != null) {
                    view.showMessage(message.getMessage());
                }
            }
        });
        friendRequest.execute();
    }

    /** The section header's button: remove all of the section, or undo that. */
    @Override
    public void showRouteSummary(RouteSummary section) {
        if (section.getStatus() == null) {
            return;
        }
        boolean removeAll = !section.getStatus().isRemoveAll();
        if (section.getStatus().getRequestType() == SearchRequest.SHARING_WITH_REQUEST) {
            settings.setRemoveAllShareWith(removeAll);
        } else {
            settings.setRemoveAllPending(removeAll);
            if (removeAll) {
                added.clear();
            }
        }
        rebuild();
    }

    /** The see-all screen's answer (an ItemChangeSet) for the section it was opened for. */
    @Override
    public void launchIntent(Intent data, boolean cancelled) {
        if (cancelled || data == null || seeAllSection == null) {
            return;
        }
        ItemChangeSet changes = data.getParcelableExtra(RESULT_KEY);
        if (changes == null) {
            return;
        }
        List<String> list = removeList(seeAllSection);
        int requestType = seeAllSection.getStatus().getRequestType();
        Map<String, Message2> rows = sectionRows.get(requestType);
        if (rows == null) {
            rows = new LinkedHashMap<>();
            sectionRows.put(requestType, rows);
        }
        if (changes.getRemovedItems() != null) {
            rows.putAll(changes.getRemovedItems());
            for (String id : changes.getRemovedItems().keySet()) {
                if (!list.contains(id)) {
                    list.add(id);
                }
            }
        }
        if (changes.getAddedItems() != null) {
            list.removeAll(changes.getAddedItems().keySet());
            rows.putAll(changes.getAddedItems());
        }
        if (requestType == SearchRequest.SHARING_WITH_REQUEST) {
            settings.setRemoveAllShareWith(changes.isRemoveAll());
        } else {
            settings.setRemoveAllPending(changes.isRemoveAll());
        }
        rebuild();
    }

    /** The search screen's answer (a UserMatchResult): the people and contacts picked there. */
    @Override
    public void startActivityForResult(Intent data, boolean cancelled) {
        if (cancelled || data == null) {
            return;
        }
        UserMatchResult result = data.getParcelableExtra(RESULT_KEY);
        if (result == null) {
            return;
        }
        addAll(result.getCurrentGarveNexUsersDTO());
        addAll(result.getNonGarveNexUsersDTO());
        rebuild();
    }

    private void addAll(ItemChangeSet picked) {
        if (picked == null || picked.getAddedItems() == null) {
            return;
        }
        for (Message2 contact : picked.getAddedItems().values()) {
            if (!added.contains(contact)) {
                added.add(contact);
            }
        }
    }

    @Override
    public List<Message2> getSelectedContacts() {
        return new ArrayList<>(added);
    }

    /** Done: the picked people go to the pending add lists (a row without a person: the hashes). */
    @Override
    public void hideKeyboard() {
        List<String> individuals = settings.getPendingIndividualAddList() != null
                ? new ArrayList<>(settings.getPendingIndividualAddList()) : new ArrayList<>();
        List<String> hashes = settings.getPendingHashAddList() != null
                ? new ArrayList<>(settings.getPendingHashAddList()) : new ArrayList<>();
        for (Message2 contact : added) {
            (contact.getAuthor() != null ? individuals : hashes).add(contact.getId());
        }
        settings.setPendingIndividualAddList(individuals);
        settings.setPendingHashAddList(hashes);
        if (view != null) {
            view.onShareFinished(settings);
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
