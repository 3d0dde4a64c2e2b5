/*
 * Models a damped spring moving toward finalPosition, storing stiffness as its square root,
 * naturalFrequency (defaults: stiffness 50, damping ratio 1). solve derives the roots or damped
 * frequency for the current damping case and caches them. updateState calls solve, then evaluates
 * the closed-form displacement and velocity after the elapsed time. It returns both packed by
 * SpringSimulationKt.Motion.
 */
package unnamed;

import androidx.compose.animation.core.SpringSimulationKt;

public final class SpringSimulation {
   public float finalPosition;
   public double naturalFrequency;
   public float dampingRatio;
   public boolean solved;
   public double overdampedRoot2;
   public double overdampedRoot1;
   public double dampedFrequency;

   public SpringSimulation(float finalPosition) {
      this.finalPosition = finalPosition;
      this.naturalFrequency = Math.sqrt(50.0);
      this.dampingRatio = 1.0F;
   }

   public final float getDampingRatio() {
      return this.dampingRatio;
   }

   public final float getStiffness() {
      return (float)(this.naturalFrequency * this.naturalFrequency);
   }

   /**
    * The roots depend only on dampingRatio and naturalFrequency, so they are cached until a setter
    * clears solved. Throws if finalPosition equals SpringSimulationKt.getUNSET().
    */
   public final void solve() {
      if (!this.solved) {
         if (this.finalPosition == SpringSimulationKt.getUNSET()) {
            throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
         } else {
            float springDampingRatio = this.dampingRatio;
            double discriminant = (double)springDampingRatio * (double)springDampingRatio;
            // Over-damped roots are -ζω ± ω·sqrt(ζ² − 1). With stiffness 100 (ω = 10) and ζ =
            // 1.25, sqrt(0.5625) = 0.75, so root1 = -12.5 + 7.5 = -5 and root2 = -12.5 − 7.5 =
            // -20.
            if (this.dampingRatio > 1.0F) {
               // Over-damped: two real roots
               this.overdampedRoot1 = -(double)this.dampingRatio * this.naturalFrequency + this.naturalFrequency
                  * Math.sqrt(discriminant - (double)1);
               this.overdampedRoot2 = -(double)this.dampingRatio * this.naturalFrequency
                  - this.naturalFrequency * Math.sqrt(discriminant - (double)1);
            } else if (this.dampingRatio >= 0.0F && this.dampingRatio < 1.0F) {
               // Under-damped: oscillation frequency
               this.dampedFrequency = this.naturalFrequency * Math.sqrt((double)1 - discriminant);
            }

            this.solved = true;
         }
      }
   }

   public final void setDampingRatio(float value) {
      // Zero is accepted and gives an undamped spring whose dampedFrequency equals
      // naturalFrequency.
      if (value < 0.0F) {
         throw new IllegalArgumentException("Damping ratio must be non-negative");
      } else {
         this.dampingRatio = value;
         this.solved = false;
      }
   }

   public final void setFinalPosition(float it) {
      this.finalPosition = it;
   }

   public final void setStiffness(float value) {
      if (value <= 0.0F) {
         throw new IllegalArgumentException("Spring stiffness constant must be positive.");
      } else {
         this.naturalFrequency = Math.sqrt((double)value);
         this.solved = false;
      }
   }

   public final long updateState(float lastDisplacementFromEquilibrium, float lastVelocity, long timeElapsedNanos) {
      this.solve();
      double velocity;
      // t is timeElapsedNanos divided by 1000. d is the start offset from finalPosition, so the
      // formulas below solve around an equilibrium at 0.
      double t = (double)timeElapsedNanos / (double)1000;
      double d = (double)(lastDisplacementFromEquilibrium - this.finalPosition);
      double displacement;
      if ((double)this.dampingRatio > (double)1) {
         // Over-damped
         double c1 =
            d - (this.overdampedRoot2 * d - (double)lastVelocity) / (this.overdampedRoot2 - this.overdampedRoot1);
         double c2 = (d * this.overdampedRoot2 - (double)lastVelocity) / (this.overdampedRoot2 - this.overdampedRoot1);
         displacement = c1 * Math.exp(this.overdampedRoot2 * t) + c2 * Math.exp(this.overdampedRoot1 * t);
         velocity =
            this.overdampedRoot2 * c1 * Math.exp(this.overdampedRoot2 * t) + this.overdampedRoot1 * c2 * Math.exp(this.overdampedRoot1 * t);
      } else if (this.dampingRatio == 1.0F) {
         // Critically damped
         double c1 = d;
         // At t = 0, displacement is c1 = d and velocity is c2 − ω·c1 = lastVelocity.
         double c2 = (double)lastVelocity + this.naturalFrequency * d;
         displacement = (c1 + c2 * t) * Math.exp(-this.naturalFrequency * t);
         velocity = (c1 + c2 * t) * Math.exp(-this.naturalFrequency * t) * -this.naturalFrequency
            + c2 * Math.exp(-this.naturalFrequency * t);
      } else {
         // Under-damped
         double dampedAngularFrequency =
            1.0 / this.dampedFrequency * ((double)this.dampingRatio * this.naturalFrequency * d + (double)lastVelocity);
         displacement =
            Math.exp(-(double)this.dampingRatio * this.naturalFrequency * t) * (d * Math.cos(this.dampedFrequency * t) + dampedAngularFrequency * Math.sin(this.dampedFrequency * t));
         velocity = Math.exp(-(double)this.dampingRatio * this.naturalFrequency * t) * (-d * this.dampedFrequency * Math.sin(this.dampedFrequency * t)
               + dampedAngularFrequency * this.dampedFrequency * Math.cos(this.dampedFrequency * t))
            + -this.naturalFrequency * displacement * (double)this.dampingRatio;
      }

      // Adds finalPosition back to turn the offset into an absolute position before packing.
      return SpringSimulationKt.Motion((float)(displacement + (double)this.finalPosition), (float)velocity);
   }
}
