/*
 * Supplies animation specs for interaction enter and exit, plus a remembered border stroke effect.
 * enterSpec delegates to fastSpec and exitSpec to slowSpec. Each builds a new linear timed spec
 * for an ActiveInteraction and returns the shared defaultSpec for any other event.
 * rememberBorderStroke fills in the defaulted parameters, then caches a StrokeEffectImpl in
 * packetSpec's remembered slot between nested startGroup and endGroup calls.
 */
package unnamed;

public final class MotionKt {

    /**
     * Shared fallback for events that are not active interactions. Its first argument is 15, where
     * the active cases use 45 and 150.
     */
    public static final TimedAnimationSpec<Float> defaultSpec = new TimedAnimationSpec<Float>(15, 0, Interpolators.getLinear(), 2, null);

    public static final AnimationSpec enterSpec(InteractionEvent interaction) {
        return fastSpec(interaction);
    }

    public static final AnimationSpec exitSpec(InteractionEvent interaction) {
        return slowSpec(interaction);
    }

    public static final StrokeEffect rememberBorderStroke(boolean enabled, float width, long color, PacketSpec packetSpec, int $changed, int $default) {
        packetSpec.startGroup(-1508283871);
        // bits of $default mark the parameters left at their default values
        if ((($default & 1) != 0) == true) {
            enabled = true;
        }
        if ((($default & 2) != 0) == true) {
            width = FloatUtils.defaultValue.get();
        }
        if ((($default & 4) != 0) == true) {
            color = ColorCopyKt.defaultColor.get();
        }
        // The color is held in its own value and is not part of the remembered key. A change of
        // color alone therefore updates colorState without building a new effect.
        ValueHolder colorState = StateHelpers.holdValue(ColorCopyKt.box(color), packetSpec, ($changed >> 6) & 14);
        Boolean enabled2 = enabled;
        FloatUtils width2 = FloatUtils.box(width);
        packetSpec.startGroup(-3686552);
        boolean invalid$iv = packetSpec.changed(enabled2) | packetSpec.changed(width2);
        Object value$iv = packetSpec.rememberedValue();
        // reuse the stored effect unless enabled or width changed
        if (invalid$iv || value$iv == PacketSpec.Companion.empty()) {
            StrokeEffectImpl value = new StrokeEffectImpl(enabled, width, colorState, null);
            packetSpec.updateRememberedValue(value);
            value$iv = value;
        }

        // Each startGroup needs its matching endGroup, inner group first, before the method
        // returns.
        packetSpec.endGroup();
        StrokeEffectImpl stroke = (StrokeEffectImpl) value$iv;
        packetSpec.endGroup();
        return stroke;
    }

    public static final AnimationSpec<Float> fastSpec(InteractionEvent interaction) {
        // Example: an ActiveInteraction gets a new spec with 45; any other event, null included,
        // fails instanceof and gets defaultSpec.
        AnimationSpec animationSpec = (interaction instanceof ActiveInteraction) ? new TimedAnimationSpec(45, 0, Interpolators.getLinear(), 2, null) : defaultSpec;
        return animationSpec;
    }

    public static final AnimationSpec<Float> slowSpec(InteractionEvent interaction) {
        // Same choice as fastSpec, but with 150 for active interactions.
        AnimationSpec animationSpec = (interaction instanceof ActiveInteraction) ? new TimedAnimationSpec(150, 0, Interpolators.getLinear(), 2, null) : defaultSpec;
        return animationSpec;
    }
}
