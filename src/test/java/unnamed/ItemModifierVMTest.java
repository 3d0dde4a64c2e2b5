/*
 * Checks ItemModifierVM.Companion.toSelectedModifiers on two modifiers. Unchecked modifiers are
 * dropped, and within a kept modifier only sub-modifiers whose checked is true remain, with their
 * price strings turned into longs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The item modifiers screen (J30) sends back only what the owner checked, prices in minor units. */
public class ItemModifierVMTest {

    private static ItemSubModifier sub(String id, String name, Boolean checked, String price) {
        // Every sub-modifier gets a null first field and the same "eur" currency; only id, name,
        // checked and price vary.
        return new ItemSubModifier(null, name, id, checked, new CurrencyDTO("eur", null, null), price);
    }

    @Test
    public void onlyCheckedModifiersAndSubModifiersAreSent() {
        ItemModifierVM extras = new ItemModifierVM("Extras", "m1", true,
                Arrays.asList(sub("s1", "Cheese", true, "1,250"), sub("s2", "Bacon", null, "2.00")), "Extras");
        ItemModifierVM drinks = new ItemModifierVM("Drinks", "m2", false,
                Collections.singletonList(sub("s3", "Cola", true, "3.00")), "Drinks");

        List<ModifierDTO> selected = ItemModifierVM.Companion.toSelectedModifiers(Arrays.asList(extras, drinks));

        assertEquals(1, selected.size());
        assertEquals("m1", selected.get(0).getId());
        assertEquals(1, selected.get(0).getSubModifiers().size());
        SubModifierDTO cheese = selected.get(0).getSubModifiers().get(0);
        assertEquals("s1", cheese.getId());
        // "1,250" becomes 1250: the comma is dropped, not read as a decimal separator.
        assertEquals(1250L, cheese.getPrice());
    }
}
