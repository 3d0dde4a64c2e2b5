package unnamed;

/**
 * The base of CopyableEntry: a no-argument constructor, a copy constructor and copy(). CopyableEntry reads no
 * field of it, so the copy constructor has nothing to copy.
 */
public abstract class AbstractEntry implements Copyable {
    public AbstractEntry() {
    }

    public AbstractEntry(AbstractEntry source) {
    }
}
