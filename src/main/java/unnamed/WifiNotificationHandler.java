/*
 * Supplies the notification channel for Wi-Fi sharing and reacts to the notification's type. The
 * channel id is fixed, while the name and description come from string resources through the
 * application context. WIFI_SHARING sets the place sync timestamp to -1 and removes geofences.
 * WIFI_UNSHARING parses a place id from the JSON content and asks the repository for that local
 * place. It then clears the session's current place and the checked-in place id when the place
 * fails the validity check, and removes geofences. Any other type does nothing.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

public class WifiNotificationHandler extends BaseNotificationBuilder {

    public WifiNotificationHandler(NotificationExtra notificationDto) {
        super(notificationDto);
    }

    @Override
    public String getChannelId() {
        return "garvenex_wi_fi";
    }

    @Override
    public String getChannelName() {
        Context context = GarveNexApplication.getInstance().getApplicationContext();
        return context.getString(R.string.lbl_wi_fi_channel_title);
    }

    @Override
    public String getChannelDescription() {
        Context context = GarveNexApplication.getInstance().getApplicationContext();
        return context.getString(R.string.lbl_wi_fi_channel_description);
    }

    @Override
    public void logChannelOperations() {
        String notificationType = notificationDto.getNotificationType();
        // A switch on a String throws NullPointerException when the notification type is null.
        switch (notificationType){
            case "WIFI_SHARING":
                AppPreferences.INSTANCE.setSyncPlaceTimestamp(-1L);
                refreshWifi();
                break;
            case "WIFI_UNSHARING":
                unsharePlace(notificationDto.getContent());
                clearCurrentPlace(notificationDto.getContent());
                refreshWifi();
                break;
        }
    }

    public final void refreshWifi() {
        // The place and parent geofence removal runs on its own thread and is not awaited. The
        // removeGeofences call below can therefore run before it finishes.
        new Thread(() -> AutoCheckInGeofenceManager.getInstance().removePlacesAndParentGeofences2()
        ).start();
        Context context = GarveNexApplication.getInstance().getApplicationContext();
        new GeofenceRemover(context).removeGeofences();
    }

    public final void unsharePlace(String content) {
        PlaceIdPayload payload = new Gson().fromJson(content, PlaceIdPayload.class);
        // Content that parses to null or has no place id is skipped. Malformed JSON makes Gson
        // throw before this check.
        if(payload != null && payload.getPlaceId() != null ){
            Place3 place = new Place3();
            place.setId(payload.getPlaceId());
            new SyncRepositoryHolder().getRepository().getLocalPlace(place).subscribe();
        }
    }

    public final void clearCurrentPlace(String content) {
        PlaceIdPayload payload = new Gson().fromJson(content, PlaceIdPayload.class);
        if(payload != null && payload.getPlaceId() != null){
            Place3 place = new Place3();
            place.setId(payload.getPlaceId());
            if(!ColorPicker.isValidPlace(place)){
                SessionManager.getInstance().setCurrentPlace(null);
                ClientProvider.getClient().getSyncStore().setCheckedInPlaceId(null);
            }
        }
    }
}
