package unnamed;

/**
 * A screen that follows the device's connectivity (ConferenceView's part; its callers name no
 * member of it beyond ConferenceView's own isConnected()).
 */
public interface ConnectionView {
}
