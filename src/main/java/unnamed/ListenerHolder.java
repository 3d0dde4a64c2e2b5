/*
 * Exposes, through a constant on the interface, a shared singleton holding one static, mutable
 * listener callback that takes a ListenerHolder; the callback is null until assigned.
 */
package unnamed;

import kotlin.Unit;

public interface ListenerHolder extends BaseListener {

    public final Holder holder = Holder.INSTANCE;

    public final static class Holder {
        public static UnaryFunction<? super ListenerHolder, Unit> listener;
        public final static Holder INSTANCE = new Holder();

        public final UnaryFunction<ListenerHolder, Unit> getListener() {
            return (UnaryFunction<ListenerHolder, Unit>)listener;
        }
    }
}
