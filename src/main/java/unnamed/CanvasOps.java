/*
 * Drawing operations on a canvas, plus a helper that supplies a default value for the clip
 * argument of clipPath.
 */
package unnamed;

import androidx.compose.ui.graphics.Path;

public interface CanvasOps {
    void addRect(float f, float f2, float f3, float f4);

    void clipPath(Path path2, int i);

    void clipRect(float f, float f2, float f3, float f4, int i);

    void drawPoint(float f, float f2, long j);

    void moveTo(float f, float f2);

    void transform(float[] fArr);
    final class DefaultImpls {

        /**
         * Default-argument bridge: when bit 2 of i2 is set, i is treated as omitted and
         * IntConstants.accessor.one() is used instead; a non-null obj marks an unsupported super
         * call and throws.
         */
        public static void clipPath(CanvasOps $this, Path path2, int i, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: clipPath-mtrdD-E");
            }
            $this.clipPath(path2, (i2 & 2) != 0 ? IntConstants.accessor.one() : i);
        }
    }
}
