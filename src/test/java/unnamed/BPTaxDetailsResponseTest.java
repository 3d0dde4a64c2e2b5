/*
 * Parses a tax's JSON with Gson into BPTaxDetailsResponse and checks what toBPTaxFromVM puts into
 * the form's BpTaxData, passing null as its argument in both cases. The second case has only an
 * id, which shows that a missing rule type falls back to NONE.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tax's details as the server sends them, turned into the tax form's state. */
@RunWith(RobolectricTestRunner.class)
public class BPTaxDetailsResponseTest {

    @Test
    public void theServersRuleAndLocationsReachTheForm() {
        BPTaxDetailsResponse response = new Gson().fromJson("{\"id\":\"t1\",\"name\":\"VAT\",\"value\":7.5,"
                + "\"specialTaxRuleType\":\"exclusion\",\"branchIdsSelected\":[\"b1\",\"b2\"],"
                + "\"qtySelectedBranches\":2,\"qtyTotalBranches\":5}", BPTaxDetailsResponse.class);

        // Even with a null argument, the form is filled from the response's own fields.
        BpTaxData form = response.toBPTaxFromVM(null);

        // The lowercase "exclusion" maps to EXCLUSION, and the form stores that constant's ordinal
        // as its index.
        assertEquals(SpecialTaxRuleType.EXCLUSION.ordinal(), form.getTaxSpecialRuleIndex());
        // The rate 7.5 becomes the string "7.5".
        assertEquals("7.5", form.getTaxRate());
        // Built from qtySelectedBranches and qtyTotalBranches: 2 and 5 give "2 of 5 locations
        // selected".
        assertEquals("2 of 5 locations selected", form.getLocationSelected());
        // qtyTotalBranches also sets the selectable total.
        assertEquals(5, form.selectableOperations.getTotalCount());
        // The JSON has no canDelete, and deleting comes out off.
        assertFalse(form.getCanDelete());
    }

    @Test
    public void aTaxWithNoSpecialRuleShowsNone() {
        BPTaxDetailsResponse response = new Gson().fromJson("{\"id\":\"t2\"}", BPTaxDetailsResponse.class);

        assertEquals(SpecialTaxRuleType.NONE.ordinal(), response.toBPTaxFromVM(null).getTaxSpecialRuleIndex());
    }
}
