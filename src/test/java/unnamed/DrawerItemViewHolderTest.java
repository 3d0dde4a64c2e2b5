/*
 * Binds a SelectionState to DrawerItemViewHolder and checks that the title shows the string
 * resource set through setCount. It also checks that a click on the row calls the listener once
 * with that same item.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.FrameLayout;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A row of the business-profile drawer shows its item's title and hands a tap on it to the drawer's listener. */
@RunWith(RobolectricTestRunner.class)
public class DrawerItemViewHolderTest {

    @Test
    public void rowShowsItsTitleAndSendsItsTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<SelectionState> tapped = new ArrayList<>();
        DrawerItemViewHolder holder = new DrawerItemViewHolder(new FrameLayout(activity), tapped::add);
        SelectionState jobs = new SelectionState();
        // setCount carries the title's string resource id, which the assert compares against the
        // text of R.string.jobs.
        jobs.setCount(R.string.jobs);
        jobs.setIcon(R.drawable.ic_bp_jobs_item);
        jobs.setPosition(13);

        holder.bind(jobs);
        holder.itemView.performClick();

        assertEquals(activity.getString(R.string.jobs), holder.getBinding().txtVwTitle.getText().toString());
        assertEquals(1, tapped.size());
        assertSame(jobs, tapped.get(0));
    }
}
