package unnamed;

import java.io.Closeable;

public abstract class ClosableResource extends ywd implements Closeable {

    public static final Companion Companion = new Companion(null);

    /**
     * Key for looking up a ClosableResource by its base key, with InstanceCaster narrowing
     * matches.
     */
    public static final class Companion extends qnd<ywd, ClosableResource> {
        public Companion() {
            super(ywd.a_4, InstanceCaster.INSTANCE);
        }

        public Companion(tqd marker) {
            this();
        }
    }
}
