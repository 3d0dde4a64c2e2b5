/*
 * Drives ChatActivity and HomeActivity under Robolectric through shared singletons
 * (AppPreferences, ProfileRepository, Session) and, in the last test, a MockWebServer base URL,
 * the Firebase database and the device caches. tearDown resets the debug flag, current person,
 * access token and server, so one test's state does not reach the next. The end-to-end test seeds
 * the user, two friends and two chats, waits for the messenger list, opens a chat from its row,
 * sends two messages and checks the started call activity. waitFor polls while draining the main
 * looper so background results reach the views.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.fragments.HomeMessengerFragment;
import com.google.firebase.database.FirebaseDatabase;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.AppPreferences;
import unnamed.ChatItem;
import unnamed.ClientProvider;
import unnamed.FriendRelation;
import unnamed.FriendRepository;
import unnamed.MyPreferencesDto;
import unnamed.Person;
import unnamed.ProfileRepository;
import unnamed.Session;
import unnamed.SocialSource;

/**
 * The chat screen's overflow menu (debug builds): the forced no-host toggle is kept for the call
 * client. A signed-in user's messenger tab lists their chats; a private chat opens from its row,
 * shows the messages sent in it, and its video call names the other member.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Only the end-to-end test creates a server; it stays null in the others, hence the null check
     * in tearDown.
     */
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        // debugEnabled is a static flag that the overflow test sets to true, so it is put back
        // here for every later test.
        GarveNexApplication.debugEnabled = false;
        ProfileRepository.INSTANCE.setCurrentPerson(null);
        Session.INSTANCE.setAccessToken(null);
        if (server != null) server.shutdown();
    }

    @Test
    public void forceNoHostToggleIsKeptForTheMenuAndTheCallClient() {
        AndroidKeyStoreStandIn.install();
        // The test reads the no-host item from the menu built by onOverflowPressed, and turns
        // debug on before the activity is built so that item can be found.
        GarveNexApplication.debugEnabled = true;
        // Starting from false makes the true read later attributable to the menu click alone.
        AppPreferences.INSTANCE.setForceNoHost(false);
        ChatItem chat = new ChatItem();
        chat.setId("chat-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("chat_id", "chat-1").putExtra("chat", chat);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();

        // Shows the popup; ShadowPopupMenu keeps the most recent one so its menu can be inspected.
        activity.onOverflowPressed(activity.mRootView);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem noHost = menu.getMenu().findItem(R.id.force_nohost_reflexive_connection);
        assertFalse(noHost.isChecked());
        // Invokes the listener the activity registered on the popup, as a tap on the item would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(noHost);

        assertTrue(AppPreferences.INSTANCE.isForceNoHost());
        // A second press builds a fresh popup, and its item reads checked, so the check mark
        // follows the stored preference rather than the earlier menu's state.
        activity.onOverflowPressed(activity.mRootView);
        assertTrue(ShadowPopupMenu.getLatestPopupMenu().getMenu()
                .findItem(R.id.force_nohost_reflexive_connection).isChecked());
    }

    @Test
    public void typingBeforeTheChatHasLoadedIsAccepted() {
        AndroidKeyStoreStandIn.install();
        ChatItem chat = new ChatItem();
        chat.setId("chat-typing");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("chat_id", "chat-typing").putExtra("chat", chat);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // With scrolledUp set and no messages loaded, the test passes only if the call below
        // throws nothing; it makes no assertion.
        activity.scrolledUp = true;

        activity.scrollToBottomIfNeeded(true);
    }

    /** A private chat (1250) of the signed-in user u-1 with a friend, as the chat store holds it. */
    private static void storeChat(String chatId, String otherId, String name, String lastname) {
        // Writes four nodes: the chat itself, its two members with role 0 where only the friend
        // carries a name, the signed-in user's subscription, and the friend's name and online
        // flag.
        FirebaseDatabase store = FirebaseDatabase.getInstance();
        store.getReference("chats").child(chatId).setValue(Map.of("id", chatId, "type", 1250, "status", 1,
                "createdBy", "u-1", "createdAt", System.currentTimeMillis()));
        store.getReference("members").child(chatId).setValue(Map.of("u-1", Map.of("role", 0),
                otherId, Map.of("role", 0, "name", name, "lastname", lastname)));
        store.getReference("users/u-1/chats").child(chatId).setValue(Map.of("isSubscribed", 1));
        // updateChildren merges these fields into the friend's user node instead of replacing the
        // whole node as setValue would.
        store.getReference("users").child(otherId).updateChildren(Map.of("name", name, "lastname", lastname, "online", 1));
    }

    /**
     * A confirmed "conf" relation with GARVENEX as its only source, in the form the relationship
     * cache saves.
     */
    private static FriendRelation friend(String id, String name, String lastname) {
        Person person = new Person();
        person.setId(id);
        person.setName(name);
        person.setLastName(lastname);
        FriendRelation relation = new FriendRelation();
        relation.setFriend(person);
        relation.setStatus("conf");
        relation.setSources(List.of(SocialSource.GARVENEX));
        return relation;
    }

    /**
     * Polls up to 500 times, 20 ms apart (about 10 seconds), draining the main looper each turn;
     * on timeout it returns quietly and leaves the failure to the assertion after it.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The rows a list shows once laid out on a phone-sized screen. */
    private static RecyclerView laidOut(RecyclerView list) {
        // Without measure and layout a RecyclerView creates no child views, so getChildAt and
        // getChildCount would see nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void theMessengerListsTwoChatsAndAPrivateChatShowsSentMessagesAndCallsTheOtherMember() throws Exception {
        server = new MockWebServer();
        // Every request gets an empty JSON object, whatever its path.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{}");
            }
        });
        server.start();
        AndroidKeyStoreStandIn.install();
        // Points the API client at the mock server; this has to happen before any activity that
        // calls the API is built.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        Person me = new Person();
        me.setId("u-1");
        me.setName("Ann");
        me.setLastName("Moss");
        me.setMyPreferencesDTO(new MyPreferencesDto("km", false, 0));
        ProfileRepository.INSTANCE.setCurrentPerson(me);
        AppPreferences.INSTANCE.setUserId("u-1");
        Session.INSTANCE.setAccessToken("token");
        // Marks the active network as Wi-Fi for any code that checks connectivity.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        // The signed-in user and their two friends on the device (the database refuses the main thread).
        Completable.fromAction(() -> ClientProvider.getClient().getUserCache().saveUser(me))
                .andThen(Completable.fromAction(() -> new FriendRepository().getRelationshipCache().saveRelationships(
                        List.of(friend("u-2", "Ana", "Ruiz"), friend("u-3", "Bo", "Lee")))))
                .subscribeOn(Schedulers.io()).blockingAwait();
        // Two chats, one per friend, so the messenger list has exactly two rows to wait for.
        storeChat("chat-ana", "u-2", "Ana", "Ruiz");
        storeChat("chat-bo", "u-3", "Bo", "Lee");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeMessengerFragment messenger = null;
        // The messenger tab is found among the home screen's fragments by type; if none matches,
        // messenger stays null and getView below throws.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeMessengerFragment) messenger = (HomeMessengerFragment) fragment;
        }
        RecyclerView chats = messenger.getView().findViewById(R.id.chatsRecyclerView);
        // Chat rows reach the adapter asynchronously, so the count is polled; the assertion after
        // it reports a timeout.
        waitFor(() -> chats.getAdapter().getItemCount() == 2);
        assertEquals(2, chats.getAdapter().getItemCount());
        View anaRow = null;
        // laidOut runs each time the loop condition is checked, so the rows exist as children when
        // each name text is compared with the friend's full name.
        for (int i = 0; i < laidOut(chats).getChildCount(); i++) {
            TextView name = chats.getChildAt(i).findViewById(R.id.name);
            if ("Ana Ruiz".equals(name.getText().toString())) anaRow = chats.getChildAt(i);
        }
        // The row's parent_container takes the click, and the started intent is kept so the next
        // step builds ChatActivity with exactly the extras the list put in it.
        anaRow.findViewById(R.id.parent_container).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, opened).setup().get();
        for (String text : new String[] {"hi", "see you"}) {
            chat.mInputMessage.setText(text);
            // Idling after each send lets the message be handled before the next text replaces the
            // input.
            chat.mSendButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Lays the list out again on each poll, since new items become child views only after a
        // layout pass.
        waitFor(() -> laidOut(chat.mMessageList).getChildCount() == 3);
        // A date separator, then the two messages.
        assertEquals(3, chat.mMessageList.getChildCount());
        // Index 2 is the last item, the later message, so the sent order is kept.
        assertEquals("see you", chat.messageAdapter.getItems().get(2).getItem().content);

        assertEquals(View.VISIBLE, chat.mToolbar.getVideoCallButton().getVisibility());
        // The call must start CallInitializerActivity with the other member, not the signed-in
        // user, as the user_dto_key Person.
        chat.mToolbar.getVideoCallButton().performClick();
        Intent call = shadowOf(chat).getNextStartedActivity();
        assertEquals(CallInitializerActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("Ana", ((Person) call.getParcelableExtra("user_dto_key")).getName());
    }
}
