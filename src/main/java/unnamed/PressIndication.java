/*
 * Compose indication that tints content while it is pressed. rememberIndication observes the
 * interaction source's pressed state and uses the composer's remembered slot to keep one
 * PressedIndicationInstance per source. That instance draws the content and, whenever the state
 * reports pressed, draws a fill over it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PressIndication implements IndicationFactory {
    public static final PressIndication INSTANCE = new PressIndication();

    @Override
    public Indication rememberIndication(InteractionSource interactionSource, PacketSpec composer, int i) {
        Intrinsics.checkNotNullParameter(interactionSource, "interactionSource");
        composer.startReplaceableGroup(1543445948);
        ValueHolder<Boolean> isPressed = InteractionStateHelper.collectIsPressedAsState(interactionSource, composer, i & 14);
        composer.startReplaceableGroup(-3686930);
        boolean changed = composer.changed(interactionSource);
        Object value = composer.rememberedValue();
        // A new instance is built only when the source changed or the slot is still empty;
        // otherwise the remembered one is reused across recompositions.
        if (changed || value == PacketSpec.Companion.getEmpty()) {
            Object pressedIndicationInstance = new PressedIndicationInstance(isPressed);
            composer.updateRememberedValue(pressedIndicationInstance);
            value = pressedIndicationInstance;
        }
        // Groups close in the reverse order they were opened, matching the two start calls.
        composer.endReplaceableGroup();
        PressedIndicationInstance pressedInstance = (PressedIndicationInstance) value;
        composer.endReplaceableGroup();
        return pressedInstance;
    }

    public static final class PressedIndicationInstance implements Indication {
        public final ValueHolder<Boolean> isPressed;

        public PressedIndicationInstance(ValueHolder<Boolean> isPressed) {
            Intrinsics.checkNotNullParameter(isPressed, "isPressed");
            this.isPressed = isPressed;
        }

        @Override
        public void draw(DrawScope2 $this$draw) {
            Intrinsics.checkNotNullParameter($this$draw, "<this>");
            // Content is drawn first so that the overlay lands on top of it.
            $this$draw.drawContent();
            // While pressed, a translucent tint is drawn over the whole content
            if (this.isPressed.getValue().booleanValue()) {
                Ripple.DEFAULT.drawRipple($this$draw, ColorCopyKt.copy$default(ColorCopyKt.DEFAULT.getColor(), 0.3f, 0.0f, 0.0f, 0.0f, 14, null), 0L, $this$draw.getSize(), 0.0f, null, null, 0, 122, null);
            }
        }
    }
}
