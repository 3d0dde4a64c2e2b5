package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface ml {
    a COMPANION = a.a;

    void A(int key, Object dataKey);

    void B();

    void C();

    <T> void D(epd<? extends T> factory);

    void E();

    void F();

    boolean G();

    void H(an value);

    int I();

    ql J();

    void K();

    void L();

    boolean M(Object value);

    void N(zm<?>[] values);

    boolean a(boolean value);

    boolean b(float value);

    void c();

    boolean d(int value);

    boolean e(long value);

    boolean f();

    void g();

    ml h(int key);

    boolean i();

    il<?> j();

    gn k();

    void l();

    <V, T> void m(V value, Function2<? super T, ? super V, Unit> block);

    <T> T n(ul<T> key);

    vnd o();

    void p();

    void q(Object value);

    void r();

    void s();

    void t(epd<Unit> block);

    void u();

    an v();

    void w(int key);

    Object x();

    xr y();

    void z();

    final class a {
        /**
         * Single shared instance behind COMPANION.
         */
        public static final ml.a a = new ml.a();
        // Marker object whose only behaviour is its readable name.
        public static final Object b = new Object() {
            @Override
            public String toString() {
                return "Empty";
            }
        };

        /**
         * Always returns the same instance b, so callers can compare with it by identity; its
         * toString yields Empty.
         */
        public final Object a() {
            return b;
        }
    }
}
