/*
 * Tests CardsPresenter for business profile bp-7 against a MockWebServer with queued replies. The
 * Screen keeps rows the way the adapter would. open names pm-2 as the card to pick, starts the
 * presenter and waits until replaceCards has delivered rows. The cases are mapping rows and moving
 * the default mark with a PUT, deleting with a DELETE until the empty widget shows, and asking
 * again for a second page that failed. Replies are served in enqueue order, so each test enqueues
 * them in the order it triggers requests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A business profile's saved cards: they load as rows with the default one marked and the card
 * the caller named picked; setting another as default moves the mark; a deleted card leaves the
 * list, and the empty widget shows when none is left.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsPresenterTest {

    /**
     * Two cards: pm-1 is the default and pm-2 is not.
     */
    private static final String CARDS = "{\"entity\":{\"cards\":["
            + "{\"id\":\"pm-1\",\"last4\":\"4242\",\"brand\":\"visa\",\"expiryMonth\":3,\"expiryYear\":2030,\"isDefault\":true},"
            + "{\"id\":\"pm-2\",\"last4\":\"5555\",\"brand\":\"mastercard\",\"expiryMonth\":4,\"expiryYear\":2031,\"isDefault\":false}]}}";

    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // Drops requests left by the previous test so the takeRequest calls below see only this
        // test's calls.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
    }

    /** The card list screen: holds the rows as the adapter does. */
    private static final class Screen implements CreditCardsView {
        /**
         * Null until replaceCards runs; open waits for that, and addCards needs it set.
         */
        List<SortableItem2> rows;
        boolean empty;
        int refreshed;
        String error;
        int errors;

        /**
         * errors counts every call, so the paging test can wait for the first failure.
         */
        @Override public void showError(String message) { error = message; errors++; }
        @Override public void showLoadingView() { }
        @Override public void hideLoadingView() { }
        @Override public void showRefreshing() { }
        @Override public void hideRefreshing() { }
        /**
         * empty follows the last of the two calls: the list shown sets it false, the empty widget
         * sets it true.
         */
        @Override public void showRecyclerView() { empty = false; }
        @Override public void hideRecyclerView() { }
        @Override public void showWifiesteroWidget() { empty = true; }
        @Override public void hideWifiesteroWidget() { }
        @Override public void hideFloatingButton() { }
        @Override public List<SortableItem2> getItems() { return rows; }
        @Override public void addCards(List<SortableItem2> vms) { rows.addAll(vms); }
        @Override public void replaceCards(List<SortableItem2> vms) { rows = vms; }
        /**
         * The tests wait for this count to pass zero as the sign that a set-default or delete has
         * finished.
         */
        @Override public void refreshAdapterItems() { refreshed++; }
        @Override public void openAddNewCard() { }
        @Override public void openAddCardForm(BusinessProfile bpDTO) { }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static CardsPresenter open(Screen screen) throws InterruptedException {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        // pm-2 is the card the caller named, so its row comes out picked.
        CardsPresenter presenter = new CardsPresenter(bp, Collections.<PaymentCard>emptyList(), true, screen, false, false, "pm-2");
        presenter.start();
        waitFor(() -> screen.rows != null);
        return presenter;
    }

    @Test
    public void cardsLoadAsRowsAndTheDefaultMarkMoves() throws Exception {
        server.enqueue(new MockResponse().setBody(CARDS));
        server.enqueue(new MockResponse().setResponseCode(200));
        Screen screen = new Screen();
        CardsPresenter presenter = open(screen);

        assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getPath().contains("/card/bp/bp-7/stripe/cards"));
        assertEquals(2, screen.rows.size());
        SortableItem2 first = screen.rows.get(0);
        SortableItem2 second = screen.rows.get(1);
        // last4 4242 follows three masked groups.
        assertEquals("**** **** **** 4242", first.title9);
        // totalCount carries the default mark's visibility: shown for pm-1, hidden for pm-2.
        assertEquals(View.VISIBLE, first.totalCount);
        assertEquals(View.GONE, second.totalCount);
        // selected follows the named pm-2, not the default card.
        assertFalse(first.selected);
        assertTrue(second.selected);

        // The PUT takes the second enqueued reply, the empty 200.
        presenter.onCardSetDefault(second);
        waitFor(() -> screen.refreshed > 0);
        RecordedRequest put = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PUT", put.getMethod());
        assertTrue(put.getPath().endsWith("/card/bp/bp-7/stripe/cards/pm-2"));
        // The mark moves on the same row objects, and the second row's card now reports itself as
        // default.
        assertEquals(View.GONE, first.totalCount);
        assertEquals(View.VISIBLE, second.totalCount);
        assertTrue(second.key.getDefault());
        presenter.onDestroy();
    }

    @Test
    public void aDeletedCardLeavesTheListAndNoneLeftShowsTheEmptyWidget() throws Exception {
        // Removes the pm-2 entry from the JSON, leaving only pm-1.
        server.enqueue(new MockResponse().setBody(CARDS.replace(
                ",{\"id\":\"pm-2\",\"last4\":\"5555\",\"brand\":\"mastercard\",\"expiryMonth\":4,\"expiryYear\":2031,\"isDefault\":false}", "")));
        server.enqueue(new MockResponse().setResponseCode(200));
        Screen screen = new Screen();
        CardsPresenter presenter = open(screen);
        assertFalse(screen.empty);
        // Takes the list request off the queue, so the next takeRequest returns the DELETE.
        server.takeRequest(10, TimeUnit.SECONDS);

        presenter.onCardDelete(screen.rows.get(0));
        waitFor(() -> screen.refreshed > 0);
        RecordedRequest delete = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("DELETE", delete.getMethod());
        // The delete goes by payment method id, on a path apart from the card list path.
        assertTrue(delete.getPath().endsWith("/stripe/paymentmethod/pm-1"));
        assertTrue(screen.rows.isEmpty());
        assertTrue(screen.empty);
        presenter.onDestroy();
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() throws Exception {
        // The first page holds 20 cards, and loadMore is expected to ask for page 2 after it.
        StringBuilder page = new StringBuilder("{\"entity\":{\"cards\":[");
        for (int i = 0; i < 20; i++) {
            // These entries carry only id, last4 and brand.
            page.append(i == 0 ? "" : ",").append("{\"id\":\"pm-").append(i).append("\",\"last4\":\"4242\",\"brand\":\"visa\"}");
        }
        server.enqueue(new MockResponse().setBody(page.append("]}}").toString()));
        // The first page-2 request gets a 500, and the retry gets CARDS.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody(CARDS));
        Screen screen = new Screen();
        CardsPresenter presenter = open(screen);
        server.takeRequest(10, TimeUnit.SECONDS);

        presenter.loadMore();
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getPath().contains("page=2"));
        // Waits until the failure reaches the screen before retrying.
        waitFor(() -> screen.errors > 0);
        presenter.loadMore();
        // The retry asks for page 2 again, not page 3.
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getPath().contains("page=2"));
        presenter.onDestroy();
    }
}
