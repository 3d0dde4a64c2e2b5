/*
 * Singleton that draws a TextLayoutResult onto a Canvas through calls on the result and on the
 * canvas. When a condition on the result holds, it makes an extra canvas call before the draw and
 * a matching one after it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextLayoutPainter {
   public static final TextLayoutPainter INSTANCE = new TextLayoutPainter();

   public final void drawTextLayout(Canvas canvas, TextLayoutResult textLayoutResult) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      Intrinsics.checkNotNullParameter(textLayoutResult, "textLayoutResult");
      boolean needsClip;
      if(textLayoutResult.h() && dd0.d(textLayoutResult.k().g(), dd0.a.a())) {
         needsClip = true;
      } else {
         needsClip = false;
      }

      ku clipRect;
      if(needsClip) {
         clipRect = lu.b(iu.a.c(), pu.a(vd0.g(textLayoutResult.A()), vd0.f(textLayoutResult.A())));
         canvas.k();
         Canvas.DefaultImpls.c(canvas, clipRect, 0, 2, null);
      }

      // The finally block makes the closing canvas call whenever needsClip is true, so the pairing
      // holds even if drawing throws.
      try {
         textLayoutResult.v().z(canvas, textLayoutResult.k().k().f(), textLayoutResult.k().k().p(), textLayoutResult.k().k().r());
      } finally {
         if(needsClip) {
            canvas.g();
         }

      }

   }
}
