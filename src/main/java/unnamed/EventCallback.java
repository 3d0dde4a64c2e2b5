/*
 * Callback that receives one EventDTO at a time through onEvent.
 */
package unnamed;

public interface EventCallback {

    void onEvent(EventDTO event);
}
