/*
 * Builds a pointer input change from one pointer of an Android MotionEvent. Local and raw
 * positions are each packed into a long, and the pointer type comes from the tool type.
 * createPointerInput only forwards to buildPointerInput.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;

public final class PointerEventHelper {

    public static final PointerInputChange createPointerInput(TimeConverter converter, long j, long j2, MotionEvent motionEvent, int i, Integer num) {
       return PointerEventHelper.buildPointerInput(converter, j, j2, motionEvent, i, num);
    }

    public static final PointerInputChange buildPointerInput(TimeConverter converter, long id, long i2, MotionEvent motionEvent, int i3, Integer num) {
        long localPosition = PackedOffset.pack(motionEvent.getX(i3), motionEvent.getY(i3));
        long rawPosition;
        int i = PointerType.INSTANCE.getUnknown();
        // For pointer index 0, raw coordinates are read directly and the local position is derived
        // from them. On API 29 and above, other pointers get raw coordinates from RawTouchMapper.
        // On older versions, the raw position is derived from the local one instead.
        if (i3 == 0) {
            rawPosition = PackedOffset.pack(motionEvent.getRawX(), motionEvent.getRawY());
            localPosition = converter.toLocalTime(rawPosition);
        } else if (Build.VERSION.SDK_INT >= 29) {
            rawPosition = RawTouchMapper.INSTANCE.rawOffset(motionEvent,i3);
            localPosition = converter.toLocalTime(rawPosition);
        } else {
            rawPosition = converter.toUtcTime(localPosition);
        }
        // Tool types 1 to 4 are MotionEvent's finger, stylus, mouse and eraser constants; any
        // other value keeps the unknown type.
        switch (motionEvent.getToolType(i3)) {
            case 1:
                i = PointerType.INSTANCE.getTouch();
                break;
            case 2:
                i = PointerType.INSTANCE.getStylus();
                break;
            case 3:
                i = PointerType.INSTANCE.getMouse();
                break;
            case 4:
                i = PointerType.INSTANCE.getEraser();
                break;
        }
        // The flag is true when num is null or names a different index than i3. For example, num 1
        // with i3 1 gives false.
        return new PointerInputChange(id, i2, rawPosition, localPosition, num == null || i3 != num.intValue(), i, null);
    }
}
