/*
 * Checks ItemPriceVariationsActivity on variations handed in through the intent, with no server.
 * Tapping done while a variation has no price must leave the screen open. After the "set price to
 * all" menu action fills in a price through a dialog, done finishes with RESULT_OK and the priced
 * list. A second test checks that VariationDTO instances are matched by id inside a HashSet.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.garvenex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.CurrencyDTO;
import unnamed.PriceVariationDTO;
import unnamed.VariationDTO;

/** The price variations screen refuses a variation without a price and hands back the prices set for all. */
@RunWith(RobolectricTestRunner.class)
public class ItemPriceVariationsActivityTest {

    /**
     * Builds a variation with no price (first argument null), a USD currency and a single
     * VariationDTO. The same id is also passed as the last argument, which is what getId returns
     * in the result check below.
     */
    private static PriceVariationDTO variation(String id, String name) {
        return new PriceVariationDTO(null, new CurrencyDTO("usd", true, "USD"),
                Collections.singletonList(new VariationDTO(id, name)), null, id);
    }

    @Test
    public void aVariationWithoutPriceIsRefusedAndThePriceSetForAllIsHandedBack() {
        ArrayList<PriceVariationDTO> variations = new ArrayList<>();
        variations.add(variation("v1", "Small"));
        variations.add(variation("v2", "Large"));
        ActivityController<ItemPriceVariationsActivity> controller = Robolectric.buildActivity(ItemPriceVariationsActivity.class,
                new Intent().putParcelableArrayListExtra("priceVariations", variations)).setup();
        ItemPriceVariationsActivity activity = controller.get();

        // Both variations are still unpriced, so done must not finish the activity.
        activity.findViewById(R.id.btn_done_price_variations).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        // clickMenuItem fires the menu action, which opens a dialog. getLatestDialog returns that
        // most recent dialog.
        shadowOf(activity).clickMenuItem(R.id.action_set_price_to_all);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_price_variations)).setText("7");
        dialog.findViewById(R.id.txt_positive_action).performClick();
        // Done is tapped again after the dialog's positive action applied the price to every
        // variation.
        activity.findViewById(R.id.btn_done_price_variations).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<PriceVariationDTO> result = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("priceVariations");
        assertEquals(2, result.size());
        assertEquals(Long.valueOf(7L), result.get(0).getPrice());
        // The second entry is still v2, so the order of the list handed in is kept.
        assertEquals("v2", result.get(1).getId());
        controller.destroy();
    }

    @Test
    public void aVariationRenamedUnderTheSameIdIsFoundInASetOfVariations() {
        Set<VariationDTO> variations = new HashSet<>(Collections.singletonList(new VariationDTO("v1", "Small")));
        // Passes only if VariationDTO's equals and hashCode treat "v1"/"Small" and "v1"/"S" as
        // equal, which means the name must not affect either.
        assertTrue(variations.contains(new VariationDTO("v1", "S")));
    }
}
