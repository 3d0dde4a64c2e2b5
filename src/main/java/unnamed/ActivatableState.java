package unnamed;

/**
 * The focus state of a node: whether it is active (focused or captured).
 */
public interface ActivatableState {
    boolean isActive();
}
