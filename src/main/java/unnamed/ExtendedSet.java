package unnamed;

import java.util.Set;

/**
 * Combines Set with ExtendedCollection and bsd; it adds no members of its own.
 */
public interface ExtendedSet<E> extends Set<E>, ExtendedCollection<E>, bsd {}
