/*
 * Tests the two conversions in ItemOptionVM's companion. mergeOptions lays the owner's saved
 * choices over the server's option list, and getSelectedOptions turns view models back into
 * options to send. The merge keeps saved checks, puts checked options first, and lets an option
 * with no saved entry take the server's sub-option selection. The reverse keeps only checked
 * options and maps a null sub-option check to unselected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The item options screen (J30) keeps the owner's choices when the server's options come back. */
public class ItemOptionVMTest {

    private static Option option(String id, String name, SubOptionDTO... subOptions) {
        // Sets only the name, sub-options and id; the other two fields are null.
        return new Option(name, Arrays.asList(subOptions), id, null, null);
    }

    @Test
    public void mergeKeepsSavedChoicesAndListsCheckedOptionsFirst() {
        // The server lists Size first, with Small selected, and Sauce with nothing selected.
        List<Option> server = Arrays.asList(
                option("a", "Size", new SubOptionDTO("Small", "s1", true), new SubOptionDTO("Large", "s2", false)),
                option("b", "Sauce", new SubOptionDTO("Mild", "m1", false)));
        ItemOptionVM savedSauce = new ItemOptionVM("Sauce", "b", true,
                Collections.singletonList(new SubOptionVM("Mild", "m1", true)), "Sauce");

        // The saved list holds only Sauce, checked and with Mild ticked, so Size counts as
        // unsaved.
        List<ItemOptionVM> merged = ItemOptionVM.Companion.mergeOptions(server, Collections.singletonList(savedSauce));

        assertEquals(2, merged.size());
        // Sauce moves ahead of Size because it is the only checked option.
        assertEquals("b", merged.get(0).getIdOption());
        assertEquals(Boolean.TRUE, merged.get(0).getChecked());
        assertEquals(Boolean.TRUE, merged.get(0).getSubOptions().get(0).getChecked());
        assertEquals("a", merged.get(1).getIdOption());
        // Size has no saved entry, so it comes back unchecked.
        assertEquals(Boolean.FALSE, merged.get(1).getChecked());
        // A new option takes the server's selection of its sub-options.
        assertEquals(Boolean.TRUE, merged.get(1).getSubOptions().get(0).getChecked());
        assertEquals(Boolean.FALSE, merged.get(1).getSubOptions().get(1).getChecked());
    }

    @Test
    public void onlyCheckedOptionsAreSentBackWithTheirSubOptionChoices() {
        ItemOptionVM size = new ItemOptionVM("Size", "a", true, Arrays.asList(
                new SubOptionVM("Small", "s1", true), new SubOptionVM("Large", "s2", null)), "Size");
        // Sauce is unchecked and has a null sub-option list; it is left out of the result.
        ItemOptionVM sauce = new ItemOptionVM("Sauce", "b", false, null, "Sauce");

        List<Option> selected = ItemOptionVM.Companion.getSelectedOptions(Arrays.asList(size, sauce));

        assertEquals(1, selected.size());
        assertEquals("a", selected.get(0).getId());
        assertTrue(selected.get(0).getSubOptions().get(0).isSelected());
        // Large's null check comes back as not selected.
        assertFalse(selected.get(0).getSubOptions().get(1).isSelected());
    }
}
