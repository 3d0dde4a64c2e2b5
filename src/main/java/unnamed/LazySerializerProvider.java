package unnamed;

public class LazySerializerProvider implements RequestFactory {

    /**
     * May be null when built with the no-argument constructor. It is passed through to
     * SerializerImpl as is.
     */
    public final String[] names;

    public LazySerializerProvider(String[] names) {
        this.names = names;
    }

    public LazySerializerProvider() {
        this(null);
    }

    /**
     * Volatile so the double-checked locking below publishes a fully built serializer to other
     * threads.
     */
    public volatile Serializer cachedDelegate;

    @Override
    public Serializer create(ConversionSource src) {
        if (cachedDelegate == null) {
            synchronized(this){
                if(cachedDelegate == null){
                    cachedDelegate = new SerializerImpl(names);
                }
            }
        }
        return cachedDelegate;
    }



}
