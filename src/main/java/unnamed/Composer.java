/*
 * Interface of composition operations declared under single-letter names, whose parameters include
 * keys, values, factories, blocks, Compose runtime types and a coroutine context. Its nested
 * holder class supplies one shared instance, exposed as COMPANION, and a marker object reachable
 * through it.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.tooling.CompositionData;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface Composer {
    /**
     * Points at the holder's single static instance, so callers reach the marker as
     * Composer.COMPANION.a().
     */
    a COMPANION = a.a;

    void A(int key, Object dataKey);

    void B();

    void C();

    <T> void D(Function0<? extends T> factory);

    void E();

    void F();

    boolean G();

    void H(RecomposeScope value);

    int I();

    CompositionLocalMap J();

    void K();

    void L();

    boolean M(Object value);

    void N(ProvidedValue<?>[] values);

    boolean a(boolean value);

    boolean b(float value);

    void c();

    boolean d(int value);

    boolean e(long value);

    boolean f();

    void g();

    Composer h(int key);

    boolean i();

    Applier<?> j();

    CompositionContext k();

    void l();

    <V, T> void m(V value, Function2<? super T, ? super V, Unit> block);

    <T> T n(CompositionLocal<T> key);

    CoroutineContext o();

    void p();

    void q(Object value);

    void r();

    void s();

    void t(Function0<Unit> block);

    void u();

    RecomposeScope v();

    void w(int key);

    Object x();

    CompositionData y();

    void z();

    /**
     * Final holder whose static field a is its only instance and whose method hands out the marker
     * object b.
     */
    final class a {
        public static final Composer.a a = new Composer.a();
        // Marker object whose only behaviour is its readable name.
        public static final Object b = new Object() {
            @Override
            public String toString() {
                return "Empty";
            }
        };

        /**
         * Returns the same object on every call, so a value can be tested against it with ==.
         */
        public final Object a() {
            return b;
        }
    }
}
