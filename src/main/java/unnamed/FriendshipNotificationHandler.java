/*
 * Turns incoming friendship push payloads into system notifications. execute sets a new-friends
 * preference flag, then routes the payload by type to requestSenderData with a success code, an
 * error code and a callback. onUserEvent receives ItemDetails bus events carrying those codes and
 * chooses either the plain notification or the accept/reject variant. Both variants parse the
 * message from the payload JSON and load the sender's picture as a thumbnail, falling back to a
 * bundled icon. They then post a notification under a random id. The handler is a lazily created
 * singleton that registers on the event bus when it is constructed.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.services.FriendshipService;
import com.garvenex.v2.ui.activities.NotificationActivity;

import io.reactivex.disposables.Disposable;

import java.util.Random;

import org.greenrobot.eventbus.Subscribe;

public class FriendshipNotificationHandler extends NotificationHandler {
    /**
     * Codes come in success and error pairs: 962 and 952 lead to the accept/reject notification,
     * while 10 and 12 lead to the plain one.
     */
    private static final int ON_GET_USER_DATA_DIRECT_REQUEST_ERROR = 952;
    private static final int ON_GET_USER_DATA_DIRECT_REQUEST_SUCCESS = 962;
    private static final int ON_GET_USER_DATA_ERROR = 12;
    private static final int ON_GET_USER_DATA_SUCCESS = 10;
    /**
     * getInstance creates this on first call without locking, so calls are expected from a single
     * thread.
     */
    private static FriendshipNotificationHandler instance;

    /**
     * Registering here means onUserEvent starts receiving bus events as soon as the singleton
     * exists; this class never unregisters it.
     */
    private FriendshipNotificationHandler() {
        EventBusHolder.getInstance().register(this);
    }

    /**
     * Fallback large icon, used when the sender has no picture URL or the thumbnail load fails.
     */
    private Bitmap getBitmapIcon() {
        return BitmapFactory.decodeResource(GarveNexApplication.getInstance().getResources(), R.drawable.user_wifiestero_small);
    }

    /**
     * The notification id is both the PendingIntent request code and an extra, and the action
     * string differs. This keeps the accept and reject intents of one notification distinct, and
     * keeps those of different notifications from replacing each other.
     */
    private PendingIntent getFriendshipIntent(NotificationExtra notificationExtra, Integer notificationId, String action) {
        Intent intent = new Intent(GarveNexApplication.getInstance().getApplicationContext(), FriendshipService.class);
        intent.setAction(action);
        intent.putExtra("senderId", notificationExtra.getSenderId());
        intent.putExtra("garvenexId", notificationId);
        return PendingIntent.getService(GarveNexApplication.getInstance(), notificationId.intValue(), intent, GarveNexApplication.getInstance().getImmutableFlag());
    }

    public static FriendshipNotificationHandler getInstance() {
        if (instance == null) {
            instance = new FriendshipNotificationHandler();
        }
        return instance;
    }

    /**
     * Opens NotificationActivity with the type, the parsed message, the sender and receiver ids as
     * strings, and the notification id. Unlike the friendship intents, every one of these uses
     * request code 0.
     */
    private PendingIntent getPendingIntent(NotificationExtra notificationExtra, Integer notificationId, ChatMessage3 message) {
        ComponentName componentName = new ComponentName(GarveNexApplication.getInstance(), NotificationActivity.class);
        Intent intent = new Intent(Intent.makeMainActivity(componentName));
        intent.putExtra("type", notificationExtra.getNotificationType());
        intent.putExtra("notification_message", message);
        intent.putExtra("senderId", String.valueOf(notificationExtra.getSenderId()));
        intent.putExtra("receiverId", String.valueOf(notificationExtra.getReceiverId()));
        intent.putExtra("garvenexId", notificationId);
        intent.setFlags(603979776);
        return PendingIntent.getActivity(GarveNexApplication.getInstance(), 0, intent, GarveNexApplication.getInstance().getMutableFlag());
    }

    /**
     * Direct requests get their own code pair and the accept/reject builder. Content sharing, new
     * joining and friendship accept share the plain path, and all other types are ignored. A
     * switch on a null string throws, so this relies on execute having rejected null types.
     */
    private void prepareNotification(NotificationExtra notificationExtra) {
        String notificationType = notificationExtra.getNotificationType();
        switch (notificationType) {
            case "FRIENDSHIP_DIRECT_REQUEST":
                requestSenderData(notificationExtra, new EventCodeResult(ON_GET_USER_DATA_DIRECT_REQUEST_SUCCESS, ON_GET_USER_DATA_DIRECT_REQUEST_ERROR, notificationExtra), (senderData, extra) -> {
                    setupFriendshipRequestNotification(senderData, extra);
                });
                break;
            case "FRIENDSHIP_CONTENT_SHARING":
            case "NEW_JOINING":
            case "FRIENDSHIP_ACCEPT":
                requestSenderData(notificationExtra, new EventCodeResult(ON_GET_USER_DATA_SUCCESS, ON_GET_USER_DATA_ERROR, notificationExtra), (senderData, extra) -> {
                    setupNotification(senderData, extra);
                });
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when the extra is null or the message text is null or empty. The message object
     * itself must not be null.
     */
    private void sendNotificationWithAcceptAndReject(NotificationExtra notificationExtra, ChatMessage3 message, Bitmap bitmap) {
        if (notificationExtra == null || message.getMessage() == null || message.getMessage().isEmpty()) {
            return;
        }
        // Seeding from nanoTime gives a fresh id each time, so new notifications stack instead of
        // replacing earlier ones.
        Integer notificationId = Integer.valueOf(new Random(System.nanoTime()).nextInt());
        PendingIntent pendingIntent = getPendingIntent(notificationExtra, notificationId, message);
        PendingIntent friendshipIntent = getFriendshipIntent(notificationExtra, notificationId, "REJECT_FRIENDSHIP");
        PendingIntent friendshipIntent2 = getFriendshipIntent(notificationExtra, notificationId, "ACCEPT_FRIENDSHIP");
        // The notification type string is also the channel id, used both in the builder and in
        // setChannelId, so the channel check is made for that same string first.
        checkNotificationChannel(notificationExtra.getNotificationType());
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Reject is added before accept, which fixes their order in the action row.
        NotificationCompat.Builder bigText = new NotificationCompat.Builder(GarveNexApplication.getInstance(), notificationExtra.getNotificationType()).setSmallIcon(R.drawable.icon).setLargeIcon(bitmap).setContentTitle(getContentTitle(notificationExtra)).setContentText(message.getMessage()).setPriority(NotificationCompat.PRIORITY_HIGH).setTicker(message.getMessage()).setSound(defaultUri).setAutoCancel(true).setStyle(new NotificationCompat.BigTextStyle().bigText(message.getMessage())).addAction(R.drawable.ic_clear_orange_24dp, GarveNexApplication.getInstance().getString(R.string.btn_reject), friendshipIntent).addAction(R.drawable.ic_check_orange_24dp, GarveNexApplication.getInstance().getString(R.string.btn_accept), friendshipIntent2).setChannelId(notificationExtra.getNotificationType());
        bigText.setContentIntent(pendingIntent);
        ((NotificationManager) GarveNexApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId.intValue(), bigText.build());
    }

    /**
     * The message is parsed before the icon is chosen, so both branches send the same text.
     * Without a sender or picture URL the notification is posted at once with the bundled icon.
     * Otherwise a square thumbnail sized by thumbnail_resolution is loaded, and the notification
     * is posted on success or error.
     */
    private void setupFriendshipRequestNotification(Person person, NotificationExtra notificationExtra) {
        ChatMessage3 message = new Gson().fromJson(notificationExtra.getContent(), ChatMessage3.class);
        if (person == null || person.getPictureDTO() == null || person.getPictureDTO().getUrl() == null || person.getPictureDTO().getUrl().isEmpty()) {
            sendNotificationWithAcceptAndReject(notificationExtra, message, getBitmapIcon());
            return;
        }
        int integer = GarveNexApplication.getInstance().getResources().getInteger(R.integer.thumbnail_resolution);
        // The subscription is stored under this handler's key, and doFinally disposes that key
        // once the load ends, whether it succeeded or failed.
        Disposable subscribe = UseCaseExecutor.execute(new LoadBitmapUseCase(person.getPictureDTO().getUrl(), integer, integer)).doFinally(() -> {
            this.disposableCapsule.getStore().dispose(this);
        }).subscribe(bitmap -> {
            sendNotificationWithAcceptAndReject(notificationExtra, message, bitmap);
        }, throwable -> {
            sendNotificationWithAcceptAndReject(notificationExtra, message, getBitmapIcon());
        });
        this.disposableCapsule.getStore().add(this, subscribe);
    }

    /**
     * Follows the same steps as setupFriendshipRequestNotification but ends in sendNotification
     * instead of the accept/reject variant.
     */
    private void setupNotification(Person person, NotificationExtra notificationExtra) {
        ChatMessage3 message = new Gson().fromJson(notificationExtra.getContent(), ChatMessage3.class);
        if (person == null || person.getPictureDTO() == null || person.getPictureDTO().getUrl() == null || person.getPictureDTO().getUrl().isEmpty()) {
            sendNotification(notificationExtra, message, getBitmapIcon());
            return;
        }
        int integer = GarveNexApplication.getInstance().getResources().getInteger(R.integer.thumbnail_resolution);
        Disposable subscribe = UseCaseExecutor.execute(new LoadBitmapUseCase(person.getPictureDTO().getUrl(), integer, integer)).doFinally(() -> {
            this.disposableCapsule.getStore().dispose(this);
        }).subscribe(bitmap -> {
            sendNotification(notificationExtra, message, bitmap);
        }, throwable -> {
            sendNotification(notificationExtra, message, getBitmapIcon());
        });
        this.disposableCapsule.getStore().add(this, subscribe);
    }

    /**
     * The new-friends flag is set before the type is checked, so unsupported types still raise it
     * even though prepareNotification ignores them.
     */
    @Override
    public void execute(NotificationExtra notificationExtra) {
        if (notificationExtra == null || notificationExtra.getNotificationType() == null) {
            return;
        }
        AppPreferences.INSTANCE.setNewFriendsNotification(true);
        prepareNotification(notificationExtra);
    }

    /**
     * Error codes still post a notification, passing a null sender so the bundled icon is used.
     * For example, code 952 calls setupFriendshipRequestNotification(null, extra). The passenger
     * must be a NotificationExtra or the cast throws, and any other code is ignored.
     */
    @Subscribe
    public void onUserEvent(ItemDetails itemDetails) {
        int code = itemDetails.getCode();
        if (code != ON_GET_USER_DATA_SUCCESS) {
            if (code != ON_GET_USER_DATA_ERROR) {
                if (code != ON_GET_USER_DATA_DIRECT_REQUEST_ERROR) {
                    if (code != ON_GET_USER_DATA_DIRECT_REQUEST_SUCCESS) {
                        return;
                    }
                    setupFriendshipRequestNotification(itemDetails.getOwner(), (NotificationExtra) itemDetails.getPassenger());
                    return;
                }
                setupFriendshipRequestNotification(null, (NotificationExtra) itemDetails.getPassenger());
                return;
            }
            setupNotification(null, (NotificationExtra) itemDetails.getPassenger());
            return;
        }
        setupNotification(itemDetails.getOwner(), (NotificationExtra) itemDetails.getPassenger());
    }

    /**
     * Friendship notifications trigger no per-type data update here.
     */
    @Override
    public void updateDataByNotificationType(String notificationType) {
    }
}
