package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class FocusEventModifierKt {
    /**
     * Inspector info is only built when debugging is enabled. Otherwise the shared none() value is
     * used, so no lambda is allocated.
     */
    public static final UiModifier onFocusEvent(UiModifier modifier, final UnaryFunction<? super ActivatableState, Unit> unaryFunction) {
        final class InspectorInfoLambda extends Lambda implements UnaryFunction {
            public final void inspect(SessionInfo sessionInfo) {
                sessionInfo.setName("onFocusEvent");
                // Records the callback itself under the modifier name so tools can show it.
                sessionInfo.getProperties().set("onFocusEvent", unaryFunction);
            }

            @Override
            public Object invoke(Object obj) {
                inspect((SessionInfo) obj);
                return Unit.INSTANCE;
            }

            public InspectorInfoLambda() {
                super(1);
            }
        }
        return modifier.then(new FocusEventModifier(unaryFunction, SessionInfoDefaults.isDebugEnabled() ? new InspectorInfoLambda() : SessionInfoDefaults.none()));
    }
}
