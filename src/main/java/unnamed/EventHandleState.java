/*
 * A stateless two-argument function object that passes a state event to the given handler's
 * handleState and returns Unit. Its shared INSTANCE is exposed through EventHandler.Companion.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

public final class EventHandleState extends Lambda implements Function2 {
    public static final EventHandleState INSTANCE = new EventHandleState();

    public final void handle(EventHandler handler, StateEvent it) {
        handler.handleState(it);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        handle((EventHandler) obj, (StateEvent) obj2);
        return Unit.INSTANCE;
    }

    public EventHandleState() {
        super(2);
    }
}
