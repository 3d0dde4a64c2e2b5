/*
 * Gives a MultiTypeAdapter two items, then appends three more while an observer records insert and
 * change notifications. The test expects exactly one insertion report, starting at the old item
 * count, and no change report.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A user's list: a further page of items is told to the list as rows added at its end. */
@RunWith(RobolectricTestRunner.class)
public class MultiTypeAdapterTest {

    @Test
    public void appendedItemsAreReportedAsInsertedAfterTheShownOnes() {
        // The adapter is built with a null first argument and a 1080×1920 screen.
        MultiTypeAdapter adapter = new MultiTypeAdapter(null, new ScreenDTO(1080, 1920));
        adapter.setItems(new ArrayList<>(Arrays.asList(new ConversationItem(), new ConversationItem())));
        List<String> reports = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                reports.add("inserted " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                reports.add("changed " + positionStart + "+" + itemCount);
            }
        });

        adapter.appendItems(Arrays.asList(new ConversationItem(), new ConversationItem(), new ConversationItem()));

        assertEquals(5, adapter.getItemCount());
        // The insertion starts at 2, the count before appending. A whole-list refresh or a change
        // notification would add or alter entries and fail this check.
        assertEquals(Arrays.asList("inserted 2+3"), reports);
    }
}
