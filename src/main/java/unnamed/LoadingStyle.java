/*
 * Selects between the NORMAL and SHIMMER loading presentations.
 */
package unnamed;

public enum LoadingStyle {
    NORMAL,
    SHIMMER
}
