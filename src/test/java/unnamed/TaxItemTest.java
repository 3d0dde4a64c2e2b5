/*
 * Checks how TaxDto objects become TaxItem display rows. The name passes through unchanged, the
 * description is empty, the value gets a percent sign, and the selected and total branch counts
 * become an "Available at X of Y" text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The business profile's tax list (J28): each tax row says where it applies and how much. */
@RunWith(RobolectricTestRunner.class)
public class TaxItemTest {

    /**
     * Builds a 16% VAT tax where only the id and the branch counts vary; a null selected count
     * stands for a missing value.
     */
    private static TaxDto tax(String id, Integer selected, int total) {
        TaxDto dto = new TaxDto();
        dto.setId(id);
        dto.setName("VAT");
        dto.setValue(16.0);
        dto.setQtySelectedBranches(selected);
        dto.setQtyTotalBranches(total);
        return dto;
    }

    @Test
    public void taxesBecomeRowsInOrder() {
        // The list conversion must keep the order of the given DTOs.
        List<TaxItem> rows = TaxItem.Companion.fromTaxDtos(Arrays.asList(tax("t1", 3, 5), tax("t2", 1, 5)));

        assertEquals(2, rows.size());
        assertEquals("VAT", rows.get(0).getName());
        assertEquals("", rows.get(0).getDescription());
        assertEquals("16.0%", rows.get(0).getTaxValue());
        assertEquals("Available at 3 of 5 locations", rows.get(0).getAvailableAt());
        // The expected text uses the singular "location" when the selected count is 1, even though
        // the total is 5.
        assertEquals("Available at 1 of 5 location", rows.get(1).getAvailableAt());
    }

    @Test
    public void aTaxWithNoSelectedCountIsAvailableAtNone() {
        // A null selected count is expected to read as 0.
        assertEquals("Available at 0 of 4 locations",
                TaxItem.Companion.fromTaxDto(tax("t1", null, 4)).getAvailableAt());
    }
}
