/*
 * Applies a SpanStyle to a StyledTextPaint and returns a reduced SpanStyle holding what the paint
 * could not take. applyStyle sets size, typeface, locale, em letter spacing, font features, scale
 * and skew, color, shadow and decoration on the paint. It builds a typeface through createTypeface
 * only when hasFontStyle finds a family, weight or style. The returned style carries sp letter
 * spacing, a non-transparent background and a baseline shift other than none, for the caller to
 * apply another way.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class TextStyleUtils {
    public static final SpanStyle applyStyle(StyledTextPaint styledTextPaint, SpanStyle textStyle, TypefaceAdapter typefaceAdapter, Density density) {
        Intrinsics.checkNotNullParameter(styledTextPaint, "<this>");
        Intrinsics.checkNotNullParameter(textStyle, "style");
        Intrinsics.checkNotNullParameter(typefaceAdapter, "typefaceAdapter");
        Intrinsics.checkNotNullParameter(density, "density");
        // Sp sizes are converted to pixels with density. Em sizes multiply the paint's current
        // size, so 1.5em on a 20px paint gives 30px. Any other unit leaves the size unchanged.
        if (TextUnitType.equalsImpl0(TextUnit.getType(textStyle.getFontSize()), TextUnitType.Companion.getSp())) {
            styledTextPaint.setTextSize(density.toPx(textStyle.getFontSize()));
        } else if (TextUnitType.equalsImpl0(TextUnit.getType(textStyle.getFontSize()), TextUnitType.Companion.getEm())) {
            styledTextPaint.setTextSize(styledTextPaint.getTextSize() * TextUnit.getValue(textStyle.getFontSize()));
        }
        // Skipped when family, style and weight are all null, so the paint keeps its current
        // typeface.
        if (hasFontStyle(textStyle)) {
            styledTextPaint.setTypeface(createTypeface(textStyle, typefaceAdapter));
        }
        // Nothing is set when no locale list is given or it equals the current one. Before API 24
        // only one locale is set: the first in the list, or the current one when the list is
        // empty.
        if (textStyle.getLocaleList() != null && !Intrinsics.areEqual((Object) textStyle.getLocaleList(), (Object) LocaleList.Companion.getCurrent())) {
            if (Build.VERSION.SDK_INT >= 24) {
                Api24Helper.INSTANCE.setTextLocales(styledTextPaint, textStyle.getLocaleList());
            } else {
                styledTextPaint.setTextLocale(LocaleKt.toLocale(textStyle.getLocaleList().isEmpty() ? LocaleSource.Companion.getCurrent() : textStyle.getLocaleList().get(0)));
            }
        }
        long type = TextUnit.getType(textStyle.getLetterSpacing());
        // Em spacing goes straight to the paint's letterSpacing, which is also measured in ems. Sp
        // spacing is left to the returned style.
        if (TextUnitType.equalsImpl0(type, TextUnitType.Companion.getEm())) {
            styledTextPaint.setLetterSpacing(TextUnit.getValue(textStyle.getLetterSpacing()));
        } else {
            TextUnitType.equalsImpl0(type, TextUnitType.Companion.getSp());
        }
        // Null and empty feature strings are both ignored.
        if (!(textStyle.getFontFeatureSettings() == null || Intrinsics.areEqual((Object) textStyle.getFontFeatureSettings(), (Object) ""))) {
            styledTextPaint.setFontFeatureSettings(textStyle.getFontFeatureSettings());
        }
        TextGeometricTransform textGeometricTransform = textStyle.getTextGeometricTransform();
        // Scale multiplies and skew adds to the paint's existing values, so transforms compose.
        // For example, scale 2 on a paint already at 0.5 gives 1.0.
        if (!(textGeometricTransform == null || Intrinsics.areEqual((Object) textGeometricTransform, (Object) TextGeometricTransform.Companion.getNone()))) {
            styledTextPaint.setTextScaleX(styledTextPaint.getTextScaleX() * textGeometricTransform.getScaleX());
            styledTextPaint.setTextSkewX(styledTextPaint.getTextSkewX() + textGeometricTransform.getSkewX());
        }
        styledTextPaint.applyColor(textStyle.getColor());
        styledTextPaint.setShadow(textStyle.getShadow());
        styledTextPaint.setTextStyle(textStyle.getTextDecoration());
        // Sp letter spacing cannot be applied to the paint, so it is handed back for span-based handling
        long letterSpacing = TextUnit.Companion.getUnspecified();
        if (TextUnitType.equalsImpl0(type, TextUnitType.Companion.getSp()) && TextUnit.getValue(textStyle.getLetterSpacing()) != 0.0f) {
            letterSpacing = textStyle.getLetterSpacing();
        }
        // A transparent background is returned as unspecified.
        long background = Color.equalsImpl0(textStyle.getBackground(), Color.Companion.getTransparent()) ? Color.Companion.getUnspecified() : textStyle.getBackground();
        BaselineShift baselineShift = textStyle.getBaselineShift();
        float noShift = BaselineShift.Companion.getNone();
        // A shift equal to none becomes null; any other shift, or a null one, is passed through.
        BaselineShift remainingBaselineShift = (baselineShift != null && BaselineShift.equalsImpl0(baselineShift.unboxImpl(), noShift)) ? null : textStyle.getBaselineShift();
        return new SpanStyle(0L, 0L, null, null, null, null, null, letterSpacing, remainingBaselineShift, null, null, background, null, null, 13951, null);
    }

    /**
     * Missing weight, style and synthesis fall back to normal weight, normal style and all
     * synthesis. The family may stay null and is passed to the adapter as it is.
     */
    public static final Typeface createTypeface(SpanStyle textStyle, TypefaceAdapter typefaceAdapter) {
        FontFamily fontFamily = textStyle.getFontFamily();
        FontWeight fontWeight = textStyle.getFontWeight();
        if (fontWeight == null) {
            fontWeight = FontWeight.Companion.getNormal();
        }
        FontStyle fontStyle = textStyle.getFontStyle();
        int value = fontStyle != null ? fontStyle.unboxImpl() : FontStyle.Companion.getNormal();
        FontSynthesis fontSynthesis = textStyle.getFontSynthesis();
        return typefaceAdapter.create(fontFamily, fontWeight, value, fontSynthesis != null ? fontSynthesis.unboxImpl() : FontSynthesis.Companion.getAll());
    }

    /**
     * True when any of family, style or weight is set; synthesis alone does not count.
     */
    public static final boolean hasFontStyle(SpanStyle textStyle) {
        Intrinsics.checkNotNullParameter(textStyle, "<this>");
        return (textStyle.getFontFamily() == null && textStyle.getFontStyle() == null && textStyle.getFontWeight() == null) ? false : true;
    }
}
