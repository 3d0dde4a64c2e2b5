package unnamed;

import androidx.media3.common.PlaybackException;

import java.util.List;

/**
 * No-op static callbacks taking an {@link l01.d} receiver.
 */
public final class m01 {

    /**
     * Every method here returns at once and never reads its arguments, so null values, including a
     * null listener, cannot make them throw.
     */
    public static void A(l01.d listener, int first, int second) {}

    public static void B(l01.d listener, q01 first, int second) {}

    public static void C(l01.d listener, t01 value) {}

    public static void D(l01.d listener, u01 value) {}

    public static void E(l01.d listener, v01 value) {}

    public static void F(l01.d listener, float value) {}

    public static void a(l01.d listener, l01.b value) {}

    public static void b(l01.d listener, a11 value) {}

    /**
     * The raw List is accepted as is, and its contents are never read.
     */
    @Deprecated
    public static void c(l01.d listener, List list) {}

    public static void d(l01.d listener, vz0 value) {}

    public static void e(l01.d listener, int first, boolean second) {}

    public static void f(l01.d listener, l01 first, l01.c second) {}

    public static void g(l01.d listener, boolean value) {}

    public static void h(l01.d listener, boolean value) {}

    @Deprecated
    public static void i(l01.d listener, boolean value) {}

    public static void j(l01.d listener, c01 first, int second) {}

    public static void k(l01.d listener, e01 value) {}

    public static void l(l01.d listener, g01 value) {}

    public static void m(l01.d listener, boolean first, int second) {}

    public static void n(l01.d listener, k01 value) {}

    public static void o(l01.d listener, int value) {}

    public static void p(l01.d listener, int value) {}

    /**
     * Errors passed to q and r are dropped, neither rethrown nor logged.
     */
    public static void q(l01.d listener, PlaybackException error) {}

    public static void r(l01.d listener, PlaybackException error) {}

    @Deprecated
    public static void s(l01.d listener, boolean first, int second) {}

    @Deprecated
    public static void t(l01.d listener, int value) {}

    public static void u(l01.d listener, l01.e first, l01.e second, int third) {}

    /**
     * Takes only the receiver and does nothing with it.
     */
    public static void v(l01.d listener) {}

    public static void w(l01.d listener, int value) {}

    @Deprecated
    public static void x(l01.d listener) {}

    public static void y(l01.d listener, boolean value) {}

    public static void z(l01.d listener, boolean value) {}
}
