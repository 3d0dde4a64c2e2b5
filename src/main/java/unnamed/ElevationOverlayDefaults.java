/*
 * Acts as a zero-argument function whose invoke returns a default elevation built from the int 0
 * by FloatUtils.fromInt, boxed through FloatUtils.wrap.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ElevationOverlayDefaults extends LambdaBase implements Function0 {
    public static final ElevationOverlayDefaults INSTANCE = new ElevationOverlayDefaults();

    public final float defaultElevation() {
        return FloatUtils.fromInt(0);
    }

    public ElevationOverlayDefaults() {
        super(0);
    }

    @Override
    public Object invoke() {
        return FloatUtils.wrap(defaultElevation());
    }
}
