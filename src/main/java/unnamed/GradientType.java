/*
 * Two gradient kinds; declaration order gives LINEAR ordinal 0 and RADIAL ordinal 1.
 */
package unnamed;

public enum GradientType {
    LINEAR,
    RADIAL;

}
