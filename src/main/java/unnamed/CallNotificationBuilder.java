/*
 * build first makes sure the call channel exists. It then assembles one notification whose content
 * and full-screen intents open the call screen, and whose actions are service intents from
 * serviceAction, each carrying the same data extras. The type picks both the actions and the
 * priority. createChannel only acts from Android O on; before that, the builder's priority
 * applies.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.garvenex.android.R;
import com.garvenex.v2.videocall.VideoCallActivityForSvc;
import com.garvenex.v2.videocall.WebRtcCallService;

/**
 * The call service's foreground notification. Type 1 is an incoming call (opens the call screen
 * full screen, with answer and reject), 2 an outgoing call still ringing and 3 a call in progress
 * (both with hang up). Tapping it opens the call screen with the call's extras (data).
 */
public class CallNotificationBuilder {

    public static final String CHANNEL_ID = "channel_call";

    public Notification build(Context context, int type, String title, String message, Bitmap avatar, Bundle data) {
        // This runs on every build; creating a channel that already exists leaves that channel in
        // place.
        createChannel(context);

        Intent screenIntent = new Intent(context, VideoCallActivityForSvc.class);
        if (data != null) {
            screenIntent.putExtras(data);
        }
        // The message is put after the data extras, so it wins over any value under the same key
        // in data.
        screenIntent.putExtra("call_state_text_key", message);
        screenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The type is the request code, so each type keeps its own pending intent.
        // FLAG_UPDATE_CURRENT swaps in the newest extras when the same type is built again.
        PendingIntent contentIntent = PendingIntent.getActivity(context, type, screenIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Ongoing keeps the user from swiping the notification away while the call lasts. A null
        // title falls back to the call label.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_small)
                .setContentTitle(title != null ? title : context.getString(R.string.lbl_garvenex_call))
                .setContentText(message)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setOngoing(true)
                .setContentIntent(contentIntent);

        if (avatar != null) {
            builder.setLargeIcon(avatar);
        }

        // Any type other than 1, including 2, 3 and unknown values, takes the else branch and gets
        // the hang-up action.
        if (type == 1) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setFullScreenIntent(contentIntent, true)
                    .addAction(R.drawable.ic_check_orange_24dp, context.getString(R.string.btn_accept),
                            serviceAction(context, "ANSWER_CALL", data))
                    .addAction(R.drawable.ic_clear_orange_24dp, context.getString(R.string.btn_reject),
                            serviceAction(context, "DENY_CALL", data));
        } else {
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .addAction(R.drawable.ic_clear_orange_24dp, context.getString(R.string.btn_hang_up_call),
                            serviceAction(context, "LOCAL_HANGUP", data));
        }
        return builder.build();
    }

    public final PendingIntent serviceAction(Context context, String action, Bundle data) {
        Intent intent = new Intent(context, WebRtcCallService.class);
        intent.setAction(action);
        if (data != null) {
            intent.putExtras(data);
        }
        // The action's hash is the request code, so answer, reject and hang up stay separate
        // pending intents instead of overwriting one another.
        return PendingIntent.getService(context, action.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public final void createChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.lbl_garvenex_call), NotificationManager.IMPORTANCE_HIGH);
            // The channel plays no sound, so posting or updating the notification is silent.
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);
        }
    }
}
