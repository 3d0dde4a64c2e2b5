/*
 * Holds the four drawing objects used to render a border: an image bitmap, a canvas, a draw scope
 * and a border path. Static getters and setters let callers read and replace the bitmap, canvas
 * and draw scope, while the path is created on first request and then reused. Any field may be
 * null until filled in, and equality, hashing and toString all cover the four fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;

public final class BorderCache {
   public ImageBitmap imageBitmap;
   public Canvas canvas;
   public CanvasDrawScope canvasDrawScope;
   public Path borderPath;

   public BorderCache(ImageBitmap imageBitmap, Canvas canvas, CanvasDrawScope canvasDrawScope, Path borderPath) {
      this.imageBitmap = imageBitmap;
      this.canvas = canvas;
      this.canvasDrawScope = canvasDrawScope;
      this.borderPath = borderPath;
   }

   /**
    * Each mask bit nulls one argument: 1 the bitmap, 2 the canvas, 4 the draw scope, 8 the path;
    * the marker itself is ignored.
    */
   public BorderCache(ImageBitmap imageBitmap, Canvas canvas, CanvasDrawScope canvasDrawScope, Path borderPath, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : imageBitmap,
            (mask & 2) != 0 ? null : canvas,
            (mask & 4) != 0 ? null : canvasDrawScope,
            (mask & 8) != 0 ? null : borderPath);
   }

   public BorderCache() {
      // Mask 15 is 1+2+4+8, so all four fields start as null.
      this((ImageBitmap)null, (Canvas)null, (CanvasDrawScope)null, (Path)null, 15, (DefaultConstructorMarker)null);
   }

   public static final Canvas getCanvas(BorderCache cache) {
      return cache.canvas;
   }

   public static final CanvasDrawScope getCanvasDrawScope(BorderCache cache) {
      return cache.canvasDrawScope;
   }

   public static final ImageBitmap getImageBitmap(BorderCache cache) {
      return cache.imageBitmap;
   }

   public static final void setCanvas(BorderCache cache, Canvas canvas) {
      cache.canvas = canvas;
   }

   public static final void setCanvasDrawScope(BorderCache cache, CanvasDrawScope canvasDrawScope) {
      cache.canvasDrawScope = canvasDrawScope;
   }

   public static final void setImageBitmap(BorderCache cache, ImageBitmap imageBitmap) {
      cache.imageBitmap = imageBitmap;
   }

   public final Path getBorderPath() {
      // Reuses the stored path if there is one; otherwise creates an empty Path, stores it and
      // returns it, so later calls get the same object.
      Path path = this.borderPath;
      if(path == null) {
         path = AndroidPath_androidKt.Path();
         this.borderPath = path;
      }

      return path;
   }

   public String toString() {
      return "BorderCache(imageBitmap=" + this.imageBitmap + ", canvas=" + this.canvas + ", canvasDrawScope=" + this.canvasDrawScope + ", borderPath=" + this.borderPath + ")";
   }

   /**
    * Folds the four fields with multiplier 31, using 0 for null; since getBorderPath can fill
    * borderPath later, a cache's hash changes after that first call.
    */
   public int hashCode() {
      int result = this.imageBitmap == null?0:this.imageBitmap.hashCode();
      result = result * 31 + (this.canvas == null?0:this.canvas.hashCode());
      result = result * 31 + (this.canvasDrawScope == null?0:this.canvasDrawScope.hashCode());
      result = result * 31 + (this.borderPath == null?0:this.borderPath.hashCode());
      return result;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof BorderCache)) {
         return false;
      } else {
         BorderCache cache = (BorderCache)other;
         if(!Intrinsics.areEqual(this.imageBitmap, cache.imageBitmap)) {
            return false;
         } else if(!Intrinsics.areEqual(this.canvas, cache.canvas)) {
            return false;
         } else if(!Intrinsics.areEqual(this.canvasDrawScope, cache.canvasDrawScope)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.borderPath, cache.borderPath);
         }
      }
   }
}
