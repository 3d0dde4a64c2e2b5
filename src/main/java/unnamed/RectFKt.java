/*
 * RectF helpers written as Kotlin-style extensions, for overlap and shared-edge tests.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.RectF;

public final class RectFKt {
   public static final boolean intersects(RectF $this$intersects, RectF rect) {
      Intrinsics.checkNotNullParameter($this$intersects, "<this>");
      Intrinsics.checkNotNullParameter(rect, "rect");
      // Delegates to RectF.intersects, which requires a real overlap; rectangles that merely touch
      // at an edge give false.
      return $this$intersects.intersects(rect.left, rect.top, rect.right, rect.bottom);
   }

   public static final boolean sharesEdge(RectF $this$sharesEdge, RectF rect) {
      Intrinsics.checkNotNullParameter($this$sharesEdge, "<this>");
      Intrinsics.checkNotNullParameter(rect, "rect");
      // True when any single edge equals the opposite edge of rect; for example, right 10 and
      // rect.left 10 qualifies even when the rectangles are far apart vertically, since only one
      // coordinate is compared.
      return $this$sharesEdge.right == rect.left || $this$sharesEdge.top == rect.bottom || $this$sharesEdge.left == rect.right || $this$sharesEdge.bottom == rect.top;
   }
}
