/*
 * Emoji span whose indicator rectangle spans the span's width from top to bottom. The rectangle is
 * painted with one lazily created paint shared by every instance. That paint takes its fill color
 * from EmojiCompat's indicator color, and the content is then drawn at x and the baseline y.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiMetadata;

/**
 * Span that draws its content and, when enabled, a filled rectangle behind it.
 */
public final class HighlightDrawable extends TextSpanBase {

    public HighlightDrawable(final EmojiMetadata context) {
        super(context);
    }

    /**
     * Static and shared across all spans. It is created on the first getSharedPaint call, and its
     * color is read from EmojiCompat only then, so a later change to the indicator color is not
     * picked up.
     */
    public static Paint sharedPaint = null;
    public static Paint getSharedPaint() {
        if (sharedPaint == null) {
            sharedPaint = new TextPaint();
            sharedPaint.setColor(EmojiCompat.get().getEmojiSpanIndicatorColor());
            sharedPaint.setStyle(Paint.Style.FILL);
        }
        return sharedPaint;
    }

    @Override
    public void draw(Canvas canvas,
                     @SuppressLint("UnknownNullness") CharSequence text,
                     int start,
                     int end,
                     float x,
                     int top,
                     int y,
                     int bottom,
                     Paint paint)
    {
        // The rectangle is drawn before the content so the content is painted on top of it. The
        // check runs on every draw, so toggling the indicator takes effect on the next redraw.
        if (EmojiCompat.get().isEmojiSpanIndicatorEnabled()) {
            canvas.drawRect(x, top, x + getWidth(), bottom, getSharedPaint());
        }
        getContent().draw(canvas, x, y, paint);
    }
}
