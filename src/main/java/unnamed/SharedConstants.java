/*
 * Exposes a single shared Holder instance through the interface constant HOLDER.
 */
package unnamed;

public interface SharedConstants {
    public static final Holder HOLDER = Holder.INSTANCE;

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
