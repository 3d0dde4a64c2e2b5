/*
 * Two constants, REPLACE and KEEP, with no fields or methods of their own.
 */
package unnamed;

public enum ConflictStrategy {
    REPLACE,
    KEEP,
}
