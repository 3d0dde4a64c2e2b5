/*
 * Builds one page of the full-screen picture pager inside a Robolectric activity and checks that
 * instantiateItem returns the page view and also attaches it to the container.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The full-screen profile pictures viewer: each picture gets a page of its own. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenPagerAdapterTest {

    @Test
    public void aProfilePicturePageIsBuiltAndAdded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The second argument is null, so the page is built without anything that argument would
        // supply.
        FullScreenPagerAdapter adapter = new FullScreenPagerAdapter(new ScreenDTO(1080, 1920), null);
        adapter.setItems(Collections.singletonList(new ContentItem3()));
        FrameLayout container = new FrameLayout(activity);

        Object page = adapter.instantiateItem(container, 0);

        // assertSame checks identity: the returned object must be the very view added as the first
        // child, not an equal one.
        assertSame(page, container.getChildAt(0));
    }
}
