/*
 * Receives push messages from Firebase Cloud Messaging and turns each data payload into a
 * NotificationExtra. It then routes that extra by its type string to a handler object posted on
 * the shared ChannelManager instance. onMessageReceived logs the message and calls
 * sendNotification, which builds the extra in getNotificationDTO and hands it to
 * processNotification. processNotification drops any message whose receiverId does not equal the
 * token from GarveNexUtils, then picks a handler for each group of types. Video calls go to
 * CallNotificationManager instead, and four queue types also send a local refresh broadcast.
 */
package com.garvenex.v2.notifications;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import unnamed.CallNotificationManager;
import unnamed.FriendshipNotificationBuilder;
import unnamed.NotificationExtra;
import unnamed.ChannelManager;
import unnamed.AccountNotificationChannel;
import unnamed.AlbumNotification;
import unnamed.Logger;
import unnamed.ContentNotificationChannel;
import unnamed.PromotionsItem;
import unnamed.GarveNexUtils;
import unnamed.FriendshipNotification;
import unnamed.LinesNotificationChannel;
import unnamed.WifiNotificationHandler;
import unnamed.BasicNotificationChannel;
import unnamed.CheckinNotification;
import unnamed.BusinessProfileNotificationAction;
import unnamed.BpNominationNotification;
import unnamed.ChatMessageNotification;
import unnamed.ReportsNotificationChannel;
import unnamed.JobNotification;

/**
 * Runs as the messaging service the Firebase library calls for each incoming message and token
 * change. The constants below are the payload keys and the type strings matched in
 * processNotification, so a new server type needs both a constant and a case there or it is
 * ignored.
 */
public class MessagingService extends FirebaseMessagingService {
// key from backend message
    public static final String NOTIFICATION_ID = "garvenexId";
    public static final String NOTIFICATION_TYPE = "type";
    public static final String RECEIVER_ID = "receiverId";
    public static final String SENDER_ID = "senderId";
    public static final String CONTENT = "content";
    public static final String NOTIFICATION_TIMESTAMP = "timeStamp";
    public static final String NOTIFICATION_DTO_KEY = "notification_dto_key";

    // notification types
    public static final String VIDEOCHAT_CALL = "VIDEOCHAT_CALL";
    public static final String AUTOMATIC_CHECKIN = "AUTOMATIC_CHECKIN";

    public static final String LIKE_USER_CHECKED_IN = "LIKE_USER_CHECKED_IN";
    public static final String NEW_EVENT_AT_PLACE_FOR_USER_NEARBY = "NEW_EVENT_AT_PLACE_FOR_USER_NEARBY";
    public static final String UPDATE_EVENT_AT_PLACE_FOR_ATTENDEES = "UPDATE_EVENT_AT_PLACE_FOR_ATTENDEES";
    public static final String DELETE_EVENT_AT_PLACE_FOR_ATTENDEES = "DELETE_EVENT_AT_PLACE_FOR_ATTENDEES";
    public static final String LIKE_USER_BATCH = "LIKE_USER_BATCH";
    public static final String CUSTOM_MESSAGE = "CUSTOM_MESSAGE";
    public static final String POLL_QUESTION_TO_USER = "POLL_QUESTION_TO_USER";
    public static final String FIRST_PUBLIC_CONTENT_TO_OWNER = "FIRST_PUBLIC_CONTENT_TO_OWNER";
    public static final String FIRST_PUBLIC_CONTENT = "FIRST_PUBLIC_CONTENT";

    /**
     * The silent and the normal chat types both reach ChatMessageNotification; the original type
     * stays in the extra, so any difference in handling lies there.
     */
    public static final String CHAT_OFFLINE_MESSAGE_SILENT = "CHAT_SILENT";
    public static final String CHAT_OFFLINE_MESSAGE = "CHAT";

