/*
 * Tests BranchSelectionController, built from a BpLocationSelectionState whose flags pick the
 * endpoint. The coupon flag leads to the active-locations list; the location-form flag leads to
 * the selection list, with the edited place left out. Once built, the controller requests page 1
 * and publishes Products whose sticky flag marks the ids already chosen in the shared
 * SelectableOperations. Toggling rows or select-all updates that same object. await pumps the main
 * looper until the state holds a value of the wanted class.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.List;
import java.util.concurrent.TimeUnit;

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
 * The location picker's list (BPSelectLocationsActivity's view model): a page of the business
 * profile's locations, the ones already chosen marked, and a row's check changing the chosen ids.
 */
@RunWith(RobolectricTestRunner.class)
public class BranchSelectionControllerTest {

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
        // Points the controller's requests at the local server; the asserted paths nevertheless
        // begin at /v1/.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /**
     * Up to 500 passes of looper idle and a 10 ms sleep; it throws with the last value if the
     * wanted class never appears.
     */
    private static <T> T await(LiveData<T> data, Class<?> wanted) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = data.getValue();
            if (value != null && wanted.isInstance(value)) {
                return value;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + wanted.getSimpleName() + ", last " + data.getValue());
    }

    /**
     * Branch JSON with a place, where the nickname and the place name get the same value.
     */
    private static String branch(String branchId, String placeId, String name) {
        return "{\"id\":\"" + branchId + "\",\"nickname\":\"" + name + "\",\"status\":\"act\","
                + "\"place\":{\"id\":\"" + placeId + "\",\"name\":\"" + name + "\"}}";
    }

    /**
     * Only selection, bp-7, fromCoupons, fromLocationForm and excludedPlaceId vary; every other
     * constructor position is fixed.
     */
    private static BpLocationSelectionState state(SelectableOperations selection, boolean fromCoupons,
            boolean fromLocationForm, String excludedPlaceId) {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        return new BpLocationSelectionState(selection, bp, null, null, null, null, null, null, false,
                fromCoupons, 0, null, false, false, false, false, false, false, false, fromLocationForm,
                excludedPlaceId);
    }

    @SuppressWarnings("unchecked")
    private static List<Product> rows(BranchSelectionController controller) throws Exception {
        // The cast goes through Object because await is typed by the LiveData; the page's items
        // are the rows.
        Resource.Success<PageData<Product>> page = (Resource.Success<PageData<Product>>) (Object)
                await(controller.stateLiveData(), Resource.Success.class);
        return page.getElement().getItems();
    }

    @Test
    public void aCouponPickerListsTheActiveLocationsWithTheChosenOnesChecked() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"totalCount\":2,"
                + "\"branches\":[" + branch("b1", "p1", "Center") + "," + branch("b2", "p2", "Harbor") + "]}}"));
        SelectableOperations selection = new SelectableOperations();
        selection.setEditMode(true);
        // b2 is marked as chosen before loading, so its row arrives checked.
        selection.getSelectedInScreen().add("b2");
        BranchSelectionController controller = new BranchSelectionController(state(selection, true, false, null));

        List<Product> rows = rows(controller);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // The coupon flag selects bp-7's active simple list, page 1 with limit 20.
        assertEquals("/v1/places/businessprofile/branch/all/bp-7/active/simple?page=1&limit=20", request.getPath());
        assertEquals(2, rows.size());
        // getSize carries the location's name, here Center for b1.
        assertEquals("Center", rows.get(0).getSize());
        assertFalse(rows.get(0).isSticky());
        assertTrue(rows.get(1).isSticky());
        // The answer's totalCount of 2 is copied into the selection.
        assertEquals(2, selection.getTotalCount());

        // The row sets its flag to the new state before it tells the screen.
        rows.get(0).setSticky(true);
        controller.toggleItem(rows.get(0));
        rows.get(1).setSticky(false);
        controller.toggleItem(rows.get(1));
        // Checking b1 adds it to selectedInScreen; unchecking b2 removes it from there and lists
        // it in elementsToRemove.
        assertTrue(selection.getSelectedInScreen().contains("b1"));
        assertFalse(selection.getSelectedInScreen().contains("b2"));
        assertTrue(selection.getElementsToRemove().contains("b2"));
    }

    @Test
    public void selectAllChecksEveryLocationAndASecondTapClearsThem() throws Exception {
        SelectableOperations selection = new SelectableOperations();
        BranchSelectionController controller = new BranchSelectionController(state(selection, false, false, null));

        controller.toggleAllSelected();
        // The first toggle publishes true and sets selectAll on the shared selection.
        assertTrue(await(controller.getAllSelected(), Boolean.class));
        assertTrue(selection.getSelectAll());

        controller.toggleAllSelected();
        // The second toggle is checked after a single idle pass instead of through await, because
        // await would return at once on the earlier true, which is also a Boolean.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.getAllSelected().getValue());
        assertFalse(selection.getSelectAll());
        // Clearing select-all also empties the selected items.
        assertTrue(selection.getSelectedItems().isEmpty());
    }

    @Test
    public void theLocationFormLeavesOutTheLocationBeingEdited() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"totalCount\":2,"
                + "\"branches\":[" + branch("b1", "p1", "Center") + "," + branch("b2", "p2", "Harbor") + "]}}"));
        SelectableOperations selection = new SelectableOperations();
        selection.setEditMode(true);
        // The location-form flag with excluded place p1 switches the request to the selection
        // endpoint.
        BranchSelectionController controller = new BranchSelectionController(state(selection, false, true, "p1"));

        List<Product> rows = rows(controller);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/v1/places/businessprofile/branch/all/bp-7/branches/selection?page=1&limit=20", request.getPath());
        // The path carries no p1 and the answer lists both branches, yet only b2 remains, so b1 is
        // dropped after the answer arrives.
        assertEquals(1, rows.size());
        assertEquals("b2", rows.get(0).getDetail().getBranchDTO().getId());
    }
}
