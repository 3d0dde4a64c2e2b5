package unnamed;

/**
 * An implementation of the {@link Marker} interface with no members.
 */
public final class NoOpMarker
        implements Marker {
}
