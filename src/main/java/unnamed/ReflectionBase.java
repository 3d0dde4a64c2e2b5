package unnamed;

public abstract class ReflectionBase {
    public ReflectionBase() {
    }

    /**
     * The marker argument is ignored, and this only delegates to the no-argument constructor.
     */
    public ReflectionBase(tqd $constructor_marker) {
        this();
    }
}
