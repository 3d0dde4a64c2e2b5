/*
 * Enumerates four policies: REPLACE, KEEP, APPEND and APPEND_OR_REPLACE.
 */
package unnamed;

public enum ConflictPolicy {
    REPLACE,
    KEEP,
    APPEND,
    APPEND_OR_REPLACE
}
