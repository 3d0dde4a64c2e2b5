/*
 * Installs a static drawer on RoundRectDrawing that draws rounded rectangles with
 * Canvas.drawRoundRect, using the one radius for both corner axes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class ButtonRoundRectRenderer extends RoundRectDelegate {

    @Override
    public void initStatic() {
        RoundRectDrawing.initMethodRoundRect = new RoundRectDrawing.Drawer(){
            @Override
            public void drawRoundRect(Canvas canvas, RectF rect, float radius, Paint paint) {
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
        };
    }
}
