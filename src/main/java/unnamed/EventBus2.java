/*
 * Contract for subscribing a no-argument block to a named event, with a handle to unregister, plus
 * queries on registrations and event values.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import java.util.List;
import java.util.Map;

public interface EventBus2 {

    public interface Subscription {
        void unregister();
    }

    Subscription subscribe(String event, Function0<?> block);

    boolean isRegistered(Object subscription);

    Map<String, List<Object>> getSubscriptions();

    Object getValue(String event);

}
