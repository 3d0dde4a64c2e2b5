/*
 * Nine compliance states as plain constants with no attached values.
 */
package unnamed;

public enum ComplianceStatus {
    UNKNOWN,
    NOT_APPLICABLE,
    COMPLIANT,
    REMEDIATED,
    NON_COMPLIANT,
    ERROR,
    CONFLICT,
    NOT_ASSIGNED,
    UNEXPECTED_VALUE;

    ComplianceStatus() {
    }
}
