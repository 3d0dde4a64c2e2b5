package unnamed;

/** The argument EventHandler.handleValue receives; the copies only pass it through, so it has no members. */
public interface ValueEvent {
}
