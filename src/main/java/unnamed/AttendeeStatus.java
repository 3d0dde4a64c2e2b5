/*
 * Seven constants for an attendee's response state, ending with UNEXPECTED_VALUE.
 */
package unnamed;

public enum AttendeeStatus {

    NONE,

    ORGANIZER,

    TENTATIVELY_ACCEPTED,

    ACCEPTED,

    DECLINED,

    NOT_RESPONDED,

    UNEXPECTED_VALUE,;

}
