/*
 * Builds a SpanStyle lying between two others for a given fraction. Font family, font style, font
 * synthesis, the e() value, locale list and text decoration switch from start to stop at 0.5.
 * Weight, baseline shift, geometric transform and shadow are passed with both values and the
 * fraction to their own helpers. A null on either side is first replaced by a default value, so
 * those helpers always receive two values.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class TextStyleLerpKt {

    /**
     * Linear interpolation between two span styles.
     */
    public static final SpanStyle lerpTextStyle(SpanStyle start, SpanStyle stop, float fraction) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(stop, "stop");
        long j = ColorKt.g(start.c(), stop.c(), fraction);
        // Each lerpDiscrete result comes wholly from start below 0.5 and wholly from stop from 0.5
        // upward.
        FontFamily fontFamily = lerpDiscrete(start.d(), stop.d(), fraction);
        long longColor = lerpColor(start.f(), stop.f(), fraction);
        FontWeight startFontWeight = start.i();
        // A null weight on either side becomes FontWeight.a.d(), so FontWeightKt.a never receives
        // null.
        if (startFontWeight == null) {
            startFontWeight = FontWeight.a.d();
        }
        FontWeight stop2 = stop.i();
        if (stop2 == null) {
            stop2 = FontWeight.a.d();
        }
        FontWeight lerp = FontWeightKt.a(startFontWeight, stop2, fraction);
        FontStyle lerpDiscrete = lerpDiscrete(start.g(), stop.g(), fraction);
        FontSynthesis lerpDiscrete2 = lerpDiscrete(start.h(), stop.h(), fraction);
        String str = lerpDiscrete(start.e(), stop.e(), fraction);
        long longColor2 = lerpColor(start.j(), stop.j(), fraction);
        BaselineShift b = start.b();
        // A missing baseline shift counts as BaselineShift.c(0.0f). The two floats and the
        // fraction go to uc0.a, and the result is wrapped again with BaselineShift.b when the
        // style is built.
        float h = b == null ? BaselineShift.c(0.0f) : b.h();
        BaselineShift b2 = stop.b();
        float a = uc0.a(h, b2 == null ? BaselineShift.c(0.0f) : b2.h(), fraction);
        TextGeometricTransform n = start.n();
        if (n == null) {
            n = TextGeometricTransform.a.a();
        }
        TextGeometricTransform n2 = stop.n();
        if (n2 == null) {
            n2 = TextGeometricTransform.a.a();
        }
        TextGeometricTransform a2 = TextGeometricTransformKt.a(n, n2, fraction);
        LocaleList lerpDiscrete3 = lerpDiscrete(start.k(), stop.k(), fraction);
        long g = ColorKt.g(start.a(), stop.a(), fraction);
        TextDecoration lerpDiscrete4 = lerpDiscrete(start.m(), stop.m(), fraction);
        Shadow l = start.l();
        // Shadows are defaulted the same way on both sides, so ShadowKt.a never receives null.
        if (l == null) {
            l = new Shadow(0L, 0L, 0.0f, 7, null);
        }
        Shadow a3 = ShadowKt.a(l, stop.l() == null ? new Shadow(0L, 0L, 0.0f, 7, null) : stop.l(), fraction);
        return new SpanStyle(j, longColor, lerp, lerpDiscrete, lerpDiscrete2, fontFamily, str, longColor2, BaselineShift.b(a), a2, lerpDiscrete3, g, lerpDiscrete4, a3, (DefaultConstructorMarker) null);
    }

    public static final long lerpColor(long j, long j2, float f) {
        // If zd0.e holds for either value, the result switches at 0.5 through lerpDiscrete on
        // TextUnit.b of each value and is converted back with k(). Otherwise zd0.f receives both
        // values and the fraction.
        return (zd0.e(j) || zd0.e(j2)) ? lerpDiscrete(TextUnit.b(j), TextUnit.b(j2), f).k() : zd0.f(j, j2, f);
    }

    public static final <T> T lerpDiscrete(T t, T t2, float f) {
        // For example, 0.49 gives t and 0.5 gives t2. Fractions outside 0 to 1 still pick one of
        // the two values.
        return f < 0.5f ? t : t2;
    }
}
