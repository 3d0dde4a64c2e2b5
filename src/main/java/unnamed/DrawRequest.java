package unnamed;

/** The argument EventHandler.handleDraw receives; the copies only pass it through, so it has no members. */
public interface DrawRequest {
}
