package unnamed;

import java.util.List;

/**
 * Query and paint contract for laid-out text. Line getters take line indices, and the offset
 * getters take character offsets.
 */
public interface TextLayout2 {
    boolean isRtl();

    int getLineCount();

    /**
     * The colour is passed as a long, not a packed int.
     */
    void paint(Canvas2 canvas2, long color, TextShadow textShadow, TextStyle textDecoration);

    float getWidth();

    float getHeight();

    float getMaxIntrinsicWidth();

    float getMinIntrinsicWidth();

    Rect2 getBoundingBox(int i);

    TextDirection getBidiRunDirection(int i);

    Rect2 getCursorRect(int i);

    int getLineEnd(int i);

    int getLineForOffset(int i);

    int getLineForVerticalPosition(float f);

    float getLineLeft(int i);

    float getLineRight(int i);

    Path2 getPathForRange(int i, int i2);

    float getHorizontalPosition(int i, boolean z);

    TextDirection getLineDirection(int i);

    float getLineTop(int i);

    int getOffsetForPosition(long position);

    long getWordBoundary(int i);

    List<Rect2> getLineDirections();

    int getLineOffset(int index, boolean flag);

    float getLineBottom(int i);
}
