/*
 * Declares a receiver for four kinds of input: layout constraints, values, state and draw
 * requests. Its companion exposes a factory and one shared invoker per kind. Each invoker calls
 * the matching handle method on the handler passed to it, so code that holds a handler and an
 * event can dispatch through a plain two-argument function.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.compose.ui.node.LayoutNode;

public interface EventHandler {

    Companion COMPANION = Companion.INSTANCE;

    public static final class Companion {

        public static final Companion INSTANCE = new Companion();

        /**
         * The constructor function from LayoutNode's companion is cast through the raw Function0
         * type, so no type check happens when this field is set.
         */
        public static final Function0<EventHandler> factory =
                (Function0<EventHandler>) (Function0) LayoutNode.Companion.getConstructor$ui_release();

        /**
         * Each of these four invokers is a single shared stateless object, so callers can compare
         * or reuse them freely.
         */
        public static final Function2<EventHandler, DrawRequest, Unit> drawInvoker =
                EventHandleDraw.INSTANCE;

        public static final Function2<EventHandler, LayoutConstraints, Unit> constraintsInvoker =
                EventHandleConstraints.INSTANCE;

        public static final Function2<EventHandler, ValueEvent, Unit> valueInvoker =
                EventHandleValue.INSTANCE;

        public static final Function2<EventHandler, StateEvent, Unit> stateInvoker =
                EventHandleState.INSTANCE;

        public final Function0<EventHandler> getFactory() {
            return factory;
        }

        public final Function2<EventHandler, DrawRequest, Unit> getDrawInvoker() {
            return drawInvoker;
        }

        public final Function2<EventHandler, LayoutConstraints, Unit> getConstraintsInvoker() {
            return constraintsInvoker;
        }

        public final Function2<EventHandler, ValueEvent, Unit> getValueInvoker() {
            return valueInvoker;
        }

        public final Function2<EventHandler, StateEvent, Unit> getStateInvoker() {
            return stateInvoker;
        }
    }

    void handleConstraints(LayoutConstraints constraints);

    void handleValue(ValueEvent valueEvent);

    void handleState(StateEvent stateEvent);

    void handleDraw(DrawRequest drawRequest);
}
