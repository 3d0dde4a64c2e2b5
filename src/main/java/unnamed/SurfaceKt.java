/*
 * Passes a color set, a style and a shape, along with other values, to vl.a around a content slot,
 * and fills any defaulted parameter from dj.a. The $changed and $default bit masks decide which
 * parameters are compared, whether the body is skipped, and which defaults are computed.
 * Afterwards, if composer.k() returns a scope, a lambda is registered on it that calls this method
 * again with the resolved arguments.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SurfaceKt {
    public static final void ThemedSurface(th containerColor,
                                           jk style,
                                           mj shape,
                                           Function2<? super ml, ? super Integer, Unit> content,
                                           ml $composer, final int $changed, final int $default) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(content, "content");
        ml composer = $composer.h(-1505114095);
        // Each parameter has a bit field in $changed: containerColor uses mask 14, style 112,
        // shape 896 and content 7168. When the caller left a field unset, 4, 32 or 256 is recorded
        // if the parameter is not defaulted and M returns true; otherwise 2, 16 or 128 is
        // recorded.
        if (($changed & 14) == 0) {
            int flag;
            if (($default & 1) == 0 && composer.M(containerColor)) {
                flag = 4;
            } else {
                flag = 2;
            }

            $dirty = flag | $changed;
        }

        if (($changed & 112) == 0) {
            int flag;
            if (($default & 2) == 0 && composer.M(style)) {
                flag = 32;
            } else {
                flag = 16;
            }

            $dirty |= flag;
        }

        if (($changed & 896) == 0) {
            int flag;
            if (($default & 4) == 0 && composer.M(shape)) {
                flag = 256;
            } else {
                flag = 128;
            }

            $dirty |= flag;
        }

        // A defaulted content sets 3072, both low bits of its field; otherwise M decides between
        // 2048 and 1024.
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 7168) == 0) {
            $dirty |= composer.M(content) ? 2048 : 1024;
        }

        // & binds tighter than ^, so this tests ($dirty & 5851) == 1170, which holds when the four
        // fields carry exactly 2, 16, 128 and 1024. That happens, for example, when all M results
        // are false and $changed and $default are zero. Only then, and when i() is true, is E()
        // called instead of the body.
        if (($dirty & 5851 ^ 1170) == 0 && composer.i()) {
            composer.E();
        } else {
            // With bit 1 of $changed set, as in the re-invocation below, and G() false, defaults
            // are not recomputed; their field bits are still cleared with the complements of 14,
            // 112 and 896.
            if (($changed & 1) != 0 && !composer.G()) {
                composer.g();
                if (($default & 1) != 0) {
                    $dirty &= -15;
                }

                if (($default & 2) != 0) {
                    $dirty &= -113;
                }

                if (($default & 4) != 0) {
                    $dirty &= -897;
                }
            } else {
                composer.z();
                if (($default & 1) != 0) {
                    containerColor = dj.a.a(composer, 0);
                    $dirty &= -15;
                }

                if (($default & 2) != 0) {
                    style = dj.a.c(composer, 0);
                    $dirty &= -113;
                }

                if (($default & 4) != 0) {
                    shape = dj.a.b(composer, 0);
                    $dirty &= -897;
                }

                composer.s();
            }

            final int dirtyFlags = $dirty;
            composer.w(-3687241);
            Object remembered = composer.x();
            // Only when x() returns the same object as ml.a_4.a() is a new th built from
            // containerColor and passed to q; uh.h then applies containerColor to whichever object
            // is used.
            if (remembered == ml.a_4.a()) {
                remembered = th.b(containerColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, false, 8191, null);
                composer.q(remembered);
            }

            composer.L();
            final th it = (th) remembered;
            uh.h(it, containerColor);
            final jk typography = style;
            qa border = zk.e(false, 0.0F, 0L, composer, 0, 7);
            fh selectionColors = cj.e(it, composer, 0);
            class ContentSlot extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((ml) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(ml slotComposer, int changed) {
                    if ((changed & 11 ^ 2) == 0 && slotComposer.i()) {
                        slotComposer.E();
                    } else {
                        // (dirtyFlags >> 6) & 112 moves content's field from mask 7168 down to
                        // mask 112 for the hk.a call.
                        hk.a(typography.c(), content, slotComposer, dirtyFlags >> 6 & 112);
                    }
                }

                ContentSlot() {
                    super(2);
                }
            }

            vl.a(new zm[]{
                uh.e().c(it),
                yh.a().c(xh.a.c(composer, 0)),
                sa.a().c(border),
                bl.d().c(bj.b),
                nj.a().c(shape),
                gh.b().c(selectionColors),
                kk.b().c(typography)}, (Function2) gq.b(composer, -819894159, true, new ContentSlot()), composer, 56);
        }

        gn scope = composer.k();
        if (scope != null) {
            // These copies hold the arguments after any defaults were filled, so the repeated call
            // sees resolved values; $changed | 1 sets the bit tested above.
            final th finalColors = containerColor;
            final jk finalStyle = style;
            final mj finalShape = shape;
            final class ScopeUpdate extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((ml) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(ml innerComposer, int changed) {
                    SurfaceKt.ThemedSurface(finalColors,
                            finalStyle,
                            finalShape,
                            content,
                            innerComposer,
                            $changed | 1,
                            $default
                    );
                }

                ScopeUpdate() {
                    super(2);
                }
            }

            scope.a(new ScopeUpdate());
        }
    }

}
