/*
 * A callback paired with a timestamp; the interface allows replacing the callback but only reading
 * the timestamp.
 */
package unnamed;

public interface TimedCallback {
    Callback getCallback();

    long getTimestamp();

    void setCallback(Callback callback);
}
