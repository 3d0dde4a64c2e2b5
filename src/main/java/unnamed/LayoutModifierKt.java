/*
 * Builds a Compose modifier by appending a LayoutModifierImpl, carrying the given measure
 * function, to the receiver chain. When debug inspector info is enabled it also attaches an
 * inspector reporting the name "layout" and the measure function as a property; otherwise it
 * passes the shared no-inspector value and creates no inspector.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.unit.Constraints;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class LayoutModifierKt {

    /**
     * Adds a custom layout to the element that works as a modifier.
     */
    public static final Modifier layout(
        Modifier modifier,
        final Function3<? super MeasureScope, ? super Measurable, ? super Constraints, ? extends MeasureResult> measure
    ) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        Intrinsics.checkNotNullParameter(measure, "measure");
        // Local Lambda subclass of arity 1, set by super(1), so it can act as a Function1 from
        // InspectorInfo to Unit; it captures measure from the enclosing call.
        final class LayoutInspector extends Lambda implements Function1 {
            public final void inspect(InspectorInfo info) {
                Intrinsics.checkNotNullParameter(info, "$this$null");
                info.setName("layout");
                info.getProperties().set("measure", measure);
            }

            @Override
            public Object invoke(Object obj) {
                inspect((InspectorInfo) obj);
                return Unit.INSTANCE;
            }

            public LayoutInspector() {
                super(1);
            }
        }
        // then keeps the receiver's elements first and places the new layout element after them.
        return modifier.then(new LayoutModifierImpl(
            measure,
            InspectableValueKt.isDebugInspectorInfoEnabled() ? new LayoutInspector() : InspectableValueKt.getNoInspectorInfo()));
    }
}
