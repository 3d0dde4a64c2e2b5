/*
 * Holds the default SelectionColors, built from an accent color and a translucent copy of it, plus
 * a LocalValue whose initializer returns that same style.
 */
package unnamed;

public final class ThemeDefaults {
    /**
     * DefaultsInitializer reads defaultStyle only when the value is first requested, after this
     * class has finished initializing.
     */
    public static final LocalValue<SelectionColors> lazyDefaults =
            LocalValues.of(null, DefaultsInitializer.INSTANCE, 1, null);

    public static final long accentColorValue = ColorKt.Color(4282550004L);

    // The second color is the accent color at 40% alpha
    public static final SelectionColors defaultStyle = new SelectionColors(
            accentColorValue, ColorCopyKt.copy(accentColorValue, 0.4f, 0, 0, 0, 14, null), null);

    public static final SelectionColors getDefaultStyle() {
        return defaultStyle;
    }

    public static final LocalValue<SelectionColors> getLazyDefaults() {
        return lazyDefaults;
    }

}
