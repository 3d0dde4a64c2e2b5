/*
 * Robolectric test of two list delegates. Each delegate claims a position only when the item there
 * has its own type. Once bound, the empty-row delegate shows the empty-friends message. A
 * three-item list is built by type, matches is checked at each position, and one row is created
 * and bound to read its text back.
 */
package com.garvenex.v2.ui.adapters.delegates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.StatefulItem;

/** The list rows that stand for "nothing here" (754) and "invite friends" (756) claim only their own type. */
@RunWith(RobolectricTestRunner.class)
public class EmptyListDelegate2Test {

    /**
     * Builds a bare StatefulItem; its type is the only field these tests set.
     */
    private static StatefulItem item(int type) {
        StatefulItem item = new StatefulItem();
        item.setType(type);
        return item;
    }

    @Test
    public void eachRowClaimsOnlyItsTypeAndTheEmptyRowFallsBackToTheFriendsMessage() {
        // Positions 0, 1 and 2 hold types 754, 756 and 1. Type 1 is there to show that the
        // empty-row delegate turns down a type that is not its own.
        List<StatefulItem> items = Arrays.asList(item(754), item(756), item(1));
        EmptyListDelegate2<StatefulItem> empty = new EmptyListDelegate2<>();
        // The invite delegate is built with null; the test only calls matches on it.
        InviteFriendsDelegate2<StatefulItem> invite = new InviteFriendsDelegate2<>(null);

        assertTrue(empty.matches(items, 0));
        assertFalse(empty.matches(items, 1));
        assertFalse(empty.matches(items, 2));
        assertTrue(invite.matches(items, 1));
        assertFalse(invite.matches(items, 0));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The parent gets an activity built through setup, and the bound result is read back
        // through the holder's itemView.
        RecyclerView.ViewHolder holder = empty.createViewHolder(new FrameLayout(activity));
        empty.bindViewHolder(items, 0, holder);

        TextView text = holder.itemView.findViewById(R.id.txt_vw_wifiestero_text);
        assertEquals(activity.getString(R.string.msg_wf_empty_friends), text.getText().toString());
    }
}
