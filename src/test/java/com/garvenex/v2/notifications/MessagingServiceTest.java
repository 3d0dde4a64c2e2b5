package com.garvenex.v2.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.services.BPNominationService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;

/** A push nominating the user as a pending representative shows the accept/reject nomination buttons. */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    @Test
    public void repNominationPushOffersAcceptAndRejectThroughTheNominationService() {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setUserId("me");
        RemoteMessage message = new RemoteMessage.Builder("server")
                .addData("type", "BP_REP_NOMINATION_TO_PEND_REP")
                .addData("receiverId", "me")
                .addData("content", "{\"message\":\"Be our rep\",\"bpId\":\"bp-9\"}")
                .build();

        Robolectric.buildService(MessagingService.class).get().onMessageReceived(message);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(2, notification.actions.length);
        Intent accept = shadowOf(notification.actions[1].actionIntent).getSavedIntent();
        assertEquals(BPNominationService.class.getName(), accept.getComponent().getClassName());
        assertEquals("ACCEPT_BP_NOMINATION", accept.getAction());
        assertEquals("bp-9", accept.getStringExtra("bpId"));
    }
}
