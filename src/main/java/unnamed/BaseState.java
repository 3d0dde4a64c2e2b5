package unnamed;

/**
 * The base of CopyableState: a no-argument constructor, a copy constructor and copy(). CopyableState reads no
 * field of it, so the copy constructor has nothing to copy.
 */
public abstract class BaseState implements Copyable {
    public BaseState() {
    }

    public BaseState(BaseState source) {
    }
}