    public static final String FRIENDSHIP_ACCEPTED = "FRIENDSHIP_ACCEPT";
    public static final String NEW_JOINING = "NEW_JOINING";
    public static final String SOCIAL_FRIENDS_TO_USER = "SOCIAL_FRIENDS_TO_USER";
    public static final String FRIENDSHIP_DIRECT_REQUEST = "FRIENDSHIP_DIRECT_REQUEST";
    public static final String FRIENDSHIP_CONTENT_SHARING = "FRIENDSHIP_CONTENT_SHARING";

    public static final String ACCEPT_BP_NOMINATION = "ACCEPT_BP_NOMINATION";
    public static final String REJECT_BP_NOMINATION = "REJECT_BP_NOMINATION";
    public static final String BP_REP_NOMINATION_TO_PEND_REP = "BP_REP_NOMINATION_TO_PEND_REP";

    public static final String ACCEPT_FRIENDSHIP = "ACCEPT_FRIENDSHIP";
    public static final String REJECT_FRIENDSHIP = "REJECT_FRIENDSHIP";

    public static final String CONTENT_SHARING = "CONTENT_SHARING";
    public static final String CONTENT_SHARING_WITH_FRIENDSHIP = "CONTENT_SHARING_WITH_FRIENDSHIP";
    public static final String FIESTA_AUTO_SHARING_WITH_FRIENDS = "FIESTA_AUTO_SHARING_WITH_FRIENDS";

    public static final String COMMENT_USER_COMMENT = "COMMENT_USER_COMMENT";
    public static final String COMMENT_USER_PDF = "COMMENT_USER_PDF";
    public static final String COMMENT_USER_PHOTO = "COMMENT_USER_PHOTO";
    public static final String COMMENT_USER_VIDEO = "COMMENT_USER_VIDEO";
    public static final String REACT_LIKE_TO_USER_COMMENT = "REACT_LIKE_TO_USER_COMMENT";
    public static final String REACT_LIKE_TO_USER_PHOTO = "REACT_LIKE_TO_USER_PHOTO";
    public static final String REACT_LIKE_TO_USER_PDF = "REACT_LIKE_TO_USER_PDF";
    public static final String REACT_LIKE_TO_USER_VIDEO = "REACT_LIKE_TO_USER_VIDEO";
    public static final String REPLY_USER_COMMENT = "REPLY_USER_COMMENT";

    public static final String CHECKIN_NO_FRIENDS_TO_USER = "CHECKIN_NO_FRIENDS_TO_USER";
    public static final String CHECKIN_ALREADY_FRIENDS_TO_USER = "CHECKIN_ALREADY_FRIENDS_TO_USER";
    public static final String CHECKIN_ALREADY_FRIENDS_TO_FRIENDS = "CHECKIN_ALREADY_FRIENDS_TO_FRIENDS";
    public static final String CHECK_OUT_GEOFENCING = "CHECK_OUT_GEOFENCING";
    public static final String CHECK_OUT_DEADLINE = "CHECK_OUT_DEADLINE";

    public static final String WIFI_SHARING = "WIFI_SHARING";
    public static final String WIFI_UNSHARING = "WIFI_UNSHARING";

