/*
 * Binds one ProductViewHolder twice from a ProductsAdapter: first to a product with no image, then
 * to one with an image URL. After each bind it checks the visibility of the empty-product
 * placeholder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A wall product card shows its placeholder only while the product has no picture. */
@RunWith(RobolectricTestRunner.class)
public class ProductViewHolderTest {

    @Test
    public void placeholderShowsOnlyWithoutAnImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProductsAdapter adapter = new ProductsAdapter(null);
        // The adapter is created with null, and the holder gets a bare FrameLayout parent and view
        // type 0.
        ProductViewHolder holder = (ProductViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);

        adapter.updateItems(Collections.singletonList(new ProfileModel("i1", new BranchDTO(), "p1")));
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.getBinding().imgVwEmptyProduct.getVisibility());

        // Rebinding the same holder checks that a bind hides the placeholder again, not only that
        // it shows it.
        adapter.updateItems(Collections.singletonList(new ProfileModel("i2", new BranchDTO(), "p1", "Tea", 0f, "#9E9E9E", null, null, "http://img/p.jpg")));
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.getBinding().imgVwEmptyProduct.getVisibility());
    }
}
