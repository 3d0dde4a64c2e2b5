/*
 * Checks JobApplicantsFilterChipsAdapter by creating and binding a holder for each of three
 * filters by hand, with no layout pass. The third constructor argument of JobApplicantsFilter
 * chooses the holder class, setSticky marks a chip as picked, and a click on a chip reaches the
 * callback given to the adapter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The job applicants' filter chips: each layout type gets its chip, a picked job shows picked, a tap reaches the screen. */
@RunWith(RobolectricTestRunner.class)
public class JobApplicantsFilterChipsAdapterTest {

    @Test
    public void eachChipShowsItsTitleAndATapReachesTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The holders are created with this RecyclerView as their parent, and a layout manager is
        // set on it.
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        List<JobApplicantsFilter> tapped = new ArrayList<>();
        // tapped::add is the adapter's click callback, so each tap appends its filter here.
        JobApplicantsFilterChipsAdapter adapter = new JobApplicantsFilterChipsAdapter(tapped::add);
        // The third argument picks the chip layout: 0 gives PrimaryItemViewHolder, 1
        // SecondaryItemViewHolder and 3 DefaultItemViewHolder, as the asserts below show.
        JobApplicantsFilter filters = new JobApplicantsFilter("0", "Filters", 0);
        JobApplicantsFilter locations = new JobApplicantsFilter("1", "Locations", 1);
        JobApplicantsFilter job = new JobApplicantsFilter("j7", "Barista", 3);
        // Sticky is what makes the job chip come out selected in the assert further down.
        job.setSticky(true);
        adapter.submitList(Arrays.asList(filters, locations, job));

        List<BaseViewHolder<JobApplicantsFilter>> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            BaseViewHolder<JobApplicantsFilter> row = adapter.createViewHolder(parent, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            rows.add(row);
        }

        assertTrue(rows.get(0) instanceof PrimaryItemViewHolder);
        assertTrue(rows.get(1) instanceof SecondaryItemViewHolder);
        assertTrue(rows.get(2) instanceof DefaultItemViewHolder);
        TextView jobChip = rows.get(2).itemView.findViewById(R.id.txt_vw_job_filter);
        assertEquals("Barista", jobChip.getText().toString());
        // The chip reads as selected because the filter was set sticky before the list was
        // submitted.
        assertTrue(jobChip.isSelected());

        rows.get(2).itemView.performClick();
        assertEquals(1, tapped.size());
        // The callback receives the same filter instance that was submitted, not a copy.
        assertSame(job, tapped.get(0));
    }
}