    // queue notification types sent from server side
    public static final String LINE_BEING_CALLED = "LINE_BEING_CALLED";
    public static final String LINE_NEXT_TO_BE_SERVED = "LINE_NEXT_TO_BE_SERVED";
    public static final String LINE_NEAR_TO_BE_SERVED = "LINE_NEAR_TO_BE_SERVED";
    public static final String LINE_NEAR_TO_BE_CALLED = "LINE_NEAR_TO_BE_CALLED";
    public static final String LINE_APPLICANT_TRANSFER_TO_OTHER_LINE = "LINE_APPLICANT_TRANSFER_TO_OTHER_LINE";
    public static final String LINE_APPLICATION_UPDATED = "LINE_APPLICATION_UPDATED";
    public static final String LINE_REMOVED_FROM_LINE = "LINE_REMOVED_FROM_LINE";
    public static final String LINE_APPLICANT_PLACED_BACK_INTO_LINE = "LINE_APPLICANT_PLACED_BACK_INTO_LINE";
    /**
     * The _WITH_COUNTER variants are routed exactly like their plain forms, to
     * LinesNotificationChannel.
     */
    public static final String LINE_BEING_CALLED_WITH_COUNTER = "LINE_BEING_CALLED_WITH_COUNTER";
    public static final String LINE_NEXT_TO_BE_SERVED_WITH_COUNTER = "LINE_NEXT_TO_BE_SERVED_WITH_COUNTER";
    public static final String LINE_NEAR_TO_BE_CALLED_WITH_COUNTER = "LINE_NEAR_TO_BE_CALLED_WITH_COUNTER";
    public static final String LINE_NEAR_POSITION_TO_BE_CALLED_WITH_COUNTER = "LINE_NEAR_POSITION_TO_BE_CALLED_WITH_COUNTER";
    public static final String LINE_NEAR_POSITION_TO_BE_CALLED = "LINE_NEAR_POSITION_TO_BE_CALLED";
    public static final String LINE_CUSTOM_MESSAGE = "LINE_CUSTOM_MESSAGE";
    public static final String LINE_USERS_TRANSFERRED_TO = "LINE_USERS_TRANSFERRED_TO";
    public static final String LINE_USER_ADDED_INTO_LINE = "LINE_USER_ADDED_INTO_LINE";
    public static final String LINE_YOU_ADDED_INTO_LINE = "LINE_YOU_ADDED_INTO_LINE";

    // coupon notifications
    public static final String COUPON_GENERATED = "COUPON_GENERATED";
    public static final String COUPON_GIFT_SENT = "COUPON_GIFT_SENT";
    public static final String COUPON_GIFT_VALIDATED_TO_REDEEMER = "COUPON_GIFT_VALIDATED_TO_REDEEMER";
    public static final String COUPON_DECLINED_TO_REDEEMER = "COUPON_DECLINED_TO_REDEEMER";
    public static final String COUPON_DISCOUNT_VALIDATED_TO_REDEEMER = "COUPON_DISCOUNT_VALIDATED_TO_REDEEMER";
    public static final String COUPON_INCREASE_DISCOUNT_SENT = "COUPON_INCREASE_DISCOUNT_SENT";

    public static final String REPORT_CONTENT_DELETED = "REPORT_CONTENT_DELETED";
    public static final String REPORT_CONTENT_PRIVATIZED = "REPORT_CONTENT_PRIVATIZED";
    public static final String REPORT_POST_DELETED = "REPORT_POST_DELETED";
    public static final String REPORT_USER_PROFILE_PICTURE_DELETED = "REPORT_USER_PROFILE_PICTURE_DELETED";

    public static final String JOB_APPLIED = "JOB_APPLIED";

    //Business Page nominations in/out
    public static final String BP_ADMIN_NOMINATION_TO_NEW_ADMIN = "BP_ADMIN_NOMINATION_TO_NEW_ADMIN";
    public static final String BP_ADMIN_REMOVAL_TO_OLD_ADMIN = "BP_ADMIN_REMOVAL_TO_OLD_ADMIN";
    public static final String BRANCH_MANAGER_NOMINATION_TO_NEW_MANAGER = "BRANCH_MANAGER_NOMINATION_TO_NEW_MANAGER";
    public static final String BRANCH_MANAGER_REMOVAL_TO_OLD_MANAGER = "BRANCH_MANAGER_REMOVAL_TO_OLD_MANAGER";
    public static final String BP_ADMIN_REMOVAL_TO_REP = "BP_ADMIN_REMOVAL_TO_REP";
    public static final String BP_SUSPENDED_TO_BP_GROUP = "BP_SUSPENDED_TO_BP_GROUP";
    public static final String BP_REACTIVATED_TO_BP_GROUP = "BP_REACTIVATED_TO_BP_GROUP";
    public static final String BP_PIN_MODIFICATION_TO_BP_USERS = "BP_PIN_MODIFICATION_TO_BP_USERS";
    public static final String BP_ACCEPT_REP_TO_TRANSF_FROM = "BP_ACCEPT_REP_TO_TRANSF_FROM";
    public static final String BP_REJECT_REP_TO_TRANSF_FROM = "BP_REJECT_REP_TO_TRANSF_FROM";

