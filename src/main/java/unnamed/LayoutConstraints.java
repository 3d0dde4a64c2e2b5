package unnamed;

/** The argument EventHandler.handleConstraints receives; the copies only pass it through, so it has no members. */
public interface LayoutConstraints {
}
