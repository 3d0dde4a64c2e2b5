package unnamed;

/**
 * An event's details as the user sees them (GET v1/events/{eventId}/user). Its fields are the
 * ones EventDetailsVM reads from it (as EventDetailsDTO); they come with that screen.
 */
public class EventDetailsDto {
}
