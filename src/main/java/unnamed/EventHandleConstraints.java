/*
 * A stateless two-argument function object that passes a layout-constraints value to the given
 * handler's handleConstraints and returns Unit. INSTANCE is the shared copy exposed through
 * EventHandler.Companion.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

public final class EventHandleConstraints extends Lambda implements Function2 {
    public static final EventHandleConstraints INSTANCE = new EventHandleConstraints();

    public final void handle(EventHandler handler, LayoutConstraints it) {
        handler.handleConstraints(it);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        handle((EventHandler) obj, (LayoutConstraints) obj2);
        return Unit.INSTANCE;
    }

    public EventHandleConstraints() {
        super(2);
    }
}
