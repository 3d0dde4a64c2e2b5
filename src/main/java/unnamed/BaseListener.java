package unnamed;

/**
 * Marker type of the listener interfaces (ListenerHolder); it declares no members.
 */
public interface BaseListener {
}
