/*
 * Outbound channel contract: send raw data or a typed event, each returning a boolean.
 */
package unnamed;

public interface MessageChannel {
    boolean send(String data);

    boolean dispatchEvent(int eventType, String eventMessage);
}
