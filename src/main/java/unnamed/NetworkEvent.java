package unnamed;

/**
 * The connectivity state posted on the app's event bus: status 0 when the connection is lost, 1
 * when it is back (HomeFragment shows or hides its no-connection label).
 */
public class NetworkEvent {
    public final int status;

    public NetworkEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
