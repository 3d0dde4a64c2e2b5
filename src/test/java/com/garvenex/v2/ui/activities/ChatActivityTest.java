package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.GarveNexApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.AppPreferences;
import unnamed.ChatItem;

/** The chat screen's overflow menu (debug builds): the forced no-host toggle is kept for the call client. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @After
    public void tearDown() {
        GarveNexApplication.debugEnabled = false;
    }

    @Test
    public void forceNoHostToggleIsKeptForTheMenuAndTheCallClient() {
        AndroidKeyStoreStandIn.install();
        GarveNexApplication.debugEnabled = true;
        AppPreferences.INSTANCE.setForceNoHost(false);
        ChatItem chat = new ChatItem();
        chat.setId("chat-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("chat_id", "chat-1").putExtra("chat", chat);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();

        activity.onOverflowPressed(activity.mRootView);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem noHost = menu.getMenu().findItem(R.id.force_nohost_reflexive_connection);
        assertFalse(noHost.isChecked());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(noHost);

        assertTrue(AppPreferences.INSTANCE.isForceNoHost());
        activity.onOverflowPressed(activity.mRootView);
        assertTrue(ShadowPopupMenu.getLatestPopupMenu().getMenu()
                .findItem(R.id.force_nohost_reflexive_connection).isChecked());
    }
}
