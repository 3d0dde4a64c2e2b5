package unnamed;

/**
 * What CopyableEntry and CopyableState return from copy().
 */
public interface Copyable {
    Copyable copy();
}
