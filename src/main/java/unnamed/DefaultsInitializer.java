/*
 * Zero-argument Kotlin function object; each invoke returns ThemeDefaults.getDefaultStyle(), and
 * its shared INSTANCE is what ThemeDefaults passes to LocalValues.of.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

// Initializer for lazyDefaults
public final class DefaultsInitializer extends Lambda<SelectionColors> implements Function0<SelectionColors> {
    public static final DefaultsInitializer INSTANCE = new DefaultsInitializer();
    public DefaultsInitializer() { super(0); }
    @Override
    public final SelectionColors invoke() { return ThemeDefaults.getDefaultStyle(); }
}
