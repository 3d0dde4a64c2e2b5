/*
 * Handles a network-change broadcast by recording the current connectivity on the application
 * object and posting a NetworkEvent to the shared event bus. The event has status 1 when online,
 * and status 0 plus the broadcast's action and supplicant details when offline.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.SupplicantState;

import com.garvenex.v2.GarveNexApplication;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion();

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isOnline = GarveNexUtils.isNetworkAvailable();
        boolean wifiEnable = GarveNexUtils.isJoinedToWifi();
        // Set before the event is posted, so the application's online flag is already current when
        // the event goes out.
        GarveNexApplication.getInstance().setOnline(isOnline);
        GarveNexUtils.logMessage("NetworkChangesReceiver", "Received network change. isOnline = " + isOnline + " wifi " + wifiEnable);
        NetworkEvent event = new NetworkEvent();
        if (isOnline) {
            event.setStatus(1);
        } else {
            SupplicantState supl_state = (SupplicantState) intent.getParcelableExtra("newState");
            // Falls back to -1 when the intent has no supplicantError extra.
            int supl_error = intent.getIntExtra("supplicantError", -1);
            event.setStatus(0);
            event.setSupplicantError(supl_error);
            event.setAction(intent.getAction());
            event.setSupplicantState(supl_state);
        }
        EventBusHolder.getInstance().post(event);
    }

    public static final class Companion {
        public Companion() {
            super();
        }
    }
}
