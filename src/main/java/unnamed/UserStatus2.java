package unnamed;

/**
 * Where an attendee stands with an event: going, interested, or (after the organizer's check)
 * confirmed / attended.
 */
public enum UserStatus2 {
    ATTENDING,
    INTERESTED,
    CONFIRMED,
    ATTENDED
}
