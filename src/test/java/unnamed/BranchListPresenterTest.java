/*
 * Exercises BranchListPresenter in edit mode with no server. loadPage hands a built
 * BusinessPartnerPage to buildResult and copies the same Product rows into the test screen. Events
 * sent through onBPEvent and onSelectionToggled then change each row's sticky flag and the
 * presenter's selectionState. Select-all marks only the pending rows as sticky and fills toAdd
 * with their ids. A later event code asks for the selection and gets selectionState back, and
 * unchecking a row drops its id and clears addAll.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The locations list in its edit mode: "select all" checks every pending location (and only them)
 * and the selection sent on carries their ids; unchecking one drops it and clears "all".
 */
@RunWith(RobolectricTestRunner.class)
public class BranchListPresenterTest {

    /**
     * Wraps a branch id and status in Place3 and Product, the way the list rows hold them.
     */
    private static Product row(String branchId, String status) {
        BranchDTO branch = new BranchDTO();
        branch.setId(branchId);
        branch.setStatus(status);
        Place3 place = new Place3();
        place.setBranchDTO(branch);
        Product item = new Product();
        item.setDetail(place);
        return item;
    }

    /** The page the server answered with: its locations become the screen's rows. */
    private static void loadPage(BranchListPresenter presenter, ListScreen screen, Product... rows) {
        // Counts the rows whose status is pend and sets that number as the page's pending count,
        // next to the branches.
        BusinessPartnerPage page = new BusinessPartnerPage();
        List<BranchDTO> branches = new ArrayList<>();
        int pending = 0;
        for (Product row : rows) {
            BranchDTO branch = row.getDetail().getBranchDTO();
            // Links each branch back to its place, so the branch and the row share one Place3.
            branch.setPlaceDTO(row.getDetail());
            branches.add(branch);
            if ("pend".equals(branch.getStatus())) {
                pending++;
            }
        }
        page.setBranchDTOS(branches);
        page.setPendingCount(pending);
        presenter.buildResult(page);
        // The rows are added to the screen after buildResult, so the screen's items are the same
        // Product objects the test checks later.
        screen.items.addAll(Arrays.asList(rows));
    }

    /**
     * Test view: it keeps only the items and a refresh count, and every other callback does
     * nothing.
     */
    private static final class ListScreen implements BranchListView {
        final List<Product> items = new ArrayList<>();
        int refreshed;

        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void openBranchForm(BranchDTO branchDTO, BusinessProfile bpDTO) { }
        @Override public void showMessage(String message) { }
        @Override public void showEmptyState(boolean isEmpty) { }
        @Override public void showItems(List<Product> newItems) { items.clear(); items.addAll(newItems); }
        @Override public void appendItems(List<Product> newItems) { items.addAll(newItems); }
        @Override public void setAddLocationVisible(boolean show) { }
        /**
         * Counts redraws, so the test can check that select-all asked for exactly one.
         */
        @Override public void refreshItems() { refreshed++; }
        /**
         * Returns the live list, so the presenter sees and changes the very rows the test holds.
         */
        @Override public List<Product> getItems() { return items; }
        @Override public void openMap(Location location, Uri uri) { }
        @Override public void hideAddLocation() { }
        @Override public void showAddLocation() { }
    }

    @Test
    public void selectAllChecksThePendingLocationsAndHandsOnTheirIds() {
        ListScreen screen = new ListScreen();
        Product pending1 = row("b-1", "pend");
        Product active = row("b-2", "act");
        Product pending2 = row("b-3", "pend");
        BranchListPresenter presenter = new BranchListPresenter(screen, new BusinessProfile(), true, false);
        loadPage(presenter, screen, pending1, active, pending2);

        LegacyLineDetails selectAll = new LegacyLineDetails();
        // Code 16 with active true is the select-all event in these tests.
        selectAll.setCode(16);
        selectAll.setActive(true);
        presenter.onBPEvent(selectAll);

        assertTrue(pending1.isSticky());
        assertTrue(pending2.isSticky());
        assertFalse(active.isSticky());
        // toAdd holds b-1 and b-3 in row order, and the active b-2 is skipped.
        assertEquals(Arrays.asList("b-1", "b-3"), presenter.selectionState.getToAdd());
        assertTrue(presenter.selectionState.isAddAll());
        // Select-all causes exactly one refresh of the screen.
        assertEquals(1, screen.refreshed);

        LegacyLineDetails ask = new LegacyLineDetails();
        ask.setCode(18);
        presenter.onBPEvent(ask);
        // The presenter answers code 18 by changing the same event's code to 20 and setting
        // selectionState as its vehicle.
        assertEquals(20, ask.getCode());
        assertEquals(presenter.selectionState, ask.getVehicle());
    }

    @Test
    public void uncheckingOnePendingLocationDropsItsIdAndAll() {
        ListScreen screen = new ListScreen();
        Product pending1 = row("b-1", "pend");
        Product pending2 = row("b-3", "pend");
        BranchListPresenter presenter = new BranchListPresenter(screen, new BusinessProfile(), true, false);
        loadPage(presenter, screen, pending1, pending2);
        LegacyLineDetails selectAll = new LegacyLineDetails();
        selectAll.setCode(16);
        selectAll.setActive(true);
        presenter.onBPEvent(selectAll);

        // The row's flag is set first and the presenter is told afterwards, the same order as a
        // tap.
        pending2.setSticky(false);
        presenter.onSelectionToggled(pending2);

        assertEquals(Arrays.asList("b-1"), presenter.selectionState.getToAdd());
        // With one pending row unchecked, addAll becomes false.
        assertFalse(presenter.selectionState.isAddAll());
    }
}
