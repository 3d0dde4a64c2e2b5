/*
 * Appends one BackgroundModifier to a modifier chain, carrying the color in boxed form and the
 * shape. background$default supplies the rectangle shape when the caller leaves the shape out.
 * When the debug flag is off, the shared no-inspector value takes the place of the inspector
 * lambda, so no lambda is allocated.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundKt {
    public static final Modifier background(Modifier receiver, long color, Shape shape) {
        Intrinsics.checkNotNullParameter(receiver, "$this$background");
        Intrinsics.checkNotNullParameter(shape, "shape");
        // Describes the modifier for the inspector while debug inspector info is enabled.
        final class BackgroundInspectorInfo extends Lambda implements Function1 {
            public final void invoke(InspectorInfo info) {
                Intrinsics.checkNotNullParameter(info, "$this$null");
                info.setName("background");
                // The same boxed color serves as the inspector's value and as its named color
                // property, next to the shape.
                info.setValue(PackedColor.box(color));
                info.getProperties().set("color", PackedColor.box(color));
                info.getProperties().set("shape", shape);
            }

            @Override
            public Object invoke(Object info) {
                invoke((InspectorInfo) info);
                return Unit.INSTANCE;
            }

            public BackgroundInspectorInfo() {
                super(1);
            }
        }
        return receiver.then(new BackgroundModifier(PackedColor.box(color), null, 0.0F, shape,
                InspectableValueKt.isDebugInspectorInfoEnabled() ? new BackgroundInspectorInfo()
                        : InspectableValueKt.getNoInspectorInfo(),
                6, null));
    }

    public static Modifier background$default(Modifier receiver, long color, Shape shape, int mask, Object marker) {
        // Bit 2 of mask marks the shape as omitted. In that case the rectangle shape is used and
        // the passed shape is ignored.
        return background(receiver, color, (mask & 2) != 0 ? RectangleShapeKt.getRectangleShape() : shape);
    }
}
