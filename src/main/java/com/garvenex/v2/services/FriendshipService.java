/*
 * Handles accept and reject actions on a friendship request in an IntentService. Each intent first
 * cancels the notification whose ID it carries, then builds a FriendRelation for the sender and
 * runs the matching task. A successful accept refreshes the friend list, a successful reject has
 * no follow-up, and errors from either are only logged.
 */
package com.garvenex.v2.services;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.garvenex.v2.GarveNexApplication;

import unnamed.AcceptFriendshipTask;
import unnamed.FriendListRefresher;
import unnamed.FriendRelation;
import unnamed.Logger;
import unnamed.Person;
import unnamed.RejectFriendshipTask;
import unnamed.RequestCallback;
import unnamed.RequestError;

/**
 * IntentService handling friendship request actions.
 */

public class FriendshipService extends IntentService {

    public FriendshipService() {
        super("FriendshipService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        // Sender and notification IDs come from extras; a missing garvenexId becomes -1, which is
        // still passed to cancel.
        String senderId = intent.getStringExtra("senderId");
        int garvenexId = intent.getIntExtra("garvenexId", -1);

        // Cancellation happens before the action runs, and also when the action matches neither
        // case.
        cancelNotification(garvenexId);

        switch (action) {
            case "ACCEPT_FRIENDSHIP":
                acceptFriendship(senderId);
                break;
            case "REJECT_FRIENDSHIP":
                rejectFriendship(senderId);
                break;
        }
    }

    /**
     * Cancels notification
     *
     * @param garvenexId an integer with current garvenex id
     */
    public final void cancelNotification(int garvenexId) {
        // cancel(int) removes the notification posted under this ID with no tag.
        NotificationManager notificationManager = (NotificationManager) GarveNexApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(garvenexId);
    }

    /**
     * Builds a FriendRelation
     *
     * @param id a string with the friend id
     * @return a FriendRelation
     */
    public final FriendRelation buildFriendRequest(String id) {
        // Only the friend's ID is set on the Person; its other fields keep their defaults.
        FriendRelation friendRequest = new FriendRelation();
        Person person = new Person();
        person.setId(id);
        friendRequest.setFriend(person);
        return friendRequest;
    }

    /**
     * Accepts a friendship request
     *
     * @param friendId a string with the friend id
     */
    public final void acceptFriendship(String friendId) {
        // A null sender ID skips the request without logging.
        if (friendId != null) {
            FriendRelation friendRequest = buildFriendRequest(friendId);
            AcceptFriendshipTask task = new AcceptFriendshipTask(friendRequest);
            task.setCallback(new RequestCallback() {
                @Override
                public void onSuccess(RequestError error) {
                    // A new refresher is created on each success so the friend list reflects the
                    // accepted friendship.
                    FriendListRefresher refresher = new FriendListRefresher();
                    refresher.refresh();
                }

                @Override
                public void onError(RequestError error) {
                    // Here this refers to the anonymous callback, not the service.
                    Logger.logError(error.getMessage(), null, this);
                }
            });

            task.execute();
        }
    }

    /**
     * Rejects a friendship request
     *
     * @param friendId a string with the friend id
     */
    public final void rejectFriendship(String friendId) {
        if (friendId != null) {
            FriendRelation friendRequest = buildFriendRequest(friendId);
            RejectFriendshipTask task = new RejectFriendshipTask(friendRequest);
            task.setCallback(new RequestCallback() {

                // Success needs no follow-up for a rejection, so this is left empty.
                @Override
                public void onSuccess(RequestError error) {

                }

                @Override
                public void onError(RequestError error) {
                    Logger.logError(error.getMessage(), null, this);
                }
            });

            task.execute();
        }
    }
}
