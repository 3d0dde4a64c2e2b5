package unnamed;

import android.net.wifi.SupplicantState;

/**
 * The connectivity state posted on the app's event bus: status 0 when the connection is lost, 1
 * when it is back (HomeFragment shows or hides its no-connection label). NetworkChangeReceiver
 * posts it; a lost connection also carries the broadcast's action and Wi-Fi supplicant details.
 */
public class NetworkEvent {
    public int status;
    public int supplicantError;
    public String action;
    public SupplicantState supplicantState;

    public NetworkEvent() {
    }

    public NetworkEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupplicantError(int supplicantError) {
        this.supplicantError = supplicantError;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setSupplicantState(SupplicantState supplicantState) {
        this.supplicantState = supplicantState;
    }
}
