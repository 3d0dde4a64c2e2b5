/*
 * An immutable value holder for three optional parts of a transition, fade, slide and size change,
 * with value-based equals, hashCode and toString. Any part may be null, and the no-argument
 * constructor leaves all three null.
 */
package unnamed;

import androidx.compose.animation.ChangeSize;
import androidx.compose.animation.Slide;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class TransitionData {
   public final FadeAnimation fade;

   public final Slide slide;

   public final ChangeSize changeSize;

   public final ChangeSize getChangeSize() {
      return this.changeSize;
   }

   public final FadeAnimation getFade() {
      return this.fade;
   }

   public final Slide getSlide() {
      return this.slide;
   }

   public TransitionData() {
      this((FadeAnimation) null, (Slide) null, (ChangeSize) null, 7, (DefaultConstructorMarker) null);
   }

   public TransitionData(FadeAnimation fade, Slide slide, ChangeSize changeSize) {
      this.fade = fade;
      this.slide = slide;
      this.changeSize = changeSize;
   }

   /**
    * Each mask bit replaces one argument with null: 1 for fade, 2 for slide and 4 for changeSize.
    * The no-argument constructor passes 7, so all three are null.
    */
   public TransitionData(FadeAnimation fade, Slide slide, ChangeSize changeSize, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : fade, (mask & 2) != 0 ? null : slide, (mask & 4) != 0 ? null : changeSize);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof TransitionData)) {
         return false;
      }
      TransitionData that = (TransitionData) other;
      if (!Intrinsics.areEqual(this.fade, that.fade)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.slide, that.slide)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.changeSize, that.changeSize)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      FadeAnimation fade = this.fade;
      int result = (fade == null ? 0 : fade.hashCode()) * 31;
      Slide slide = this.slide;
      result = (result + (slide == null ? 0 : slide.hashCode())) * 31;
      ChangeSize changeSize = this.changeSize;
      return result + (changeSize != null ? changeSize.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "TransitionData(fade=" + this.fade + ", slide=" + this.slide + ", changeSize=" + this.changeSize + ')';
   }
}
