/*
 * Appends a FocusEventNode carrying the caller's focus callback to a modifier chain. When
 * SessionInfoDefaults reports debug mode, the node also gets an inspector lambda that records the
 * name onFocusEvent and the callback as a property; otherwise it gets SessionInfoDefaults.none()
 * and no inspector object is created.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.platform.InspectorInfo;

public final class FocusEventModifierKt {
    public static final Modifier onFocusEvent(Modifier modifier, final UnaryFunction<? super FocusState, Unit> unaryFunction) {
        final class InspectorInfoLambda extends Lambda implements UnaryFunction {
            public final void inspect(InspectorInfo sessionInfo) {
                sessionInfo.setName("onFocusEvent");
                sessionInfo.getProperties().set("onFocusEvent", unaryFunction);
            }

            @Override
            public Object invoke(Object obj) {
                inspect((InspectorInfo) obj);
                return Unit.INSTANCE;
            }

            public InspectorInfoLambda() {
                // The arity passed to Lambda is 1, matching the single InspectorInfo argument of
                // invoke.
                super(1);
            }
        }
        return modifier.then(new FocusEventNode(unaryFunction, SessionInfoDefaults.isDebugEnabled() ? new InspectorInfoLambda() : SessionInfoDefaults.none()));
    }
}
