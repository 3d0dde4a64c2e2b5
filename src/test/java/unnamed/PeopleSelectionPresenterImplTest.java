/*
 * Tests PeopleSelectionPresenterImpl through a Screen view that keeps the delivered people and
 * error text. A Source subscriber on the event bus records the code of each UriHolder posted.
 * tearDown destroys the presenter and unregisters Source from the bus.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The share-from-other-apps picker: the shared item's kind asks its source for the media; Done needs someone picked. */
@RunWith(RobolectricTestRunner.class)
public class PeopleSelectionPresenterImplTest {

    private final Screen screen = new Screen();
    private final Source source = new Source();
    private final PeopleSelectionPresenterImpl presenter = new PeopleSelectionPresenterImpl(screen);

    @After
    public void tearDown() {
        presenter.onDestroy();
        EventBusHolder.getInstance().unregister(source);
    }

    @Test
    public void aSharedPictureAsksItsSourceForTheMedia() {
        EventBusHolder.getInstance().register(source);
        SharedItemArgs args = new SharedItemArgs();
        // Code 0 with message "look". The presenter must post one UriHolder with code 300 and keep
        // the message as its caption.
        args.setCode(0);
        args.setMessage("look");

        ((PeopleSelectionPresenter) presenter).onMediaStateChanged(args);

        assertEquals(List.of(300), source.codes);
        assertEquals("look", presenter.caption);
    }

    @Test
    public void doneWithNobodyPickedShowsTheErrorAndHandsNothingBack() {
        // With nobody picked, done must show the no-people-selected string and must not deliver a
        // selection, so people stays null.
        presenter.done();

        assertEquals(GarveNexApplication.getInstance().getString(R.string.msg_error_no_people_selected), screen.error);
        assertNull(screen.people);
    }

    /**
     * Registered on the bus only in the picture test. It keeps the code of every UriHolder posted
     * while registered, in order.
     */
    public static class Source {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onRequest(UriHolder holder) {
            codes.add(holder.getCode());
        }
    }

    /**
     * Keeps the last people delivered by either deliver method and the last error shown; onRefresh
     * does nothing.
     */
    static class Screen implements PeopleSelectionView {
        ArrayList<Person> people;
        String error;

        @Override
        public void deliverSelection(ArrayList<Person> usersSelectedList, ArrayList<ChatItem> chatItems) {
            people = usersSelectedList;
        }

        @Override
        public void deliverSelectionWithDeselected(ArrayList<Person> usersSelectedList,
                ArrayList<Person> usersDeselectedList, ArrayList<ChatItem> chatItems) {
            people = usersSelectedList;
        }

        @Override
        public void showError(String errorMessage) {
            error = errorMessage;
        }

        @Override
        public void onRefresh() {
        }
    }
}
