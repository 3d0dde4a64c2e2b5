package unnamed;

public final class Paddings {
    /**
     * Falls back to the value produced by DefaultThemeInitializer.instance.
     */
    public static final LocalValue<ThemeSpec> themeLocal = LocalValues.create(DefaultThemeInitializer.instance);
    public static final ThemeShape largePadding = new ThemeShape(0.16f, 0.24f, 0.08f, 0.24f);
    public static final ThemeShape mediumPadding = new ThemeShape(0.08f, 0.12f, 0.04f, 0.12f);
    /**
     * Same as mediumPadding except the last value, 0.1 instead of 0.12.
     */
    public static final ThemeShape compactPadding = new ThemeShape(0.08f, 0.12f, 0.04f, 0.1f);

    public static final ThemeShape getCompactPadding() {
        return compactPadding;
    }

    public static final ThemeShape getLargePadding() {
        return largePadding;
    }

    public static final ThemeShape getMediumPadding() {
        return mediumPadding;
    }

    public static final LocalValue<ThemeSpec> getThemeLocal() {
        return themeLocal;
    }
}
