/*
 * Hands SelectableOperations results to LocationSelectionViewModel through setSelection. It then
 * checks the selected count, the "x of y" message, the empty flag, and the SelectOperationsDto
 * that buildBranchOperations derives. The first test carries the selection through a Parcel, the
 * way the picker returns it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The location picker's result ("selectable_list"): what it counts and what it sends. */
@RunWith(RobolectricTestRunner.class)
public class LocationSelectionViewModelTest {

    /**
     * LinkedHashSet keeps the given order, so lists built from these sets compare in a fixed
     * order.
     */
    private static LinkedHashSet<String> ids(String... ids) {
        return new LinkedHashSet<>(Arrays.asList(ids));
    }

    @Test
    public void aReturnedSelectAllLessRemovedIsCountedAndSentAsRemovals() {
        LocationSelectionViewModel viewModel = new LocationSelectionViewModel();
        // Select-all over 10 locations with b1, b2 and b3 removed gives 10 − 3 = 7 selected. The
        // DTO then sends all branches, an empty branch list, and the three removed ids as
        // operations.
        SelectableOperations all = new SelectableOperations(ids(), true, false, ids(), ids("b1", "b2", "b3"), 10, false);
        // The picker hands its result back parcelled, as the "selectable_list" extra.
        Parcel parcel = Parcel.obtain();
        all.writeToParcel(parcel, 0);
        // Rewinds to the start; reading from the write position would find no data.
        parcel.setDataPosition(0);

        viewModel.setSelection(SelectableOperations.CREATOR.createFromParcel(parcel));
        parcel.recycle();

        assertEquals(7, viewModel.getSelectedCount());
        assertEquals("7 of 10 locations selected", viewModel.getMessage().getValue());
        assertFalse(viewModel.getEmptySelection().getValue());
        SelectOperationsDto sent = viewModel.buildBranchOperations();
        assertTrue(sent.isAllBranches());
        assertEquals(Collections.emptyList(), sent.getBranches());
        assertEquals(Arrays.asList("b1", "b2", "b3"), sent.getOperations());
    }

    @Test
    public void picksAreSentAsTheChangeAgainstTheServersBranches() {
        LocationSelectionViewModel viewModel = new LocationSelectionViewModel();
        // With b1 and b2 as the server's branches and b2, b4 picked below, the assertions expect
        // b4 as the only branch and b1 as the only operation. b2, on both sides, is sent in
        // neither.
        SelectableOperations picks = new SelectableOperations(ids("b1", "b2"), false, false, ids(), ids(), 5, false);
        picks.selectItem("b2");
        picks.selectItem("b4");

        viewModel.setSelection(picks);
        SelectOperationsDto sent = viewModel.buildBranchOperations();

        assertEquals("2 of 5 locations selected", viewModel.getMessage().getValue());
        assertFalse(sent.isAllBranches());
        assertFalse(sent.isAllOperations());
        assertEquals(Collections.singletonList("b4"), sent.getBranches());
        assertEquals(Collections.singletonList("b1"), sent.getOperations());
    }

    @Test
    public void removeAllSendsOnlyThePicksAndAnEmptyPickIsEmpty() {
        LocationSelectionViewModel viewModel = new LocationSelectionViewModel();
        // With the third argument true, the assertions expect the fourth set, b1 and b2, as the
        // whole branch list and no operations at all.
        SelectableOperations replace = new SelectableOperations(ids("b1"), false, true, ids("b1", "b2"), ids(), 5, false);

        viewModel.setSelection(replace);
        assertEquals(Arrays.asList("b1", "b2"), viewModel.buildBranchOperations().getBranches());
        assertEquals(Collections.emptyList(), viewModel.buildBranchOperations().getOperations());

        // A default-constructed selection counts zero and raises the empty flag.
        viewModel.setSelection(new SelectableOperations());
        assertEquals(0, viewModel.getSelectedCount());
        assertTrue(viewModel.getEmptySelection().getValue());
    }
}
