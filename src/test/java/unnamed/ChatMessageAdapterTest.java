/*
 * Exercises ChatMessageAdapter by hand, without a RecyclerView. Rows are FeedItems wrapping a
 * ChatMessage2 and are passed in through setMessages. The tests then read view types, create and
 * bind holders themselves, and catch change notifications with a registered observer. One test
 * checks that a separator row and a row of type 1080 get different view types and show the day
 * text and the unread label. The other checks the range that notifyChangedFrom reports.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chat feed routes a day separator and the unread marker to their own rows. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageAdapterTest {

    /**
     * Only type, id, content and createdAt are filled, so any binding that reads other message
     * fields sees their default values.
     */
    private static FeedItem row(int type, String id, String content, long createdAt) {
        // The fields MessageHelper.createDateSeparatorItem / createTimestampItem fill.
        FeedItem item = new FeedItem();
        item.setItem(new ChatMessage2());
        item.getItem().type = type;
        item.getItem().id = id;
        item.getItem().content = content;
        item.getItem().createdAt = createdAt;
        return item;
    }

    @Test
    public void theDaySeparatorAndTheUnreadMarkerGetTheirOwnRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChatMessageAdapter adapter = new ChatMessageAdapter(null);
        FeedItem day = row(MessageType.SEPARATOR.getValue(), "Monday", "Monday", 1000L);
        FeedItem unread = row(1080, "1080", null, 2000L);
        // Passes a resizable ArrayList rather than the fixed-size list that Arrays.asList returns.
        adapter.setMessages(new ArrayList<>(Arrays.asList(day, unread)));
        // createViewHolder/bindViewHolder are what RecyclerView calls; they tag the holder with
        // its view type, which the delegate manager binds by.
        FrameLayout parent = new FrameLayout(activity);

        int dayType = adapter.getItemViewType(0);
        int unreadType = adapter.getItemViewType(1);
        // If the two types were equal, both rows would go to the same delegate and one of the text
        // checks below would fail.
        assertNotEquals(dayType, unreadType);

        RecyclerView.ViewHolder dayRow = adapter.createViewHolder(parent, dayType);
        adapter.bindViewHolder(dayRow, 0);
        assertEquals("Monday", ((TextView) dayRow.itemView.findViewById(R.id.message_text)).getText().toString());

        RecyclerView.ViewHolder unreadRow = adapter.createViewHolder(parent, unreadType);
        adapter.bindViewHolder(unreadRow, 1);
        // The unread row's content is null, so its text has to come from the string resource.
        assertEquals(activity.getString(R.string.lbl_unread_messages),
                ((TextView) unreadRow.itemView.findViewById(R.id.message_text)).getText().toString());
    }

    @Test
    public void aChangeFromARowRefreshesTheRowsUpToTheEnd() {
        ChatMessageAdapter adapter = new ChatMessageAdapter(null);
        ArrayList<FeedItem> rows = new ArrayList<>();
        // Eight separator rows, at positions 0 to 7.
        for (int i = 0; i < 8; i++) {
            rows.add(row(MessageType.SEPARATOR.getValue(), "day" + i, "day" + i, 1000L * (i + 1)));
        }
        adapter.setMessages(rows);
        // An array lets the anonymous observer record the last range it was sent.
        int[] range = new int[2];
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                range[0] = positionStart;
                range[1] = itemCount;
            }
        });

        // With 8 rows and a start of 2, the range covers 8 - 2 = 6 rows, positions 2 to 7.
        adapter.notifyChangedFrom(2);

        assertEquals(2, range[0]);
        assertEquals(6, range[1]);
    }
}
