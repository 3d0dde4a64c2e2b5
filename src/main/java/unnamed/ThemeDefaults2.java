/*
 * Single shared ThemeSpec that resolves its color and its shape from ThemeSpec.defaults, using the
 * current palette. Each lookup is wrapped in a composer group keyed by a fixed integer.
 */
package unnamed;

public final class ThemeDefaults2 implements ThemeSpec {

    public static final ThemeDefaults2 INSTANCE = new ThemeDefaults2();

    // 602926056
    @Override
    public long getColor(PacketSpec composer, int $changed) {
        // startGroup and endGroup must stay paired around the lookup.
        composer.startGroup(602926056);
        long result = ThemeSpec.defaults.getColorValue(ColorCopyKt.palette.current(), true);
        composer.endGroup();
        return result;
    }

    // -261015870
    @Override
    public ThemeShape getShape(PacketSpec composer, int $changed) {
        composer.startGroup(-261015870);
        ThemeShape result = ThemeSpec.defaults.getShape(ColorCopyKt.palette.current(), true);
        composer.endGroup();
        return result;
    }
}
