/*
 * Checks that PlaceCategoryFilterActivity keeps a selection while the shown list changes. The test
 * feeds showCategories directly, which plays the presenter's part, so no server is involved. It
 * selects through the adapter's visibleItems, then presses done and reads the selected_categories
 * extra from the result.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CategoryDTO;

/** The nearby filter's category picker: a category the user picks stays picked through a search. */
@RunWith(RobolectricTestRunner.class)
public class PlaceCategoryFilterActivityTest {

    /**
     * Builds a CategoryDTO with only id and name set, which is all the assertions read.
     */
    private static CategoryDTO category(String id, String name) {
        CategoryDTO category = new CategoryDTO();
        category.setId(id);
        category.setName(name);
        return category;
    }

    @Test
    public void aPickedCategoryStaysPickedAfterASearch() {
        AndroidKeyStoreStandIn.install();
        PlaceCategoryFilterActivity activity = Robolectric.buildActivity(PlaceCategoryFilterActivity.class).setup().get();
        List<CategoryDTO> all = List.of(category("k1", "Food"), category("k2", "Fun"), category("k3", "Shops"));
        activity.showCategories(all);
        // Index 0 of visibleItems is Food (k1), the category the result must still hold at the
        // end.
        activity.onCategorySelected(activity.adapter.visibleItems.get(0));

        // What the presenter shows while "F" is typed, then once the search is cleared.
        activity.showCategories(List.of(all.get(0), all.get(1)));
        // First the narrowed list of two is shown, then the full list of three. A picker that
        // rebuilt its selection from the latest list would lose k1, yet exactly one picked entry
        // with id k1 is expected.
        activity.showCategories(all);
        activity.findViewById(R.id.btn_done_categories).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<CategoryDTO> picked = shadowOf(activity).getResultIntent()
                .getParcelableArrayListExtra("selected_categories");
        assertEquals(1, picked.size());
        assertEquals("k1", picked.get(0).getId());
    }
}
