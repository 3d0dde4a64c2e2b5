/*
 * Calls QueueOptionViewModel.validateOptions directly with a group name and an option list and
 * reads three of its streams: errorMessage, nameEmptyState and submitState. No server is set up,
 * and each test checks that submitState stays null, so validation stops before any submit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The option group screen's checks (BPQueueOptionDetailsActivity's QueueOptionViewModel): nothing
 * invalid is sent to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class QueueOptionViewModelTest {

    @Test
    public void duplicateOptionNamesAreReportedAndNothingIsSaved() {
        QueueOptionViewModel viewModel = new QueueOptionViewModel("bp1", null);

        // " cut " differs from "Cut" only in spaces and case; the message quotes the lower-case
        // trimmed name.
        viewModel.validateOptions("Services",
                new ArrayList<>(Arrays.asList(new OptionsVM("Cut", "1"), new OptionsVM(" cut ", null))));

        assertEquals("\"cut\" is a duplicate value", viewModel.getErrorMessage().getValue());
        assertNull(viewModel.getSubmitState().getValue());
    }

    @Test
    public void namesDifferingOnlyInCaseAreDuplicatesWhateverSortsBetweenThem() {
        QueueOptionViewModel viewModel = new QueueOptionViewModel("bp1", null);

        // Dye sits between the two cuts in input order, so duplicates are caught even when they
        // are not neighbours.
        viewModel.validateOptions("Services", new ArrayList<>(Arrays.asList(
                new OptionsVM("Cut", "1"), new OptionsVM("Dye", "2"), new OptionsVM("cut", null))));

        assertEquals("\"cut\" is a duplicate value", viewModel.getErrorMessage().getValue());
        assertNull(viewModel.getSubmitState().getValue());
    }

    @Test
    public void blankGroupNameStopsBeforeTheOptionChecks() {
        QueueOptionViewModel viewModel = new QueueOptionViewModel("bp1", null);

        // A name of only spaces counts as blank, and the option checks never run, so no error
        // message is set.
        viewModel.validateOptions("   ", new ArrayList<>());

        assertTrue(viewModel.getNameEmptyState().getValue());
        assertNull(viewModel.getErrorMessage().getValue());
        assertNull(viewModel.getSubmitState().getValue());
    }
}
