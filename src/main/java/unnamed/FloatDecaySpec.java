/*
 * Contract for a float decay: given a start value and velocity, implementations report duration,
 * plus value and velocity at a play time in nanoseconds.
 */
package unnamed;

public interface FloatDecaySpec {
  float getCurrentValue();

  long durationFor(float initialValue, float initialVelocity);

  float valueAtTime(long playTimeNanos, float initialValue, float initialVelocity);

  float velocityAtTime(long playTimeNanos, float initialValue, float initialVelocity);

  float interpolate(float initialValue, float initialVelocity);
}
