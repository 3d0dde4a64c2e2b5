/*
 * Saves a parent category with two sub-categories into the Room database on a worker thread, then
 * opens PlaceSubCategoryFilterActivity with the parent in its intent. The screen's adapter must
 * fill with both sub-categories once the loader answers. After that, filterCategories with "caf"
 * must narrow the list to one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.databases.GarveNexDatabase;
import com.garvenex.v2.ui.activities.PlaceSubCategoryFilterActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The sub-category picker: the parent's sub-categories come from the device's category table, and
 * the search text narrows them by name.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemsLoaderTest {

    /**
     * Builds a category with only its id and name set.
     */
    private static CategoryDTO category(String id, String name) {
        CategoryDTO category = new CategoryDTO();
        category.setId(id);
        category.setName(name);
        return category;
    }

    @Test
    public void theParentsSubcategoriesAreShownAndFilteredByName() throws Exception {
        AndroidKeyStoreStandIn.install();
        Application app = RuntimeEnvironment.getApplication();
        CategoryDTO parent = category("c1", "Food");
        // Two sub-categories, so the filter has one to remove.
        parent.setSubcategories(Arrays.asList(category("c2", "Cafe"), category("c3", "Bakery")));
        // Room refuses the main thread, as the app's own saves run off it.
        Thread save = new Thread(() -> {
            GarveNexDatabase db = DatabaseModule.provideDatabase(app);
            // Every DAO shares the one database, which is closed once saveCategories returns.
            new PlaceRepository(new PlaceDaoImpl(db), new CategoryDaoImpl(db), new NetworkDao2(db),
                    new AddressDaoImpl(db), new OpenHourDaoImpl(db), new CityDaoImpl(db))
                    .saveCategories(Collections.singletonList(parent));
            db.close();
        });
        save.start();
        // join waits for the save to finish, so the rows exist before the screen starts.
        save.join();
        Intent intent = new Intent(app, PlaceSubCategoryFilterActivity.class).putExtra("category_parent", parent);
        PlaceSubCategoryFilterActivity screen = Robolectric.buildActivity(PlaceSubCategoryFilterActivity.class, intent).setup().get();
        // The loader reads on the io scheduler and answers on the main thread.
        for (int i = 0; i < 100 && screen.adapter.getItemCount() == 0; i++) {
            // Up to 100 rounds of 50 ms, about five seconds, stopping as soon as the adapter holds
            // any item.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, screen.adapter.getItemCount());

        // Lowercase "caf" matches "Cafe" and not "Bakery", so the match ignores case.
        screen.presenter.filterCategories("caf");
        // Idled once, so a result posted to the main thread reaches the adapter before the count
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.adapter.getItemCount());
    }
}
