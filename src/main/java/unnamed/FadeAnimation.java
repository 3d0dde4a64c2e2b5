/*
 * Immutable value pairing a target alpha with a Compose FiniteAnimationSpec, with value-based
 * equals, hashCode and toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.core.FiniteAnimationSpec;

public final class FadeAnimation {

   public final float alpha;
   public final FiniteAnimationSpec<Float> animationSpec;

   public FadeAnimation(float alpha, FiniteAnimationSpec<Float> animationSpec) {
      Intrinsics.checkNotNullParameter(animationSpec, "animationSpec");
      this.alpha = alpha;
      this.animationSpec = animationSpec;
   }

   public final float getAlpha() {
      return this.alpha;
   }

   public final FiniteAnimationSpec<Float> getAnimationSpec() {
      return this.animationSpec;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         if(!(other instanceof FadeAnimation)) {
            return false;
         }

         FadeAnimation fade = (FadeAnimation)other;
         // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
         // matches floatToIntBits in hashCode, so equal objects hash alike.
         if(Float.compare(this.alpha, fade.alpha) != 0) {
            return false;
         }

         if(!Intrinsics.areEqual(this.animationSpec, fade.animationSpec)) {
            return false;
         }

         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Combines the alpha's bit pattern and the spec's hash with multiplier 31; the spec is never
      // null because the constructor checks it.
      return Float.floatToIntBits(this.alpha) * 31 + this.animationSpec.hashCode();
   }

   @Override
   public String toString() {
      return "Fade(alpha=" + this.alpha + ", animationSpec=" + this.animationSpec + ')';
   }
}
