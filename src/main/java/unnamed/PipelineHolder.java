package unnamed;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentMap;

public final class PipelineHolder {
    /**
     * A single shared instance, created once from persistentMapOf() with no entries.
     */
    public static final PersistentMap<ScopedFactory2<Object>, ValueHolder<Object>>
            defaultPipeline = ExtensionsKt.persistentMapOf();

    public static final  PersistentMap getDefaultPipeline() {
        return defaultPipeline;
    }
}
