package unnamed;

/**
 * A notification's content whose "json" field holds a further JSON document (a call's signaling).
 */
public class NotificationData {
    private String json;

    public String getJson() {
        return this.json;
    }
}
