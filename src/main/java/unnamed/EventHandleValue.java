/*
 * A stateless two-argument function object that passes a value event to the given handler's
 * handleValue and returns Unit. Its shared INSTANCE is exposed through EventHandler.Companion.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

public final class EventHandleValue extends Lambda implements Function2 {
    public static final EventHandleValue INSTANCE = new EventHandleValue();

    public final void handle(EventHandler handler, ValueEvent it) {
        handler.handleValue(it);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        handle((EventHandler) obj, (ValueEvent) obj2);
        return Unit.INSTANCE;
    }

    public EventHandleValue() {
        super(2);
    }
}
