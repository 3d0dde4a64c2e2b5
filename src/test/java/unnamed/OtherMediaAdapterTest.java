/*
 * Builds one row holder from OtherMediaAdapter with a plain FrameLayout as its parent and checks
 * that the holder's retry view was bound.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;

import android.widget.FrameLayout;

import com.garvenex.v2.ui.viewholders.OtherMediaViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Another user's profile lists their media contributions (rows of type 8736) through this delegate. */
@RunWith(RobolectricTestRunner.class)
public class OtherMediaAdapterTest {

    @Test
    public void aMediaContributionRowIsMadeWithItsRetryButton() {
        FrameLayout list = new FrameLayout(RuntimeEnvironment.getApplication());

        // A 100 by 100 ScreenDTO and a null second argument are enough to make the row.
        OtherMediaViewHolder row = (OtherMediaViewHolder) new OtherMediaAdapter(new ScreenDTO(100, 100), null).createViewHolder(list);

        assertNotNull(row.retry);
    }
}
