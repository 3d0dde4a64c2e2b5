/*
 * Checks that SelectionSummaryPresenter's summary text and enabled flag follow a selection and go
 * back to the prompt after reset.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The selection summary (SelectionSummaryPresenter): items are counted once each, and Done is enabled only while something is selected. */
@RunWith(RobolectricTestRunner.class)
public class SelectionSummaryPresenterTest {

    @Test
    public void itemsAreCountedOnceEachAndAResetSelectionPromptsAgain() {
        SelectionSummaryPresenter presenter = new SelectionSummaryPresenter();
        // Three entries, but item-1 appears under two branches, so there are two distinct items;
        // the expected text reads 2 items in 3 locations.
        Set<SelectableObjectTax> onScreen = new LinkedHashSet<>(Arrays.asList(
                new SelectableObjectTax("item-1", "branch-1"),
                new SelectableObjectTax("item-1", "branch-2"),
                new SelectableObjectTax("item-2", "branch-1")));

        presenter.applySelection(new SelectableOperationTax(new LinkedHashSet<>(), false, false, onScreen, new LinkedHashSet<>(), 0, false), 3);
        assertEquals("2 items in 3 locations selected", presenter.getTextData().getValue());
        assertEquals(Boolean.TRUE, presenter.enabledData.getValue());

        // reset brings back the prompt text Select items and sets the enabled flag to false.
        presenter.reset();
        assertEquals("Select items", presenter.getTextData().getValue());
        assertEquals(Boolean.FALSE, presenter.enabledData.getValue());
    }
}
