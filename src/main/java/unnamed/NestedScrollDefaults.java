/*
 * Provides one shared az instance whose four callbacks ignore their arguments. The two
 * long-returning ones give iu.a.c(), and the two taking a completion return be0.b(be0.a.a())
 * directly.
 */
package unnamed;

public final class NestedScrollDefaults {
    public static final az DEFAULT = new az() {
        @Override
        public long c(long available, int source) {
            return iu.a.c();
        }

        @Override
        public long b(long consumed, long available, int source) {
            return iu.a.c();
        }

        @Override
        public Object d(long available, snd<? super be0> completion) {
            return be0.b(be0.a.a());
        }

        @Override
        public Object a(long consumed, long available, snd<? super be0> completion) {
            return be0.b(be0.a.a());
        }
    };

    /**
     * Returns the same instance on every call.
     */
    public static final az getDefault() {
        return DEFAULT;
    }
}