    public static final String SIGN_IN_ON_OTHER_DEVICE = "SIGN_IN_ON_OTHER_DEVICE";
    public static final String PHONE_INACTIVE = "PHONE_INACTIVE";

    public static final String PLACE_SHARING = "PLACE_SHARING";

    /*
     * Called when message is received.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // getNotification() is non-null only when the message carries a notification block;
        // data-only messages skip this log line.
        if (remoteMessage.getNotification() != null) {
            Logger.log("onNotificationReceived " + remoteMessage.getNotification().getBody(), this);
        }
        Logger.log("onNotificationReceived " + remoteMessage.getData().toString(), this);
        super.onMessageReceived(remoteMessage);
        // The data map and the possibly null notification are both passed on; the notification is
        // used only for its title.
        sendNotification(remoteMessage.getData(), remoteMessage.getNotification());
    }

    /**
     * Copies the known keys from the data map into a fresh NotificationExtra. Keys absent from the
     * map leave those fields unset, except the title, which becomes an empty string when there is
     * no notification block.
     */
    private NotificationExtra getNotificationDTO(Map<String, String> data, RemoteMessage.Notification notification) {
        NotificationExtra extra = new NotificationExtra();

        extra.setNotificationType(data.get(NOTIFICATION_TYPE));
        String timeStamp = data.get(NOTIFICATION_TIMESTAMP);
        if (timeStamp != null) {
            // Long.valueOf parses a decimal string, so "12345" yields 12345. A non-numeric value
            // such as "abc" throws NumberFormatException, which is not caught anywhere here, so
            // the message is never dispatched.
            Long timestamp = Long.valueOf(timeStamp);
            if (timestamp != null) {
                extra.setNotificationTimestamp(timestamp);
            }
        }
        extra.setReceiverId(data.get(RECEIVER_ID));
        extra.setSenderId(data.get(SENDER_ID));
        extra.setContent(data.get(CONTENT));
        extra.setTitle(notification != null ? notification.getTitle() : "");

        return extra;
    }

    /**
     * Converts the received message data and dispatches it by notification type.
     */
    private void sendNotification(Map<String, String> data, RemoteMessage.Notification notification) {
        // A null map skips processing entirely, so nothing is posted or broadcast.
        if (data != null) {
            processNotification(getNotificationDTO(data, notification));
        }
    }

