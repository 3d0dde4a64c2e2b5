/*
 * Process-wide holder around the default greenrobot EventBus that posts events and makes register
 * and unregister safe to repeat.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusHolder {
    public static EventBusHolder instance = new EventBusHolder();
    public EventBus eventBus = EventBus.getDefault();

    public static EventBusHolder getInstance() {
        return instance;
    }

    public void post(Object event) {
        this.eventBus.post(event);
    }

    public void register(Object host) {
        // EventBus rejects registering the same subscriber twice, so this check turns a repeat
        // call into a no-op.
        if (!this.eventBus.isRegistered(host)) {
            this.eventBus.register(host);
        }
    }

    public void unregister(Object host) {
        if (this.eventBus.isRegistered(host)) {
            this.eventBus.unregister(host);
        }
    }
}
