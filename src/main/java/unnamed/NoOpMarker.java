package unnamed;

/**
 * An implementation of the {@link Marker2} interface with no members.
 */
public final class NoOpMarker
        implements Marker2 {
}
