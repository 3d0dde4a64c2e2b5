/*
 * Draws a camera grid overlay as pairs of thin translucent white strips. For each division line it
 * paints one horizontal strip and one vertical strip at the same fraction of the view's height and
 * width. The current Grid mode sets how many lines there are and where they sit. setDrawMode
 * stores the mode and requests a redraw, onLayout sizes both strips to span the view, and onDraw
 * places them by translating the canvas.
 */
package unnamed;

import com.otaliastudios.cameraview.controls.Grid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class DrawMode2 extends View {
    public final Drawable firstDrawable = new ColorDrawable(Color.WHITE);
    public final Drawable secondDrawable;
    public final float dividerWidth;
    public Grid drawMode;

    public DrawMode2(Context context) {
        this(context, (AttributeSet) null);
    }

    public DrawMode2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Alpha 160 out of 255 leaves each line about 63% opaque.
        this.firstDrawable.setAlpha(160);
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        this.secondDrawable = colorDrawable;
        colorDrawable.setAlpha(160);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the thickness is 0.9 dp in pixels, e.g. 2.7 px
        // at a display density of 3.
        this.dividerWidth = TypedValue.applyDimension(1, 0.9f, context.getResources().getDisplayMetrics());
    }

    public Grid getDrawMode() {
        return this.drawMode;
    }

    public final int getDivisionCount() {
        // drawMode is null until setDrawMode is called, and a switch on null throws
        // NullPointerException, so a mode must be set before the first draw.
        switch (this.drawMode) {
            case DRAW_3X3:
            case DRAW_PHI:
                return 2;
            case DRAW_4X4:
                return 3;
            default:
                // Any other mode draws no lines, because onDraw loops zero times.
                return 0;
        }
    }

    public final float getSegmentFraction(int i) {
        int divisionCount = getDivisionCount();
        // golden-ratio split points for the phi grid
        if (this.drawMode == Grid.DRAW_PHI) {
            // i=0 gives 0.618 and i=1 gives 0.382, so the two lines sit symmetrically about the
            // centre.
            return i != 1 ? 0.618034f : 0.38196602f;
        }
        // Evenly spaced lines: with 3 divisions, i = 0, 1, 2 give 0.25, 0.5 and 0.75; with 2
        // divisions they give 1/3 and 2/3.
        return ((float) (i + 1)) * (1.0f / (((float) divisionCount) + 1.0f));
    }

    public void setDrawMode(Grid drawMode2) {
        this.drawMode = drawMode2;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int divisionCount = getDivisionCount();
        for (int i = 0; i < divisionCount; i++) {
            float segmentFraction = getSegmentFraction(i);
            canvas.translate(0.0f, ((float) getHeight()) * segmentFraction);
            this.firstDrawable.draw(canvas);
            // Each translate is undone right after drawing, so every strip is positioned from the
            // original canvas origin.
            canvas.translate(0.0f, (-segmentFraction) * ((float) getHeight()));
            canvas.translate(((float) getWidth()) * segmentFraction, 0.0f);
            this.secondDrawable.draw(canvas);
            canvas.translate((-segmentFraction) * ((float) getWidth()), 0.0f);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Both strips are dividerWidth thick, truncated to whole pixels: the horizontal one spans
        // the full width and the vertical one the full height of the new layout.
        this.firstDrawable.setBounds(0, 0, right - left, (int) this.dividerWidth);
        this.secondDrawable.setBounds(0, 0, (int) this.dividerWidth, bottom - top);
    }
}
