/*
 * Tests BpAdminsPresenter through a FakeView that owns the adapter's item list and counts or flags
 * the calls the assertions check. The user id stored in AppPreferences decides whether the deleted
 * admin counts as yourself or as someone else. The paging test starts its own MockWebServer with
 * two 500 answers and uses the number of messages shown to wait for each failed load before asking
 * for the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Removing an administrator: another admin's row goes and the empty state shows when none is
 * left; removing yourself leaves the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BpAdminsPresenterTest {

    private static AdminDTO admin(String id) {
        AdminDTO dto = new AdminDTO();
        dto.setId(id);
        return dto;
    }

    @Test
    public void removingTheLastOtherAdminShowsTheEmptyState() {
        // The current user is "me", so deleting "someone" takes the other-admin branch.
        AppPreferences.INSTANCE.setUserId("me");
        FakeView view = new FakeView();
        BpAdminsPresenter presenter = new BpAdminsPresenter(new BusinessProfile(), view);
        BpAdminVm row = new BpAdminVm();
        // The row has to be in the view's list for the presenter to remove it.
        view.items.add(row);

        presenter.onAdminDeleted(admin("someone"), row);

        assertTrue(view.items.isEmpty());
        // Exactly one adapter refresh for the removal.
        assertEquals(1, view.notified);
        assertTrue(view.emptyShown);
        assertEquals(false, view.leftScreen);
    }

    @Test
    public void removingYourselfLeavesTheScreen() {
        AppPreferences.INSTANCE.setUserId("me");
        FakeView view = new FakeView();
        BpAdminsPresenter presenter = new BpAdminsPresenter(new BusinessProfile(), view);
        BpAdminVm row = new BpAdminVm();
        view.items.add(row);

        // The deleted admin's id equals the current user's id, so the screen is left and the row
        // stays in the list.
        presenter.onAdminDeleted(admin("me"), row);

        assertTrue(view.leftScreen);
        assertEquals(1, view.items.size());
    }

    @Test
    public void aPageThatFailedIsAskedForAgainOnTheNextScroll() throws Exception {
        MockWebServer server = new MockWebServer();
        // One failure for the first load and one for the page asked for afterwards.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start();
        try {
            AndroidKeyStoreStandIn.install();
            AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
            FakeView view = new FakeView();
            BusinessProfile bp = new BusinessProfile();
            bp.setId("bp-1");
            BpAdminsPresenter presenter = new BpAdminsPresenter(bp, view);

            presenter.loadInitialAdmins();
            // Each failed load shows one message, so waiting for counts 1 and then 2 keeps the two
            // loads in order.
            idleUntil(() -> view.messages == 1);
            presenter.loadNextPage();
            idleUntil(() -> view.messages == 2);

            // Two requests show that the failed page was fetched again on the second scroll.
            assertEquals(2, server.getRequestCount());
        } finally {
            // Shut down in finally so the server stops even when an assertion fails.
            server.shutdown();
        }
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Only the item list, adapter refresh, empty state, leaving the screen and messages are
     * recorded; every other call does nothing.
     */
    private static final class FakeView implements BpAdminsView {
        final List<BpAdminVm> items = new ArrayList<>();
        int notified;
        boolean emptyShown;
        boolean leftScreen;
        int messages;

        @Override public List<BpAdminVm> getItems() { return items; }
        @Override public void notifyAdapterChanged() { notified++; }
        @Override public void showEmptyState() { emptyShown = true; }
        @Override public void openGeneralScreen() { leftScreen = true; }
        @Override public void hideList() { }
        @Override public void showList() { }
        @Override public void setAddButtonVisible(boolean show) { }
        @Override public void showRefreshing() { }
        @Override public void hideRefreshing() { }
        @Override public void hideEmptyState() { }
        @Override public void openAddAdminScreen() { }
        @Override public void showAdmins(List<BpAdminVm> admins) { }
        @Override public void hideLoadingView() { }
        @Override public void showLoadingView() { }
        @Override public void appendAdmins(List<BpAdminVm> admins) { }
        @Override public void showMessage(String msg) { messages++; }
    }
}
