package unnamed;

import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.platform.InspectorInfo;
import kotlin.Unit;

/**
 * Compose's debug-inspector switch and shared no-op inspector, as the project's UnaryFunction
 * (FocusEventModifierKt passes it to FocusEventNode, whose InfoHolder takes a UnaryFunction).
 */
public final class SessionInfoDefaults {
    private static final UnaryFunction<InspectorInfo, Unit> NONE = info -> Unit.INSTANCE;

    private SessionInfoDefaults() {
    }

    public static boolean isDebugEnabled() {
        return InspectableValueKt.isDebugInspectorInfoEnabled();
    }

    public static UnaryFunction<InspectorInfo, Unit> none() {
        return NONE;
    }
}
