/*
 * Extends ld0 with a layout-direction getter, and DensityDefaults supplies static helpers that
 * each pass a density and a value to the matching ld0.a method and return its result.
 */
package unnamed;

public interface LayoutDensity extends ld0
{
    xd0 getLayoutDirection();

    final class DensityDefaults
    {
        public static int roundToPx(LayoutDensity density, float value)
        {
            return ld0.a.a(density, value);
        }

        public static float toDp(LayoutDensity density, int value)
        {
            return ld0.a.b(density, value);
        }

        public static float toDpFromSp(LayoutDensity density, long value)
        {
            return ld0.a.c(density, value);
        }

        public static float toDpFromPx(LayoutDensity density, float value)
        {
            return ld0.a.d(density, value);
        }
    }
}
