/*
 * Five privacy levels as plain constants with no attached values.
 */
package unnamed;

public enum PrivacyLevel {
    NORMAL,
    PERSONAL,
    PRIVATE,
    CONFIDENTIAL,
    UNEXPECTED_VALUE;

    PrivacyLevel() {
    }
}
