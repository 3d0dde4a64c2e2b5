package unnamed;

/**
 * Posted on the event bus when the last known location comes from a mock provider: the nearby
 * list then loads nothing (NearbyPlacesPresenter.refreshPlaces). Carries the message to show.
 */
public class MockLocationEvent {

    public final String message;

    public MockLocationEvent(String message) {
        this.message = message;
    }
}
