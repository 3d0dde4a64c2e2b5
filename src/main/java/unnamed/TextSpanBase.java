package unnamed;

import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.emoji2.text.EmojiMetadata;

/**
 * A span that stands for one emoji glyph and is sized to the line's font: the glyph is scaled so
 * that its height matches the font's ascent to descent.
 */
public abstract class TextSpanBase extends ReplacementSpan {
    private final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    private final EmojiMetadata content;
    private int width = -1;

    public TextSpanBase(EmojiMetadata content) {
        this.content = content;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        paint.getFontMetricsInt(fontMetrics);
        int fontHeight = Math.abs(fontMetrics.descent - fontMetrics.ascent);
        float ratio = fontHeight * 1.0f / content.getHeight();
        width = (int) (content.getWidth() * ratio);
        if (fm != null) {
            fm.ascent = fontMetrics.ascent;
            fm.descent = fontMetrics.descent;
            fm.top = fontMetrics.top;
            fm.bottom = fontMetrics.bottom;
        }
        return width;
    }

    public final EmojiMetadata getContent() {
        return content;
    }

    /**
     * The width given by the last getSize, or -1 before the span was measured.
     */
    public final int getWidth() {
        return width;
    }
}
