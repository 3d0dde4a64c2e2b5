/*
 * Draws a list of subtitle cues onto the view's canvas. update stores the cues with the shared
 * style, size settings and bottom padding, grows the painter pool so that each cue index has a
 * CuePainter, and requests a redraw. dispatchDraw then resolves a default text size and a per-cue
 * text size from the view height and hands each cue to the painter at the same index. Cues whose
 * vertical type is set are first rewritten by overrideLinePosition.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.media3.ui.SubtitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CaptionView extends View implements SubtitleView.Output {

    /**
     * Painters are kept across updates and reused by index; the pool only grows, so after a
     * shorter cue list some painters sit idle.
     */
    public final List<CuePainter> painters;

    public List<Item3> cues;
    public int sizeType;
    public float textSizeFraction;
    public CaptionStyle style;
    public float bottomPaddingFraction;

    public CaptionView(Context context) {
        this(context, null);
    }

    public CaptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        painters = new ArrayList<>();
        cues = Collections.emptyList();
        sizeType=0;
        textSizeFraction = 0.0533F;
        style = CaptionStyle.DEFAULT;
        bottomPaddingFraction = 0.08F;
    }

    
    @Override
    public void update(
            List<Item3> cues,
            CaptionStyle style,
            float textSizeFraction,
            int textSizeType,
            float bottomPaddingFraction
    ) {
        this.cues = cues;
        this.style = style;
        this.textSizeFraction = textSizeFraction;
        this.sizeType = textSizeType;
        this.bottomPaddingFraction = bottomPaddingFraction;
        // dispatchDraw looks up painters by cue position, so at least cues.size() painters must
        // exist; with 1 painter and 3 cues, this adds 2.
        while (painters.size() < cues.size()) {
            painters.add(new CuePainter(getContext()));
        }
        invalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Reads the field once so the size checks and the loop all work on the same list.
        List<Item3> cues = this.cues;
        if (cues.isEmpty()) {
            return;
        }

        int rawViewHeight = getHeight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = rawViewHeight - getPaddingBottom();
        // No room is left inside the padding, for example when the padding is wider than the view,
        // so nothing is drawn.
        if (bottom <= top || right <= left) {
            
            return;
        }

        int viewHeightMinusPadding = bottom - top;
        float defaultViewTextSize = SubtitleSizeUtils.resolveTextSize(sizeType, textSizeFraction, rawViewHeight,
                viewHeightMinusPadding);
        if (defaultViewTextSize <= 0) {
            
            return;
        }

        for (int i = 0; i < cues.size(); i++) {
            Item3 cue = cues.get(i);
            
            // A vertical type of Integer.MIN_VALUE leaves the cue as it is; any other value
            // replaces it with the flipped copy for this draw.
            if (cue.verticalType != Integer.MIN_VALUE) {
                cue = overrideLinePosition(cue);
            }

            float cueTextSizePx = SubtitleSizeUtils.resolveTextSize(cue.textSizeType, cue.textSize,
                    rawViewHeight,  viewHeightMinusPadding);

            CuePainter painter = painters.get(i);

            painter.draw(
                    cue,
                    style,
                    defaultViewTextSize,
                    cueTextSizePx,
                    bottomPaddingFraction,
                    canvas,
                    left,
                    top,
                    right,
                    bottom);
        }
    }

    public static Item3 overrideLinePosition(Item3 cue) {
        // Flips the line position and the line anchor so the cue is laid out from the opposite edge.
        Item3.Builder builder = cue.buildUpon()
                .setPosition(-3.4028235E38F)
                .setPositionAnchor(Integer.MIN_VALUE)
                .setTextAlignment(null);
        // With lineType 0 the line is mirrored as a fraction, so 0.1 becomes 0.9. Otherwise a line
        // number n becomes -n - 1, so 2 becomes -3, and the type is set to 1.
        if (cue.lineType == 0) {
            builder.setLine(1 - cue.line, 0);
        } else {
            builder.setLine(-cue.line - 1, 1);
        }
        switch (cue.lineAnchor) {
            case 0:
                builder.setLineAnchor(2);
                break;
            case 2:
                builder.setLineAnchor(0);
                break;
            case 1:
            default:
                break;
        }
        return builder.build();
    }
}
