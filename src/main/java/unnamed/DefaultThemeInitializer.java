/*
 * A zero-argument Kotlin lambda and Producer that always returns the shared ThemeDefaults2 object;
 * instance is a ready-made copy of it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class DefaultThemeInitializer extends Lambda<ThemeSpec> implements Producer<ThemeSpec> {
    public static final DefaultThemeInitializer instance = new DefaultThemeInitializer();

    public DefaultThemeInitializer() {
        super(0);
    }

    @Override
    public final ThemeSpec invoke() {
        return ThemeDefaults2.INSTANCE;
    }
}
