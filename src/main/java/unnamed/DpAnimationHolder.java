/*
 * Animates a Dp value. It resolves defaulted arguments from a bitmask, caches a converter in
 * packetSpec keyed on the value, and passes the spec, converter and listener to
 * AnimateAsStateKt.animateValueAsState.
 */
package unnamed;

import kotlin.Unit;

public final class DpAnimationHolder {

    public static final SizedValue<DpValue> defaultSpec = AnimationSpecsKt.i(0.0f, 0.0f, null, 7, null);

    public static final ValueHolder<DpValue> animateDpAsState(long value, Transformer3<DpValue> animationSpec, UnaryFunction<? super DpValue, Unit> function, PacketSpec packetSpec, int changed, int defaults) {
        // This w call is paired with the final L call, and the w below is paired with the first L;
        // the pairs must stay balanced and nested in this order.
        packetSpec.w(-309953786);
        // Bit 2 of defaults means animationSpec was left out, so the shared defaultSpec is used;
        // bit 4 likewise sets the listener to null.
        Transformer3<DpValue> spec = (defaults & 2) != 0 ? defaultSpec : animationSpec;
        UnaryFunction<? super DpValue, Unit> listener = (defaults & 4) != 0 ? null : function;
        BoxedValue boxedValue = DpValue.t(value);
        packetSpec.w(-3686930);
        boolean keyChanged = packetSpec.M(boxedValue);
        Object cached = packetSpec.x();
        // the converter is cached and only rebuilt when the key changes
        if (keyChanged || cached == PacketSpec.Companion.a()) {
            cached = (Transformer2) OklabMathKt.getConverter(DpValue.a).invoke(DpValue.t(value));
            packetSpec.q(cached);
        }
        packetSpec.L();
        ValueHolder<DpValue> result = AnimateAsStateKt.animateValueAsState(DpValue.k(value), (Transformer2) cached, spec, null, listener, packetSpec, (changed & 14) | 576 | (57344 & (changed << 6)), 8);
        packetSpec.L();
        return result;
    }
}