    /**
     * Keeps only extras addressed to the current user and dispatches them by type. Each branch
     * wraps the same extra in a new handler object, and a type with no matching case leaves the
     * switch with no effect.
     */
    private void processNotification(NotificationExtra extra) {

        String notificationType = "";
        String userToken = null;
        // The token is fetched for each message. If it is null, equals returns false for any
        // receiverId and the message is dropped. For example, receiverId "u1" with token "u1"
        // passes, while with token "u2" the method returns early.
        userToken = GarveNexUtils.getUserToken();
        // only notifications addressed to the signed-in user are handled
        if (extra == null || extra.getNotificationType() == null || extra.getReceiverId() == null || !extra.getReceiverId().equals(userToken))
            return;

        notificationType = extra.getNotificationType();
        // The null check above must come before this line, since switching on a null String throws
        // NullPointerException.
        switch (notificationType) {
            case CHECKIN_NO_FRIENDS_TO_USER:
            case CHECKIN_ALREADY_FRIENDS_TO_USER:
            case CHECKIN_ALREADY_FRIENDS_TO_FRIENDS:
            case CHECK_OUT_GEOFENCING:
            case CHECK_OUT_DEADLINE:
            // All six check-in and check-out types share one handler class.
            case AUTOMATIC_CHECKIN: {
                ChannelManager.getInstance().post(new CheckinNotification(extra));
                break;
            }
            // Account-level events such as a sign-in on another device or an inactive phone go to
            // the account channel.
            case PHONE_INACTIVE:
            case SIGN_IN_ON_OTHER_DEVICE: {
                ChannelManager.getInstance().post(new AccountNotificationChannel(extra));
                break;
            }
            case WIFI_SHARING:
            case WIFI_UNSHARING: {
                ChannelManager.getInstance().post(new WifiNotificationHandler(extra));
                break;
            }
            // Place, event, like-batch, poll, custom-message and place-sharing types all share the
            // basic channel.
            case LIKE_USER_CHECKED_IN:
            case UPDATE_EVENT_AT_PLACE_FOR_ATTENDEES:
            case DELETE_EVENT_AT_PLACE_FOR_ATTENDEES:
            case FIRST_PUBLIC_CONTENT:
            case FIRST_PUBLIC_CONTENT_TO_OWNER:
            case NEW_EVENT_AT_PLACE_FOR_USER_NEARBY:
            case LIKE_USER_BATCH:
            case POLL_QUESTION_TO_USER:
            case CUSTOM_MESSAGE:
            case PLACE_SHARING: {
                ChannelManager.getInstance().post(new BasicNotificationChannel(extra));
                break;
            }
            case CHAT_OFFLINE_MESSAGE_SILENT:
            case CHAT_OFFLINE_MESSAGE: {
                ChannelManager.getInstance().post(new ChatMessageNotification(extra));
                break;
            }
            // These friendship events go to FriendshipNotification, while a direct request alone
            // is routed to FriendshipNotificationBuilder in the next case.
            case NEW_JOINING:
            case SOCIAL_FRIENDS_TO_USER:
            case FRIENDSHIP_ACCEPTED:
            case FRIENDSHIP_CONTENT_SHARING: {

                ChannelManager.getInstance().post(new FriendshipNotification(extra));
                break;
            }
            case FRIENDSHIP_DIRECT_REQUEST: {
                ChannelManager.getInstance().post(new FriendshipNotificationBuilder(extra));
                break;
            }
            // FIESTA_AUTO_SHARING_WITH_FRIENDS is kept apart from the content-sharing group below
            // and gets an AlbumNotification instead.
            case FIESTA_AUTO_SHARING_WITH_FRIENDS: {

                ChannelManager.getInstance().post(new AlbumNotification(extra));
                break;
            }
            // Sharing, comments, replies and like reactions on comments, photos, PDFs and videos
            // all share the content channel.
            case CONTENT_SHARING:
            case CONTENT_SHARING_WITH_FRIENDSHIP:
            case COMMENT_USER_PDF:
            case COMMENT_USER_PHOTO:
            case COMMENT_USER_VIDEO:
            case COMMENT_USER_COMMENT:
            case REPLY_USER_COMMENT:
            case REACT_LIKE_TO_USER_PDF:
            case REACT_LIKE_TO_USER_COMMENT:
            case REACT_LIKE_TO_USER_VIDEO:
            case REACT_LIKE_TO_USER_PHOTO: {
                ChannelManager.getInstance().post(new ContentNotificationChannel(extra));
                break;
            }
            // Video calls bypass ChannelManager and go straight to CallNotificationManager.
            case VIDEOCHAT_CALL: {
                processCallNotification(extra);
                break;
            }

            // These queue updates only post to the lines channel. The group below posts to the
            // same channel and also sends a refresh broadcast.
            case LINE_BEING_CALLED:
            case LINE_NEXT_TO_BE_SERVED:
            case LINE_NEAR_TO_BE_SERVED:
            case LINE_NEAR_TO_BE_CALLED:
            case LINE_CUSTOM_MESSAGE:
            case LINE_NEXT_TO_BE_SERVED_WITH_COUNTER:
            case LINE_NEAR_TO_BE_CALLED_WITH_COUNTER:
            case LINE_BEING_CALLED_WITH_COUNTER:
            case LINE_USER_ADDED_INTO_LINE:
            case LINE_USERS_TRANSFERRED_TO:
            case LINE_APPLICATION_UPDATED:
            case LINE_NEAR_POSITION_TO_BE_CALLED_WITH_COUNTER:
            case LINE_NEAR_POSITION_TO_BE_CALLED: {

                ChannelManager.getInstance().post(new LinesNotificationChannel(extra));
                break;
            }
            // For these four types the notification is posted first, then sendQueuesBroadcast asks
            // listeners to reload queue data. Listing a type here rather than in the group above
            // is what makes it trigger the refresh.
            case LINE_APPLICANT_TRANSFER_TO_OTHER_LINE:
            case LINE_APPLICANT_PLACED_BACK_INTO_LINE:
            case LINE_REMOVED_FROM_LINE:
            case LINE_YOU_ADDED_INTO_LINE:
                ChannelManager.getInstance().post(new LinesNotificationChannel(extra));
                sendQueuesBroadcast();
                break;

            // All six coupon events are wrapped in PromotionsItem.
            case COUPON_GENERATED:
            case COUPON_GIFT_SENT:
            case COUPON_GIFT_VALIDATED_TO_REDEEMER:
            case COUPON_DECLINED_TO_REDEEMER:
            case COUPON_DISCOUNT_VALIDATED_TO_REDEEMER:
            case COUPON_INCREASE_DISCOUNT_SENT: {
                ChannelManager.getInstance().post(new PromotionsItem(extra));
                break;
            }

            // Report outcomes for deleted or privatized content, deleted posts and deleted profile
            // pictures go to the reports channel.
            case REPORT_CONTENT_DELETED:
            case REPORT_POST_DELETED:
            case REPORT_CONTENT_PRIVATIZED:
            case REPORT_USER_PROFILE_PICTURE_DELETED: {
                ChannelManager.getInstance().post(new ReportsNotificationChannel(extra));
                break;
            }
            case JOB_APPLIED:
                ChannelManager.getInstance().post(new JobNotification(extra));
                break;

            // Business page admin, branch manager, suspension, reactivation, PIN and rep-transfer
            // events share one action handler, while the rep nomination below gets its own.
            case BP_ADMIN_NOMINATION_TO_NEW_ADMIN:
            case BP_ADMIN_REMOVAL_TO_OLD_ADMIN:
            case BRANCH_MANAGER_NOMINATION_TO_NEW_MANAGER:
            case BRANCH_MANAGER_REMOVAL_TO_OLD_MANAGER:
            case BP_ADMIN_REMOVAL_TO_REP:
            case BP_SUSPENDED_TO_BP_GROUP:
            case BP_REACTIVATED_TO_BP_GROUP:
            case BP_PIN_MODIFICATION_TO_BP_USERS:
            case BP_ACCEPT_REP_TO_TRANSF_FROM:
            case BP_REJECT_REP_TO_TRANSF_FROM:
                ChannelManager.getInstance().post(new BusinessProfileNotificationAction(extra));
                break;

            case BP_REP_NOMINATION_TO_PEND_REP:
                ChannelManager.getInstance().post(new BpNominationNotification(extra));
                break;
        }
    }

    /**
     * Called by the library when the registration token changes; here the new token is only
     * written to the log.
     */
    @Override
    public void onNewToken(String token) {
        Logger.log("onTokenRefresh Token = " + token, this);
    }

    /**
     * Hands the call notification over to the call notification manager.
     */
    private void processCallNotification(final NotificationExtra extra) {
        // execute receives the whole extra, so call handling sees the same sender, receiver,
        // content and timestamp fields as the posted handlers.
        CallNotificationManager.getInstance().execute(extra);
    }

    private void sendQueuesBroadcast() {
        // The intent carries only an action and no extras, so receivers must reload queue data
        // themselves.
        Intent localIntent = new Intent();
        // asks the queue screens to refresh their data
        localIntent.setAction("com.garvenex.v2.broadcastreceivers.RefreshQueues");
        // sendBroadcast uses the service's own Context and delivers the intent to receivers
        // registered for this action string.
        sendBroadcast(localIntent);
    }
}
