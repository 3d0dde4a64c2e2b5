package unnamed;

public final class PipelineHolder {
    /**
     * A single shared instance, created once from persistentMapOf() with no entries.
     */
    public static final Pipeline<ScopedFactory2<Object>, ValueHolder<Object>>
            defaultPipeline = PersistentMaps.persistentMapOf();

    public static final  Pipeline getDefaultPipeline() {
        return defaultPipeline;
    }
}
