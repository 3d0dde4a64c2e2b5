/*
 * Checks BpTaxViewModel without a server. For a blank name, a blank rate or a rate that is only a
 * dot, validateAndSave must set the matching error LiveData and leave the save state null.
 * buildTaxRequest must drop item and queue operations when no special rule is chosen and keep them
 * under exclusion. In the no-rule case the branch selection is still sent, converted to a
 * SelectTaxOperationsDTO.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tax form's rules (BpTaxViewModel): nothing incomplete is sent, and what a tax applies to follows its special rule. */
@RunWith(RobolectricTestRunner.class)
public class BpTaxViewModelTest {

    /**
     * Form data where only the name and the rate vary; every other field is fixed.
     */
    private static BpTaxData form(String name, String rate) {
        return new BpTaxData(null, name, "", rate, "", 0, "", 2, null, null, null, 0, 0, 0, 0, 0, 0, null, false, true, "");
    }

    @Test
    public void aMissingNameOrRateIsReportedAndNothingIsSaved() {
        BpTaxViewModel viewModel = new BpTaxViewModel(new BusinessProfile(), null);

        viewModel.validateAndSave(form("", "16"));
        assertEquals("Please enter a name", viewModel.getNameError().getValue());

        viewModel.validateAndSave(form("VAT", ""));
        assertEquals("Please enter the tax rate", viewModel.getRateError().getValue());
        // The save state is still null after both invalid forms, so neither produced a save
        // result.
        assertNull(viewModel.getSaveState().getValue());
    }

    @Test
    public void aRateThatIsNoNumberIsReportedAndNothingIsSaved() {
        BpTaxViewModel viewModel = new BpTaxViewModel(new BusinessProfile(), null);

        // A lone dot is not a number, so it gets the same message as an empty rate.
        viewModel.validateAndSave(form("VAT", "."));

        assertEquals("Please enter the tax rate", viewModel.getRateError().getValue());
        assertNull(viewModel.getSaveState().getValue());
    }

    @Test
    public void itemsAndQueuesAreSentOnlyUnderAnApplyOnlyOrExclusionRule() {
        BpTaxViewModel viewModel = new BpTaxViewModel(new BusinessProfile(), null);
        SelectOperationsDto branches = new SelectOperationsDto(false, false, Arrays.asList("br-1"), Collections.<String>emptyList());
        SelectTaxOperationsDTO items = new SelectTaxOperationsDTO(false, false, Arrays.asList("item-1"), null);
        SelectTaxOperationsDTO queues = new SelectTaxOperationsDTO(true, false, null, null);

        // With no special rule chosen, items and queues are dropped and the rule type is none.
        TaxAddRemoveOperationsDTO none = viewModel.buildTaxRequest(branches, items, queues);
        assertNull(none.getItemOperations());
        assertNull(none.getQueueOperations());
        assertEquals("none", none.getSpecialTaxRuleType());
        // The branch remove list, empty in the input, comes out null, while the add list br-1 is
        // kept.
        assertEquals(new SelectTaxOperationsDTO(false, false, Arrays.asList("br-1"), null), none.getBranchOperations());

        // The rule is chosen by its enum ordinal, not by its name.
        viewModel.setSelectedSpecialRule(SpecialTaxRuleType.EXCLUSION.ordinal());
        TaxAddRemoveOperationsDTO exclusion = viewModel.buildTaxRequest(branches, items, queues);
        // Under exclusion, the item and queue operations pass through equal to their inputs.
        assertEquals(items, exclusion.getItemOperations());
        assertEquals(queues, exclusion.getQueueOperations());
        assertEquals("exclusion", exclusion.getSpecialTaxRuleType());
    }
}
