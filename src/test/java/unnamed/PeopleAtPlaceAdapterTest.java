/*
 * Tests PeopleAtPlaceAdapter by creating and binding view holders directly, using a RecyclerView
 * parent made in a Robolectric activity, with no layout pass. The tab listener records each
 * callback's name and its ContactEntry, so a test can check which call reached the tab and with
 * which entry. Entries are built with row(type) and card(members), and card() gives type 500.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.delegates.PeopleAtPlaceSeparatorDelegate;
import com.garvenex.v2.ui.viewholders.PeopleYouMayKnowItemViewHolder;
import com.garvenex.v2.ui.viewholders.PeopleYouMayKnowViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The people tab's list: its rows, and the card of people you may know leading to the tab. */
@RunWith(RobolectricTestRunner.class)
public class PeopleAtPlaceAdapterTest {

    /**
     * calls and arguments grow together, one element each per record call, so index i of one
     * matches index i of the other. reloadContent records a null entry.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<ContactEntry> arguments = new ArrayList<>();
    private RecyclerView parent;
    private PeopleAtPlaceAdapter adapter;

    /** The tab as the card sees it: records what reaches it. */
    private final ContactCardView.Listener tab = new ContactCardView.Listener() {
        @Override
        public void onFriendRequestClicked(ContactEntry contactEntry) {
            record("onFriendRequestClicked", contactEntry);
        }

        @Override
        public void onFollowClicked(ContactEntry contactEntry) {
            record("onFollowClicked", contactEntry);
        }

        @Override
        public void openContactPlace(ContactEntry contactEntry) {
            record("openContactPlace", contactEntry);
        }

        @Override
        public void onContactOptionsClicked(ContactEntry contactEntry) {
            record("onContactOptionsClicked", contactEntry);
        }

        @Override
        public void onContactPhotoClicked(ContactEntry contactEntry) {
            record("onContactPhotoClicked", contactEntry);
        }

        @Override
        public void reloadContent() {
            record("reloadContent", null);
        }
    };

    private void record(String call, ContactEntry entry) {
        calls.add(call);
        arguments.add(entry);
    }

    /**
     * The int is set as the entry's type. The item id is a random long.
     */
    private static ContactEntry row(int type) {
        ContactEntry entry = new ContactEntry();
        entry.setType(type);
        entry.setItemId(GarveNexUtils.randomLong());
        return entry;
    }

    /**
     * Makes a visible type-500 entry that holds a changeable copy of the given members. With no
     * members the list is empty.
     */
    private static ContactEntry card(ContactEntry... members) {
        ContactEntry card = row(500);
        card.setState(View.VISIBLE);
        card.setMembers(new ArrayList<>(Arrays.asList(members)));
        return card;
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is built with null as its first argument and the recording tab as the
        // listener.
        adapter = new PeopleAtPlaceAdapter(null, tab);
    }

    /**
     * Does for one position what RecyclerView would do: creates a holder for that position's view
     * type and binds it. Each call makes a new holder.
     */
    private RecyclerView.ViewHolder rowAt(int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void theRowsShowAndASuggestedPersonsPhotoReachesTheTab() {
        ContactEntry header = row(1023);
        header.setLabel(R.string.lbl_checked_in);
        ContactEntry member = row(300);
        member.setName("Ana");
        member.setImageRequest(AvatarImageFactory.square(64, "https://pictures.example/ana.jpg"));
        member.setSequence(R.drawable.ic_add_friend);
        // The card is at position 0, the 1023 header with the checked-in label at 1, and a 754 row
        // at 2.
        adapter.setItems(new ArrayList<>(Arrays.asList(card(member), header, row(754))));

        PeopleYouMayKnowViewHolder cardRow = (PeopleYouMayKnowViewHolder) rowAt(0);
        PeopleAtPlaceSeparatorDelegate.ViewHolder headerRow = (PeopleAtPlaceSeparatorDelegate.ViewHolder) rowAt(1);
        assertEquals("Checked in", headerRow.mLabel.getText().toString());
        // The 754 row is expected to inflate a layout that contains the empty-list widget.
        assertTrue(rowAt(2).itemView.findViewById(R.id.wifiestero_widget_empty_list) != null);

        assertEquals(1, cardRow.adapter.getItemCount());
        // The card holds its own adapter with one item per member. Here the member's holder is
        // built as view type 0 and bound at position 0.
        PeopleYouMayKnowItemViewHolder memberCard = (PeopleYouMayKnowItemViewHolder) cardRow.adapter.createViewHolder(parent, 0);
        cardRow.adapter.bindViewHolder(memberCard, 0);
        assertEquals("Ana", memberCard.mNameTxtVw.getText().toString());
        // Clicking the member's photo must reach the tab only as onContactPhotoClicked, carrying
        // the very member instance.
        memberCard.mImgVwProfilePicture.performClick();

        assertEquals(Arrays.asList("onContactPhotoClicked"), calls);
        assertSame(member, arguments.get(0));
    }

    @Test
    public void aNewerCardTakesThePlaceOfTheOneOnTopAndAnItemPastTheEndIsAdded() {
        ContactEntry header = row(1023);
        adapter.setItems(new ArrayList<>(Arrays.asList(card(), header)));
        ContactEntry newer = card(row(300));

        // Inserting at 0 while a card is on top replaces that card rather than adding a row: the
        // count stays 2 and the header stays at 1.
        adapter.insertItem(0, newer);
        assertEquals(2, adapter.getItemCount());
        assertSame(newer, adapter.getItems().get(0));
        assertSame(header, adapter.getItems().get(1));

        ContactEntry last = row(754);
        // Position 5 is past the end of a two-item list, yet the item is appended at index 2
        // instead of being dropped or throwing.
        adapter.insertItem(5, last);
        assertEquals(3, adapter.getItemCount());
        assertSame(last, adapter.getItems().get(2));
    }
}
