/*
 * Drives ShareWithScreenPresenter through a fake ShareListView whose items list the presenter
 * fills and whose onShareFinished stores the final ShareSettings. Each test starts from a
 * ShareSettings with an active counter. It then feeds intents carrying an ItemChangeSet or
 * UserMatchResult under the SHARE_WITH_LISTS_OBJECT_KEY extra, and calls hideKeyboard to get the
 * settings handed back. The remove and pending add lists on those settings are what the tests
 * check.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The share-with screen shows the place's people and hands back what the user changed on Done. */
@RunWith(RobolectricTestRunner.class)
public class ShareWithScreenPresenterTest {

    private final Screen screen = new Screen();
    /**
     * The presenter gets the same Screen, so its items list is the one the tests read.
     */
    private final ShareWithScreenPresenter presenter = new ShareWithScreenPresenter(screen);

    @Test
    public void thePeopleTakenOutInSeeAllGoToTheRemoveListOnDone() {
        ShareSettings settings = new ShareSettings();
        settings.setActiveCounter(2);
        presenter.showShareOptions(settings);
        // The sections are read from screen.items only after this call.
        presenter.run();

        // Two people shared with, none known yet: the section shows only its "see all" row.
        List<Message2> rows = screen.items.get(0).getOptions();
        assertEquals(1, rows.size());
        assertEquals(41, rows.get(0).getItemType());
        // Marking the see-all row and then sending a change set that removes person a is expected
        // to leave a pinned row for a as the section's first option.
        presenter.markContactShared(rows.get(0));
        ItemChangeSet changes = new ItemChangeSet();
        changes.setRemovedItems(new HashMap<>(Collections.singletonMap("a", person("a"))));
        // The change set travels as the SHARE_WITH_LISTS_OBJECT_KEY extra, and the presenter reads
        // it from this intent.
        presenter.launchIntent(new Intent().putExtra("SHARE_WITH_LISTS_OBJECT_KEY", changes), false);

        Message2 anna = screen.items.get(0).getOptions().get(0);
        assertTrue(anna.isPinned3());
        // finished is read only after this call, so the test relies on it to trigger
        // onShareFinished.
        presenter.hideKeyboard();
        assertEquals(Arrays.asList("a"), screen.finished.getShareWithIndividualRemoveList());
    }

    @Test
    public void searchPicksGoToThePendingAddListsAndUndoKeepsAPerson() {
        ShareSettings settings = new ShareSettings();
        settings.setActiveCounter(1);
        presenter.showShareOptions(settings);
        presenter.run();
        presenter.markContactShared(screen.items.get(0).getOptions().get(0));
        ItemChangeSet changes = new ItemChangeSet();
        changes.setRemovedItems(new HashMap<>(Collections.singletonMap("a", person("a"))));
        presenter.launchIntent(new Intent().putExtra("SHARE_WITH_LISTS_OBJECT_KEY", changes), false);
        // Deselecting the removed person undoes the removal, so a is expected to be unpinned and
        // absent from the remove list.
        presenter.deselectContact(screen.items.get(0).getOptions().get(0));

        ItemChangeSet people = new ItemChangeSet();
        people.setAddedItems(new HashMap<>(Collections.singletonMap("b", person("b"))));
        Message2 contact = new Message2();
        contact.setId("hash1");
        ItemChangeSet contacts = new ItemChangeSet();
        contacts.setAddedItems(new HashMap<>(Collections.singletonMap("hash1", contact)));
        // Two change sets: one of people with id b, one of contacts keyed hash1; each key is
        // expected in its own pending add list.
        UserMatchResult picked = new UserMatchResult();
        picked.setCurrentGarveNexUsersDTO(people);
        picked.setNonGarveNexUsersDTO(contacts);
        presenter.startActivityForResult(new Intent().putExtra("SHARE_WITH_LISTS_OBJECT_KEY", picked), false);
        presenter.hideKeyboard();

        assertFalse(screen.items.get(0).getOptions().get(0).isPinned3());
        assertTrue(screen.finished.getShareWithIndividualRemoveList().isEmpty());
        assertEquals(Arrays.asList("b"), screen.finished.getPendingIndividualAddList());
        assertEquals(Arrays.asList("hash1"), screen.finished.getPendingHashAddList());
    }

    /**
     * Builds a row with the given id and an empty Person as author.
     */
    private static Message2 person(String id) {
        Message2 m = new Message2();
        m.setId(id);
        Person p = new Person();
        m.setAuthor(p);
        return m;
    }

    /**
     * Keeps the items list for the presenter and the settings from the last onShareFinished; every
     * other callback is a no-op.
     */
    private static class Screen implements ShareListView {
        final List<RouteSummary> items = new ArrayList<>();
        ShareSettings finished;

        @Override public List<RouteSummary> getItems() { return items; }
        @Override public void onItemsChanged() { }
        @Override public void onItemChanged(int position) { }
        @Override public void onItemInserted(int position) { }
        @Override public void onItemRemoved(int position) { }
        @Override public void showRefreshing() { }
        @Override public void hideRefreshing() { }
        @Override public void showMessage(String message) { }
        @Override public void onSeeAllClicked(RouteSummary section, SearchRequest configuration) { }
        @Override public void onUserClicked(Person user) { }
        @Override public void onShareFinished(ShareSettings settings) { finished = settings; }
    }
}
