/*
 * Drives the call presenter with a recording view against a MockWebServer that serves queued
 * replies in order. setUp sets user id u-1, an access token and an active Wi-Fi network. A
 * two-member chat should then send one room request for the member who is not u-1. The view's
 * fields are volatile so the test thread, polling in await, sees values written by callbacks. The
 * cases are a created room, a refused room and a group chat that makes no request.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * J20, a call from a chat: the call initializer's presenter creates the call room on the server
 * for the chat's other member and hands the room's signaling data to the screen; a group chat
 * cannot be called.
 */
@RunWith(RobolectricTestRunner.class)
public class CallPresenterImplTest {

    /** The call initializer screen as the presenter drives it. */
    static class RecordingView implements CallInitializerView {
        /**
         * Names the latest callback; await stops as soon as it is non-null.
         */
        volatile String last;
        volatile CallDetails room;
        volatile String callType;
        volatile String error;

        @Override public void onSignalingReady(CallDetails signalingDto, String callType, ChatItem chatDto) {
            this.room = signalingDto;
            this.callType = callType;
            last = "ready";
        }

        @Override public void onCallNotSupported() { last = "notSupported"; }

        @Override public void onError(String errorMessage) { error = errorMessage; last = "error"; }
    }

    /**
     * There is no dispatcher: each test enqueues the one reply its single request should get.
     */
    private static MockWebServer server;
    private RecordingView view;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        AppPreferences.INSTANCE.setUserId("u-1");
        Session.INSTANCE.setAccessToken("at-1");
        // Rooms are requested only on Wi-Fi (GarveNexUtils.isOnWifi).
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Marks the active network as Wi-Fi on the shadow ConnectivityManager.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        view = new RecordingView();
    }

    /**
     * Members get only an id, and the chat id is always c-1.
     */
    private static ChatItem chatWith(String... memberIds) {
        List<ChatUser> members = new ArrayList<>();
        for (String id : memberIds) {
            ChatUser member = new ChatUser();
            member.id = id;
            members.add(member);
        }
        ChatItem chat = new ChatItem();
        chat.setId("c-1");
        chat.setMemberNodeDTOs(members);
        return chat;
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds. It returns without failing when
     * time runs out, so the assertions report what is missing.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 500 && view.last == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void aCallFromAPrivateChatCreatesTheRoomForTheOtherMember() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"roomId\":\"r-5\",\"vcToken\":\"vc-5\","
                + "\"turnUsername\":\"tu\",\"turnPassword\":\"tp\",\"mediaIntent\":\"video\"}"));

        CallPresenter presenter = new CallPresenterImpl(view, chatWith("u-1", "u-2"));
        presenter.initialize();
        presenter.requestCall("video_call");
        await();

        // The room is asked for u-2, the member other than the u-1 set in setUp.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/api/v1/videochat/rooms/u-2", request.getPath());
        assertEquals("ready", view.last);
        // The call type given to requestCall comes back as is, not the reply's mediaIntent.
        assertEquals("video_call", view.callType);
        assertEquals("r-5", view.room.getRoomId());
        assertEquals("vc-5", view.room.getVcToken());
        assertEquals("tu", view.room.getTurnUsername());
    }

    @Test
    public void aRoomTheServerRefusesIsReportedAsAnError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(409));

        CallPresenter presenter = new CallPresenterImpl(view, chatWith("u-1", "u-3"));
        presenter.initialize();
        presenter.requestCall("phone_call");
        await();

        assertNotNull(server.takeRequest(10, TimeUnit.SECONDS));
        assertEquals("error", view.last);
        // onSignalingReady never ran, so no room was stored.
        assertNull(view.room);
    }

    @Test
    public void aGroupChatCannotBeCalled() throws Exception {
        // The shared server keeps counting across tests, so the count is taken before this test.
        int before = server.getRequestCount();

        CallPresenter presenter = new CallPresenterImpl(view, chatWith("u-1", "u-2", "u-3"));
        presenter.initialize();
        presenter.requestCall("video_call");
        await();

        assertEquals("notSupported", view.last);
        // An unchanged count shows that three members lead to no request at all.
        assertTrue(server.getRequestCount() == before);
    }
}
