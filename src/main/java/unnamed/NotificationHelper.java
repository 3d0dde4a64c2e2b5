/*
 * Posts a high-importance notification with the given message, but only while
 * GarveNexApplication.debugEnabled is set. On Android O and later it first registers a channel
 * named after the app and tags the notification with that channel. Tapping the notification opens
 * HomeActivity with its parent back stack, and the notification is dismissed when tapped.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.activities.HomeActivity;

public class NotificationHelper {
    
    /**
     * The same id is used to create the channel and to tag each notification, so the two must stay
     * identical.
     */
    private static final String CHANNEL_ID = "channel_01";

    public static void sendNotification(Context context, String message) {
        
        // When the flag is off, the method does nothing at all: no channel, no notification.
        if (GarveNexApplication.debugEnabled){
            NotificationManager manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            // Constructing the notification channel for API level 26 or higher
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                CharSequence title = context.getString(R.string.app_name);
                int importance = NotificationManager.IMPORTANCE_HIGH;

                NotificationChannel mChannel =
                        new NotificationChannel(CHANNEL_ID, title, importance);

                // Creating a channel whose id already exists does not add a second one, so running
                // this on every call is harmless.
                manager.createNotificationChannel(mChannel);
            }

            Intent homeIntent = new Intent(context, HomeActivity.class);

            TaskStackBuilder intentBuilder = TaskStackBuilder.create(context);
            // addParentStack puts HomeActivity's declared parents under it, so pressing Back from
            // the opened screen goes through them.
            intentBuilder.addParentStack(HomeActivity.class);
            intentBuilder.addNextIntent(homeIntent);

            // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
            // PendingIntent, updated with the newest intent's extras.
            PendingIntent homePendingIntent = intentBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder managerCompat = new NotificationCompat.Builder(context);
            managerCompat.setSmallIcon(R.mipmap.ic_launcher_garvenex)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_garvenex))
                    .setColor(Color.RED)
                    .setContentTitle(context.getString(R.string.geofence_auto_checkin))
                    .setContentText(message)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setContentIntent(homePendingIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                managerCompat.setChannelId(CHANNEL_ID);
            }
            managerCompat.setAutoCancel(true);
            // The id falls in 1 to 1000: Math.random() * 1000 + 1 lies in [1, 1001), and the cast
            // truncates it; for example, 0.4567 gives 457.7, so the id is 457. Different ids let
            // notifications stack, but two calls that draw the same number replace each other.
            manager.notify((int) (Math.random() * 1000 + 1),
                    managerCompat.build());
        }

    }
}
