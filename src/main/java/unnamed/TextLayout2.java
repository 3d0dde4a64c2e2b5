/*
 * Read-only view of a laid-out block of text: overall size, intrinsic widths and direction,
 * per-line metrics and offsets, cursor and bounding rectangles, mapping from positions to offsets,
 * and painting onto a Compose Canvas with a color, shadow and decoration. Implementations answer
 * line and offset queries by index.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.style.TextDecoration;
import java.util.List;

public interface TextLayout2 {
    boolean isRtl();

    int getLineCount();

    void paint(Canvas canvas2, long color, Shadow textShadow, TextDecoration textDecoration);

    float getWidth();

    float getHeight();

    float getMaxIntrinsicWidth();

    float getMinIntrinsicWidth();

    Rect getBoundingBox(int i);

    TextDirection getBidiRunDirection(int i);

    Rect getCursorRect(int i);

    int getLineEnd(int i);

    int getLineForOffset(int i);

    int getLineForVerticalPosition(float f);

    float getLineLeft(int i);

    float getLineRight(int i);

    Path getPathForRange(int i, int i2);

    float getHorizontalPosition(int i, boolean z);

    TextDirection getLineDirection(int i);

    float getLineTop(int i);

    int getOffsetForPosition(long position);

    long getWordBoundary(int i);

    List<Rect> getLineDirections();

    int getLineOffset(int index, boolean flag);

    float getLineBottom(int i);
}
