/*
 * A stateless two-argument function object that passes a draw request to the given handler's
 * handleDraw and returns Unit. Its shared INSTANCE is exposed through EventHandler.Companion.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

public final class EventHandleDraw extends Lambda implements Function2 {
    public static final EventHandleDraw INSTANCE = new EventHandleDraw();

    public final void handle(EventHandler handler, DrawRequest it) {
        handler.handleDraw(it);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        handle((EventHandler) obj, (DrawRequest) obj2);
        return Unit.INSTANCE;
    }

    public EventHandleDraw() {
        super(2);
    }
}
