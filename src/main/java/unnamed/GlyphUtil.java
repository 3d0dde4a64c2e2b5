/*
 * Decides whether a Paint can draw a string as real glyphs. From API 23 it asks Paint.hasGlyph.
 * Before that it compares measured widths against the letter "m" and a reference string, and as a
 * last step it compares text bounds using a per-thread, reusable pair of Rects from
 * obtainRectPair.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;

public final class GlyphUtil {
    /**
     * Holds one pair of Rects per thread, so bounds checks on different threads never share the
     * same Rect objects.
     */
    public static final ThreadLocal<Pair4<Rect, Rect>> RECT_CACHE = new ThreadLocal<>();

    public static boolean canRenderGlyph(Paint paint, String text) {
        if (Build.VERSION.SDK_INT >= 23) {
            return GlyphUtil.Api23.hasGlyph(paint, text);
        } else {
            int length = text.length();
            // A lone whitespace character counts as drawable without any measuring.
            if (length == 1 && Character.isWhitespace(text.charAt(0))) {
                return true;
            } else {
                float missingGlyphWidth = paint.measureText("\uDB3F\uDFFD");
                float letterWidth = paint.measureText("m");
                float textWidth = paint.measureText(text);
                // Zero-width text is reported as not drawable.
                if (textWidth == 0.0F) {
                    return false;
                } else {
                    // For several code points, the string is rejected if it is wider than two "m"
                    // letters, or if it is not narrower than its code points measured one at a
                    // time. In either case it is treated as not drawn as a single combined glyph.
                    if (text.codePointCount(0, text.length()) > 1) {
                        if (textWidth > letterWidth * 2.0F) {
                            return false;
                        }

                        float summedWidth = 0.0F;

                        for (int index = 0; index < length; index += Character.charCount(text.codePointAt(index))) {
                            summedWidth += paint.measureText(text, index, index + Character.charCount(text.codePointAt(index)));
                        }

                        if (textWidth >= summedWidth) {
                            return false;
                        }
                    }

                    if (textWidth != missingGlyphWidth) {
                        return true;
                    } else {
                        // Same width as the missing glyph: compare the drawn bounds as well
                        Pair4<Rect, Rect> bounds = obtainRectPair();
                        paint.getTextBounds("\uDB3F\uDFFD", 0, 2, bounds.first);
                        paint.getTextBounds(text, 0, length, bounds.second);
                        return !bounds.first.equals(bounds.second);
                    }
                }
            }
        }
    }

    /**
     * Returns this thread's pair with both Rects emptied, creating it on first use, so callers get
     * cleared bounds without allocating. Each call resets the same objects, so results must be
     * read before the next call on that thread.
     */
    public static Pair4<Rect, Rect> obtainRectPair() {
        Pair4<Rect, Rect> pair = RECT_CACHE.get();
        if (pair == null) {
            pair = new Pair4<>(new Rect(), new Rect());
            RECT_CACHE.set(pair);
        } else {
            pair.first.setEmpty();
            pair.second.setEmpty();
        }

        return pair;
    }

    public static class Api23 {
        public static boolean hasGlyph(Paint paint, String text) {
            return paint.hasGlyph(text);
        }
    }
}
