/*
 * Enumerates the possible compliance outcomes, including unknown, error and unexpected-value
 * cases.
 */
package unnamed;

public enum ComplianceState {
    UNKNOWN,
    COMPLIANT,
    NONCOMPLIANT,
    CONFLICT,
    ERROR,
    IN_GRACE_PERIOD,
    CONFIG_MANAGER,
    UNEXPECTED_VALUE
}
