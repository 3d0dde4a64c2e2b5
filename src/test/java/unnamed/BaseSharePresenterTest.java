/*
 * Exercises BaseSharePresenter, which after load listens on the shared event bus for tap events
 * with code 3103. It answers each tap with 3105 when the row ends up picked and 3104 when it does
 * not, and on done it hands the picked people and chats to its BaseCallback. Screen records what
 * the presenter delivers, and Page records the answers on the bus while skipping the taps it also
 * receives. The bus comes from one holder for all cases, so each case ends by destroying its
 * presenter and unregistering Page.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The people picker keeps what its pages' taps pick (bus codes 3103 -> 3105/3104) and hands it back on Done. */
@RunWith(RobolectricTestRunner.class)
public class BaseSharePresenterTest {

    private final Screen screen = new Screen();
    private final Page page = new Page();
    /**
     * Built with the screen as its callback; JUnit re-creates all three fields for each case.
     */
    private final BaseSharePresenter presenter = new BaseSharePresenter(screen);

    @After
    public void tearDown() {
        presenter.onDestroy();
        EventBusHolder.getInstance().unregister(page);
    }

    @Test
    public void tappedPeopleAndChatsAreHandedBackOnDone() {
        presenter.load();
        // Page registers after load and records only codes other than 3103, so it sees only the
        // presenter's answers.
        EventBusHolder.getInstance().register(page);
        ContactEntry anna = person("a");
        ContactEntry group = chat("g");

        tap(anna);
        tap(group);
        presenter.done();

        // Both taps are picked, one person and one chat, and each is answered with 3105.
        assertEquals(List.of(3105, 3105), page.answers);
        // The person goes to the people list and the chat to the chat list, and no error is shown.
        assertEquals("a", screen.people.get(0).getId());
        assertEquals(1, screen.people.size());
        assertEquals("g", screen.chats.get(0).getId());
        assertNull(screen.error);
    }

    @Test
    public void aSecondTapLetsGoAndARowOverTheLimitStaysUnpicked() {
        presenter.setMaxUsersToShare(1);
        presenter.load();
        EventBusHolder.getInstance().register(page);
        ContactEntry anna = person("a");

        tap(anna);
        // b would be a second person over the limit of 1, so it is answered 3104 and the limit
        // error is shown.
        tap(person("b"));
        assertEquals(GarveNexApplication.getInstance().getString(R.string.msg_error_share_max_users), screen.error);
        // Tapping a row that is already picked lets it go, which is also answered 3104 and leaves
        // nobody picked.
        tap(anna);
        presenter.done();

        assertEquals(List.of(3105, 3104, 3104), page.answers);
        // Done with nobody picked shows the no-people error instead of delivering, so people stays
        // null.
        assertEquals(GarveNexApplication.getInstance().getString(R.string.msg_error_no_people_selected), screen.error);
        assertNull(screen.people);
    }

    @Test
    public void withUnselectedItemsTheLetGoPeopleComeBackToo() {
        // With this flag, done delivers through deliverSelectionWithDeselected, which includes the
        // people let go.
        presenter.setReturnUnselectedItems(true);
        Person bob = new Person();
        bob.setId("b");
        List<Person> unselected = new ArrayList<>();
        unselected.add(bob);
        // Page is never registered in this case, so the answers are not checked.
        presenter.setUnselectedItems(unselected);
        presenter.load();
        ContactEntry anna = person("a");

        tap(anna);
        tap(anna);
        presenter.done();

        // Here an empty selection is delivered rather than refused with an error.
        assertTrue(screen.people.isEmpty());
        // The preset b comes first, followed by a, which was let go during the session.
        assertEquals(2, screen.deselected.size());
        assertEquals("b", screen.deselected.get(0).getId());
        assertEquals("a", screen.deselected.get(1).getId());
    }

    /**
     * Posts the 3103 event the presenter listens for, carrying the entry in its date field.
     */
    private static void tap(ContactEntry entry) {
        ItemDetails event = new ItemDetails();
        event.setCode(3103);
        event.setDate(entry);
        EventBusHolder.getInstance().post(event);
    }

    /**
     * A person entry carries a Person as its user; a chat entry, built below, carries a ChatItem
     * as its address.
     */
    private static ContactEntry person(String id) {
        Person person = new Person();
        person.setId(id);
        ContactEntry entry = new ContactEntry();
        entry.setUser(person);
        return entry;
    }

    private static ContactEntry chat(String id) {
        ChatItem chat = new ChatItem();
        chat.setId(id);
        ContactEntry entry = new ContactEntry();
        entry.setAddress(chat);
        return entry;
    }

    /**
     * The bus calls onAnswer for every ItemDetails posted, both the presenter's answers and the
     * test's own taps.
     */
    public static class Page {
        final List<Integer> answers = new ArrayList<>();

        @Subscribe
        public void onAnswer(ItemDetails event) {
            // Drops the test's own taps so that only the presenter's answers are recorded.
            if (event.getCode() != 3103) {
                answers.add(event.getCode());
            }
        }
    }

    /**
     * Keeps the last delivery and the last error; each field stays null until the presenter fills
     * it.
     */
    static class Screen implements BaseCallback {
        ArrayList<Person> people;
        ArrayList<Person> deselected;
        ArrayList<ChatItem> chats;
        String error;

        @Override
        public void deliverSelection(ArrayList<Person> usersSelectedList, ArrayList<ChatItem> chatItems) {
            people = usersSelectedList;
            chats = chatItems;
        }

        @Override
        public void deliverSelectionWithDeselected(ArrayList<Person> usersSelectedList,
                ArrayList<Person> usersDeselectedList, ArrayList<ChatItem> chatItems) {
            people = usersSelectedList;
            deselected = usersDeselectedList;
            chats = chatItems;
        }

        @Override
        public void showError(String errorMessage) {
            error = errorMessage;
        }
    }
}
