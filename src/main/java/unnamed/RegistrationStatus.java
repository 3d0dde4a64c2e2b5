/*
 * Enumerates registration states, from not registered or pending through registered, revoked and
 * conflicting, plus UNKNOWN and UNEXPECTED_VALUE.
 */
package unnamed;

public enum RegistrationStatus {
    NOT_REGISTERED,
    REGISTERED,
    REVOKED,
    KEY_CONFLICT,
    APPROVAL_PENDING,
    CERTIFICATE_RESET,
    NOT_REGISTERED_PENDING_ENROLLMENT,
    UNKNOWN,
    UNEXPECTED_VALUE
}
