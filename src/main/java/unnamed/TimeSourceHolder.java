/*
 * Supplies a state holder and a tracer. create returns Default, which makes one StateHolder2 per
 * instance and returns it on every getState call, while getConfig gives the no-op tracer.
 */
package unnamed;

public abstract class TimeSourceHolder {

    /**
     * Creates a {@link TimeSourceHolder} instance.
     */
    public static TimeSourceHolder create() {
        return new TimeSourceHolder.Default();
    }

    /**
     * @return The {@link StateHolder2}.
     */
    public abstract StateHolder2 getState();

    /**
     * Returns the {@link Tracer}.
     */
    public abstract Tracer getConfig();

    public static final class Default extends TimeSourceHolder {

        public final StateHolder2 state = StateHolder2.create();

        @Override
        public StateHolder2 getState() {
            return state;
        }

        @Override
        public Tracer getConfig() {
            return Tracer.getNoopTracer();
        }
    }
}
